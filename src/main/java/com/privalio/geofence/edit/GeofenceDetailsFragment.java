/*
 * Shows a list of geofences both as map markers and as cards in a ViewPager, and keeps one
 * selected geofence in step across both. The presenter is attached to this fragment in
 * onViewCreated and detached in onDestroyView. The list reaches the UI through showGeofences,
 * which resets the adapter and markers and then either shows the empty state or selects a
 * geofence. Selection comes from the geofence_id argument, marker taps, page swipes and the edit
 * screen's result callbacks, all through the shared selectedGeofenceId. GeofenceMapCameraListener
 * and GeofencePagerLayoutListener read and write the package-private fields directly, so those
 * fields must keep their meaning.
 */
package com.privalio.geofence.edit;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.privalio.axa.R;
import com.privalio.base.BackPressHandler;
import com.privalio.binding.ActionButtonBinding;
import com.privalio.binding.GeofencesMapBinding;
import com.privalio.geofence.adapter.GeofencePagerAdapter;
import com.privalio.geofence.presenter.GeofenceListPresenter;
import com.privalio.geofence.view.GeofenceItemView;
import com.privalio.geofence.view.GeofenceListView;
import com.privalio.geofence.view.GeofenceMapView;
import com.privalio.map.view.BaseMapFragment;
import com.privalio.map.overlay.DealerListPresenter;
import com.privalio.map.overlay.GeofenceManager;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.util.AppUtils;
import com.privalio.util.LastLocationController;
import com.privalio.level.LevelUtil;
import com.privalio.services.lastlocation.LastLocationCallback;
import com.privalio.util.views.FragmentNavigator;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

