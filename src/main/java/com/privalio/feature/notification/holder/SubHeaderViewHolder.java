/*
 * Wraps the sub-header layout's binding. The holder is built from an inflated binding, whose root
 * becomes the item view, and bindHeader sets the header text through data binding.
 */
package com.privalio.feature.notification.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.SubHeaderWithLineBinding;

/**
 * Sub header row of the notification settings list.
 */
public final class SubHeaderViewHolder extends RecyclerView.ViewHolder {
    private final SubHeaderWithLineBinding binding;

    public SubHeaderViewHolder(SubHeaderWithLineBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindHeader(String headerText) {
        this.binding.setText(headerText);
    }
}
