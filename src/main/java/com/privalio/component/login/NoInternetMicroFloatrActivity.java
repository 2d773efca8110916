/*
 * Shows a compact notice with no enter animation, inflated through data binding. The activity
 * registers itself as the Refreshable of the included floater view and makes that view visible.
 * refresh() simply finishes the activity, so the screen closes on every refresh. The floater's
 * card is handed to a new FragmentNavigator.
 */
package com.privalio.component.login;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.privalio.activity.contract.Refreshable;
import com.privalio.axa.R;
import com.privalio.base.BaseActivity;
import com.privalio.binding.ContainerIncludeBinding;
import com.privalio.binding.NoInternetFloaterView;
import com.privalio.util.views.FragmentNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class NoInternetMicroFloatrActivity extends BaseActivity implements Refreshable {
    private ContainerIncludeBinding binding;

    @Override // com.privalio.activity.contract.Refreshable
    public void refresh() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NoInternetFloaterView noInternetFloaterView;
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        ContainerIncludeBinding containerIncludeBinding = (ContainerIncludeBinding) DataBindingUtil.setContentView(this, R.layout.activity_no_internet_micro_floatr);
        this.binding = containerIncludeBinding;
        // The floater is configured only when both the binding and its included view exist.
        if (!(containerIncludeBinding == null || (noInternetFloaterView = containerIncludeBinding.includedView) == null)) {
            Intrinsics.checkNotNullExpressionValue(noInternetFloaterView, "this");
            noInternetFloaterView.setRefreshable(this);
            noInternetFloaterView.setVisible(Boolean.TRUE);
            new FragmentNavigator().attachTo(this, noInternetFloaterView.card);
        }
    }
}
