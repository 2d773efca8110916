/*
 * Fills a ride card from a Ride. It sets the ride on the binding, writes the formatted start date
 * into the left text, and fills in a missing name from a translated key derived from the ride. It
 * also picks the ride-type icon from that same key. setListener hands the click listener to the
 * binding's type variable, so clicks are handled in the layout, not here.
 */
package com.privalio.geofence.list;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.binding.RidesCardBinding;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.bike.service.RideRepository;
import com.privalio.ridedashboard.view.RideClickListener;
import com.privalio.util.AppUtils;

import java.util.Date;

import kotlin.text.StringsKt;

public final class RideViewHolder extends RecyclerView.ViewHolder {

    private RidesCardBinding binding;
    private Ride ride;

    public RideViewHolder(RidesCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindRide(Ride ride){
        this.ride = ride;

        if (ride != null) {
            if (binding != null) {
                binding.setRide(ride);
                // Without a start date, the left text is not touched and keeps the text from the
                // view's previous bind.
                Date startDate = ride.getStartDate();
                if (startDate != null) {
                    TextView dateTxtView = binding.leftText;
                    AppUtils appUtils = AppUtils.INSTANCE;
                    TextView dateTxtView1 = binding.leftText;
                    Context context = dateTxtView1.getContext();
                    dateTxtView.setText(appUtils.formatDate(context, R.string.date_pattern_dashboard, startDate));
                }

                // The key is computed for every ride, even one that already has a name, because
                // the icon lookup below needs it too.
                String rideName = new RideRepository().rideName(ride);
                String name = ride.getName();
                // isBlank also treats whitespace-only names such as "   " as missing. setName
                // changes the Ride object itself, so the fallback name stays on that instance
                // after this bind.
                if (name == null || StringsKt.isBlank(name)) {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    TextView rideNameTxtView = binding.status;
                    // The status view is used only to get a Context for the resource lookup inside
                    // translateKey.
                    Context context1 = rideNameTxtView.getContext();
                    ride.setName(appUtils.translateKey(rideName, context1));
                }

                AppUtils appUtils2 = AppUtils.INSTANCE;
                AppCompatImageView rideImgView = binding.icon;
                appUtils2.setRideTypeIcon(rideName, rideImgView);

            }
        }
    }

    public final void setListener(RideClickListener listener){
        if (binding != null) {
            binding.setType(listener);
        }

    }
}
