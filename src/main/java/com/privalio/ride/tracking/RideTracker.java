/*
 * Keeps one process-wide ride session. start() marks it active and launches two self-rescheduling
 * server loops: one posts a phone and tracker snapshot about every 15 s, the other posts elapsed
 * active time about every 60 s. Location fixes arrive through onLocationUpdate, and the results go
 * out through Rx subjects: distance, stop state, the error mask and the finished ride. The state
 * these parts share is the active flag, which each loop checks before running, the current bike,
 * and the CompositeDisposable holding in-flight requests. stop() is meant to follow start(): it
 * ends the ride on the server while active is still true, then clears caches and resets counters
 * for the next ride.
 */
package com.privalio.ride.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Handler;

import androidx.preference.PreferenceManager;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBleDevice;
import com.privalio.ctkit.sdk.data.CTPhoneRide;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.Tracker;
import com.privalio.ctkit.sdk.data.TrackerGeo;
import com.privalio.ctkit.sdk.data.TrackerLocation;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bike.service.RideService;
import com.privalio.timer.LocationTimer;
import com.privalio.fitness.GoogleFitSync;
import com.privalio.location.cell.TrackerSnapshot;
import com.privalio.metrics.cache.MetricsCache;
import com.privalio.services.paag.location.update.LocationUpdateService;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.util.AppUtils;
import com.privalio.util.analytics.Analytics;
import com.privalio.util.analytics.AnalyticsEvent;
import com.privalio.util.notifier.BleStatusNotifier;
import com.google.android.gms.location.LocationCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.BehaviorSubject;
import timber.log.Timber;

public final class RideTracker {

    /**
     * Holds the application context, never an Activity, because Companion.getInstance passes
     * context.getApplicationContext(); that is what the suppressed lint warning is about.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static RideTracker instance;
    /**
     * Process-wide slot for a location callback, read and written only through the Companion
     * accessors.
     */
    private static LocationCallback locationCallback;

    public static final Companion Companion = new Companion();

    /**
     * Static form of Companion.getInstance, for Kotlin callers, which cannot reach the Companion
     * field past the nested class of the same name.
     */
    public static RideTracker getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Running sum of AppUtils.distanceKm results at full precision; only the value emitted to
     * distanceSubject is rounded, so rounding never accumulates.
     */
    private double totalDistance;
    /**
     * Anchor for distance: seeded by the first fix after a reset in onLocationUpdate, then
     * advanced only by accumulateDistance.
     */
    private Location lastLocation;
    /**
     * Anchor for stop detection, separate from lastLocation and not cleared by resetState, so it
     * carries over between rides.
     */
    private Location currentLocation;
    /**
     * Latest mask taken from errorMaskSubject; it is sent with each active-time post and with the
     * ride end.
     */
    private int errorMask;
    /**
     * Gates stop detection in onLocationUpdate; distance accumulation does not depend on it.
     */
    private boolean locationEnabled;
    /**
     * When true, uploads omit tracker and device data, upload replies add no distance, and
     * movement emits "not stopped".
     */
    private boolean phoneOnly;
    /**
     * Checked at the top of both upload loops, so clearing it ends them at their next scheduled
     * run.
     */
    private boolean active;
    private final Context appContext;
    private CompositeDisposable disposables;
    private Bike bike;
    private BehaviorSubject<Ride> rideSubject;
    private BehaviorSubject<Integer> errorMaskSubject;
    private AsyncSubject<Boolean> finishedSubject;
    private BehaviorSubject<Double> distanceSubject;
    private BehaviorSubject<Boolean> stoppedSubject;

    /**
     * The bike from the app store is used at once; if it is missing or its id differs from
     * "selected_bike_id" (default 0), a fetch starts and replaces it later, so bike may stay null
     * or stale briefly.
     */
    public RideTracker(Context context) {
        this.appContext = context;
        this.disposables = new CompositeDisposable();
        this.bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();
        this.rideSubject = BehaviorSubject.create();
        this.errorMaskSubject = BehaviorSubject.create();
        this.finishedSubject = AsyncSubject.create();
        this.distanceSubject = BehaviorSubject.create();
        this.stoppedSubject = BehaviorSubject.create();
        int i = PreferenceManager.getDefaultSharedPreferences(context).getInt("selected_bike_id", 0);
        if (this.bike == null || i != this.bike.getId()) {
            loadBike(i);
        }
        LocationUpdateService.Companion.init(context);
    }

