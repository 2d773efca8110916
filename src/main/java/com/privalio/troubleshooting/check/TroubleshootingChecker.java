/*
 * Runs a three-stage diagnosis as one RxJava chain on the io scheduler: the device checks one by
 * one, then the system status lookup, then the bike health fetch, each stage starting after the
 * previous one emits. Stages write into the shared statuses and items maps through synchronized
 * helpers that at once push copies to the behavior subjects, so subscribers get the latest state
 * and never the live maps. The final pair goes to resultSubject, which reaches only current
 * subscribers. startChecks and reset clear the disposables, items and failed device checks first,
 * and getPagesFor reads those failed checks to choose help pages.
 */
package com.privalio.troubleshooting.check;

import android.content.Context;

import com.privalio.axa.R;
import com.privalio.bike.service.BikeHealthRepository;
import com.privalio.component.troubleshooting.service.model.SystemStatusModel;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.component.troubleshooting.service.status.SystemStatusService;
import com.privalio.component.troubleshooting.service.status.checker.AppUpdateCheck;
import com.privalio.component.troubleshooting.service.status.checker.ConnectivityCheck;
import com.privalio.component.troubleshooting.service.status.checker.LocationPermissionCheck;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTBikeHealthModel;
import com.privalio.state2.DealerListState;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.troubleshooting.model.source.AvailabilityChecker;
import com.privalio.troubleshooting.model.type.CheckCategory;
import com.privalio.troubleshooting.model.type.CheckState;
import com.privalio.troubleshooting.model.type.ItemSource;
import com.privalio.troubleshooting.model.type.SystemCheckType;
import com.privalio.util.permission.BluetoothStateChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import timber.log.Timber;

/**
 * Runs the troubleshooting checks one source after the other: the device (internet, bluetooth,
 * location permission, app version), the system status page and the bike's health report
 * (GET bike/{id}/health). Statuses and found items are published per source; when all three are
 * done, resultSubject emits (device or system issues found, bike issues found).
 */
public final class TroubleshootingChecker {

