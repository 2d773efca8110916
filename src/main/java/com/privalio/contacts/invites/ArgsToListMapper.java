package com.privalio.contacts.invites;

import g.a.d0.o;

import java.util.List;

/**
 * Turns the array of zipped results into a list; one instance is shared.
 */
final class ArgsToListMapper<T, R> implements o<Object[], List<? extends Object>> {
    public static final ArgsToListMapper INSTANCE = new ArgsToListMapper<>();

    @Override
    public final List<Object> apply(Object[] objArr) {
        return kotlin.t.l_2.d(objArr);
    }
}
