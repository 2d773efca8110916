package com.privalio.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t;

/**
 * Util for fragments.
 */
public final class FragmentUtils {
    public static final void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        kotlin.y.c.l_2.e(fragment, "fragment");
        kotlin.y.c.l_2.e(tag, "tag");

        // A null manager makes the whole method do nothing.
        if (fragmentManager != null) {
            // Any fragment already registered under this tag is handled in its own transaction
            // before the replace below.
            Fragment fragmentToHide = fragmentManager.j0(tag);

            if (fragmentToHide != null) {
                t childFragmentTransaction = fragmentManager.n();
                childFragmentTransaction.p(fragmentToHide);
                childFragmentTransaction.k();
            }
        }

        if (fragmentManager != null) {
            // The replace registers the new fragment under the same tag, so the next call finds
            // it.
            t childFragmentTransaction1 = fragmentManager.n();
            if (childFragmentTransaction1 != null) {
                childFragmentTransaction1.r(containerId, fragment, tag);
                if (childFragmentTransaction1 != null) {
                    childFragmentTransaction1.j();
                }
            }
        }
    }
}
