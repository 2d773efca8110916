/*
 * A single callback for login failures; its implementer owns closing the loader, which may be
 * null.
 */
package com.privalio.component.login.listener;

import com.privalio.util.views.LoaderDialog;

/**
 * Told by the headless social login fragments when a login fails; the loader they showed is
 * handed over so the listener can close it.
 */
public interface FacebookLoginListener {
    void showError(Throwable error, LoaderDialog loaderDialog);
}
