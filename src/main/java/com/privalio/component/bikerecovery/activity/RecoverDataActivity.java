/*
 * Activity hosting a three-page ViewPager with an indicator and a header for a theft report. It is
 * the callback handed to the binding and the pager adapter. Photo and owner-detail submissions are
 * stored on TheftReportPresenter before the pager moves on. The Continue action asks the current
 * page to check itself, and a confirmed submission goes to requestSubmit. The presenter then
 * reports upload progress in the header subtitle, returns to the first page on failure and opens
 * the call screen once the case exists.
 */
package com.privalio.component.bikerecovery.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.privalio.axa.R;
import com.privalio.base.BaseActivity;
import com.privalio.binding.ViewPagerIndicatorBinding;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.recovery.adapter.OnboardingPagerAdapter;
import com.privalio.recovery.contracts.BaseView;
import com.privalio.recovery.contracts.RecoveryPartnerCallback;
import com.privalio.recovery.contracts.TheftReportCallback;
import com.privalio.theft.presenter.TheftReportPresenter;
import com.privalio.util.permission.ServerReachabilityTask;

import java.io.File;
import java.util.ArrayList;

/**
 * Recovery data pager: photos, owner details, then confirmation. Each page hands its data to the
 * presenter, which uploads the photos and creates the theft case once the report is confirmed.
 */
public final class RecoverDataActivity extends BaseActivity implements TheftReportCallback {

    private ViewPagerIndicatorBinding binding;
    private OnboardingPagerAdapter pagerAdapter;
    private TheftReportPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before the adapter and its pages are created, so their
        // submissions find it ready.
        this.binding = (ViewPagerIndicatorBinding) DataBindingUtil.setContentView(this, R.layout.layout_recover_data_pager);
        this.presenter = new TheftReportPresenter();
        this.presenter.attachView(this);

