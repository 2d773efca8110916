/*
 * Holds one header row of the ride list: it sets the row's title and clears any animation running
 * on its root view.
 */
package com.privalio.ridedashboard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutItemRideHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private LayoutItemRideHeaderBinding binding;

    public HeaderViewHolder(LayoutItemRideHeaderBinding binding) {
        // getRoot runs inside the super call before the null check, so a null binding fails there
        // first.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * A null title throws at the check; otherwise the text is set when the binding has a header
     * text view.
     */
    public final void setTitle(String title) {
        TextView textView;
        Intrinsics.checkNotNullParameter(title, "title");
        LayoutItemRideHeaderBinding rideHeaderBinding = this.binding;
        if (rideHeaderBinding != null && (textView = rideHeaderBinding.headerTextView) != null) {
            textView.setText(title);
        }
    }

    /**
     * Cancels any animation on the row root; it has no effect when none is set.
     */
    public final void stopAnimation() {
        View view;
        LayoutItemRideHeaderBinding rideHeaderBinding = this.binding;
        if (rideHeaderBinding != null && (view = rideHeaderBinding.getRoot()) != null) {
            view.clearAnimation();
        }
    }
}
