/*
 * Singleton that subscribes to four BLE notification characteristics of the connected bike and
 * decodes each payload into a string map. Each fetch method builds one chain: the connection
 * observable is flatMapped to a notification setup for one characteristic, flattened to raw byte
 * arrays, subscribed on an IO thread and delivered on the main thread to a value consumer, which
 * calls decodeInto and publishes the map through the matching subject once it is complete. Byte
 * layouts live in the characteristics list, which the Read and ValueConsumer classes index by
 * position.
 */
package com.privalio.bike.ble;

import android.util.Range;

import com.privalio.ble.model.BikeProperty;
import com.privalio.ble.connection.BleManager;
import com.privalio.ble.convert.ByteConverter;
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

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BikeInfoReader {
    /**
     * Single shared instance; all state is in static fields, so this object mostly serves as the
     * receiver and argument of the static helpers.
     */
    public static final BikeInfoReader INSTANCE = new BikeInfoReader();
    /**
     * Client taken from CTBle in the static block; here only its checkConnected result is used, to
     * skip a fetch when not connected.
     */
    private static BleManager settings;
    /**
     * Each subject emits the decoded map of one characteristic; a PublishSubject gives nothing to
     * observers that subscribe after an emission.
     */
    private static PublishSubject<HashMap<String, String>> batterySubject;
    private static PublishSubject<HashMap<String, String>> bikeInfoSubject;
    private static PublishSubject<HashMap<String, String>> locationSubject;
    private static PublishSubject<HashMap<String, String>> motorSubject;
    /**
     * Accumulators filled by decodeValues, one per characteristic; a fetch clears its map first,
     * and the consumers publish the map object itself.
     */
    private static HashMap<String, String> bikeInfoValues;
    private static HashMap<String, String> motorValues;
    private static HashMap<String, String> locationValues;
    private static HashMap<String, String> batteryValues;
    /**
     * Layouts in fixed order: 0 bike information, 1 location, 2 battery, 3 motor; the Read and
     * ValueConsumer classes pick entries by these indices, so reordering the list breaks them.
     */
    private static List<Characteristics> characteristics;

    private BikeInfoReader() {
    }

    /**
     * The subjects are only assigned in the static block, so callers can subscribe before the
     * first fetch and keep the same subject.
     */
    public final PublishSubject<HashMap<String, String>> getMotorSubject() {
        return motorSubject;
    }

    public final PublishSubject<HashMap<String, String>> getLocationSubject() {
        return locationSubject;
    }

    public final PublishSubject<HashMap<String, String>> getBatterySubject() {
        return batterySubject;
    }

    public final PublishSubject<HashMap<String, String>> getBikeInfoSubject() {
        return bikeInfoSubject;
    }

    public final void fetchMotorInformation() {
        // Returns only when checkConnected is exactly false; areEqual compares null-safely, so a
        // null result still lets the fetch go ahead.
        if (Intrinsics.areEqual(settings.checkConnected(), Boolean.FALSE)) {
            return;
        }
        // The map starts empty for this subscription, so it reaches the mask count only after a
        // new payload has been decoded.
        motorValues.clear();
        BleManager.Companion companion = BleManager.companion;
        // Each emitted RxBleConnection is mapped to a notification setup for layout index 3, whose
        // Observable<Observable<byte[]>> is flattened by MotorNotificationUnwrapper into one
        // byte[] per notification; the BLE work is subscribed on the IO scheduler.
        Observable observable = companion.getConnectionObservable().flatMap(ReadMotorCharacteristic.INSTANCE).flatMap(MotorNotificationUnwrapper.INSTANCE).subscribeOn(Schedulers.io());
        if (observable != null) {
            // Payloads reach the consumer on the Android main thread, so decoding and writes to
            // the shared maps run there one at a time.
            Observable mainThreadObservable = observable.observeOn(AndroidSchedulers.mainThread());
            if (mainThreadObservable != null) {
                // Payloads go to MotorValueConsumer; an exception upstream or inside that consumer
                // ends this subscription and is passed to MotorErrorHandler.
                Disposable disposable = mainThreadObservable.subscribe(MotorValueConsumer.INSTANCE, MotorErrorHandler.INSTANCE);
                if (disposable != null) {
                    // Adding the disposable to the BleManager composite lets it be disposed
                    // together with the other subscriptions held there.
                    CompositeDisposable compositeDisposable = companion.getCompositeDisposable();
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                }
            }
        }
    }

    /**
     * Same chain as fetchMotorInformation, here for layout index 1 with the location consumer and
     * error handler.
     */
    public final void fetchLocationInformation() {

        if (Intrinsics.areEqual(settings.checkConnected(), Boolean.FALSE)) {
            return;
        }
        locationValues.clear();
        BleManager.Companion companion = BleManager.companion;
        Observable observable = companion.getConnectionObservable().flatMap(ReadLocationCharacteristic.INSTANCE).flatMap(LocationNotificationUnwrapper.INSTANCE).subscribeOn(Schedulers.io());
        if (observable != null) {
            Observable mainThreadObservable = observable.observeOn(AndroidSchedulers.mainThread());
            if (mainThreadObservable != null) {
                Disposable disposable = mainThreadObservable.subscribe(LocationValueConsumer.INSTANCE, LocationErrorHandler.INSTANCE);
                if (disposable != null) {
                    CompositeDisposable compositeDisposable = companion.getCompositeDisposable();
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                }
            }
        }
    }

    /**
     * Same chain for layout index 2, the battery layout, with its consumer and handler.
     */
    public final void fetchBatteryInformation() {
        if (Intrinsics.areEqual(settings.checkConnected(), Boolean.FALSE)) {
            return;
        }
        batteryValues.clear();
        BleManager.Companion companion = BleManager.companion;
        Observable observable = companion.getConnectionObservable().flatMap(ReadBatteryCharacteristic.INSTANCE).flatMap(BatteryNotificationUnwrapper.INSTANCE).subscribeOn(Schedulers.io());
        if (observable != null) {
            Observable mainThreadObservable = observable.observeOn(AndroidSchedulers.mainThread());
            if (mainThreadObservable != null) {
                Disposable disposable = mainThreadObservable.subscribe(BatteryValueConsumer.INSTANCE, BatteryErrorHandler.INSTANCE);
                if (disposable != null) {
                    CompositeDisposable compositeDisposable = companion.getCompositeDisposable();
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                }
            }
        }
    }

    /**
     * Same chain for layout index 0, the bike information layout.
     */
    public final void fetchBikeInformation() {
        if (Intrinsics.areEqual(settings.checkConnected(), Boolean.FALSE)) {
            return;
        }
        bikeInfoValues.clear();
        BleManager.Companion companion = BleManager.companion;
        Observable observable = companion.getConnectionObservable().flatMap(ReadBikeInfoCharacteristic.INSTANCE).flatMap(BikeInfoNotificationUnwrapper.INSTANCE).subscribeOn(Schedulers.io());
        if (observable != null) {
            Observable mainThreadObservable = observable.observeOn(AndroidSchedulers.mainThread());
            if (mainThreadObservable != null) {
                Disposable disposable = mainThreadObservable.subscribe(BikeInfoValueConsumer.INSTANCE, BikeInfoErrorHandler.INSTANCE);
                if (disposable != null) {
                    CompositeDisposable compositeDisposable = companion.getCompositeDisposable();
                    if (compositeDisposable != null) {
                        compositeDisposable.add(disposable);
                    }
                }
            }
        }
    }

    /**
     * For every non-null mask, copies its inclusive byte range and stores the formatted value
     * under the mask key's string form. Example: bikeSpeed has Range(1, 2), so copyOfRange(value,
     * 1, 3) takes bytes 1 and 2 and formats them as UINT16. A payload must reach the highest upper
     * bound, e.g. 21 bytes for the battery layout, whose last range ends at 20. A repeated key
     * overwrites the earlier entry.
     */
    private final void decodeValues(HashMap<String, String> values, byte[] value, Characteristics characteristic) {
        for (CharacteristicMask mask : characteristic.getMask()) {
            // A null mask adds no key, yet it still counts in getMask().size(), which the
            // consumers compare against the map size.
            if (mask != null) {
                // The mask range is inclusive, the copy end index is exclusive
                byte[] bytes = ArraysKt.copyOfRange(value, ((Number) mask.getRange().getLower()).intValue(), ((Number)mask.getRange().getUpper()).intValue() + 1);
                values.put(mask.getKey().toString(), ByteConverter.formatValue(mask.getType(), bytes));
            }
        }
    }

    /**
     * Static bridge that lets the value consumers reach the private decodeValues through the given
     * reader.
     */
    public static final void decodeInto(BikeInfoReader reader, HashMap values, byte[] value, Characteristics characteristic) {
        reader.decodeValues(values, value, characteristic);
    }

    /**
     * These static accessors return the shared static fields; the reader argument is not read.
     */
    public static final HashMap getBatteryValues(BikeInfoReader reader) {
        return batteryValues;
    }

    public static final HashMap getBikeInfoValues(BikeInfoReader reader) {
        return bikeInfoValues;
    }

    public static final List getCharacteristics(BikeInfoReader reader) {
        return characteristics;
    }

    public static final HashMap getLocationValues(BikeInfoReader reader) {
        return locationValues;
    }

    public static final HashMap getMotorValues(BikeInfoReader reader) {
        return motorValues;
    }

    static {
        // Runs once at class load: it gets the client, creates the four subjects and empty maps,
        // then builds the layouts. The mask counts are 10, 5, 10 and 7, which are the map sizes
        // the consumers wait for, and the minimum payload lengths are 19, 12, 21 and 13 bytes.
        settings = CTBle.Companion.getClient();
        bikeInfoSubject = PublishSubject.create();
        locationSubject = PublishSubject.create();
        batterySubject = PublishSubject.create();
        motorSubject = PublishSubject.create();
        bikeInfoValues = new HashMap();
        motorValues = new HashMap();
        locationValues = new HashMap();
        batteryValues = new HashMap();
        // Byte layout of each characteristic: byte range, data type and the property it holds
        characteristics = CollectionsKt.listOf(new Characteristics[]{new Characteristics("bikeInformation", UUID.fromString("003065A4-1051-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicMask[]{new CharacteristicMask(new Range(0, 0), DataType.INT8, BikeProperty.bikeStatus), new CharacteristicMask(new Range(1, 2), DataType.UINT16, BikeProperty.bikeSpeed), new CharacteristicMask(new Range(3, 4), DataType.UINT16, BikeProperty.bikeRange), new CharacteristicMask(new Range(5, 8), DataType.UINT32, BikeProperty.bikeOdometer), new CharacteristicMask(new Range(9, 12), DataType.UINT32, BikeProperty.bikeBatterySOC), new CharacteristicMask(new Range(13, 14), DataType.UINT16, BikeProperty.bikeBatterySOCPercentage), new CharacteristicMask(new Range(15, 15), DataType.INT8, BikeProperty.bikeSupportMode), new CharacteristicMask(new Range(16, 16), DataType.INT8, BikeProperty.bikeLightStatus), new CharacteristicMask(new Range(17, 17), DataType.INT8, BikeProperty.erlLockStatus), new CharacteristicMask(new Range(18, 18), DataType.INT8, BikeProperty.ecuLockStatus)})), new Characteristics("locationInformation", UUID.fromString("003065A4-1052-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicMask[]{new CharacteristicMask(new Range(0, 3), DataType.INT32, BikeProperty.gpsLongitude), new CharacteristicMask(new Range(4, 7), DataType.INT32, BikeProperty.gpsLatitude), new CharacteristicMask(new Range(8, 9), DataType.INT16, BikeProperty.gpsAltitude), new CharacteristicMask(new Range(10, 10), DataType.UINT8, BikeProperty.gpsHDOP), new CharacteristicMask(new Range(11, 11), DataType.UINT8, BikeProperty.gpsSpeed)})), new Characteristics("batteryInformation", UUID.fromString("003065A4-1053-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicMask[]{new CharacteristicMask(new Range(0, 3), DataType.UINT32, BikeProperty.bikeBatteryFCC), new CharacteristicMask(new Range(4, 5), DataType.UINT16, BikeProperty.bikeBatteryFCCPercentage), new CharacteristicMask(new Range(6, 7), DataType.UINT16, BikeProperty.bikeBatteryChargingCycles), new CharacteristicMask(new Range(8, 9), DataType.UINT16, BikeProperty.bikeBatteryPackVoltage), new CharacteristicMask(new Range(10, 11), DataType.UINT16, BikeProperty.bikeBatteryTemperature), new CharacteristicMask(new Range(12, 14), DataType.ASCII, BikeProperty.bikeBatteryErrors), new CharacteristicMask(new Range(15, 15), DataType.UINT8, BikeProperty.bikeBatteryState), new CharacteristicMask(new Range(16, 17), DataType.UINT16, BikeProperty.backupBatteryVoltage), new CharacteristicMask(new Range(18, 18), DataType.UINT8, BikeProperty.backupBatteryPercentage), new CharacteristicMask(new Range(19, 20), DataType.INT16, BikeProperty.bikeBatteryActualCurrent)})), new Characteristics("motorInformation", UUID.fromString("003065A4-1054-11E8-A8D5-435154454348"), CollectionsKt.listOf(new CharacteristicMask[]{new CharacteristicMask(new Range(0, 1), DataType.UINT16, BikeProperty.bikeActualTorque), new CharacteristicMask(new Range(1, 2), DataType.UINT16, BikeProperty.bikeWheelSpeed), new CharacteristicMask(new Range(3, 4), DataType.UINT16, BikeProperty.motorPower), new CharacteristicMask(new Range(5, 7), DataType.ASCII, BikeProperty.motorErrors), new CharacteristicMask(new Range(8, 9), DataType.UINT16, BikeProperty.pedalCadence), new CharacteristicMask(new Range(10, 11), DataType.UINT16, BikeProperty.pedalPower), new CharacteristicMask(new Range(12, 12), DataType.INT8, BikeProperty.receivedSignalStrength)}))});
    }
}
