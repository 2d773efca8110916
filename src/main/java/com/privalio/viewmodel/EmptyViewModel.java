/*
 * A BaseFragment typed on Object that adds no members of its own; its static factory companion
 * builds instances.
 */
package com.privalio.viewmodel;

import com.privalio.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyViewModel extends BaseFragment<Object> {

    public static final Companion factory = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new instance on every call; nothing is cached.
         */
        public final EmptyViewModel create() {
            return new EmptyViewModel();
        }
    }
}
