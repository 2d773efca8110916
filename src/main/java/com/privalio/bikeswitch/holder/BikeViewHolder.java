/*
 * Shows one card in the bike switch list with the bike's capitalized name and whether it is the
 * selected bike, and reports taps. The holder registers itself as the binding's click handler, so
 * a tap on the card calls onClick. onClick forwards the bound bike to the listener that the
 * adapter sets. The selected id is fixed at construction, so bind recomputes the selected flag
 * each time the holder is reused for another bike.
 */
package com.privalio.bikeswitch.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.bikeswitch.contract.BikeCardClickable;
import com.privalio.bikeswitch.contract.BikeSelectionListener;
import com.privalio.binding.LayoutBikeSwitchItemCardBinding;
import com.privalio.ctkit.sdk.data.Bike;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BikeViewHolder extends RecyclerView.ViewHolder implements BikeCardClickable {
	private Bike bike;
	private LayoutBikeSwitchItemCardBinding binding;
	private int selectedBikeId;
	private BikeSelectionListener listener;

	/**
	 * Does nothing until both bind and setListener have run; after that it reports whichever bike
	 * was bound last.
	 */
	@Override
	public void onClick() {
		Bike bike = this.bike;
		if (bike != null) {
			BikeSelectionListener bikeSelectionListener = this.listener;
			if (bikeSelectionListener != null) {
				bikeSelectionListener.onBikeSelected(bike);
			}
		}
	}

	public final void bind(Bike bike) {
		// Kept so that onClick reports the bike of the current position after recycling.
		this.bike = bike;
		LayoutBikeSwitchItemCardBinding bikeSwitchItemCardBinding = this.binding;
		if (bikeSwitchItemCardBinding != null) {
			bikeSwitchItemCardBinding.setBike(bike);
			TextView textView = bikeSwitchItemCardBinding.titleText;
			Intrinsics.checkNotNullExpressionValue(textView, "titleText");
			String str = null;
			if (bike != null) {
				String name = bike.getName();
				if (name != null) {
					Locale locale = Locale.getDefault();
					Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
					// Only the first character changes, using the device locale; for example "city
					// bike" becomes "City bike". A null name leaves the title empty.
					str = StringsKt.capitalize(name, locale);
				}
			}
			textView.setText(str);
			// True only when this bike's id equals the id given at construction, so rebinding
			// clears the flag for other bikes.
			bikeSwitchItemCardBinding.setSelected(bike != null && bike.getId() == this.selectedBikeId);
		}
	}

	public final void setListener(BikeSelectionListener bikeSelectionListener) {
		Intrinsics.checkNotNullParameter(bikeSelectionListener, "listener");
		this.listener = bikeSelectionListener;
	}

	public BikeViewHolder(int i, LayoutBikeSwitchItemCardBinding bikeSwitchItemCardBinding) {
		super(bikeSwitchItemCardBinding.getRoot());
		Intrinsics.checkNotNullParameter(bikeSwitchItemCardBinding, "binding");
		this.selectedBikeId = i;
		this.binding = bikeSwitchItemCardBinding;
		if (bikeSwitchItemCardBinding != null) {
			// Connects the layout's click binding to onClick.
			bikeSwitchItemCardBinding.setClickHandler(this);
		}
	}
}
