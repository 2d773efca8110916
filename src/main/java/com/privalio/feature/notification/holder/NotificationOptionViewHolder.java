/*
 * Shows one notification setting with a check state and reports taps. bindRegularOption reads the
 * state for this row's position from the option, and the layout calls onSelected through the
 * handler set in the constructor. onSelected flips the state, updates the binding and tells the
 * listener, if one was set, the row's type and new value.
 */
package com.privalio.feature.notification.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.NotificationSettingsBodyBinding;
import com.privalio.feature.notification.model.NotificationSettingsOption;
import com.privalio.feature.notification.view.NotificationSettingsHandler;
import com.privalio.feature.notification.view.NotificationSettingsListener;

/**
 * One checkable setting row. The row's position is its setting type (see
 * NotificationSettingsListener); a tap flips the shown state and reports it.
 */
public final class NotificationOptionViewHolder extends RecyclerView.ViewHolder implements NotificationSettingsHandler {
    private final NotificationSettingsBodyBinding binding;
    private NotificationSettingsListener interactionListener;
    private int type;
    private boolean checked;

    public NotificationOptionViewHolder(NotificationSettingsBodyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The layout reaches onSelected through this handler.
        binding.setSettings(this);
    }

    public final void bindRegularOption(NotificationSettingsOption option, int position) {
        // The position doubles as the type reported to the listener, so the list order must match
        // the setting types.
        this.type = position;
        this.checked = option.isEnabled(position);
        this.binding.setSubtitle(option.getTitle());
        this.binding.setChecked(this.checked);
    }

    public final void setInteractionListener(NotificationSettingsListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void onSelected(View view) {
        // The flipped value lives only in this holder until the next bind reads option.isEnabled
        // again. With no listener set, only the shown state changes.
        this.checked = !this.checked;
        this.binding.setChecked(this.checked);
        NotificationSettingsListener listener = this.interactionListener;
        if (listener != null) {
            listener.onSettingChanged(this.type, this.checked);
        }
    }
}
