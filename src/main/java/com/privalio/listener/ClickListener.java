/*
 * Turns View clicks into calls to a callback that also gets the position fixed at construction, so
 * one callback can serve many rows.
 */
package com.privalio.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int i, View view);
    }

    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback ClickCallback, int i) {
        this.callback = ClickCallback;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
