/*
 * Binds one ride to a list row. It hands the ride to the layout binding, writes the formatted
 * start date into the duration text, gives unnamed rides a translated default name and sets the
 * ride-type icon. The click listener is also passed to the binding for the layout to use, and
 * stopAnimation clears any animation on the row.
 */
package com.privalio.ridedashboard.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.binding.LayoutItemRideBinding;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.bike.service.RideRepository;
import com.privalio.ridedashboard.view.RideClickListener;
import com.privalio.util.AppUtils;

import java.util.Date;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RideViewHolder extends RecyclerView.ViewHolder  {
    private LayoutItemRideBinding binding;

    /**
     * Replaced on every bind.
     */
    private Ride ride;

    public RideViewHolder(LayoutItemRideBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * A null ride throws at the check before anything is bound.
     */
    public final void bind(Ride ride) {
        String str;
        Intrinsics.checkNotNullParameter(ride, "ride");
        this.ride = ride;
        if (ride != null) {
            LayoutItemRideBinding binding = this.binding;
            if (binding != null) {
                binding.setRide(ride);
                TextView dateTimeTextView = binding.durationText;
                Intrinsics.checkNotNullExpressionValue(dateTimeTextView, "dateTimeTextView");
                Date startDate = ride.getStartDate();
                // With no start date the text is set to null, so a recycled row does not keep the
                // previous ride's date.
                if (startDate != null) {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(dateTimeTextView, "dateTimeTextView");
                    Context context = dateTimeTextView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "dateTimeTextView.context");
                    // Formatted through AppUtils.formatDate with the date_pattern_dashboard string
                    // resource.
                    str = appUtils.formatDate(context, R.string.date_pattern_dashboard, startDate);
                } else {
                    str = null;
                }
                dateTimeTextView.setText(str);
                // rideName gives the key used both for the default name and for the icon.
                RideRepository rideService = new RideRepository();
                String rideName = rideService.rideName(ride);
                String name = ride.getName();
                // Rides without a name get the translated default name.
                if (name == null || StringsKt.isBlank(name)) {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    TextView rideNameTxtView = binding.titleText;
                    Intrinsics.checkNotNullExpressionValue(rideNameTxtView, "rideNameTxtView");
                    Context context = rideNameTxtView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "rideNameTxtView.context");
                    // The translated name is written into the Ride itself, so a later bind of the
                    // same ride finds it non-blank and skips this step; whitespace-only names
                    // count as blank.
                    ride.setName(appUtils.translateKey(rideName, context));
                }
                AppUtils appUtils = AppUtils.INSTANCE;
                AppCompatImageView rideImgView = binding.rideImage;
                Intrinsics.checkNotNullExpressionValue(rideImgView, "rideImgView");
                // The icon comes from rideName, not the shown name, so a ride given a custom name
                // keeps its type icon.
                appUtils.setRideTypeIcon(rideName, rideImgView);
            }
        }
    }

    public final void stopAnimation() {
        View view;
        LayoutItemRideBinding rideItemBinding = this.binding;
        if (rideItemBinding != null && (view = rideItemBinding.getRoot()) != null) {
            view.clearAnimation();
        }
    }

    /**
     * A null listener throws; otherwise it is stored on the binding so the layout can route clicks
     * to it.
     */
    public final void setListener(RideClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        LayoutItemRideBinding rideItemBinding = this.binding;
        if (rideItemBinding != null) {
            rideItemBinding.setRideClickListener(listener);
        }
    }
}
