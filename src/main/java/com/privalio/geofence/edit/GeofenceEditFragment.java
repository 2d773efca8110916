/*
 * Lets the user place a circular geofence by panning a map under a fixed on-screen overlay, then
 * creates it or updates an existing one through GeofenceEditPresenter. The mode is fixed in
 * onCreate from the "geofence_id" argument: -1 means NEW, which opens a geofence at the user's
 * last known location, and any other id means PATCH, which loads the stored geofence. As the
 * camera moves, two screen points measured once after layout are projected to map coordinates, and
 * their distance becomes the radius. That radius is clamped to 150..5000 metres, shown as a
 * diameter label, and kept in a field that the save action reads. Presenter callbacks close the
 * screen by popping the back stack.
 */
package com.privalio.geofence.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.privalio.axa.R;
import com.privalio.base.VisibilityListener;
import com.privalio.binding.ActionSheetBinding;
import com.privalio.binding.GeofenceEditorBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.geofence.presenter.GeofenceEditPresenter;
import com.privalio.geofence.view.GeofenceEditView;
import com.privalio.map.view.BaseMapFragment;
import com.privalio.map.overlay.GeofenceManager;
import com.privalio.util.AppUtils;
import com.privalio.util.LastLocationController;
import com.privalio.level.LevelUtil;
import com.privalio.services.lastlocation.LastLocationCallback;
import com.privalio.services.lastlocation.LastLocationService;
import com.privalio.util.views.FragmentNavigator;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Serves as the view for GeofenceEditPresenter, as the item bound to the action sheet (onShow,
 * onHide, onShowContent), and as the callback for LastLocationController updates.
 */
public final class GeofenceEditFragment extends BaseMapFragment<Object> implements GeofenceEditView, VisibilityListener, LastLocationCallback {

    /**
     * Shared factory that callers use to build an instance with its argument bundle and result
     * listener.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * The -1 sentinel means no stored geofence, which puts the screen in NEW mode. The value is
     * replaced from the arguments in onCreate.
     */
    private int geofenceId = -1;

    /**
     * Called with the new geofence id after a create, and with null from onShowContent.
     */
    private Function1<? super Integer, Unit> onResultListener;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so both places
     * must use the same value.
     */
    private final int permissionRequestCode = 501;
    private final String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Non-null only between onCreateView and view teardown, which is why every access is
     * null-checked.
     */
    private GeofenceEditorBinding binding;
    private Mode mode;
    /**
     * Created and attached in onCreate and detached in onDestroy; it reports back through the
     * GeofenceEditView callbacks.
     */
    private GeofenceEditPresenter presenter;
    /**
     * Stays null until the first global layout has run initPointsOnLayout. Until then,
     * openGeofence gets 0 and applyGeofence does nothing.
     */
    private Integer targetId;

    /**
     * Cached by showGeofenceDetails so that onComponentsReady can apply it if the details arrive
     * before the map is ready.
     */
    private Geofence geofence;

    /**
     * Screen points whose projected distance is the geofence radius in metres; they are set once
     * after layout.
     */
    private PointF startPoint;
    private PointF endPoint;

    /**
     * Metre bounds that the measured radius is compared against and clamped to. The map distance
     * is in metres, so these are metres too.
     */
    private int minRadius = 150;
    private int maxRadius = 5000;

    /**
     * Becomes true on the first touch of the map, and only then does updateWarning show warnings
     * or relabel the radius.
     */
    private boolean touched;
    /**
     * Last clamped radius, rewritten by every updateRadiusLabel call; this is the value the save
     * action sends.
     */
    private int radius = minRadius;
    /**
     * Handler on the main looper, used for the delayed camera move; onDestroy clears its pending
     * posts.
     */
    private final Handler handler = new Handler();

    /**
     * NEW creates a geofence on save, PATCH updates the one named by geofenceId. The value is also
     * bound to the layout as the geofence model.
     */
    public enum Mode {
        NEW,
        PATCH
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each mask bit swaps in a default: bit 1 uses -1 for the id and bit 2 uses null for the
         * listener. For example, mask 3 gives newInstance(-1, null), a NEW editor with no
         * listener.
         */
        public static GeofenceEditFragment newInstanceWithDefaults(Factory factory, int geofenceId, Function1 onResult, int mask, Object marker) {
            return factory.newInstance((mask & 1) != 0 ? -1 : geofenceId, (mask & 2) != 0 ? null : onResult);
        }

