/*
 * Callbacks a presenter uses to show loaded text or report failures.
 */
package com.privalio.item.view;

public interface ItemView {
    void showItem(String text);

    void onError(Throwable throwable);
}