    /**
     * Callers reach the singleton through TroubleshootingChecker.companion.getInstance.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private TroubleshootingChecker instance;

        private Companion() {
        }

        /**
         * One checker per app, so the screens that show the checks share its results.
         */
        public final synchronized TroubleshootingChecker getInstance(Context context) {
            // A null context returns the current instance, which stays null until a call with a
            // context.
            if (instance == null && context != null) {
                // Keeps only the application context, so the long-lived singleton holds no
                // Activity.
                instance = new TroubleshootingChecker(context.getApplicationContext());
            }
            return instance;
        }
    }

    private final Context context;
    /**
     * Behavior subjects replay the latest map to each new subscriber, so a screen opened mid-check
     * sees the current state at once.
     */
    private final BehaviorSubject<HashMap<ItemSource, CheckState>> statusSubject = BehaviorSubject.create();
    private final BehaviorSubject<HashMap<ItemSource, ArrayList<TroubleshootingItemModel>>> itemsSubject = BehaviorSubject.create();
    /**
     * A publish subject: a result emitted before a screen subscribes is not replayed to it.
     */
    private final PublishSubject<Pair<Boolean, Boolean>> resultSubject = PublishSubject.create();
    /**
     * Live maps, changed only inside synchronized methods; subscribers only ever receive copies.
     */
    private final HashMap<ItemSource, CheckState> statuses = new HashMap<>();
    private final HashMap<ItemSource, ArrayList<TroubleshootingItemModel>> items = new HashMap<>();
    /** Device checks that failed, in check order; they decide the device help pages. */
    private final ArrayList<SystemCheckType> failedDeviceChecks = new ArrayList<>();
    /**
     * Not final, because startChecks replaces it once it has been disposed.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private TroubleshootingChecker(Context context) {
        this.context = context;
        // Publishes NotStarted for every source, so the status subject holds a value from the
        // start.
        resetStatuses();
    }

    public final Observable<HashMap<ItemSource, CheckState>> getStatusSubject() {
        return statusSubject;
    }

    public final Observable<HashMap<ItemSource, ArrayList<TroubleshootingItemModel>>> getItemsSubject() {
        return itemsSubject;
    }

    public final Observable<Pair<Boolean, Boolean>> getResultSubject() {
        return resultSubject;
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Runs the checks for the bike selected in the store.
     */
    public final void startChecks() {
        // Reads the bike from the store's current state once; a null bike skips the health fetch.
        startChecks(((AppState) AppStore.getAppStore().getState()).getBikeState().getBike());
    }

    /**
     * Synchronized so two runs cannot interleave while resetting the shared state.
     */
    public final synchronized void startChecks(Bike bike) {
        // The presenter disposes this container when it stops; a disposed one accepts nothing.
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        // Disposes a previous run's chain before its maps are cleared.
        disposables.clear();
        items.clear();
        failedDeviceChecks.clear();
        // Device is checking and the other two are queued, each published at once; publishItems
        // then sends an empty items map.
        setStatus(ItemSource.Device, CheckState.Checking);
        setStatus(ItemSource.System, CheckState.Queued);
        setStatus(ItemSource.Bike, CheckState.Queued);
        publishItems();
        // Each stage emits at most one value, and a stage that completes empty ends the run with
        // nothing sent to resultSubject.
        disposables.add(checkDevice()
                .flatMap(deviceIssues -> {
                    // Device status is set here, not in checkDevice; example: no internet with the
                    // rest available gives true and IssuesFound.
                    setStatus(ItemSource.Device, deviceIssues ? CheckState.IssuesFound : CheckState.Ok);
                    setStatus(ItemSource.System, CheckState.Checking);
                    // System issues are OR-ed with device issues into the first element of the
                    // pair.
                    return checkSystem().map(systemIssues -> deviceIssues || systemIssues);
                })
                .flatMap(deviceOrSystemIssues -> {
                    // Example: device fine, system issues, bike fine ends as Pair(true, false).
                    setStatus(ItemSource.Bike, CheckState.Checking);
                    return checkBike(bike).map(bikeIssues -> new Pair<>(deviceOrSystemIssues, bikeIssues));
                })
                .subscribeOn(Schedulers.io())
                .subscribe(resultSubject::onNext, Timber::e));
    }

    /**
     * Stops running checks and marks every source as not started.
     */
    public final synchronized void reset() {
        // clear, unlike dispose, leaves the container usable for the next startChecks.
        disposables.clear();
        items.clear();
        failedDeviceChecks.clear();
        resetStatuses();
        publishItems();
    }

    /**
     * Help pages for a source: for the device, one page per failed device check; otherwise (or
     * when the device is fine) the general pages, ending with the dealer or FAQ page.
     */
    public final ArrayList<TroubleShootingPage> getPagesFor(ItemSource type) {
        // A selected dealer counts as own dealer; a non-null, non-empty dealer list means dealers
        // exist.
        DealerListState dealerState = ((AppState) AppStore.getAppStore().getState()).getDealerListState();
        boolean isOwnDealer = dealerState.getSelectedDealer() != null;
        boolean hasDealers = dealerState.getDealers() != null && !dealerState.getDealers().isEmpty();
        // Device pages come only from the last run's failures; after reset, or with every device
        // check passing, the general pages are returned.
        if (type == ItemSource.Device && !failedDeviceChecks.isEmpty()) {
            ArrayList<TroubleShootingPage> pages = new ArrayList<>();
            for (SystemCheckType check : failedDeviceChecks) {
                TroubleShootingPage page = devicePage(check);
                // Check types without a device page are skipped.
                if (page != null) {
                    pages.add(page);
                }
            }
            return pages;
        }
        return TroubleShootingPages.instance.buildPages(context, isOwnDealer, hasDealers);
    }

    /**
     * New checker objects are built for every run; the stage emits true when any check reports
     * unavailable.
     */
    private Observable<Boolean> checkDevice() {
        // LinkedHashMap keeps insertion order, so checks run and failures are listed as internet,
        // bluetooth, permission, app version.
        Map<SystemCheckType, AvailabilityChecker> checks = new LinkedHashMap<>();
        checks.put(SystemCheckType.Internet, new ConnectivityCheck());
        checks.put(SystemCheckType.Bluetooth, BluetoothStateChecker.INSTANCE);
        checks.put(SystemCheckType.Permission, new LocationPermissionCheck());
        checks.put(SystemCheckType.AppVersion, new AppUpdateCheck());
        // concatMap runs the checkers strictly one after another; each is cut to its first value,
        // an error counts as unavailable, and a checker that completes empty adds nothing to the
        // list.
        return Observable.fromIterable(checks.entrySet())
                .concatMap(entry -> entry.getValue().checkAvailability(context)
                        .take(1)
                        .onErrorReturnItem(false)
                        .map(available -> {
                            // A failure is stored for the help pages and shown as an item titled
                            // with its page title, or with the enum name when no page exists.
                            if (!available) {
                                failedDeviceChecks.add(entry.getKey());
                                TroubleShootingPage page = devicePage(entry.getKey());
                                addItem(ItemSource.Device, new TroubleshootingItemModel(
                                        page != null ? page.getTitle() : entry.getKey().name(), entry.getKey(), null));
                            }
                            // toList collects these values; example: [true, false, true, true]
                            // contains false, so the stage emits true.
                            return available;
                        }))
                .toList()
                .map(results -> results.contains(false))
                .toObservable();
    }

    private Observable<Boolean> checkSystem() {
        Observable<SystemStatusModel> status = new SystemStatusService().getSystemStatus();
        if (status == null) {
            // No status page configured: nothing to check.
            addItem(ItemSource.System, new TroubleshootingItemModel(context.getString(R.string.ts_item_system_status_ok), SystemCheckType.System, null));
            setStatus(ItemSource.System, CheckState.Ok);
            // A missing status source counts as no system issue, and the ok item is still shown.
            return Observable.just(false);
        }
        // Only the first status counts; if none arrives before completion, this stage and
        // therefore the whole run emit nothing.
        return status.take(1)
                .map(model -> {
                    // statuspage.io reports "none" while all systems are operational.
                    boolean issues = model.getStatus() != null && !"none".equals(model.getStatus().getIndicator());
                    // A null status object counts as no issue; with issues the item shows the
                    // status description instead of the ok text.
                    String title = issues ? model.getStatus().getDescription() : context.getString(R.string.ts_item_system_status_ok);
                    addItem(ItemSource.System, new TroubleshootingItemModel(title, SystemCheckType.System, null));
                    setStatus(ItemSource.System, issues ? CheckState.IssuesFound : CheckState.Ok);
                    return issues;
                })
                .onErrorReturn(error -> {
                    Timber.e(error);
                    // An unreachable status source is marked ApiError rather than an issue, and
                    // false lets the bike stage still run.
                    setStatus(ItemSource.System, CheckState.ApiError);
                    return false;
                });
    }

    private Observable<Boolean> checkBike(Bike bike) {
        // Without a bike the stage is Ok with no items and no issues.
        if (bike == null) {
            setStatus(ItemSource.Bike, CheckState.Ok);
            return Observable.just(false);
        }
        // Only the first health list for this bike id is used.
        return new BikeHealthRepository().fetchBikeHealthItems(bike.getId())
                .take(1)
                .map(healthItems -> {
                    boolean issues = false;
                    for (CTBikeHealthModel health : healthItems) {
                        // Every entry whose status is false becomes one bike item; example: three
                        // entries with one false give one item and IssuesFound.
                        if (!health.getStatus()) {
                            issues = true;
                            addItem(ItemSource.Bike, BikeHealthMapper.toTroubleshootingItem(context, health));
                        }
                    }
                    setStatus(ItemSource.Bike, issues ? CheckState.IssuesFound : CheckState.Ok);
                    return issues;
                })
                .onErrorReturn(error -> {
                    Timber.e(error);
                    // Fetch errors mark the bike ApiError and report no issues, so a result pair
                    // is still emitted.
                    setStatus(ItemSource.Bike, CheckState.ApiError);
                    return false;
                });
    }

    /**
     * System and any other type have no device page and return null, which both callers check.
     */
    private TroubleShootingPage devicePage(SystemCheckType check) {
        switch (check) {
            case Internet:
                return page(R.string.tsp_internet_title, R.string.tsp_internet_body, "ic_tsp_internet", CheckCategory.Internet,
                        R.string.tsp_internet_bullet_one, R.string.tsp_internet_bullet_two);
            case Bluetooth:
                return page(R.string.tsp_bluetooth_title, R.string.tsp_bluetooth_body, "ic_tsp_bluetooth", CheckCategory.Bluetooth,
                        R.string.tsp_bluetooth_bullet_one, R.string.tsp_bluetooth_bullet_two, R.string.tsp_bluetooth_bullet_three);
            case Permission:
                return page(R.string.tsp_permissions_title, R.string.tsp_permissions_body, "ic_tsp_permissions", CheckCategory.Permission,
                        R.string.tsp_permissions_bullet_one, R.string.tsp_permissions_bullet_two, R.string.tsp_permissions_bullet_three);
            case AppVersion:
                return page(R.string.tsp_update_app_title, R.string.tsp_update_app_body, "ic_tsp_update", CheckCategory.Update,
                        R.string.tsp_update_app_bullet_one, R.string.tsp_update_app_bullet_two, R.string.tsp_update_app_bullet_three);
            default:
                return null;
        }
    }

    /**
     * Resolves title, body and each bullet resource, in the given order, to strings; every page
     * gets the same general expand label.
     */
    private TroubleShootingPage page(int title, int body, String image, CheckCategory category, int... bullets) {
        ArrayList<String> actionItems = new ArrayList<>();
        for (int bullet : bullets) {
            actionItems.add(context.getString(bullet));
        }
        return new TroubleShootingPage(context.getString(title), context.getString(body), image,
                context.getString(R.string.tsp_general_expand), actionItems, category);
    }

    /**
     * Creates a source's list on first use and publishes a full copy after every single item, so
     * items appear one by one.
     */
    private synchronized void addItem(ItemSource source, TroubleshootingItemModel item) {
        ArrayList<TroubleshootingItemModel> list = items.get(source);
        if (list == null) {
            list = new ArrayList<>();
            items.put(source, list);
        }
        list.add(item);
        publishItems();
    }

    private synchronized void publishItems() {
        // Copies each list as well as the map, so a published value never changes with later
        // additions or with the clears in startChecks and reset.
        HashMap<ItemSource, ArrayList<TroubleshootingItemModel>> copy = new HashMap<>();
        for (Map.Entry<ItemSource, ArrayList<TroubleshootingItemModel>> entry : items.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        itemsSubject.onNext(copy);
    }

    /**
     * Synchronized because stages call it from background threads while startChecks and reset call
     * it from the caller's thread; each change publishes a copy of all statuses.
     */
    private synchronized void setStatus(ItemSource source, CheckState state) {
        statuses.put(source, state);
        statusSubject.onNext(new HashMap<>(statuses));
    }

    /**
     * Not synchronized itself; it runs from the constructor and from the synchronized reset, and
     * covers every ItemSource value.
     */
    private void resetStatuses() {
        for (ItemSource source : Arrays.asList(ItemSource.values())) {
            statuses.put(source, CheckState.NotStarted);
        }
        statusSubject.onNext(new HashMap<>(statuses));
    }
}
