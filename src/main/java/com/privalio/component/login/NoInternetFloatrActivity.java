/*
 * Shows a full-screen notice with no enter animation, inflated through data binding. The activity
 * acts as the NavigationListener of the toolbar's included card binding. Moving forward calls
 * AppUtils.openSettings with this activity, and moving back finishes the activity. It also enables
 * the card and hands the card view to a new FragmentNavigator.
 */
package com.privalio.component.login;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.privalio.activity.contract.NavigationListener;
import com.privalio.axa.R;
import com.privalio.base.BaseActivity;
import com.privalio.binding.NoInternetPictFloatrBinding;
import com.privalio.binding.RelativeLayoutBinding;
import com.privalio.util.AppUtils;
import com.privalio.util.views.FragmentNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetFloatrActivity extends BaseActivity implements NavigationListener {
    private RelativeLayoutBinding binding;

    @Override // NavigationListener
    public void showNext() {
        // The activity stays open while settings are shown.
        AppUtils.INSTANCE.openSettings(this);
    }

    @Override // NavigationListener
    public void showPrevious() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NoInternetPictFloatrBinding buttonCardBinding;
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        RelativeLayoutBinding relativeLayoutBinding = (RelativeLayoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_no_internet_floatr);
        this.binding = relativeLayoutBinding;
        // Nothing is wired if the binding or its toolbar binding is null.
        if (!(relativeLayoutBinding == null || (buttonCardBinding = relativeLayoutBinding.toolbar) == null)) {
            Intrinsics.checkNotNullExpressionValue(buttonCardBinding, "this");
            buttonCardBinding.setStatus(this);
            buttonCardBinding.setEnabled(true);
            new FragmentNavigator().attachTo(this, buttonCardBinding.cardView);
        }
    }
}
