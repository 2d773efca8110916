/*
 * Returns the fragment it was built with. LoginFormFragment passes it to ViewModelStoreProvider so
 * that the view-model store comes from that fragment.
 */
package com.privalio.component.login.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // Function0
    public final Fragment invoke() {
        return this.fragment;
    }
}
