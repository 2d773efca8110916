/*
 * Shows a fragment in a container under a tag, first removing any fragment already registered with
 * that tag. A null FragmentManager makes the whole call do nothing.
 */
package com.privalio.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Util for fragments.
 */
public final class FragmentUtils {
    public static final void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");

        if (fragmentManager != null) {
            Fragment fragmentToHide = fragmentManager.findFragmentByTag(tag);

            if (fragmentToHide != null) {
                FragmentTransaction childFragmentTransaction = fragmentManager.beginTransaction();
                childFragmentTransaction.remove(fragmentToHide);
                // commitNow runs the removal synchronously, so it has finished before the replace
                // transaction below is created.
                childFragmentTransaction.commitNow();
            }
        }

        if (fragmentManager != null) {
            FragmentTransaction childFragmentTransaction1 = fragmentManager.beginTransaction();
            if (childFragmentTransaction1 != null) {
                childFragmentTransaction1.replace(containerId, fragment, tag);
                if (childFragmentTransaction1 != null) {
                    // commitAllowingStateLoss lets the commit go through even after the host has
                    // saved its state, at the cost that this change can be lost when that state is
                    // restored.
                    childFragmentTransaction1.commitAllowingStateLoss();
                }
            }
        }
    }
}
