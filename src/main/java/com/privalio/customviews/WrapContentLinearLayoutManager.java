package com.privalio.customviews;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.y.c.l_2;

/**
 * Wrap content linear layout manager.
 */
public final class WrapContentLinearLayoutManager extends LinearLayoutManager {
    /**
     * Instantiates a new Wrap content linear layout manager.
     *
     * @param context the context
     */
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
        l_2.e(context, "context");
    }

    /**
     * On layout children.
     *
     * @param recycler the recycler
     * @param state    the state
     */
    @Override
    public void Y0(RecyclerView.v recycler, RecyclerView.z state) {
        // An IndexOutOfBoundsException during layout is logged and dropped, so that layout pass is
        // skipped instead of crashing.
        try {
            super.Y0(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            n.a.a.c("meet a IOOBE in RecyclerView");
        }
    }
}
