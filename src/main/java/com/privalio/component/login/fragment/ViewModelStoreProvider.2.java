package com.privalio.component.login.fragment;

import androidx.lifecycle.i0;
import androidx.lifecycle.j0;

import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

/**
 * Returns the view-model store of the owner that ownerProducer gives; that owner must implement j0
 * or the cast fails.
 */
public final class ViewModelStoreProvider extends m_2<i0> implements kotlin.y.b.a<i0> {
    final kotlin.y.b.a ownerProducer;

    public ViewModelStoreProvider(kotlin.y.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final i0 b() {
        i0 viewModelStore = ((j0) this.ownerProducer.b()).getViewModelStore();
        l_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
