/*
 * Provides the onboarding pages for a ViewPager2. All three step fragments are built up front in
 * the constructor from string resources and drawable names, and the adapter hands out those same
 * instances.
 */
package com.privalio.welcome.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.privalio.axa.R;
import com.privalio.welcome.step.WelcomeStepFragment;

public final class WelcomePagerAdapter extends FragmentStateAdapter {
    /**
     * Fixed at three entries, in display order; the page count comes from its length.
     */
    private final WelcomeStepFragment[] stepFragments;

    public WelcomePagerAdapter(Fragment fm, Context context) {
        super(fm);
        // Each step receives its title, its description and the name of a drawable that
        // WelcomeStepFragment looks up at runtime.
        stepFragments = new WelcomeStepFragment[]{
                WelcomeStepFragment.Companion.newInstance(context.getString(R.string.login_step_1_title),
                        context.getString(R.string.login_step_1_desc),
                        "ic_login_step_1"),
                WelcomeStepFragment.Companion.newInstance(context.getString(R.string.login_step_2_title),
                        context.getString(R.string.login_step_2_desc),
                        "ic_login_step_2"),
                WelcomeStepFragment.Companion.newInstance(context.getString(R.string.login_step_3_title),
                        context.getString(R.string.login_step_3_desc),
                        "ic_login_step_3")};
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment made in the constructor for that position, so no new one is created
        // here. A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        WelcomeStepFragment welcomeStepFragment = this.stepFragments[position];
        if (welcomeStepFragment != null) {
            return welcomeStepFragment;
        }
        throw new NullPointerException();
    }

    @Override
    public int getItemCount() {
        return this.stepFragments.length;
    }
}
