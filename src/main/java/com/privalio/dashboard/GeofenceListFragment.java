/*
 * Lists geofences in a card and sends taps to the detail and edit levels. The presenter and
 * adapter are built in onCreate, and the adapter holds the same list object as the geofences
 * field. onViewCreated wires up the binding and the RecyclerView, turns loading on and binds the
 * presenter. The presenter then calls showGeofences, showEmpty or showError, and each of these
 * ends the loading state. Selecting a row opens that geofence's details, and the showLoading and
 * showProgress callbacks also open levels. The presenter is detached in onDestroyView.
 */
package com.privalio.dashboard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.GeofencesCardBinding;
import com.privalio.list.adapter.GeofenceListAdapter;
import com.privalio.bike.presenter2.GeofencePresenter;
import com.privalio.bike.view.GeofenceView;
import com.privalio.geofence.edit.GeofenceDetailsFragment;
import com.privalio.geofence.edit.GeofenceEditFragment;
import com.privalio.geofence.view.GeofenceMapView;
import com.privalio.geofence.view.GeofenceSelectionView;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.level.LevelUtil;

import java.util.ArrayList;
import java.util.List;

public final class GeofenceListFragment extends BaseFragment<Object> implements GeofenceView, GeofenceMapView, GeofenceSelectionView {
    public static final Companion Companion = new Companion();

    public static final GeofenceListFragment newInstance() {
        return Companion.newInstance();
    }
    /**
     * Built in onCreate over the geofences list; it keeps that list object, so the list must be
     * changed in place, not replaced.
     */
    private GeofenceListAdapter adapter;
    private GeofencePresenter presenter;
    private GeofencesCardBinding binding;
    /**
     * Outlives view recreation, so a rebuilt view shows the last list until new results arrive.
     */
    private ArrayList<Geofence> geofences = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public final GeofenceListFragment newInstance() {
            GeofenceListFragment fragment = new GeofenceListFragment();
            // Gives the fragment an empty argument bundle, so getArguments is non-null.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }

    @Override
    public void showLoading() {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = this.requireActivity();
        GeofenceEditFragment.Factory companion2 = GeofenceEditFragment.FACTORY;
        // Opens the edit level even though the callback is named showLoading; the trailing nulls
        // and container id are the default arguments of navigateToLevel.
        companion.navigateToLevel(requireActivity, GeofenceEditFragment.Factory.newInstanceWithDefaults(companion2, 0, null, 3, null), "com.privalio.component.geofence.fragment", null, R.id.level_container);
    }

    public GeofenceListFragment() {
        super();
    }

    /**
     * Keeps the binding's loading flag and the shimmer animation in step; without a binding
     * neither changes.
     */
    public void setLoading(boolean loading) {
        GeofencesCardBinding binding = this.binding;
        if (binding != null) {
            binding.setLoading(loading);
        }
        if (loading) {
            GeofencesCardBinding it = this.binding;
            if (it != null && it.shimmerLayout != null) {
                it.shimmerLayout.startShimmer();
            }
        } else {
            GeofencesCardBinding it = this.binding;
            if (it != null && it.shimmerLayout != null) {
                it.shimmerLayout.stopShimmer();
            }
        }
    }

    @Override
    public void showEmpty() {
        GeofencesCardBinding binding = this.binding;
        if (binding != null) {
            // showGeofences clears this flag again, so the latest presenter result decides what
            // the card shows.
            binding.setEmpty(true);
        }
        setLoading(false);
    }

    @Override
    public void showError(Throwable t) {
        t.printStackTrace();
        setLoading(false);
    }

    @Override
    public void showGeofences(List<Geofence> geofences) {
        GeofencesCardBinding binding = this.binding;
        if (binding != null) {
            binding.setEmpty(false);
        }
        // Cleared and refilled in place so the adapter sees the new rows; notifyDataSetChanged
        // then redraws every row.
        this.geofences.clear();
        this.geofences.addAll((ArrayList<Geofence>) geofences);
        RecyclerView.Adapter<?> it = this.adapter;
        if (it != null) {
            it.notifyDataSetChanged();
        }
        setLoading(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.slide_top));
        this.presenter = new GeofencePresenter();
        this.adapter = new GeofenceListAdapter(this.geofences, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = GeofencesCardBinding.inflate(inflater, container, false);
        GeofencesCardBinding geofencesCardBinding = this.binding;
        if (geofencesCardBinding != null) {
            return geofencesCardBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setLoading(false);
        GeofencePresenter geofencePresenter = this.presenter;
        if (geofencePresenter != null) {
            geofencePresenter.detach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager below; if
        // the drawable is missing, the default divider stays.
        DividerItemDecoration et = new DividerItemDecoration(requireContext(), 1);
        Drawable e = ContextCompat.getDrawable(requireContext(), R.drawable.dashboard_divider);
        if (e != null) {
            et.setDrawable(e);
        }
        GeofencesCardBinding geofencesCardBinding = this.binding;
        if (geofencesCardBinding != null) {
            geofencesCardBinding.setGeofenceView(this);
        }
        GeofencesCardBinding geofencesCardBinding2 = this.binding;
        if (geofencesCardBinding2 != null && geofencesCardBinding2.header != null) {
            geofencesCardBinding2.header.setGeofenceMapView(this);
        }
        GeofencesCardBinding it = this.binding;
        if (it != null) {
            // The card starts as loading, not empty, until the presenter answers.
            it.setEmpty(false);
            setLoading(true);
            it.list.setHasFixedSize(true);
            RecyclerView recyclerView = it.list;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            it.list.addItemDecoration(et);
            it.list.setAdapter(this.adapter);
        }
        GeofencePresenter geofencePresenter = this.presenter;
        if (geofencePresenter != null) {
            // Bound last, after the adapter and layout manager are set, so the first results
            // already have a list to fill.
            geofencePresenter.bindView(this);
        }
    }

    @Override
    public void onGeofenceSelected(int geofenceId) {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = this.requireActivity();
        GeofenceDetailsFragment.Factory factory = GeofenceDetailsFragment.FACTORY;
        // Opens the details level for the tapped geofence id.
        companion.navigateToLevel(requireActivity, factory.newInstance(geofenceId), "com.privalio.GeofencesMapFragment", null, R.id.level_container);
    }

    @Override
    public void showProgress() {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = this.requireActivity();
        GeofenceDetailsFragment.Factory factory = GeofenceDetailsFragment.FACTORY;
        // create with mask 1 takes the default for its first argument.
        companion.navigateToLevel(requireActivity, GeofenceDetailsFragment.Factory.create(factory, 0, 1, null), "com.privalio.GeofencesMapFragment", null, R.id.level_container);
    }
}
