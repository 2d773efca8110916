/*
 * Sends long clicks to a callback together with the position fixed at construction; the callback's
 * boolean, which tells Android whether the event was consumed, is returned unchanged.
 */
package com.privalio.listener;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public interface LongClickCallback {
        boolean onItemLongClick(int i, View view);
    }

    final LongClickCallback callback;
    final int position;

    public LongClickListener(LongClickCallback LongClickCallback, int i) {
        this.callback = LongClickCallback;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.callback.onItemLongClick(this.position, view);
    }
}