        /**
         * The id travels in the arguments bundle, so it is read again in onCreate. The listener is
         * only set as a field, so a fragment that the system re-creates from its arguments gets no
         * listener.
         */
        public final GeofenceEditFragment newInstance(int geofenceId, Function1<? super Integer, Unit> onResult) {
            GeofenceEditFragment f = new GeofenceEditFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("geofence_id", geofenceId);
            f.setArguments(bundle);
            f.setOnResultListener(onResult);
            return f;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no bundle at all the id becomes 1, not -1, so the fragment starts in PATCH mode for
        // id 1.
        geofenceId = arguments != null ? arguments.getInt("geofence_id", -1) : 1;
        mode = this.geofenceId == -1 ? Mode.NEW : Mode.PATCH;
        presenter = new GeofenceEditPresenter(this.geofenceId);
        presenter.attachView(this);
        // Only PATCH fetches stored data. The result comes back through showGeofenceDetails,
        // possibly before or after the map is ready.
        if (mode == Mode.PATCH) {
            GeofenceEditPresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.fetchGeofences();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GeofenceEditorBinding.inflate(inflater, container, false);
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                LevelUtil.Companion companion = LevelUtil.Companion;
                // Hands the root view to LevelUtil together with the host activity before the view
                // is returned.
                companion.setupLevel(root, requireActivity(), null, null, false, null);
            }
        }
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the last-location listener and drops any pending delayed camera move, so neither
        // reaches the fragment after destruction. The presenter is then detached so its callbacks
        // stop arriving.
        LastLocationService.Companion.setLastLocationListener(null);
        handler.removeCallbacksAndMessages(null);
        GeofenceEditPresenter p = presenter;
        if (p != null) {
            p.detach();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Acts only on this screen's request code when the first requested permission was granted.
        // An empty result array, which the platform sends when the request is interrupted, is
        // ignored.
        if (requestCode == permissionRequestCode && !(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Checks again for fine or coarse location before starting updates, with this fragment
            // as the LastLocationCallback.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                LastLocationController lastLocationController = LastLocationController.INSTANCE;
                Context context = requireContext();
                lastLocationController.startLastLocation(context, this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GeofenceEditorBinding binding = this.binding;
        // Gives the base map fragment the map container from the layout; the base class then
        // drives the map setup that ends in onComponentsReady.
        setMapView(binding != null ? binding.mapView : null);
        GeofenceEditorBinding binding2 = this.binding;
        if (binding2 != null) {
            // Binds the mode and this fragment to the layout and the action sheet, so their click
            // bindings call the methods here.
            binding2.setGeofenceModel(this.mode);
            binding2.setGeofenceArea(this);
            ActionSheetBinding actionSheetBinding = binding2.includedToolbar;
            actionSheetBinding.setItem(this);
        }

        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        // At levels above 3 the title stays in the layout but is hidden and disabled.
        if (companion.getLevel(requireActivity) > 3) {
            GeofenceEditorBinding binding3 = this.binding;
            if (binding3 != null) {
                TextView textView = binding3.titleText;
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
            GeofenceEditorBinding binding4 = this.binding;
            if (binding4 != null) {
                TextView textView2 = binding4.titleText;
                if (textView2 != null) {
                    textView2.setEnabled(false);
                }
            }
        }
        // Starts the label at the minimum, which also resets radius to 150 before any measurement
        // exists.
        updateRadiusLabel(minRadius);
        // The screen points can only be measured after layout, so this registers a one-time layout
        // listener.
        initPointsOnLayout();
        // Without fine location, permission is requested and updates start later in
        // onRequestPermissionsResult; otherwise they start now.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, permissionRequestCode);
        } else {
            LastLocationController lastLocationController = LastLocationController.INSTANCE;
            Context context = requireContext();
            lastLocationController.startLastLocation(context, this);
        }
    }

    @Override
    public void onShowContent() {
        // Shows the content overlay anchored to the action-sheet card, then notifies the listener
        // with null instead of an id.
        FragmentNavigator fragmentNavigator = new FragmentNavigator();
        Context context = requireContext();
        GeofenceEditorBinding binding = this.binding;
        ActionSheetBinding cardHolder;
        CardView cardView;
        if (binding != null && (cardHolder = binding.includedToolbar) != null) {
            cardView = cardHolder.cardView;
        } else {
            cardView = null;
        }
        fragmentNavigator.showContentOverlay(context, cardView);
        Function1<? super Integer, Unit> listener = this.onResultListener;
        if (listener != null) {
            listener.invoke(null);
        }
    }

    @Override
    public void onLocationUpdate(final Location location, boolean distinctProviderChanged) {
        // Moves the camera after 200 ms rather than immediately. onDestroy removes this post if it
        // is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                AppUtils.INSTANCE.moveCameraTo(location, GeofenceEditFragment.this.getMapboxMap());
            }
        }, 200L);
        GeofenceManager marker = getMarkerComponent();
        if (marker != null) {
            FragmentActivity requireActivity = requireActivity();
            // Builds a fresh geofence at the reported location with the minimum radius. A null
            // location gives a null center.
            Geofence newGeofence = new Geofence(0, 0, null, null, 0, null, null);
            newGeofence.setRadius(minRadius);
            newGeofence.setCenter(location != null ? new LatLong(location.getLatitude(), location.getLongitude()) : null);
            Integer targetId = this.targetId;
            // A targetId of null means layout has not been measured yet, so 0 is passed instead.
            marker.openGeofence(requireActivity, newGeofence, targetId != null ? targetId.intValue() : 0, false);
        }
        // Resets the label and radius to the minimum and measures again, because the new geofence
        // starts at the minimum size.
        updateRadiusLabel(minRadius);
        initPointsOnLayout();
        LastLocationController lastLocationController = LastLocationController.INSTANCE;
        Context context = requireContext();
        // Stops last-location updates after this one has been handled, so later fixes do not
        // reopen the geofence.
        lastLocationController.stopLastLocation(context);
    }

