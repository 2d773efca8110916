/*
 * Two registration steps, declared as Permission before SwitchOn.
 */
package com.privalio.registration.states;

public enum RegistrationStep {
    Permission,
    SwitchOn
}
