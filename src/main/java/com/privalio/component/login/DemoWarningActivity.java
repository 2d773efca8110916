/*
 * Shows a demo warning screen with no enter animation. The activity inflates its layout through
 * data binding and fills the toolbar's included binding with a subtitle and a title from string
 * resources. It registers itself as that binding's Dismissable, so dismiss() finishes the
 * activity, and it hands the card view to a new FragmentNavigator.
 */
package com.privalio.component.login;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.privalio.axa.R;
import com.privalio.base.BaseActivity;
import com.privalio.base.Dismissable;
import com.privalio.binding.LayoutApiErrorBinding;
import com.privalio.binding.RelativeContentBinding;
import com.privalio.util.views.FragmentNavigator;

public final class DemoWarningActivity extends BaseActivity implements Dismissable {
    private RelativeContentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutApiErrorBinding cardTextBinding;
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        RelativeContentBinding relativeContentBinding = (RelativeContentBinding) DataBindingUtil.setContentView(this, R.layout.activity_demo_warning);
        this.binding = relativeContentBinding;
        // Nothing is configured if the binding or its toolbar binding is null.
        if (!(relativeContentBinding == null || (cardTextBinding = relativeContentBinding.toolbar) == null)) {
            cardTextBinding.setStatus(this);
            // The subtitle gets the generic validation title and the title gets the demo warning
            // message.
            cardTextBinding.setSubtitle(getString(R.string.general_validation_generic_title));
            cardTextBinding.setTitle(getString(R.string.demo_warning_message));
            cardTextBinding.setActive(true);
            new FragmentNavigator().attachTo(this, cardTextBinding.card);
        }
    }

    @Override // Dismissable
    public void dismiss() {
        finish();
    }
}
