/*
 * Wraps the footer layout's binding. The holder is built from an inflated binding, whose root
 * becomes the item view, and bindFooter pushes the information text into the layout through data
 * binding.
 */
package com.privalio.feature.notification.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutInformationTextBinding;

/**
 * Footer row of the notification settings list: an information text.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    private final LayoutInformationTextBinding binding;

    public FooterViewHolder(LayoutInformationTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindFooter(String footerText) {
        this.binding.setInformation(footerText);
    }
}
