/*
 * Supplies a fixed Fragment through the Kotlin no-argument function interface, so code that
 * expects a producer lambda, such as the view-model store lookup, gets back the fragment given to
 * the constructor.
 */
package com.privalio.ride.list2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
