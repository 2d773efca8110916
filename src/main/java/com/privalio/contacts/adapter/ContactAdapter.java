/*
 * Adapter for a RecyclerView that shows one row per contact followed by a single explanation row.
 * getItemViewType gives the position just past the contacts the explanation type.
 * onCreateViewHolder inflates an InfoViewHolder or a ContactInviteViewHolder by that type, and
 * onBindViewHolder binds by holder class. When showCheckbox is on, tapping a contact card flips
 * the selection flag on the shared ContactRowModel and redraws the list. getContacts hands back
 * that same list, so the caller can read the choices from it.
 */
package com.privalio.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.binding.LayoutInformationTextBinding;
import com.privalio.binding.ItemContactBinding;
import com.privalio.features.ContactRowModel;
import com.privalio.invite.adapter.ContactInviteViewHolder;
import com.privalio.invite.adapter.InfoViewHolder;

import java.util.List;

public final class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ContactRowModel> contacts;
    private final Context context;
    private final int explanationViewType;
    /**
     * Whether contact rows can be ticked; set by the screen that picks emergency contacts.
     */
    private boolean showCheckbox;

    public final void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public final List<ContactRowModel> getContacts() {
        return this.contacts;
    }

    public int getItemCount() {
        // The extra one is the trailing explanation row, so an empty contact list still shows one
        // row.
        return this.contacts.size() + 1;
    }

    public int getItemViewType(int position) {
        // With three contacts, positions 0 to 2 take the default type 0 and position 3 takes the
        // explanation type.
        return position == this.contacts.size() ? this.explanationViewType : super.getItemViewType(position);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ContactInviteViewHolder) {
            final ContactRowModel contact = this.contacts.get(position);
            ((ContactInviteViewHolder)viewHolder).bind(contact);
            FrameLayout layout = ((ContactInviteViewHolder)viewHolder).getCardView();
            // Selection toggling is wired only in checkbox mode, and only when the holder has a
            // card view.
            if (layout != null && this.showCheckbox) {
                layout.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        contact.setRowSelected(!contact.getRowSelected());
                        // Every row is rebound so the toggled row redraws with its new selection
                        // state.
                        ContactAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }

        if (viewHolder instanceof InfoViewHolder) {
            String explanation = this.context.getString(R.string.crash_detection_contact_explanation);
            ((InfoViewHolder)viewHolder).bindInfo(explanation);
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        ItemContactBinding contactBinding;
        LayoutInformationTextBinding infoBinding;
        // This works only because the explanation type differs from the default type that contact
        // rows get.
        if (viewType == this.explanationViewType) {
            infoBinding = LayoutInformationTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            holder = new InfoViewHolder(infoBinding);
        } else {
            contactBinding = ItemContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            holder = new ContactInviteViewHolder(contactBinding);
        }

        return holder;
    }

    public ContactAdapter(List<ContactRowModel> mContacts, Context context) {
        this.contacts = mContacts;
        this.context = context;
        // The value 1 keeps the explanation type apart from the default type 0 that contact rows
        // get.
        this.explanationViewType = 1;
    }
}
