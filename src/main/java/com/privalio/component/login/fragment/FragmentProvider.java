package com.privalio.component.login.fragment;

import androidx.fragment.app.Fragment;

import kotlin.y.c.m_2;

/**
 * Returns the fragment given to it, acting as the view-model owner for the lazy view model.
 */
public final class FragmentProvider extends m_2<Fragment> implements kotlin.y.b.a<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Return this fragment.
     */
    @Override
    public final Fragment b() {
        return this.fragment;
    }
}
