package com.privalio.invite.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.ItemContactBinding;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.ContactRowModel;
import com.privalio.util.AppUtils;

import java.util.Date;

public final class ContactInviteViewHolder extends RecyclerView.ViewHolder {
    private InviteModel invite;
    private ItemContactBinding binding;
    private CardView cardView;

    /**
     * ViewHolder that shows a contact together with the invite data contained in [ContactRowModel]
     */
    public ContactInviteViewHolder(ItemContactBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The binding is null-checked here although super already dereferenced it, so this branch
        // never yields a null card view.
        this.cardView = binding != null ? binding.cardView : null;
    }

    /**
     * The [ContactRowModel] will contain the invite data belonging to this contact. This binding method
     * will store the [InviteModel] and bind it and the contact to the views.
     * Also shows the status change date when there is one.
     */
    public final void bind(ContactRowModel contact) {
        // A contact without invite data leaves the previous bound views untouched but still clears
        // the stored invite.
        InviteModel invite = contact.getFriend();
        this.invite = invite;
        if (invite != null) {
            ItemContactBinding binding = this.binding;
            if (binding != null) {
                binding.setInvite(invite);
                binding.setContact(contact);
                Date statusChangeDate = invite.getStatusChangeDate();
                if (statusChangeDate != null) {
                    AppCompatTextView nameView = binding.nameView;
                    AppUtils appUtils = AppUtils.instance;
                    Context context = nameView.getContext();
                    // Only shown when a status change date exists; otherwise the name view keeps
                    // whatever text the binding set.
                    appUtils.showFriendsSince(context, statusChangeDate, nameView);
                }
            }
        }
    }

    public final CardView getCardView() {
        return this.cardView;
    }
}
