/*
 * Reads a fixed list of device characteristics over BLE and gathers their decoded values into one
 * map published through a subject. fetchStats clears the shared map and starts one read per
 * characteristic, each subscribed on the io scheduler with results delivered on the Android main
 * thread. Each result goes to a StatsDataConsumer, which fills the map through the static
 * accessors and emits it once the entry count equals the list size. Failures go to
 * StatsErrorConsumer instead. Subscribers must hold statsSubject before calling fetchStats, since
 * a PublishSubject does not replay earlier values.
 */
package com.privalio.bike.ble;

import android.util.Range;

import com.privalio.ble.model.BikeProperty;
import com.privalio.ble.connection.BleManager;
import com.privalio.ble.masks.CharacteristicMask;
import com.privalio.ble.masks.Characteristics;
import com.privalio.ble.types.DataType;
import com.privalio.ble.CTBle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class StatsFetcher {

    public static final StatsFetcher INSTANCE = new StatsFetcher();

    private static final BleManager bleManager = CTBle.Companion.getClient();
    /**
     * Shared across fetches and reset by fetchStats; keys are mask keys and values the converted
     * text, filled by StatsDataConsumer callbacks running on the main thread.
     */
    private static HashMap<String, String> statsMap = new HashMap<>();

    /**
     * Emits the filled statsMap; a subscriber that joins after an emission does not receive it.
     */
    private static PublishSubject<HashMap<String, String>> statsSubject = PublishSubject.create();

    /**
     * Fixed read list whose size is the entry count that triggers publication. Each entry carries
     * a name, a UUID and a single mask giving a Range, the DataType used by ByteConverter and a
     * BikeProperty.
     */
    private static List<Characteristics> characteristics = CollectionsKt.listOf(new Characteristics[] {
            new Characteristics(
                    "bikeType",
                    UUID.fromString("003065A4-1021-11E8-A8D5-435154454348"),
                    CollectionsKt.listOf(new CharacteristicMask(
                            new Range<>(0, 14),
                            DataType.ASCII,
                            BikeProperty.bikeType))),
            new Characteristics(
                    "bikeSerialNumber",
                    UUID.fromString("003065A4-1022-11E8-A8D5-435154454348"),
                    CollectionsKt.listOf(new CharacteristicMask(
                            new Range<>(0, 29),
                            DataType.ASCII,
                            BikeProperty.bikeSerialNumber))),
            new Characteristics(
                    "batterySerialNumber",
                    UUID.fromString("003065A4-1023-11E8-A8D5-435154454348"),
                    CollectionsKt.listOf(new CharacteristicMask(
                            new Range<>(0, 29),
                            DataType.ASCII,
                            BikeProperty.batterySerialNumber))),
            new Characteristics(
                    "bikeSoftwareVersion",
                    UUID.fromString("003065A4-1024-11E8-A8D5-435154454348"),
                    CollectionsKt.listOf(new CharacteristicMask(
                            new Range<>(0, 14),
                            DataType.ASCII,
                            BikeProperty.bikeSoftwareVersion))),
            new Characteristics(
                    "controllerSoftwareVersion",
                    UUID.fromString("003065A4-1025-11E8-A8D5-435154454348"),
                    CollectionsKt.listOf(new CharacteristicMask(
                            new Range<>(0, 14),
                            DataType.ASCII,
                            BikeProperty.controllerSoftwareVersion))),
            new Characteristics(
                    "displaySoftwareVersion",
                    UUID.fromString("003065A4-1026-11E8-A8D5-435154454348"),
                    CollectionsKt.listOf(new CharacteristicMask(
                            new Range<>(0, 14),
                            DataType.ASCII,
                            BikeProperty.displaySoftwareVersion))),
            new Characteristics(
                    "bikeDesignCapacity",
                    UUID.fromString("003065A4-1027-11E8-A8D5-435154454348"),
                    CollectionsKt.listOf(new CharacteristicMask(
                            new Range<>(0, 1),
                            DataType.INT16,
                            BikeProperty.bikeDesignCapacity))),
            new Characteristics(
                    "wheelDiameter",
                    UUID.fromString("003065A4-1028-11E8-A8D5-435154454348"),
                    CollectionsKt.listOf(new CharacteristicMask(
                            new Range<>(0, 1),
                            DataType.INT16,
                            BikeProperty.wheelDiameter))),
            new Characteristics(
                    "bleVersion",
                    UUID.fromString("003065A4-1029-11E8-A8D5-435154454348"),
                    CollectionsKt.listOf(new CharacteristicMask(
                            new Range<>(0, 14),
                            DataType.ASCII,
                            BikeProperty.bleVersion))),
            new Characteristics(
                    "airVersion",
                    UUID.fromString("003065A4-1030-11E8-A8D5-435154454348"),
                    CollectionsKt.listOf(new CharacteristicMask(
                            new Range<>(0, 14),
                            DataType.ASCII,
                            BikeProperty.airVersion)))
    });

    /**
     * Private so that INSTANCE is the only instance; all the state it works with is static.
     */
    private StatsFetcher() {}

    // Accessors used by the data consumer.
    public static final List getCharacteristics(StatsFetcher fetcher) {
        // The fetcher argument is not read; the same static list is returned whatever is passed.
        return characteristics;
    }

    public static final HashMap getStatsMap(StatsFetcher fetcher) {
        return statsMap;
    }

    public final PublishSubject<HashMap<String, String>> getStatsSubject() {
        return statsSubject;
    }

    public final void fetchStats() {
        // Only an explicit FALSE stops the fetch; TRUE or null lets the reads start.
        if (Boolean.FALSE.equals(bleManager.checkConnected())) {
            return;
        }
        // Clearing first makes the completion count start from zero, so entries from an earlier
        // fetch cannot count toward this one.
        statsMap.clear();
        for (Characteristics characteristic : characteristics) {
            // Each read is subscribed on the io scheduler, keeping the BLE work off the main
            // thread.
            Observable<byte[]> observable = bleManager.readCharacteristic(characteristic.getUuid()).subscribeOn(Schedulers.io());
            if (observable != null) {
                // Delivering results on the main thread means the consumers for different
                // characteristics update statsMap one at a time.
                Observable<byte[]> observedOnMain = observable.observeOn(AndroidSchedulers.mainThread());
                if (observedOnMain != null) {
                    // A new data consumer per characteristic ties that characteristic's mask to
                    // its own result. Errors go to the shared StatsErrorConsumer, and a failed
                    // read leaves the map one entry short, so nothing is emitted for that fetch.
                    Disposable disposable = observedOnMain.subscribe(new StatsDataConsumer(characteristic), StatsErrorConsumer.INSTANCE);
                    if (disposable != null) {
                        CompositeDisposable compositeDisposable = BleManager.companion.getCompositeDisposable();
                        if (compositeDisposable != null) {
                            // Adding to the manager's CompositeDisposable lets these subscriptions
                            // be disposed together with its other subscriptions.
                            compositeDisposable.add(disposable);
                        }
                    }
                }
            }
        }
    }
}