    @Override
    public void onHide() {
        // Called when the action sheet is dismissed through its confirming action; it asks the
        // presenter to delete the geofence being edited.
        GeofenceEditPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.deleteGeofence();
        }
    }

    public final void setOnResultListener(Function1<? super Integer, Unit> listener) {
        this.onResultListener = listener;
    }

    @Override
    public void onRequestFailed() {
        // A failed request closes the editor instead of showing an error here.
        FragmentActivity requireActivity = requireActivity();
        requireActivity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Loading state while a request runs: the keyboard closes and the map stops taking gestures.
     */
    @Override
    public void showLoading() {
        hideKeyboard();
        setInteractionEnabled(false);
    }

    /**
     * Bound to the delete button: shows the action sheet whose confirmation (onHide) deletes.
     */
    @Override
    public void hideLoading() {
        GeofenceEditorBinding binding = this.binding;
        ActionSheetBinding cardHolder;
        CardView cardView;
        if (binding != null && (cardHolder = binding.includedToolbar) != null) {
            cardView = cardHolder.cardView;
        } else {
            cardView = null;
        }
        // Shows the floater anchored to the action-sheet card, or with null when the view is gone.
        new FragmentNavigator().showFloater(requireContext(), cardView);
    }

    /**
     * Bound to the save button.
     */
    @Override
    public void showContent() {
        onSaveClicked();
    }

    @Override
    public void onSaveClicked() {
        // Kotlin-style Function0 so that runIfConnected can run the save through invoke(). All the
        // work is in save().
        final class SaveAction extends Lambda implements Function0 {
            SaveAction() {
                super(0);
            }

            public final void save() {
                GeofenceEditorBinding binding = GeofenceEditFragment.this.binding;
                if (binding != null) {
                    Button saveButton = binding.saveButton;
                    if (saveButton != null) {
                        // Disabled first so that repeated taps cannot send a second request while
                        // this one runs.
                        saveButton.setEnabled(false);
                    }
                }
                GeofenceEditFragment.this.showLoading();
                // Reads the map position under the overlay at the moment of saving. A null result
                // means nothing is sent at all.
                LatLng center = GeofenceEditFragment.this.computeCenter();
                GeofenceEditorBinding binding2 = GeofenceEditFragment.this.binding;
                AppCompatEditText nameEditText;
                Editable text;
                CharSequence trimmed;
                if (binding2 != null && (nameEditText = binding2.nameEditText) != null && (text = nameEditText.getText()) != null) {
                    trimmed = StringsKt.trim(text);
                } else {
                    trimmed = null;
                }
                // String.valueOf turns a null trim result into the text "null". That name has
                // length 4, so the geocoder fallback is skipped when the binding or the field is
                // missing.
                String name = String.valueOf(trimmed);
                // Takes the radius from the latest updateRadiusLabel, which is already clamped to
                // 150..5000 metres.
                int radius = GeofenceEditFragment.this.radius;
                // Without a typed name, fall back to the address at the center
                if (name.length() == 0) {
                    // The geocoder call runs on the current thread and also writes the chosen name
                    // into the name field.
                    name = GeofenceEditFragment.this.reverseGeocode(center);
                }
                Mode mode = GeofenceEditFragment.this.mode;
                // The mode chooses between create and update; the presenter's reply arrives as
                // onGeofenceCreated or onGeofencePatched.
                if (mode == Mode.NEW) {
                    if (center != null) {
                        GeofenceEditPresenter presenter = GeofenceEditFragment.this.presenter;
                        if (presenter != null) {
                            presenter.createGeofence(name, center, radius);
                        }
                    }
                } else if (mode == Mode.PATCH) {
                    if (center != null) {
                        GeofenceEditPresenter presenter = GeofenceEditFragment.this.presenter;
                        if (presenter != null) {
                            presenter.updateGeofence(name, center, radius);
                        }
                    }
                }
            }

            @Override
            public Object invoke() {
                save();
                return Unit.INSTANCE;
            }
        }
        SaveAction saveAction = new SaveAction();
        runIfConnected(saveAction);
    }

    @Override
    public void showGeofenceDetails(Geofence geofence) {
        // Cached before it is applied, because the marker can only open it once targetId and the
        // map exist. Otherwise onComponentsReady applies it later.
        this.geofence = geofence;
        applyGeofence(geofence);
    }

    @Override
    public void onGeofenceCreated(int geofenceId) {
        Function1<? super Integer, Unit> listener = this.onResultListener;
        if (listener != null) {
            // The listener gets the id before the screen is popped.
            listener.invoke(geofenceId);
        }
        FragmentActivity requireActivity = requireActivity();
        requireActivity.getSupportFragmentManager().popBackStack();
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity2 = requireActivity();
        // At level 2 the editor is followed by the details screen for the new id, placed in the
        // level container.
        if (companion.getLevel(requireActivity2) == 2) {
            FragmentActivity requireActivity3 = requireActivity();
            companion.navigateToLevel(requireActivity3, GeofenceDetailsFragment.FACTORY.newInstance(geofenceId), "com.privalio.GeofencesMapFragment", null, R.id.level_container);
        }
    }

    @Override
    public void onGeofencePatched() {
        FragmentActivity requireActivity = requireActivity();
        requireActivity.getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onGeofenceDeleted() {
        FragmentActivity requireActivity = requireActivity();
        requireActivity.getSupportFragmentManager().popBackStack();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onComponentsReady() {
        MapboxMap map = getMapboxMap();
        if (map != null) {
            // Both camera listeners call updateWarning, so the warning and label follow the map
            // while it pans and again when it settles.
            map.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
                @Override
                public final void onCameraIdle() {
                    GeofenceEditFragment.this.updateWarning();
                }
            });
        }
        MapboxMap map2 = getMapboxMap();
        if (map2 != null) {
            map2.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
                @Override
                public final void onCameraMove() {
                    GeofenceEditFragment.this.updateWarning();
                }
            });
        }
        FrameLayout mapView = getMapView();
        if (mapView != null) {
            // One-shot listener: it removes itself on the first touch. It returns the result of
            // performClick on the touched view, which decides whether that event counts as
            // consumed.
            mapView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    // Warnings are only shown once the user has touched the map
                    GeofenceEditFragment.this.touched = true;
                    FrameLayout layout = GeofenceEditFragment.this.getMapView();
                    if (layout != null) {
                        layout.setOnTouchListener(null);
                    }
                    return view != null && view.performClick();
                }
            });
        }
        // Without fine or coarse location, nothing is opened on the map here; the layout listener
        // and touch handling are already set up.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        Mode mode = this.mode;
        if (mode != null) {
            if (mode == Mode.NEW) {
                // Uses the Mapbox location engine's last known fix once, not continuous updates.
                LocationEngineProvider.getBestLocationEngine(requireContext()).getLastLocation(new LocationEngineCallback<LocationEngineResult>() {
                    @Override
                    public void onFailure(Exception exception) {
                        // Without a location, open the geofence at a fixed default position
                        GeofenceManager marker = GeofenceEditFragment.this.getMarkerComponent();
                        if (marker != null) {
                            FragmentActivity activity = GeofenceEditFragment.this.requireActivity();
                            Geofence fallback = new Geofence(0, 0, null, null, 0, null, null);
                            fallback.setRadius(GeofenceEditFragment.this.minRadius);
                            // Fixed default coordinates, used when the last-location request
                            // fails.
                            fallback.setCenter(new LatLong(52.379189, 4.899431));
                            Integer targetId = GeofenceEditFragment.this.targetId;
                            marker.openGeofence(activity, fallback, targetId != null ? targetId.intValue() : 0, false);
                        }
                    }

                    @Override
                    public void onSuccess(LocationEngineResult result) {
                        // A null result or a null last location opens nothing; only a real fix
                        // opens the new geofence.
                        if (result != null) {
                            Location location = result.getLastLocation();
                            if (location != null) {
                                GeofenceManager marker = GeofenceEditFragment.this.getMarkerComponent();
                                if (marker != null) {
                                    FragmentActivity activity = GeofenceEditFragment.this.requireActivity();
                                    Geofence newGeofence = new Geofence(0, 0, null, null, 0, null, null);
                                    newGeofence.setRadius(GeofenceEditFragment.this.minRadius);
                                    double latitude = location.getLatitude();
                                    double longitude = location.getLongitude();
                                    newGeofence.setCenter(new LatLong(latitude, longitude));
                                    Integer targetId = GeofenceEditFragment.this.targetId;
                                    marker.openGeofence(activity, newGeofence, targetId != null ? targetId.intValue() : 0, false);
                                }
                            }
                        }
                    }
                });
            } else if (mode == Mode.PATCH) {
                // Covers the case where the presenter answered before the map was ready. If it has
                // not answered yet, showGeofenceDetails applies the geofence when it does.
                Geofence geofenceTo = this.geofence;
                if (geofenceTo != null) {
                    applyGeofence(geofenceTo);
                }
            }
        }
    }

    private final void initPointsOnLayout() {
        ViewDataBinding binding = this.binding;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Global layout fires many times, so the listener removes itself on the first
                    // call to measure only once. A later re-layout does not update the points.
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ViewDataBinding layoutBinding = GeofenceEditFragment.this.binding;
                            if (layoutBinding != null) {
                                View root = layoutBinding.getRoot();
                                if (root != null) {
                                    ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
                                    if (viewTreeObserver != null) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                                    }
                                }
                            }
                            AppUtils appUtils = AppUtils.INSTANCE;
                            GeofenceEditorBinding binding2 = GeofenceEditFragment.this.binding;

                            // Two screen points half a geofence width apart, used to measure the radius on the map
                            PointF pointF = appUtils.getLocationOnScreen(binding2 != null ? binding2.overlayView : null);
                            // With the overlay's top-left at (x, y) and geofenceWidth w, start is
                            // (x + w/2, y - w/2) and end is (x + w, y - w/2). They sit w/2 pixels
                            // apart on one row, so their projected distance is the radius. For
                            // example, x=100, y=400, w=300 gives (250, 250) and (400, 250), 150 px
                            // apart.
                            GeofenceEditFragment.this.startPoint = new PointF(pointF.x + ((float) GeofenceEditFragment.this.getResources().getDimensionPixelOffset(R.dimen.geofenceWidth)) / 2.0f, pointF.y - ((float) GeofenceEditFragment.this.getResources().getDimensionPixelOffset(R.dimen.geofenceWidth)) / 2.0f);
                            GeofenceEditFragment.this.endPoint = new PointF(pointF.x + ((float) GeofenceEditFragment.this.getResources().getDimensionPixelOffset(R.dimen.geofenceWidth)), pointF.y - ((float) GeofenceEditFragment.this.getResources().getDimensionPixelOffset(R.dimen.geofenceWidth)) / 2.0f);
                            GeofenceEditorBinding binding4 = GeofenceEditFragment.this.binding;
                            PointF pointF2 = appUtils.getLocationOnScreen(binding4 != null ? binding4.divider : null);
                            float dividerY = pointF2.y;
                            GeofenceEditorBinding binding6 = GeofenceEditFragment.this.binding;
                            // Turns the divider's y into an offset from the overlay's top.
                            // targetId is twice that, so a divider at 700 with the overlay at 400
                            // gives 600.
                            pointF2.y = dividerY - appUtils.getLocationOnScreen(binding6 != null ? binding6.overlayView : null).y;
                            GeofenceEditFragment.this.targetId = Integer.valueOf((int) (pointF2.y * ((float) 2)));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onShow() {
        FragmentNavigator fragmentNavigator = new FragmentNavigator();
        Context context = requireContext();
        GeofenceEditorBinding binding = this.binding;
        ActionSheetBinding cardHolder;
        CardView cardView;
        if (binding != null && (cardHolder = binding.includedToolbar) != null) {
            cardView = cardHolder.cardView;
        } else {
            cardView = null;
        }
        // Shows the overlay anchored to the action-sheet card, or with null once the view is gone.
        fragmentNavigator.showOverlay(context, cardView);
    }

    private final LatLng computeCenter() {
        AppUtils appUtils = AppUtils.INSTANCE;
        GeofenceEditorBinding binding = this.binding;

        // Overlay position relative to the map view
        PointF pointF = appUtils.getLocationOnScreen(binding != null ? binding.overlayView : null);
        float overlayY = pointF.y;
        GeofenceEditorBinding binding2 = this.binding;
        // Only y is made relative to the map view, for example overlay 400 minus map 100 gives
        // 300; x is used as the raw screen value.
        pointF.y = overlayY - appUtils.getLocationOnScreen(binding2 != null ? binding2.mapView : null).y;
        MapboxMap map = getMapboxMap();
        LatLng latLng = null;
        if (map != null) {
            Projection projection = map.getProjection();
            if (projection != null) {
                LatLng center = projection.fromScreenLocation(pointF);
                if (center != null) {
                    // Copies the projected position into a new LatLng. The result is null when the
                    // map, the projection or the projected point is missing.
                    latLng = new LatLng();
                    latLng.setLatitude(center.getLatitude());
                    latLng.setLongitude(center.getLongitude());
                }
            }
        }
        return latLng;
    }

    private final String reverseGeocode(LatLng location) {
        Geocoder geocoder = new Geocoder(requireContext());
        List<Address> list = new ArrayList<>();
        Address address = null;
        if (location != null) {
            try {
                // Asks for at most one result. A null location sets the list to null, which skips
                // straight to the hint string.
                list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                // A failed lookup (offline, no geocoder service) leaves the list empty, so the name
                // falls through to the hint string.
                Timber.d(e);
            }
        } else {
            list = null;
        }
        if (list != null) {
            address = CollectionsKt.getOrNull(list, 0);
        }
        String str;
        // Fallback order: thoroughfare, then locality, then admin area, then country name, each
        // only when non-empty. With no address, the hint string is used.
        if (address != null && address.getThoroughfare() != null && address.getThoroughfare().length() > 0) {
            str = address.getThoroughfare();
        } else if (address != null && address.getLocality() != null && address.getLocality().length() > 0) {
            str = address.getLocality();
        } else if (address != null && address.getAdminArea() != null && address.getAdminArea().length() > 0) {
            str = address.getAdminArea();
        } else if (address != null && address.getCountryName() != null && address.getCountryName().length() > 0) {
            str = address.getCountryName();
        } else {
            str = getString(R.string.geofence_name_hint);
        }
        GeofenceEditorBinding binding = this.binding;
        if (binding != null) {
            EditText editText = binding.nameEditText;
            if (editText != null) {
                // The field is overwritten too, so the user sees the name that was actually sent.
                editText.setText(str);
            }
        }
        return str;
    }

    private final double measureDistance() {
        PointF start = this.startPoint;
        MapboxMap map;
        Projection projection;
        LatLng startLatLng;
        // Both points are projected through the current camera. The distance grows as the map
        // zooms out, because the same pixels then cover more ground.
        if (start != null && (map = getMapboxMap()) != null && (projection = map.getProjection()) != null) {
            startLatLng = projection.fromScreenLocation(start);
        } else {
            startLatLng = null;
        }
        PointF end = this.endPoint;
        MapboxMap map2;
        Projection projection2;
        LatLng endLatLng;
        if (end != null && (map2 = getMapboxMap()) != null && (projection2 = map2.getProjection()) != null) {
            endLatLng = projection2.fromScreenLocation(end);
        } else {
            endLatLng = null;
        }
        // Returns 0.0 if either point or the map is missing, which counts as below the minimum.
        // Otherwise it returns the distance in metres between the two projected points.
        return (endLatLng == null || startLatLng == null) ? 0.0d : startLatLng.distanceTo(endLatLng);
    }

    private final boolean isSmallerThanMin(double distance) {
        // Strict comparison, so exactly 150 m is within range; likewise exactly 5000 m is not too
        // large.
        return distance < ((double) this.minRadius);
    }

    private final boolean isLargerThanMax(double distance) {
        return distance > ((double) this.maxRadius);
    }

    private final void updateWarning() {
        // Before the first touch, camera moves neither show a warning nor change the radius, so
        // the radius set when the geofence was opened stays in place.
        if (this.touched) {
            GeofenceEditorBinding binding = this.binding;

            int geofence_label;
            String str;
            if (binding != null) {
                // The too-large check runs first, and at most one message is chosen; null clears
                // it. The message goes into the layout's geofenceAddress variable.
                if (isLargerThanMax(measureDistance())) {
                    geofence_label = R.string.larger_warning_message;
                    str = getString(geofence_label);
                } else {
                    if (isSmallerThanMin(measureDistance())) {
                        geofence_label = R.string.smaller_warning_message;
                        str = getString(geofence_label);
                    } else {
                        str = null;
                    }
                }
                binding.setGeofenceAddress(str);
            }
            // Measures again and updates both the label and the radius that a save will send.
            updateRadiusLabel(measureDistance());
        }
    }

    private final void applyGeofence(Geofence geofence) {
        GeofenceEditorBinding binding = this.binding;
        if (binding != null) {
            // Shows the stored name and radius. The marker is opened only once targetId is known.
            binding.setGeofenceName(geofence.getName());
        }
        updateRadiusLabel(geofence.getRadius());
        Integer num = this.targetId;
        if (num != null) {
            int targetId = num.intValue();
            GeofenceManager geofenceComponent = getMarkerComponent();
            if (geofenceComponent != null) {
                FragmentActivity requireActivity = requireActivity();
                geofenceComponent.openGeofence(requireActivity, geofence, targetId, false);
            }
        }
    }

    private final void updateRadiusLabel(double distance) {
        int formatStringRes;
        int kilometers;
        // The label shows the diameter, while the radius field keeps half of it after clamping.
        double diameter = ((double) 2) * distance;
        // Out-of-range values are clamped. For example, distance 100 gives diameter 300 in metres
        // with radius 150, and distance 6000 gives diameter 10000 in kilometres with radius 5000.
        if (isSmallerThanMin(distance)) {
            formatStringRes = R.string.smaller_than_geofence_diameter;
            diameter = (double) (this.minRadius * 2);
            kilometers = 0;
        } else if (isLargerThanMax(distance)) {
            formatStringRes = R.string.bigger_than_geofence_diameter;
            kilometers = 1;
            diameter = (double) (this.maxRadius * 2);
        } else {
            // In range, 1000 m of diameter or more switches to kilometres. Distance 600 gives
            // 1200, shown as 1.2; distance 400 gives 800, shown as 800.0 in metres.
            if (diameter >= ((double) 1000)) {
                formatStringRes = R.string.distance_km;
                kilometers = 1;
            } else {
                formatStringRes = R.string.distance_m;
                kilometers = 0;
            }
        }
        // The rounded radius is what the next save sends, for example 612.4 m of measured distance
        // becomes 612.
        this.radius = MathKt.roundToInt(diameter / ((double) 2));
        double displayValue = diameter / (kilometers == 0 ? 1 : 1000);
        GeofenceEditorBinding binding = this.binding;
        if (binding != null) {
            TextView textView = binding.addressText;
            if (textView != null) {
                String string = getString(formatStringRes);
                // The value is passed as a Double, so the chosen format string must take a
                // floating-point argument.
                String format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(displayValue)}, 1));
                textView.setText(format);
            }
        }
    }
}