    /**
     * Clears everything a ride accumulates so the next ride starts from zero distance and no
     * error. The first fix afterwards becomes the new distance anchor, because lastLocation is
     * null.
     */
    private final void resetState() {
        this.distanceSubject.onNext(0.0d);
        this.stoppedSubject.onNext(false);
        this.totalDistance = 0.0d;
        this.lastLocation = (Location) null;
        this.errorMask = 0;
        this.phoneOnly = false;
    }

    /**
     * Loop that reports elapsed seconds and the error mask. With no bike yet it retries every 5 s.
     * A successful post repeats after 60 s and a failed one after 5 s, each only while active.
     */
    private final void sendActiveTime() {
        if (this.active) {
            Bike it = this.bike;
            if (it != null) {
                int id = it.getId();
                RideService rideService = new RideService();
                Long elapsedMillis = LocationTimer.Companion.getElapsedMillis();
                Disposable subscription = rideService.postActiveTime(
                        id,
                        elapsedMillis != null ? Integer.valueOf(
                                (int) (elapsedMillis.longValue() / 1000)) : null,
                        this.errorMask
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    public final void run() {
                        // A nonzero mask is shown to the user and tracked in analytics only once
                        // the server has accepted it.
                        if (RideTracker.this.getErrorMask() != 0) {
                            BleStatusNotifier.INSTANCE.showErrorMask(RideTracker.this.getAppContext(),
                                    RideTracker.this.getErrorMask());
                            Bike bike = RideTracker.this.bike;
                            if (bike != null) {
                                int userId = bike.getUserId();
                                Analytics.instance.track(AnalyticsEvent.PAAG_ERROR_PATCHED,
                                        MapsKt.mapOf(TuplesKt.to("user_id", Integer.valueOf(userId)),
                                                TuplesKt.to("error_mask", Integer.valueOf(RideTracker.this.getErrorMask()))));
                            }
                        }
                        if (RideTracker.this.isActive()) {
                            new Handler().postDelayed(new Runnable() {
                                public final void run() {
                                    RideTracker.this.sendActiveTime();
                                }
                            }, (long) 60000);
                        }
                        Timber.d("🤲 active time or errorMask sent");
                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        if (RideTracker.this.isActive()) {
                            new Handler().postDelayed(new Runnable() {
                                public final void run() {
                                    RideTracker.this.sendActiveTime();
                                }
                            }, (long) 5000);
                        }
                        Timber.e(th);
                        BleStatusNotifier bleStatusNotifier = BleStatusNotifier.INSTANCE;
                        Context appContext = RideTracker.this.getAppContext();
                        bleStatusNotifier.notifyError(appContext, th);
                    }
                });
                // Added through getDisposables so that createRide can cancel the in-flight post.
                getDisposables().add(subscription);
            } else {
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        RideTracker.this.sendActiveTime();
                    }
                }, (long) 5000);
            }
        }
    }

    /**
     * Upload loop for the phone ride snapshot. Without a bike or an IMEI it retries after 100 ms
     * until one is loaded. After a successful send it schedules the next upload in 15 s, and the
     * next run exits if active is false by then.
     */
    private final void uploadPhoneRide() {
        if (this.active) {
            Bike it = this.bike;
            if (it != null) {
                int id = it.getId();
                CTPhoneRide ride = buildPhoneRide();
                if (ride != null) {
                    Disposable subscription = new RideService().registerPhoneLocation(id, ride).subscribeOn(Schedulers.io()).observeOn(
                            AndroidSchedulers.mainThread()).subscribe(new Action() {
                        public final void run() {
                            new Handler().postDelayed(new Runnable() {
                                public final void run() {
                                    RideTracker.this.uploadPhoneRide();
                                }
                            }, (long) 15000);
                            Timber.d("🤩 location data sent");
                            Tracker tracker = ride.getTracker();
                            // Distance is fed from the tracker position that was just uploaded,
                            // not from phone fixes, and only when the ride is not phone-only.
                            if ((tracker != null ? tracker.getLocation() : null) != null && !RideTracker.this.isPhoneOnly()) {
                                Location it = new Location("");
                                Tracker sentTracker = ride.getTracker();
                                if (sentTracker != null) {
                                    TrackerLocation location = sentTracker.getLocation();
                                    if (location != null) {
                                        TrackerGeo geo = location.getTrackerGeo();
                                        if (geo != null) {
                                            Float[] coordinates = geo.getCoordinates();
                                            if (coordinates != null) {
                                                // The coordinates are read as index 0 longitude and
                                                // index 1 latitude, the GeoJSON order, and widened
                                                // from Float to double.
                                                it.setLongitude((double) coordinates[0].floatValue());
                                                it.setLatitude((double) coordinates[1].floatValue());
                                                RideTracker.this.accumulateDistance(it);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        public final void accept(Throwable th) {
                            if (RideTracker.this.isActive()) {
                                Handler handler = new Handler();

                                handler.postDelayed(new Runnable() {
                                    public final void run() {
                                        RideTracker.this.uploadPhoneRide();
                                    }
                                }, (long) 15000);
                            }
                            Timber.e(th);
                            BleStatusNotifier bleStatusNotifier = BleStatusNotifier.INSTANCE;
                            Context appContext = RideTracker.this.getAppContext();
                            bleStatusNotifier.notifyError(appContext, th);
                        }
                    });
                    getDisposables().add(subscription);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public final void run() {
                            RideTracker.this.uploadPhoneRide();
                        }
                    }, (long) 100);
                }
            } else {
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        RideTracker.this.uploadPhoneRide();
                    }
                }, (long) 100);
            }
        }
    }

    /**
     * The first call only seeds currentLocation. After that, a move under 3.75 m emits stopped =
     * true, e.g. 2 m. A larger move emits false only in phone-only mode, so with a tracker a 10 m
     * move leaves the last stop value in place.
     */
    private final void updateStopState(Location location) {
        Location last = this.currentLocation;
        if (last == null) {
            this.currentLocation = location;
            return;
        }
        // moving less than 3.75 m since the last fix counts as standing still
        if (last.distanceTo(location) < ((float) 3.75d)) {
            this.stoppedSubject.onNext(true);
        } else if (this.phoneOnly) {
            this.stoppedSubject.onNext(false);
        }
        this.currentLocation = location;
    }

    /**
     * Adds the leg from lastLocation to location and emits the rounded total. While lastLocation
     * is null nothing happens, and it is not seeded here, so distance stays at zero until
     * onLocationUpdate seeds it.
     */
    private final void accumulateDistance(Location location) {
        Location it = this.lastLocation;
        if (it != null) {
            this.totalDistance = this.totalDistance + AppUtils.INSTANCE.distanceKm(it, location);
            this.distanceSubject.onNext(AppUtils.INSTANCE.roundToCents(this.totalDistance));
            this.lastLocation = location;
        }
    }

    /**
     * Returns null when there is no bike or it has no IMEI, which makes uploadPhoneRide retry
     * quickly. Long.parseLong throws NumberFormatException if the IMEI is not a decimal number.
     */
    private final CTPhoneRide buildPhoneRide() {
        Bike it = this.bike;
        if (it != null) {
            String imei = it.getImei();
            if (imei != null) {
                CTPhoneRide phoneRide;
                Tracker tracker = new Tracker(
                        TrackerSnapshot.INSTANCE.getTrackerLocation(), TrackerSnapshot.INSTANCE.getTrackerGsm(),
                        MetricsCache.INSTANCE.getTrackerMetric(), MetricsCache.INSTANCE.getTrackerConfig()
                );

                // The device entry is sent only if the cache has at least one of its config and
                // metric; with both null the field is null.
                CTBleDevice trackerEquipped =
                        (MetricsCache.INSTANCE.getDeviceConfig() == null && MetricsCache.INSTANCE.getDeviceMetric() == null) ?
                                null : new CTBleDevice(
                                MetricsCache.INSTANCE.getDeviceConfig(),
                                MetricsCache.INSTANCE.getDeviceMetric()
                        );

                // In phone-only mode the tracker and device are left out entirely, even though
                // tracker was built above.
                if (this.phoneOnly) {
                    phoneRide = new CTPhoneRide(
                            2, Long.parseLong(imei), "CT", "1.0", null, null
                    );
                } else {
                    phoneRide = new CTPhoneRide(
                            2, Long.parseLong(imei), "CT", "1.0", tracker, trackerEquipped
                    );
                }
                return phoneRide;
            }
        }
        return null;
    }

    /**
     * Disposes the pending upload and active-time subscriptions first, so their loops stop feeding
     * the server before the ride is ended. active is cleared whether ending succeeds or fails. On
     * success the ride is passed to the fitness sync before it is emitted to rideSubject; a failure
     * ends rideSubject with the error.
     */
    private final void createRide() {
        if (this.active) {
            getDisposables().dispose();
            Bike it = this.bike;
            if (it != null) {
                int id = it.getId();
                Long elapsedMillis = LocationTimer.Companion.getElapsedMillis();
                // The seconds value and errorMask are read here, synchronously, before stop() goes
                // on to resetState and zero the mask.
                new RideService()
                        .endRide(id, elapsedMillis != null ? Integer.valueOf(
                                (int) (elapsedMillis.longValue() / 1000)
                        ) : null, this.errorMask).subscribeOn(Schedulers.io()).observeOn(
                                AndroidSchedulers.mainThread()).subscribe(new Consumer<Ride>() {

                            public final void accept(Ride ride) {
                                Timber.d("🤘🏻 - Ride created");
                                GoogleFitSync fitSync = GoogleFitSync.Companion.getInstance(RideTracker.this.getAppContext());
                                if (fitSync != null) {
                                    fitSync.insertSession(ride);
                                }
                                // onRideCreated is an empty hook called before subscribers see the
                                // ride.
                                onRideCreated(ride);
                                rideSubject.onNext(ride);
                                setActive(false);
                            }
                        }, new Consumer<Throwable>() {
                            public final void accept(Throwable th) {
                                setActive(false);
                                Timber.e(th);
                                BleStatusNotifier bleStatusNotifier = BleStatusNotifier.INSTANCE;
                                Context appContext = RideTracker.this.getAppContext();
                                bleStatusNotifier.notifyError(appContext, th);
                                // The loading screen hears of the unsaved ride as rideSubject's error; a
                                // new subject serves the next ride.
                                rideSubject.onError(th);
                                rideSubject = BehaviorSubject.create();
                            }
                        });
            }
        }
    }

    /**
     * Fetches the bike on the io scheduler and stores it on the main thread. If the fetch fails,
     * bike keeps its earlier value and the user is notified.
     */
    private final void loadBike(int bikeId) {
        Disposable subscription;
        Observable single = new BikeRepository().fetchBike(bikeId).observeOn(AndroidSchedulers.mainThread());
        if (single != null) {
            single = single.subscribeOn(Schedulers.io());
            if (single != null) {
                subscription = single.subscribe(new Consumer<Bike>() {
                    public final void accept(Bike bike) {
                        RideTracker.this.bike = bike;
                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        Timber.e(th);
                        BleStatusNotifier bleStatusNotifier = BleStatusNotifier.INSTANCE;
                        Context appContext = RideTracker.this.getAppContext();
                        bleStatusNotifier.notifyError(appContext, th);
                    }
                });
                if (subscription != null) {
                    getDisposables().add(subscription);
                }
            }
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once. After createRide
     * disposes it, a new one is created so that later subscriptions are not cancelled as soon as
     * they are added.
     */
    private final CompositeDisposable getDisposables() {
        if (this.disposables.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }
        return this.disposables;
    }

    /**
     * Copies each errorMaskSubject value into errorMask on the main thread. Because it is a
     * BehaviorSubject, the latest mask set before start() is picked up when this subscribes.
     */
    private final void observeErrorMask() {
        Disposable subscription;
        Observable single = this.errorMaskSubject.subscribeOn(Schedulers.io());
        if (single != null) {
            single = single.observeOn(AndroidSchedulers.mainThread());
            if (single != null) {
                subscription = single.subscribe(new Consumer<Integer>() {
                    public final void accept(Integer num) {
                        RideTracker tracker = RideTracker.this;
                        tracker.setErrorMask(num.intValue());
                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        Timber.e(th);
                        BleStatusNotifier bleStatusNotifier = BleStatusNotifier.INSTANCE;
                        Context appContext = RideTracker.this.getAppContext();
                        bleStatusNotifier.notifyError(appContext, th);
                    }
                });
                if (subscription != null) {
                    getDisposables().add(subscription);
                }
            }
        }
    }

    /**
     * Switches the ride to phone-only data: cached tracker metrics are dropped and the location
     * service goes to phone mode.
     */
    public final void switchToPhoneMode() {
        this.phoneOnly = true;
        MetricsCache.INSTANCE.reset();
        LocationUpdateService.Companion.enablePhoneMode();
    }

    /**
     * Starts location updates. Cached metrics are refreshed only when the bike's bluetooth feature
     * is explicitly true; missing features or a null flag count as false.
     */
    public final void startLocationUpdates() {
        LocationUpdateService.Companion.startUpdates(this.appContext);
        BikeFeatures features = ((AppState) AppStore
                .getAppStore()
                .getState()).getBikeFeaturesState().getBikeFeatures();

        // Boolean.TRUE.equals treats both missing features and a null bluetooth flag as false
        // without unboxing a null.
        if (Boolean.TRUE.equals(features != null ? features.getBluetooth() : null)) {
            MetricsCache.INSTANCE.refresh();
        }
    }

    public final void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public final void setErrorMask(int i) {
        this.errorMask = i;
    }

    public final void setPhoneOnly(boolean z) {
        this.phoneOnly = z;
    }

    public final void onRideCreated(Ride ride) {
    }

    /**
     * Besides start(), only createRide's two callbacks clear this after the server answers.
     */
    public final void setActive(boolean z) {
        this.active = z;
    }

    /**
     * active must be set before the loops are started, because each loop returns immediately when
     * it is false. The first upload is built synchronously with whatever phoneOnly held before the
     * reset two lines later.
     */
    public final void start() {
        BikeFeatures features = ((AppState) AppStore
                .getAppStore()
                .getState()).getBikeFeaturesState().getBikeFeatures();
        if (Boolean.TRUE.equals(features != null ? features.getBluetooth() : null)) {
            MetricsCache.INSTANCE.refresh();
        }
        this.active = true;
        LocationUpdateService.Companion.startUpdates(this.appContext);
        uploadPhoneRide();
        sendActiveTime();
        observeErrorMask();
        this.phoneOnly = false;
        this.disposables = new CompositeDisposable();
    }

    /**
     * createRide runs first, while active is still true and errorMask still holds its value; the
     * server call finishes later. Only after that are the caches, updates and counters torn down.
     */
    public final void stop() {
        createRide();
        MetricsCache.INSTANCE.clear();
        LocationUpdateService.Companion.stopUpdates();
        TrackerSnapshot.INSTANCE.clear();
        this.stoppedSubject.onNext(Boolean.FALSE);
        resetState();
    }

    public final boolean isLocationEnabled() {
        return this.locationEnabled;
    }

    public final BehaviorSubject<Boolean> getStoppedSubject() {
        return this.stoppedSubject;
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    public final BehaviorSubject<Double> getDistanceSubject() {
        return this.distanceSubject;
    }

    public final BehaviorSubject<Integer> getErrorMaskSubject() {
        return this.errorMaskSubject;
    }

    public final int getErrorMask() {
        return this.errorMask;
    }

    public final boolean isPhoneOnly() {
        return this.phoneOnly;
    }

    public final AsyncSubject<Boolean> getFinishedSubject() {
        return this.finishedSubject;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final BehaviorSubject<Ride> getRideSubject() {
        return this.rideSubject;
    }

    /**
     * Every fix updates the tracker snapshot used by uploads. The first fix after a reset only
     * seeds the distance anchor, and later fixes feed stop detection when location is enabled.
     */
    public final void onLocationUpdate(Location location) {
        TrackerSnapshot.INSTANCE.update(this.appContext, location);

        if (this.lastLocation == null) {
            this.lastLocation = location;
            return;
        }

        if (this.locationEnabled) {
            updateStopState(location);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the shared tracker on first use from the application context, so the static
         * reference does not keep the caller's Activity alive.
         */
        public final RideTracker getInstance(Context context) {
            if (RideTracker.instance == null) {
                Context applicationContext = context.getApplicationContext();
                RideTracker.instance = new RideTracker(applicationContext);
            }

            return RideTracker.instance;
        }

        public final LocationCallback getLocationCallback() {
            return RideTracker.locationCallback;
        }

        public final void setLocationCallback(LocationCallback callback) {
            RideTracker.locationCallback = callback;
        }
    }
}
