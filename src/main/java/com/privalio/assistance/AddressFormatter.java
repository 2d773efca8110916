package com.privalio.assistance;

import android.location.Address;

import g.a.d0.o;
import g.a.m_2;
import g.a.r;

import java.util.List;

import kotlin.y.c.l_2;

/**
 * Formats one address as "thoroughfare subThoroughfare, locality"; missing parts appear as "null".
 */
final class AddressFormatter<T, R> implements o<List<Address>, r<? extends String>> {
    final Address address;

    AddressFormatter(Address address) {
        this.address = address;
    }

    @Override
    public final r<? extends String> apply(List<Address> it) {
        // The list is not read; the address given to the constructor is used.
        l_2.e(it, "it");

        return m_2.just(
                address.getThoroughfare() + " " + address.getSubThoroughfare() + ", " + address
                        .getLocality());
    }
}
