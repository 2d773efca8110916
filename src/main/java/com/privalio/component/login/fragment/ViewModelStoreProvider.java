package com.privalio.component.login.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.y.c.l_2;
import kotlin.y.c.m_2;

/**
 * Resolves the store on each call from whatever owner the producer returns; the owner must be a
 * ViewModelStoreOwner or the cast fails.
 */
public final class ViewModelStoreProvider extends m_2<ViewModelStore> implements kotlin.y.b.a<ViewModelStore> {
    final kotlin.y.b.a ownerProducer;

    public ViewModelStoreProvider(kotlin.y.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override // kotlin.y.b.a
    public final ViewModelStore b() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.b()).getViewModelStore();
        l_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
