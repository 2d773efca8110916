/*
 * Holds one information-text row in a RecyclerView and passes a string into the binding's
 * information variable.
 */
package com.privalio.invite.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutInformationTextBinding;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    private LayoutInformationTextBinding binding;

    /**
     * ViewHolder which shows an information text
     */
    public InfoViewHolder(LayoutInformationTextBinding binding) {
        // The binding must be non-null, since its root view is taken here.
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Binds the info String to the TextView
     */
    public final void bindInfo(String infoString) {
        LayoutInformationTextBinding binding = this.binding;
        if (binding != null) {
            binding.setInformation(infoString);
        }
    }
}
