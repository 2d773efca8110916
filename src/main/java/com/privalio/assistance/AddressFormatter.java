/*
 * RxJava flatMap step that turns a reverse-geocoding result into one display string, built from
 * the address given at construction; the incoming list is only null-checked, not read.
 */
package com.privalio.assistance;

import android.location.Address;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class AddressFormatter<T, R> implements Function<List<Address>, ObservableSource<? extends String>> {
    final Address address;

    AddressFormatter(Address address) {
        this.address = address;
    }

    @Override
    public final ObservableSource<? extends String> apply(List<Address> it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // Emits "thoroughfare subThoroughfare, locality"; because this is plain string
        // concatenation, a missing part appears as the text null.
        return Observable.just(
                address.getThoroughfare() + " " + address.getSubThoroughfare() + ", " + address
                        .getLocality());
    }
}