// A Fragment containing the geofence details view.
public final class GeofenceDetailsFragment extends BaseMapFragment<Object> implements GeofenceMapView, GeofenceListView,
        GeofenceItemView, BackPressHandler, ViewPager.OnPageChangeListener, LastLocationCallback {
    /**
     * Builds instances with the geofence to preselect stored in the arguments; the null argument
     * picks the public constructor that takes a marker.
     */
    public static final Factory FACTORY = new Factory(null);

    private GeofenceListPresenter presenter;

    GeofencesMapBinding binding;

    private GeofencePagerAdapter adapter;

    /**
     * Camera zoom recorded right after the last showGeofenceDetails call;
     * GeofenceMapCameraListener swaps the card and map layouts when the zoom crosses this value
     * minus 0.5.
     */
    double zoomThreshold;

    private List<Geofence> geofences = new ArrayList<>();

    /**
     * Request code that onRequestPermissionsResult matches to resume the location lookup started
     * from showEmptyGeofenceState.
     */
    private final int LOCATION_PERMISSION_REQUEST = 501;
    private final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Id of the selected geofence, not a pager index; -1 means none. It comes from the geofence_id
     * argument, page swipes and the edit screen's result, and showGeofences resets it to -1 when
     * the id is not in the list.
     */
    private int selectedGeofenceId = -1;
    /**
     * True only while showGeofenceDetails runs, so the camera listener ignores camera moves made
     * during that call.
     */
    boolean cameraMoving;
    /**
     * Set when the camera listener hides the pager and expands the map container; cleared when the
     * listener or restoreCardView brings the pager back.
     */
    boolean cardShown;
    /**
     * Measured height of mapOverlay, overwritten on each global layout by
     * GeofencePagerLayoutListener.
     */
    int contentHeight;

    /**
     * Created in onCreate and shared with the camera listener, which uses it to hide the pager.
     */
    FragmentNavigator cardHelper;

    /**
     * Bound to the looper of the thread that constructs the fragment; carries the delayed camera
     * move from onLocationUpdate and is emptied in onDestroyView.
     */
    private final Handler handler = new Handler();

    /**
     * Replaces all markers with the given list; with no marker component nothing happens, so
     * markers only appear once components exist.
     */
    private void updateGeofences(List<Geofence> geofenceList) {
        // Clear the markers and add the geofences to the map.

        GeofenceManager component = getMarkerComponent();
        if (component != null) {
            component.clear();
        }

        component = getMarkerComponent();
        if (component != null) {
            component.addGeofences(geofenceList);
        }
    }

    /**
     * The parameter holds a geofence id: it is matched against getId, and the pager index is then
     * looked up from the match. Example: ids [4, 9] and position 9 give page 1. The pager is made
     * visible before the search, so it stays visible even when no id matches and the method
     * throws.
     */
    private void selectGeofence(int position) {
        // Find the geofence with the given id, show its card and move the map to it
        if (binding != null) {
            binding.viewPager.setVisibility(View.VISIBLE);
        }
        for (Geofence geofence : geofences) {
            if (geofence.getId() == position) {
                int p = geofences.indexOf(geofence);
                if (binding != null) {
                    binding.viewPager.setCurrentItem(p, true);
                }

                moveMapToGeofence(geofence);

                showGeofenceDetails(geofence);

                return;
            }
        }
        // Reached when no geofence in the current list has the id.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * The app's own move onto the geofence leaves the cards shown; zooming out from its zoom
     * brings them back after the map has taken the screen.
     */
    private void showGeofenceDetails(Geofence geofence) {
        GeofenceManager markerComponent = getMarkerComponent();
        if (markerComponent != null) {
            // The camera listener skips moves while this flag is set, so moves made during the
            // call below do not swap the layouts.
            cameraMoving = true;
            markerComponent.showGeofenceDetails(requireActivity(), geofence, 0, true);
            cameraMoving = false;
            // The zoom after the move becomes the reference that the camera listener compares
            // against, minus 0.5.
            zoomThreshold = getMapboxMap().getCameraPosition().zoom;
        }
    }

    /**
     * Prepares the map for a selected geofence: bottom padding, an interactive map, the
     * highlighted marker, and a camera listener for later zoom changes.
     */
    private void moveMapToGeofence(Geofence geofence) {
        // Move the map to the passed in geofence and add a listener to detect zoom levels

        final MapboxMap map = getMapboxMap();
        if (map != null) {
            map.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.geofenceMapPadding));
        }

        GeofenceManager markerComponent = getMarkerComponent();
        if (markerComponent != null) {
            markerComponent.setMapInteractive(true);
            markerComponent.setSelectedGeofenceId(geofence.getId());
        }

        final MapboxMap map3 = getMapboxMap();
        if (map3 != null) {
            // The listener holds this fragment and reads zoomThreshold, cardShown and cameraMoving
            // on every camera move.
            map3.addOnCameraMoveListener(new GeofenceMapCameraListener(map3, this));
        }
    }

    /**
     * Expands mapContainer with a new FragmentNavigator; the camera listener calls this after it
     * hides the pager.
     */
    void revealCardView() {
        // Expand the map container
        new FragmentNavigator().expand(requireContext(), binding != null ? binding.mapContainer : null);
    }

    /**
     * Makes the pager visible and expands it through cardHelper, then clears cardShown so the
     * camera listener can hide it again at or above the threshold.
     */
    void restoreCardView() {
        // Show the geofence cards again
        if (binding != null) {
            binding.viewPager.setVisibility(View.VISIBLE);
        }
        if (cardHelper != null) {
            cardHelper.expand(requireContext(), binding != null ? binding.viewPager : null);
        }
        cardShown = false;
    }

    /**
     * The camera listener calls this together with restoreCardView when the zoom drops below the
     * threshold minus 0.5.
     */
    void collapseCardView() {
        // Collapse the map container
        new FragmentNavigator().collapse(requireContext(), binding != null ? binding.mapContainer : null);
    }

    @Override
    public void showLoading() {
        // Show geofence edit screen
        LevelUtil.Companion companion = LevelUtil.Companion;
        // Opens the edit screen with id -1 in the level container; its result callback stores the
        // returned id, or -1 for null, as the selection that the next showGeofences reads.
        FragmentActivity requireActivity = requireActivity();
        Function1<Integer, Unit> onResult = integer -> {
            selectedGeofenceId = integer != null ? integer : -1;
            return Unit.INSTANCE;
        };

        companion.navigateToLevel(requireActivity, GeofenceEditFragment.FACTORY.newInstance(-1, onResult), "com.privalio.component.geofence.fragment", null, R.id.level_container);
    }

    @Override
    public void showBatteryEmpty() {
        // Disable the map interaction and scroll the markers into view
        final GeofenceManager markerComponent = getMarkerComponent();
        if (markerComponent != null) {
            markerComponent.setMapInteractive(false);
        }
        // The component is fetched again, and both calls are skipped while no marker component
        // exists.
        final GeofenceManager markerComponent2 = getMarkerComponent();
        if (markerComponent2 != null) {
            markerComponent2.scrollTo(0, true);
        }
    }

    @Override
    public void onComponentsReady() {
        // Select the geofence of a selected marker.

        GeofenceManager markerComponent = getMarkerComponent();
        if (markerComponent != null) {
            // Marker taps deliver a geofence id; null ids are ignored, and an id that is not in
            // geofences makes selectGeofence throw.
            markerComponent.setOnSelectListener(integer -> {
                if (integer != null) {
                    int id = integer;
                    selectGeofence(id);
                }
                return Unit.INSTANCE;
            });
        }

        // Replays the stored list so markers and selection are applied now that the components
        // exist; an empty list is left alone.
        if (!geofences.isEmpty()) {
            // show geofence details
            showGeofences(geofences);
        }
    }

    @Override
    public void onItemRemoved(int position) {
        // Show the geofence edit screen for the given geofence.
        selectedGeofenceId = position;
        // The position is treated as a geofence id: it becomes the selection and the edit screen
        // opens for it, and the edit screen's result later overwrites the selection, with null
        // becoming -1.
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        Function1<Integer, Unit> onResult = integer -> {
            selectedGeofenceId = (integer != null) ? integer : -1;
            return Unit.INSTANCE;
        };
        GeofenceEditFragment geofenceEditFragment =
                GeofenceEditFragment.FACTORY.newInstance(position, onResult);

        companion.navigateToLevel(requireActivity, geofenceEditFragment, "com.privalio.component.geofence.fragment", null, R.id.level_container);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onRefresh() {
        // Scroll to the previous geofence card
        if (binding != null) {
            // ViewPager clamps the index, so on the first page this stays on page 0.
            int currentItem = binding.viewPager.getCurrentItem();
            binding.viewPager.setCurrentItem(currentItem - 1, true);
        }
    }

    @Override
    public void showError(Throwable t) {
        // Log the error and show the empty state in demo mode
        t.printStackTrace();

        // Only a demo login falls back to the empty state; otherwise the error is only printed.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        if (preferences.getBoolean("is_demo_log_in", false)) {
            showEmptyGeofenceState();
        }
    }

    @Override
    public boolean handleBackPress() {
        // Go back through the fragment manager
        FragmentActivity requireActivity = requireActivity();
        // Returns true even when the back stack has nothing to pop.
        requireActivity.getSupportFragmentManager().popBackStack();
        return true;
    }

    /**
     * Hides mapContainer and marks the binding enabled, which makes later empty lists return early
     * in showGeofences, then centers the map on the user's location. All of this is skipped while
     * the binding is null.
     */
    public void showEmptyGeofenceState() {
        // Show empty state
        if (binding != null) {
            FrameLayout emptyGeofenceCardView = binding.mapContainer;
            emptyGeofenceCardView.setVisibility(View.INVISIBLE);

            if (cardHelper != null) {
                cardHelper.collapse(requireContext(), binding.mapContainer);
            }

            binding.setEnabled(true);
            // Without fine location, permission is requested and the location lookup resumes in
            // onRequestPermissionsResult.
            if (!(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(locationPermissions, LOCATION_PERMISSION_REQUEST);
                return;
            }

            // onLocationUpdate receives the result, moves the camera and stops the lookup after
            // the first location.
            LastLocationController.INSTANCE.startLastLocation(requireContext(), this);
        }
    }

    @Override
    public void showGeofences(List<Geofence> list) {
        // Show the geofences on the map and in the pager

        if(this.geofences.isEmpty() && list.isEmpty()) {
            // Returns early only when both the old and new lists are empty and the binding is
            // already enabled, which means the empty state is already shown. The first empty
            // result still passes, because onViewCreated starts with the binding disabled.
            if (this.binding != null && this.binding.isEnabled()) {
                return;
            }
        }

        this.geofences = list;
        if (this.binding != null) {
            // The enabled flag marks the empty state and gates the early return above.
            this.binding.setEnabled(list.isEmpty());
        }
        GeofencePagerAdapter adapter = this.adapter;
        if(adapter != null) {
            adapter.setGeofences(this.geofences);
        }
        if (this.binding != null) {
            // Setting the adapter again after its list changed makes the pager rebuild its pages.
            this.binding.viewPager.setAdapter(this.adapter);
        }
        this.updateGeofences(this.geofences);

        // An empty list stops here, and no selection is attempted.
        if(this.geofences.isEmpty()) {
            this.showEmptyGeofenceState();
            return;
        }

        int geofenceId = this.selectedGeofenceId;
        // A selected geofence that is no longer in the list (deleted) leaves no selection.
        boolean selectedListed = false;
        for (Geofence geofence : this.geofences) {
            selectedListed |= geofence.getId() == geofenceId;
        }
        if (!selectedListed) {
            geofenceId = this.selectedGeofenceId = -1;
        }
        // With no valid selection, a single geofence is selected automatically; with two or more,
        // the pager stays hidden and the marker component gets display mode 2. Example: ids [3, 5]
        // with selection 9 reset to -1 and hide the pager, while ids [7] select 7.
        if(geofenceId == -1) {
            if(this.geofences.size() != 1) {
                if (this.binding != null) {
                    this.binding.viewPager.setVisibility(View.INVISIBLE);
                }

                GeofenceManager geofenceManager = this.getMarkerComponent();
                if(geofenceManager != null) {
                    geofenceManager.setDisplayMode(2, true);
                }
                return;
            }

            // With exactly one element, last returns that element.
            geofenceId = CollectionsKt.last(this.geofences).getId();
        }

        this.selectGeofence(geofenceId);
    }

    @Override
    public void onPageSelected(int pos) {
        // Select the geofence of the shown page
        selectedGeofenceId = geofences.get(pos).getId();

        GeofenceManager markerComponent = getMarkerComponent();
        if (markerComponent != null) {
            markerComponent.setSelectedGeofenceId(geofences.get(pos).getId());
        }
        if (this.binding != null) {
            this.binding.viewPager.setCurrentItem(pos, true);
        }
        showGeofenceDetails(geofences.get(pos));
    }

    @Override
    public void onItemClicked() {
        // Scroll to the next geofence card
        if (this.binding != null) {
            // ViewPager clamps past the last page, so on the last card this stays put.
            int currentItem = this.binding.viewPager.getCurrentItem();
            this.binding.viewPager.setCurrentItem(currentItem + 1, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Presenter and cardHelper are created once per fragment instance, before any view exists.
        this.presenter = new GeofenceListPresenter();
        this.cardHelper = new FragmentNavigator();

        final Bundle arguments = getArguments();
        if(arguments != null) {
            // -1 when the argument is absent, meaning no preselected geofence.
            this.selectedGeofenceId = arguments.getInt("geofence_id", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout and set up the level UI
        this.binding = GeofencesMapBinding.inflate(inflater, container, false);

        if (this.binding != null) {
            View root = this.binding.getRoot();
            if (root != null) {
                LevelUtil.Companion.setupLevel(root, this.requireActivity(), null, null, false, null);
            }
        }

        final ViewDataBinding dataBinding = this.binding;

       return dataBinding != null ? dataBinding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        final GeofenceListPresenter presenter = this.presenter;

        /// detach the view listener.
        if(presenter != null) {
            presenter.detach();
        }

        // Drops the pending delayed camera move from onLocationUpdate so it cannot run after the
        // view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handle the location permission results and start the last location updates.

        if(requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // After a granted result, both location permissions are checked again (0 is
            // PERMISSION_GRANTED), and the lookup is skipped only when neither fine nor coarse is
            // granted. Denied or empty results never start it.
            if (ContextCompat.checkSelfPermission(requireContext(),

                    Manifest.permission.ACCESS_FINE_LOCATION) != 0 && ContextCompat.checkSelfPermission(

                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
                return;
            }

            LastLocationController instance = LastLocationController.INSTANCE;
            Context requireContext = requireContext();
            instance.startLastLocation(requireContext, this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Show UI and adds the map interactions
        super.onViewCreated(view, savedInstanceState);

        if (this.binding != null) {
            // The layout is bound to this fragment as its view model and as the bottom sheet's map
            // view.
            this.binding.setViewModel(this);

            ActionButtonBinding bottomSheet = this.binding.bottomSheet;
            if (bottomSheet != null) {
                bottomSheet.setGeofenceMapView(this);
            }
        }

        // Above level 3 the title is hidden and disabled.
        if (LevelUtil.Companion.getLevel(this.requireActivity()) > 3) {
            if (this.binding != null) {
                TextView titleText = this.binding.titleText;
                if (titleText != null) {
                    titleText.setVisibility(View.INVISIBLE);
                }
            }

            if (this.binding != null) {
                TextView titleText = this.binding.titleText;
                if (titleText != null) {
                    titleText.setEnabled(false);
                }
            }
        }

        if (this.binding != null) {
            // Starts disabled so that the first empty list passed to showGeofences is not skipped
            // by its early return.
            this.binding.setEnabled(false);

            GeofencesMapBinding geofenceMapBinding = this.binding;
            this.setMapView(geofenceMapBinding.mapView);

            // The adapter exists before the presenter is attached below, so showGeofences can hand
            // it the list.
            this.adapter = new GeofencePagerAdapter(this.requireContext(), this);

            final ViewPager pager = geofenceMapBinding.viewPager;
            pager.setAdapter(this.adapter);

            ViewPager geofenceViewPager = geofenceMapBinding.viewPager;
            int pagerMargin = (int) this.getResources().getDimension(R.dimen.geofenceDetailsCardPageMargin);
            geofenceViewPager.setPageMargin(pagerMargin);
            // The pager stays hidden until a geofence is selected.
            geofenceViewPager.setVisibility(View.INVISIBLE);
            geofenceViewPager.addOnPageChangeListener(this);

            // listener to store the measured height of the main view.
            View root = geofenceMapBinding.getRoot();
            root.getViewTreeObserver().addOnGlobalLayoutListener(new GeofencePagerLayoutListener(geofenceMapBinding, this));
        }

        // Attach the view to the presenter
        if (this.presenter != null) {
            // Attached last, once the map view, adapter and listeners are set up.
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onLocationUpdate(Location lastKnownLocation, boolean isLastKnown) {
        // Move the camera to the location shortly after and stop the location updates
        final Runnable runnable = () -> AppUtils.INSTANCE.moveCameraTo(lastKnownLocation, getMapboxMap());
        // Delayed 200 ms through handler; onDestroyView removes it if the view is destroyed first.
        handler.postDelayed(runnable, 200L);
        // Stopped after the first update, so the camera moves once per lookup.
        LastLocationController.INSTANCE.stopLastLocation(requireContext());
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaults) {
            this();
        }

        /**
         * Applies a default: when bit 1 of mask is set, geofenceId becomes -1, so mask 1 with id
         * 12 gives -1 and mask 0 keeps 12. The marker is ignored.
         */
        public static GeofenceDetailsFragment create(Factory factory, int geofenceId, int mask, Object marker) {
            if ((mask & 1) != 0) {
                geofenceId = -1;
            }
            return factory.newInstance(geofenceId);
        }

        /**
         * Stores the id under geofence_id, the key that onCreate reads.
         */
        public final GeofenceDetailsFragment newInstance(int geofenceId) {
            GeofenceDetailsFragment detailsFragment = new GeofenceDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("geofence_id", geofenceId);
            detailsFragment.setArguments(bundle);
            return detailsFragment;
        }
    }
}
