/*
 * Single-method contract for a view that can be dismissed.
 */
package com.privalio.registration.view;

public interface DismissView {
    void dismiss();
}
