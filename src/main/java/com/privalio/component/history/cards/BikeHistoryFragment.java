/*
 * A filter menu for a bike's location history: a list of checkable filter rows plus a route date,
 * applied through the app store. The adapter is built in onCreateView from the current startDate
 * and dateSelected. Row toggles call onCheckboxToggled, which enables Apply only while at most
 * maxCount rows are checked. The date row opens a picker that gets the selected bike's creation
 * date and writes the chosen day back into startDate and the adapter. Apply turns the checked rows
 * into a FilterAction for the selected bike and closes the menu.
 */
package com.privalio.component.history.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.LayoutLocationHistoryFilterMenuBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.locationhistory.LocationFilterType;
import com.privalio.filter.model.FilterModel;
import com.privalio.locationhistory.ui.FilterMenuAdapter;
import com.privalio.d.l.filter.view.DismissListener;
import com.privalio.d.l.filter.view.FilterRowActions;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.FilterAction;
import com.privalio.util.views.FragmentNavigator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class BikeHistoryFragment extends BaseFragment<Object> implements DismissListener, FilterRowActions {
    public static final Factory FACTORY = new Factory();
    private LayoutLocationHistoryFilterMenuBinding binding;
    private FilterMenuAdapter adapter;
    /**
     * Becomes true once a date has been picked. Only setupRecycler reads it, so it reaches the
     * adapter only when the adapter is built again.
     */
    private boolean dateSelected;
    /**
     * Starts from the route date in the store's location-history filter state, read when the
     * fragment is constructed. It is sent with every FilterAction this menu dispatches.
     */
    private Date startDate = ((AppState) AppStore.getAppStore().getState()).getLocationHistoryFilterState().getRouteDate();
    /**
     * The largest number of checked rows that still allows Apply.
     */
    private int maxCount = 2;

    @Override
    public void onCheckboxToggled() {
        LayoutLocationHistoryFilterMenuBinding binding = this.binding;
        if (binding != null) {
            FilterMenuAdapter adapter = this.adapter;
            // With no adapter, the count is taken as zero and Apply stays enabled.
            boolean withinLimit = isWithinLimit(adapter != null ? adapter.getItems() : null);
            Button applyButton = binding.applyButton;
            applyButton.setEnabled(withinLimit);
            binding.titleText.setTextColor(ContextCompat.getColor(requireContext(),
                    withinLimit ? R.color.dark : R.color.radiusColorWarning));
            // Over the limit, the title turns to the warning color and the filterContainer view is
            // shown. Within the limit, that view is hidden.
            LinearLayout checkWarning = binding.filterContainer;
            checkWarning.setVisibility(withinLimit ? View.GONE : View.VISIBLE);
        }
    }

    public final Date getStartDate() {
        return startDate;
    }

    /**
     * Counts the checked options and compares the count with maxCount; a null list counts as zero.
     * With maxCount 2, two checked gives 2 <= 2, which is true, and three checked gives 3 <= 2,
     * which is false.
     */
    public final boolean isWithinLimit(List<FilterModel> filterOptions) {
        int size;
        if (filterOptions != null) {
            List<FilterModel> checkedOptions = new ArrayList<>();
            Iterator<FilterModel> iterator = filterOptions.iterator();
            while (iterator.hasNext()) {
                FilterModel option = iterator.next();
                if (option.isChecked()) {
                    checkedOptions.add(option);
                }
            }
            size = checkedOptions.size();
        } else {
            size = 0;
        }
        return size <= maxCount;
    }

    /**
     * Builds a new adapter on each call and attaches it, a vertical divider and a linear layout
     * manager to the recycler. If the divider drawable is missing, the decoration keeps its
     * default divider. The adapter is created even when there is no binding.
     */
    public final void setupRecycler() {
        Context context = requireContext();
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.dashboard_divider);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        Context context1 = requireContext();
        Date startDate = this.startDate;
        boolean dateSelected = this.dateSelected;
        // The adapter gets startDate and dateSelected as they are at this call; the date picker
        // hands a new date on.
        adapter = new FilterMenuAdapter(context1, this, startDate, dateSelected);
        LayoutLocationHistoryFilterMenuBinding binding = this.binding;
        if (binding != null) {
            RecyclerView recycler = binding.recyclerView;
            if (recycler != null) {
                recycler.setHasFixedSize(true);
                Context context2 = requireContext();
                recycler.setLayoutManager(new LinearLayoutManager(context2));
                recycler.addItemDecoration(divider);
                recycler.setAdapter(adapter);
            }
        }
    }

    public final void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = LayoutLocationHistoryFilterMenuBinding.inflate(inflater, container, false);
        // Has to follow the inflate, because setupRecycler attaches the adapter to
        // binding.recyclerView.
        setupRecycler();
        LayoutLocationHistoryFilterMenuBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutLocationHistoryFilterMenuBinding binding = this.binding;
        if (binding != null) {
            binding.setModel(this);
        }
    }

    /**
     * Dispatches the filter only when the adapter has items. Even without a dispatch, the menu
     * still closes as long as the fragment is added.
     */
    @Override
    public void onApplyClicked() {
        FilterMenuAdapter adapter = this.adapter;
        if (adapter != null) {
            List<FilterModel> items = adapter.getItems();
            if (items != null) {
                List<FilterModel> checkedItems = new ArrayList<>();
                for (FilterModel item : items) {
                    if (item.isChecked()) {
                        checkedItems.add(item);
                    }
                }
                // Checked rows without a filter type are dropped, so the action can hold fewer
                // types than there are checked rows.
                List<LocationFilterType> filterTypes = new ArrayList<>();
                Iterator<FilterModel> iterator = checkedItems.iterator();
                while (iterator.hasNext()) {
                    LocationFilterType filterType = iterator.next().getFilterType();
                    if (filterType != null) {
                        filterTypes.add(filterType);
                    }
                }
                Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
                // With no selected bike, the action carries id 0.
                int bikeId = bike != null ? bike.getId() : 0;
                Date startDate = this.startDate;
                FilterAction action = new FilterAction(filterTypes, bikeId, startDate);
                AppStore.getAppStore().dispatch(action);
            }
        }
        // requireActivity throws once the fragment is detached, so the pop is skipped in that
        // case.
        if (isAdded()) {
            FragmentActivity activity = requireActivity();
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Does nothing unless a bike is selected and that bike has a creation date.
     */
    @Override
    public void onDateClicked() {
        Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getSelected();
        if (bike != null) {
            Date creationDate = bike.getCreationDate();
            if (creationDate != null) {
                DateSelectionFragment picker = DateSelectionFragment.Companion.newInstance(startDate, creationDate, date -> {
                    // A null date from the picker keeps the current start date, but a date is
                    // still marked as selected.
                    setStartDate(date == null ? getStartDate() : date);
                    dateSelected = true;
                    // The Route row shows the day that Apply will use.
                    if (adapter != null) {
                        adapter.setStartDate(getStartDate());
                        adapter.notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                });
                if (picker != null) {
                    FragmentNavigator navigator = new FragmentNavigator();
                    FragmentActivity activity = requireActivity();
                    // The picker is added to the same container, under the same tag, that the
                    // welcome and on-boarding cards use for this menu.
                    navigator.addFragment(activity, R.id.floatrContainer, picker, "com.privalio.component.history.cards");
                }
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final BikeHistoryFragment create() {
            BikeHistoryFragment fragment = new BikeHistoryFragment();
            // The arguments are an empty Bundle; the menu takes its state from the store and its
            // own fields.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
