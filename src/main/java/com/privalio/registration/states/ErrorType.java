/*
 * Three error kinds: standard, too many requests, and demo account.
 */
package com.privalio.registration.states;

public enum ErrorType {
     StandardError,
     TooManyRequests,
     DemoAccount

}