        ViewPagerIndicatorBinding binding = this.binding;
        if (binding != null) {
            binding.setDetailItem(this);
            // A missing extra gives 0, like an absent argument in the pages.
            int bikeId = this.getIntent().getIntExtra(RecoverInfoActivity.Companion.getBikeIdKey(), 0);
            this.pagerAdapter = new OnboardingPagerAdapter(this.getSupportFragmentManager(), this, bikeId);
            binding.viewPager.setAdapter(this.pagerAdapter);
            binding.indicator.setViewPager(binding.viewPager);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TheftReportPresenter presenter = this.presenter;
        if (presenter != null) {
            // Undoes the attachView from onCreate.
            presenter.detach();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks through the pages first and closes the screen only from the first page.
        ViewPagerIndicatorBinding binding = this.binding;
        if (binding != null && binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
            return;
        }
        this.finish();
        // No enter animation; the closing screen leaves with slide_down.
        this.overridePendingTransition(0, R.anim.slide_down);
    }

    private void showPage(int page) {
        ViewPagerIndicatorBinding binding = this.binding;
        if (binding != null) {
            binding.viewPager.setCurrentItem(page);
        }
    }

    private void showNextPage() {
        ViewPagerIndicatorBinding binding = this.binding;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            // Stops at the last page: with a count of 3, a call from index 2 leaves the pager
            // where it is.
            if (this.pagerAdapter != null && viewPager.getCurrentItem() < this.pagerAdapter.getCount() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    }

    /**
     * Continue: a data page is submitted only when all its fields are valid; the confirmation
     * page checks its checkbox itself.
     */
    @Override
    public void onSubmitStarted() {
        ViewPagerIndicatorBinding binding = this.binding;
        OnboardingPagerAdapter adapter = this.pagerAdapter;
        if (binding == null || adapter == null) {
            return;
        }
        Fragment page = adapter.getItem(binding.viewPager.getCurrentItem());
        // BaseView is checked first, so a page implementing both interfaces never gets
        // showSearching, and any other kind of page is ignored.
        if (page instanceof BaseView) {
            BaseView view = (BaseView) page;
            // isEmpty returns true when every field is valid.
            if (view.isEmpty()) {
                // refresh runs only when isEmpty returns true; otherwise the tap does nothing.
                view.refresh();
            }
        } else if (page instanceof RecoveryPartnerCallback) {
            ((RecoveryPartnerCallback) page).showSearching();
        }
    }

    @Override
    public void onSubmitSucceeded() {
        TheftReportPresenter presenter = this.presenter;
        if (presenter != null) {
            // Also reached as the retry action of the server error dialog below.
            presenter.requestSubmit();
        }
    }

    @Override
    public void onSubmitFailed() {
        // The case could not be created; a retry dialog appears when the server is unreachable.
        new ServerReachabilityTask(new ServerReachabilityTask.ResultConsumer() {
            @Override
            public void onResult(Boolean result) {
                // Only an explicit FALSE shows the dialog. TRUE or null leaves the screen as it
                // is, with no retry offered.
                if (Boolean.FALSE.equals(result)) {
                    ServerReachabilityTask.Companion.showServerErrorDialog(RecoverDataActivity.this, new ServerReachabilityTask.ErrorCallback() {
                        @Override
                        public void onRetry() {
                            // Calls the activity's onSubmitSucceeded, which submits again through
                            // the presenter. The qualifier is needed because this anonymous class
                            // has its own onRetry, separate from the activity's onRetry that shows
                            // page 2.
                            RecoverDataActivity.this.onSubmitSucceeded();
                        }
                    });
                }
            }
        });
    }

    /**
     * An upload failed; the photo page is shown again so the pictures can be changed.
     */
    @Override
    public void showAttachments() {
        ViewPagerIndicatorBinding binding = this.binding;
        if (binding != null) {
            // Clears the upload counter before returning to the first page.
            binding.headerLayout.setSubtitle(null);
        }
        this.showPage(0);
    }

    @Override
    public void submitReport(String name, String phone, String email, String street,
                             String streetNumber, String postalCode, String city, String country) {
        TheftReportPresenter presenter = this.presenter;
        if (presenter != null) {
            // Details are stored before the pager advances, and the pager advances even when there
            // is no presenter.
            presenter.setOwnerDetails(name, phone, email, street, streetNumber, postalCode, city, country);
        }
        this.showNextPage();
    }

    @Override
    public void onPhotoAdded() {
        this.showPage(0);
    }

    @Override
    public void updateProgress(int amount, int total) {
        ViewPagerIndicatorBinding binding = this.binding;
        if (binding != null) {
            // Example: 2 of 5 uploaded shows "2/5".
            binding.headerLayout.setSubtitle(amount + "/" + total);
        }
    }

    /**
     * The case is created; the call screen takes over.
     */
    @Override
    public void showCase(TheftCase theftCase) {
        // The theft case is not passed on, since the call screen starts without extras. This
        // screen then closes, so back does not return to it.
        Intent intent = new Intent(this, RecoverCallActivity.class);
        this.startActivity(intent);
        this.finish();
        this.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Uploads are done and the case request starts, so the progress text is cleared.
     */
    @Override
    public void onCancel() {
        ViewPagerIndicatorBinding binding = this.binding;
        if (binding != null) {
            binding.headerLayout.setSubtitle(null);
        }
    }

    /**
     * The confirmation was not ticked, so the confirmation page stays in view.
     */
    @Override
    public void onRetry() {
        this.showPage(2);
    }

    @Override
    public void onFinish() {
        this.finish();
        // Same exit as pressing back from the first page.
        this.overridePendingTransition(0, R.anim.slide_down);
    }

    @Override
    public void submitPhotos(String frameType, String color, String additionalDetails, ArrayList<File> photoList) {
        TheftReportPresenter presenter = this.presenter;
        if (presenter != null) {
            // Bike details and pictures both reach the presenter before the pager moves on.
            presenter.setBikeDetails(frameType, color, additionalDetails);
            presenter.setPictures(photoList);
        }
        this.showNextPage();
    }
}
