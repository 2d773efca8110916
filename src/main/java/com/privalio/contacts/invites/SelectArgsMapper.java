/*
 * Zip combiner for updateEmergencyContacts: returns a fixed-size list backed by the array, one
 * result per call in queue order.
 */
package com.privalio.contacts.invites;

import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;


final class SelectArgsMapper<T, R> implements Function<Object[], List<? extends Object>> {
    public static final SelectArgsMapper INSTANCE = new SelectArgsMapper<>();

    @Override
    public final List<Object> apply(Object[] objArr) {
        return Arrays.asList(objArr);
    }
}
