package com.privalio.base;

/**
 * Implemented by anything that can be closed on request.
 */
public interface Dismissable {
    void dismiss();
}
