/*
 * Shows the help pages for one check category in a swipeable pager, with a page indicator and back
 * and next buttons. The category arrives in the fragment arguments as an ItemSource name, put
 * there by Companion.newInstance. onViewCreated asks TroubleshootingChecker for an instance and,
 * when there is one, builds a TroubleshootingListPresenter that supplies the pages and the dealers
 * to TroubleshootingPagerAdapter. The presenter is attached with this fragment as its
 * DealerListView and detached in onDestroyView. The two view callbacks also serve as the button
 * handlers.
 */
package com.privalio.troubleshooting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.TsIssuesBinding;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.features.troubleshooting.adapter.TroubleshootingPagerAdapter;
import com.privalio.level.LevelUtil;
import com.privalio.troubleshooting.check.TroubleshootingChecker;
import com.privalio.troubleshooting.model.type.ItemSource;
import com.privalio.troubleshooting.presenter.TroubleshootingListPresenter;
import com.privalio.troubleshooting.view.DealerListView;

import java.util.ArrayList;

/**
 * Help pages for the issues of one check category (the ItemSource name passed as title): what
 * can be done, and the dealer or FAQ page last. Back and next page through them; leaving the
 * first or last page closes the screen.
 */
public final class IssuesFragment extends BaseFragment<Object> implements DealerListView {
    /**
     * Lets callers build the fragment with IssuesFragment.Companion.newInstance(title).
     */
    public static final Companion Companion = new Companion();

    private static final String TITLE = "title";

    private TsIssuesBinding binding;
    private TroubleshootingListPresenter presenter;
    private TroubleshootingPagerAdapter adapter;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The title goes into the arguments rather than a field, so the framework hands it back
         * when it recreates the fragment.
         */
        public final IssuesFragment newInstance(String title) {
            IssuesFragment fragment = new IssuesFragment();
            Bundle arguments = new Bundle();
            arguments.putString(TITLE, title);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TsIssuesBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        LevelUtil.Companion.setupLevel(root, requireActivity(), null, null, false, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing argument, or a title that matches no ItemSource name, leaves the source at
        // Device, e.g. "Foo" gives Device; names are unique, so at most one candidate matches.
        String title = getArguments() != null ? getArguments().getString(TITLE) : null;
        ItemSource source = ItemSource.Device;
        for (ItemSource candidate : ItemSource.values()) {
            if (candidate.name().equals(title)) {
                source = candidate;
            }
        }
        // Without a checker the pager gets this empty list, presenter stays null and no dealers
        // are set.
        ArrayList<TroubleShootingPage> pages = new ArrayList<>();
        TroubleshootingChecker checker = TroubleshootingChecker.companion.getInstance(requireContext());
        if (checker != null) {
            presenter = new TroubleshootingListPresenter(checker);
            // Attached before the pages are fetched, so the presenter already has its view;
            // onDestroyView detaches it.
            presenter.attachView(this);
            pages = presenter.getItemsByType(source);
        }
        adapter = new TroubleshootingPagerAdapter(pages, requireContext(), requireActivity());
        if (presenter != null) {
            adapter.setDealers(presenter.getDealers());
        }
        // The binding's title is the back button's label.
        binding.setTitle(getString(R.string.btn_go_back));
        binding.nextButton.setText(R.string.general_btn_next);
        binding.setIssueType(this);
        binding.issuesPager.setAdapter(adapter);
        // The indicator reads its pages from the pager, so the adapter is set first.
        binding.pageIndicator.setViewPager(binding.issuesPager);
        // The back and next buttons reuse the DealerListView callbacks, which page through the
        // pager.
        binding.backButton.setOnClickListener(v -> showDealers());
        binding.nextButton.setOnClickListener(v -> showDealerDetails());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Back: the previous page, or closes the screen on the first one.
     */
    @Override
    public void showDealers() {
        int current = binding.issuesPager.getCurrentItem();
        if (current > 0) {
            binding.issuesPager.setCurrentItem(current - 1);
        } else {
            close();
        }
    }

    /**
     * Next: the following page, or closes the screen on the last one (its own button leads to the
     * dealer or the FAQ).
     */
    @Override
    public void showDealerDetails() {
        int current = binding.issuesPager.getCurrentItem();
        // With 3 pages, next on page 2 closes. With no pages the count is 0, so 0 < -1 fails and
        // the first press closes.
        if (current < adapter.getCount() - 1) {
            binding.issuesPager.setCurrentItem(current + 1);
        } else {
            close();
        }
    }

    private void close() {
        FragmentActivity activity = getActivity();
        // Once the fragment is detached there is no activity, and closing does nothing.
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
