package com.privalio.component.login.fragment;

import androidx.fragment.app.Fragment;

import kotlin.y.c.m_2;

/**
 * Provides the owning fragment lazily for view-model store lookup.
 */
public final class OwnerFragmentProvider extends m_2<Fragment> implements kotlin.y.b.a<Fragment> {
    final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.y.b.a
    public final Fragment b() {
        return this.fragment;
    }
}
