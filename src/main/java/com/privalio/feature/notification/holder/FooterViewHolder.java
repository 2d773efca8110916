package com.privalio.feature.notification.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.InformationTextBinding;

/**
 * Footer row of the notification settings list: an information text.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    private final InformationTextBinding binding;

    public FooterViewHolder(InformationTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindFooter(String footerText) {
        this.binding.setInformation(footerText);
    }
}
