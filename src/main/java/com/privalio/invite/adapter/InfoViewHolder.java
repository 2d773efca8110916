package com.privalio.invite.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.InformationTextBinding;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    private InformationTextBinding binding;

    /**
     * ViewHolder which shows an information text
     */
    public InfoViewHolder(InformationTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Binds the info String to the TextView
     */
    public final void bindInfo(String infoString) {
        // Without a binding the call does nothing.
        InformationTextBinding binding = this.binding;
        if (binding != null) {
            binding.setInformation(infoString);
        }
    }
}
