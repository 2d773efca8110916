/*
 * Recovery info screen with a view pager of recovery partner pages and a page indicator, fed by a
 * RecoveryPartnerLoaderPresenter attached in onCreate. The presenter reports through
 * RecoveryPartnerListener: a selected partner is set on the adapter, an empty result moves on to
 * RecoverDataActivity with the bike id, and onPartnersLoaded leaves the screen, which back also
 * does. Errors lead to a server reachability check that can offer a retry that reloads the
 * partners.
 */
package com.privalio.component.bikerecovery.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.privalio.axa.R;
import com.privalio.base.BaseActivity;
import com.privalio.binding.LayoutRecoverInfoPagerBinding;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.recovery.adapter.RecoveryInfoPagerAdapter;
import com.privalio.recovery.contracts.RecoveryPartnerListener;
import com.privalio.theft.presenter.RecoveryPartnerLoaderPresenter;
import com.privalio.util.permission.ServerReachabilityTask;

public final class RecoverInfoActivity extends BaseActivity implements RecoveryPartnerListener {

    private RecoveryInfoPagerAdapter pagerAdapter;
    private LayoutRecoverInfoPagerBinding binding;
    private RecoveryPartnerLoaderPresenter presenter;
    /**
     * Used both to read the incoming bike id and to forward it in onEmpty, so RecoverDataActivity
     * also receives it under bikeId.
     */
    private static String bikeIdExtraKey = "bikeId";
    public static final Companion Companion = new Companion();

    public static final String getBikeIdExtraKey() {
        return RecoverInfoActivity.bikeIdExtraKey;
    }

    @Override
    public void onPartnerSelected(RecoveryPartner partner) {
        RecoveryInfoPagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            // The adapter gets the partner first, then is set on the pager again so the pager
            // rebuilds its pages from the new data.
            adapter.setPartner(partner);
        }

        LayoutRecoverInfoPagerBinding binding = this.binding;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                viewPager.setAdapter(this.pagerAdapter);
            }
        }

    }

    @Override
    public void onPartnersLoaded() {
        // Calls the inherited back handling, not this class's override, so it does not loop back
        // through onBackPressed.
        super.onBackPressed();
        // 0 leaves the revealed screen without an enter animation while this one slides down.
        this.overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    public void onEmpty() {
        Intent intent = new Intent(this, RecoverDataActivity.class);
        // Defaults to 0 when this screen was started without a bike id.
        intent.putExtra(bikeIdExtraKey, this.getIntent().getIntExtra(bikeIdExtraKey, 0));
        this.startActivity(intent);
        this.finish();
        this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onBackPressed() {
        // Back and a finished partner load share one exit path.
        this.onPartnersLoaded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (LayoutRecoverInfoPagerBinding) DataBindingUtil.setContentView(this, R.layout.layout_recover_info_pager);
        this.presenter = new RecoveryPartnerLoaderPresenter();
        RecoveryPartnerLoaderPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }

        LayoutRecoverInfoPagerBinding binding = this.binding;
        if (binding != null) {
            binding.setPageState(this);
            this.pagerAdapter = new RecoveryInfoPagerAdapter(this);
            ViewPager viewPager = binding.viewPager;
            viewPager.setAdapter(this.pagerAdapter);
            binding.indicatorView.setViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    RecoveryInfoPagerAdapter adapter = RecoverInfoActivity.this.pagerAdapter;
                    if (adapter != null) {
                        // Any popup open on the adapter is dismissed whenever another page is
                        // selected.
                        adapter.dismissPopup();
                    }

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

    }

    @Override
    public void onError(Throwable error) {
        // The ServerReachabilityTask gets a result consumer; only a false result opens the server
        // error dialog, and true or null results show nothing.
        new ServerReachabilityTask(new ServerReachabilityTask.ResultConsumer() {
            @Override
            public void onResult(Boolean result) {
                if (Boolean.FALSE.equals(result)) {
                    ServerReachabilityTask.Companion.showServerErrorDialog(RecoverInfoActivity.this, new ServerReachabilityTask.ErrorCallback() {
                        @Override
                        public void onRetry() {
                            // Retry reads the presenter field at click time and reloads the
                            // partners only if the presenter is still set.
                            RecoveryPartnerLoaderPresenter presenter = RecoverInfoActivity.this.presenter;
                            if (presenter != null) {
                                presenter.loadPartner();
                            }

                        }
                    });
                }

            }
        });
    }

    /**
     * Gives callers the extra key through RecoverInfoActivity.Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getBikeIdKey() {
            return RecoverInfoActivity.getBikeIdExtraKey();
        }
    }
}
