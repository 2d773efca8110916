/*
 * First recovery screen: a card whose start and done actions either move on to RecoverInfoActivity
 * with the bike id or close the screen. The bike id arrives as an int intent extra under the
 * bikeId key, and back presses act like done.
 */
package com.privalio.component.bikerecovery.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.privalio.axa.R;
import com.privalio.base.BaseActivity;
import com.privalio.binding.ButtonCardBinding;
import com.privalio.recovery.contracts.SimpleCallback;

public final class RecoverActivity extends BaseActivity {

    /**
     * Read in onCreate; Companion.getBikeIdKey returns the same key for callers that build the
     * launching intent.
     */
    private static String bikeIdExtraKey = "bikeId";
    public static final Companion Companion = new Companion();
    private int bikeId;

    public static final String getBikeIdExtraKey() {
        return RecoverActivity.bikeIdExtraKey;
    }

    public void onContinue() {
        Intent intent = new Intent(this, RecoverInfoActivity.class);
        // Forwarded under RecoverInfoActivity's own key, which also holds bikeId.
        intent.putExtra(RecoverInfoActivity.Companion.getBikeIdKey(), this.bikeId);
        this.startActivity(intent);
        this.finish();
        // Set right after startActivity and finish so the slide applies to this switch.
        this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    public void onDone() {
        this.finish();
        // onDone is also the back-press path, so both leave with the same slide-down exit.
        this.overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    @Override
    public void onBackPressed() {
        this.onDone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButtonCardBinding mBinding = (ButtonCardBinding) DataBindingUtil.setContentView(this, R.layout.layout_recovery);
        // The card's start and done clicks are forwarded here; the activity does not implement
        // SimpleCallback itself, as its onStart would clash with the lifecycle onStart.
        mBinding.setCardData(new SimpleCallback() {
            @Override
            public void onStart() {
                RecoverActivity.this.onContinue();
            }

            @Override
            public void onDone() {
                RecoverActivity.this.onDone();
            }
        });
        this.checkConnection();
        Intent intent = this.getIntent();
        // Defaults to 0 when the extra is missing.
        this.bikeId = intent.getIntExtra(RecoverActivity.bikeIdExtraKey, 0);

    }

    public static final class Companion {
        private Companion() {
        }

        public final String getBikeIdKey() {
            return RecoverActivity.getBikeIdExtraKey();
        }
    }
}
