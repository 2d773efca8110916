package com.privalio.customviews;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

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
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * On layout children.
     *
     * @param recycler the recycler
     * @param state    the state
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException during layout is logged and dropped, so that layout pass is
        // skipped instead of crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.e("meet a IOOBE in RecyclerView");
        }
    }
}
