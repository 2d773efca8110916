/*
 * Shows a flat list of notification options in a RecyclerView, using one of three row layouts for
 * each entry. getItemViewType sorts each entry into a sub header, a setting row or a footer.
 * onCreateViewHolder inflates the matching binding for that code. onBindViewHolder then fills the
 * holder from the same list entry and, for setting rows, attaches the listener given to the
 * constructor. The constructor stores the list as given, so the owner must call a notify method
 * after changing it.
 */
package com.privalio.notification.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutInformationTextBinding;
import com.privalio.binding.NotificationSettingsBodyBinding;
import com.privalio.binding.SubHeaderWithLineBinding;
import com.privalio.feature.notification.holder.FooterViewHolder;
import com.privalio.feature.notification.holder.NotificationOptionViewHolder;
import com.privalio.feature.notification.holder.SubHeaderViewHolder;
import com.privalio.feature.notification.model.NotificationOption;
import com.privalio.feature.notification.model.NotificationSettingsOption;
import com.privalio.feature.notification.view.NotificationSettingsListener;

import java.util.ArrayList;

public final class NotificationSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed in, not copied, so its size and order drive getItemCount and every position
     * lookup.
     */
    private final ArrayList<NotificationOption> mNotificationSettingsOptions;
    private final NotificationSettingsListener mListener;

    public NotificationSettingsAdapter(
            ArrayList<NotificationOption> mNotificationSettingsOptions,
            NotificationSettingsListener mListener
    ) {
        super();
        this.mNotificationSettingsOptions = mNotificationSettingsOptions;
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return mNotificationSettingsOptions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0: sub header, 1: setting row, 2: footer
        NotificationOption option = mNotificationSettingsOptions.get(position);
        // Trace: an option that is neither regular nor footer gives 0, a regular one gives 1 even
        // if isFooterView is also true, and any other gives 2. These codes must match the cases in
        // onCreateViewHolder.
        return !option.isRegularView() && !option.isFooterView() ? 0 : option.isRegularView() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationOption option = mNotificationSettingsOptions.get(position);

        // The branch is picked by the holder's class, not by the view type code. When the model or
        // text is null, nothing is bound and the holder keeps what it showed before.
        if (viewHolder instanceof NotificationOptionViewHolder) {
            NotificationSettingsOption settingOption = option.settingNotificationModel();
            if (settingOption != null) {
                NotificationOptionViewHolder optionViewHolder = (NotificationOptionViewHolder) viewHolder;
                optionViewHolder.bindRegularOption(settingOption, position);
                // Set on each bind, together with the position passed above, so a holder reused
                // for another row still reports to this adapter's listener.
                optionViewHolder.setInteractionListener(mListener);
            }
        } else if (viewHolder instanceof SubHeaderViewHolder) {
            String headerText = option.headerText();
            if (headerText != null) {
                ((SubHeaderViewHolder) viewHolder).bindHeader(headerText);
            }
        } else if (viewHolder instanceof FooterViewHolder) {
            String footerText = option.footerText();
            if (footerText != null) {
                ((FooterViewHolder) viewHolder).bindFooter(footerText);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView adds the row itself, while passing
                // parent still yields the right layout params.
                SubHeaderWithLineBinding layoutBinding = SubHeaderWithLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new SubHeaderViewHolder(layoutBinding);
                break;
            }
            case 1: {
                NotificationSettingsBodyBinding layoutBinding = NotificationSettingsBodyBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false
                );
                viewHolder = new NotificationOptionViewHolder(layoutBinding);
                break;
            }
            // Any code other than 0 or 1, which from getItemViewType means 2, gets the footer
            // layout.
            default: {
                LayoutInformationTextBinding layoutBinding = LayoutInformationTextBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false
                );
                viewHolder = new FooterViewHolder(layoutBinding);
                break;
            }
        }

        return viewHolder;
    }
}
