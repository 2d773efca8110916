/*
 * Renders one troubleshooting card. Its ItemSource, parsed from the card_type argument, selects
 * the card's entries in the state and item maps passed to onStatesChanged and onItemsLoaded.
 * onViewCreated builds a ConnectionStatePresenter over the TroubleshootingChecker instance,
 * attaches this view, binds the card texts and only then starts observing connection state;
 * onDestroy detaches the presenter. The last CheckState is kept in status, which updateStatus
 * turns into the status button and which decides whether the issue rows and help pages may expand.
 * The IssueView methods toggle the rows, open the issues level, or show the resolve-first
 * InfoDialogFragment while the card is paused.
 */
package com.privalio.troubleshooting.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.base.MvpPresenter;
import com.privalio.binding.FragmentTroubleshootingCardBinding;
import com.privalio.binding.TroubleshootItemBinding;
import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.troubleshooting.check.TroubleshootingChecker;
import com.privalio.troubleshooting.model.type.CheckState;
import com.privalio.troubleshooting.model.type.ItemSource;
import com.privalio.troubleshooting.presenter.ConnectionStatePresenter;
import com.privalio.troubleshooting.view.IssueView;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.FragmentNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TroubleshootingFragment extends BaseFragment<Object> implements IssueView {
    public static final Factory Companion = new Factory(null);

    private FragmentTroubleshootingCardBinding binding;

    /**
     * Null when no TroubleshootingChecker instance was available; in that case nothing is
     * observed.
     */
    private ConnectionStatePresenter presenter;
    /**
     * Null until onViewCreated parses the card_type argument; used as the key into both incoming
     * maps.
     */
    private ItemSource cardType;
    /**
     * Last state taken from onStatesChanged; only IssuesFound and ApiError let the rows or help
     * pages expand.
     */
    private CheckState status = CheckState.NotStarted;

    /**
     * Takes states for any number of card types; this card reads only its own entry.
     */
    public final void onStatesChanged(HashMap<ItemSource, CheckState> states) {
        Intrinsics.checkNotNullParameter(states, "states");
        // A map without this card's key leaves the card unchanged.
        CheckState state = states.get(cardType);
        if (state != null) {
            // The button is updated before status is stored; any state other than IssuesFound or
            // ApiError also collapses and clears the results.
            updateStatus(state);
            status = state;
            if (state != CheckState.IssuesFound && state != CheckState.ApiError) {
                hideResults();
            }
        }
    }

    private final void showItems(ArrayList<TroubleshootingItemModel> items) {
        FragmentTroubleshootingCardBinding fragmentTroubleshootingCardBinding = binding;
        ViewGroup viewGroup = null;
        if (fragmentTroubleshootingCardBinding != null) {
            ViewGroup contentLayout = fragmentTroubleshootingCardBinding.contentLayout;
            if (contentLayout != null) {
                // Old rows are removed first, so a reload replaces the rows instead of appending
                // to them.
                contentLayout.removeAllViews();
            }
        }
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        // Each item becomes one row, in list order.
        Iterator<TroubleshootingItemModel> iterator = items.iterator();
        while (iterator.hasNext()) {
            TroubleshootingItemModel item = iterator.next();
            FragmentTroubleshootingCardBinding parentBinding = binding;
            // Inflated against contentLayout for its layout params but not attached, because the
            // row is added explicitly below; viewGroup is always null, so a missing binding
            // inflates without a parent.
            TroubleshootItemBinding itemBinding = TroubleshootItemBinding.inflate(inflater, parentBinding != null ? parentBinding.contentLayout : viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "LayoutTroubleshootItemBi…bleshootingLayout, false)");
            itemBinding.setDetail(item.getItemValue());
            itemBinding.setLabel(item.getItemTitle());
            // A row whose title equals the system-ok text gets a checkmark icon; without a
            // context, the title is compared with null instead.
            if (Intrinsics.areEqual(item.getItemTitle(), getContext() != null ? getString(R.string.ts_item_system_status_ok) : viewGroup)) {
                Drawable icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkmark_dark);
                TextView titleView = itemBinding.titleView;
                Intrinsics.checkNotNullExpressionValue(titleView, "titleTextView");
                // setCompoundDrawablePadding takes pixels, so the gap is 8 px whatever the screen
                // density.
                titleView.setCompoundDrawablePadding(8);
                itemBinding.titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            }
            FragmentTroubleshootingCardBinding currentBinding = binding;
            if (currentBinding != null) {
                ViewGroup contentLayout = currentBinding.contentLayout;
                if (contentLayout != null) {
                    contentLayout.addView(itemBinding.getRoot());
                }
            }
        }
    }

    private final void hideResults() {
        FragmentTroubleshootingCardBinding fragmentTroubleshootingCardBinding = binding;
        if (fragmentTroubleshootingCardBinding != null) {
            // Resets the card to collapsed: not enabled, help not open, both sections gone, and
            // the troubleshootItem variable set by showPausedIssues cleared.
            fragmentTroubleshootingCardBinding.setEnabled(false);
            fragmentTroubleshootingCardBinding.setOpen(false);
            ViewGroup viewGroup = fragmentTroubleshootingCardBinding.container;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "helpPagesButton");
            viewGroup.setVisibility(View.GONE);
            ViewGroup contentLayout = fragmentTroubleshootingCardBinding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(contentLayout, "troubleshootingLayout");
            contentLayout.setVisibility(View.GONE);
            FragmentTroubleshootingCardBinding currentBinding = binding;
            if (currentBinding != null) {
                currentBinding.setTroubleshootItem(null);
            }
        }
    }

    private final void showResolveFirstDialog() {
        InfoDialogFragment.Factory factory = InfoDialogFragment.Companion;
        String title = getString(R.string.ts_floatr_resolve_first_title);
        String description = getString(R.string.ts_floatr_resolve_first_description);
        Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.ts_fl…esolve_first_description)");
        // Mask 4 clears actionText, which is already null here, so the dialog gets no action text
        // and OK as its close text.
        InfoDialogFragment infoDialogFragment = InfoDialogFragment.Factory.newInstanceWithDefaults(factory, title, description, null, getString(R.string.ts_btn_ok), 4, null);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        FragmentTransaction beginTransaction = requireActivity.getSupportFragmentManager().beginTransaction();
        // Replaces whatever sits in pagerContainer; allowing state loss lets the transaction
        // commit after the state has been saved.
        beginTransaction.replace(R.id.pagerContainer, infoDialogFragment);
        beginTransaction.commitAllowingStateLoss();
    }

    private final void updateStatus(CheckState state) {
        String statusText;
        int statusImg;
        // Example: Paused gives the paused text on the queued drawable in the checking color; Ok
        // gives the no-issues text in white; NotStarted passes a null text, which hides the
        // button.
        switch (state) {
            case Ok:
                statusImg = R.drawable.troubleshooting_no_issues_status;
                statusText = getString(R.string.ts_status_no_issues);
                break;
            case IssuesFound:
            case ApiError:
                statusImg = R.drawable.troubleshooting_issues_status;
                statusText = getString(R.string.ts_status_issue_found);
                break;
            case NotStarted:
                statusText = null;
                statusImg = R.drawable.troubleshooting_no_issues_status;
                break;
            case Queued:
                statusText = getString(R.string.ts_status_queued);
                statusImg = R.drawable.troubleshooting_queued_status;
                // Queued and Paused use the checking text color and return early; every other
                // branch falls through to white.
                setStatusButton(statusText, R.color.troubleshootingChecking, statusImg);
                return;
            case Paused:
                statusImg = R.drawable.troubleshooting_queued_status;
                statusText = getString(R.string.ts_status_paused);
                setStatusButton(statusText, R.color.troubleshootingChecking, statusImg);
                return;
            // Any state not listed above shows the checking text and drawable.
            default:
                statusImg = R.drawable.troubleshooting_checking_status;
                statusText = getString(R.string.ts_status_checking);
                break;
        }
        setStatusButton(statusText, R.color.white, statusImg);
    }

    /**
     * Sets the shared label and the button's text color and background; a null text hides the
     * button instead.
     */
    private final void setStatusButton(String btnText, int btnTextColor, int btnImage) {
        FragmentTroubleshootingCardBinding fragmentTroubleshootingCardBinding = binding;
        if (fragmentTroubleshootingCardBinding != null) {
            Button button = fragmentTroubleshootingCardBinding.primaryButton;
            if (button != null) {
                // Without a status text the button is hidden
                if (btnText == null) {
                    FragmentTroubleshootingCardBinding currentBinding = binding;
                    if (currentBinding != null) {
                        // While the button is hidden, the label still falls back to the no-issues
                        // text.
                        currentBinding.setLabel(getString(R.string.ts_status_no_issues));
                    }
                    button.setVisibility(View.GONE);
                    return;
                }
                button.setVisibility(View.VISIBLE);
                FragmentTroubleshootingCardBinding currentBinding = binding;
                if (currentBinding != null) {
                    currentBinding.setLabel(btnText);
                }
                button.setTextColor(ContextCompat.getColor(requireContext(), btnTextColor));
                Intrinsics.checkNotNullExpressionValue(button, "this");
                Drawable icon = ContextCompat.getDrawable(requireContext(), btnImage);
                // The status drawable replaces the button's whole background.
                button.setBackground(icon);
            }
        }
    }

    private final void refreshHelpButton() {
        CheckState checkState = status;
        // Help pages toggle only after a check found issues or hit an API error, and never on the
        // System card.
        if (checkState != CheckState.IssuesFound && checkState != CheckState.ApiError) {
            return;
        }
        ItemSource itemSource = cardType;
        if (itemSource != ItemSource.System) {
            toggleHelpPages();
        }
    }

    private final void toggleHelpPages() {
        FragmentTroubleshootingCardBinding fragmentTroubleshootingCardBinding = binding;
        if (fragmentTroubleshootingCardBinding != null) {
            Boolean open = fragmentTroubleshootingCardBinding.getOpen();
            // Flips open. A null value stays null and then counts as closed, so the help pages are
            // hidden; for example, false becomes true and they are shown.
            fragmentTroubleshootingCardBinding.setOpen(open != null ? Boolean.valueOf(true ^ open.booleanValue()) : null);
            if (Intrinsics.areEqual(fragmentTroubleshootingCardBinding.getOpen(), true)) {
                FragmentNavigator navigator = new FragmentNavigator();
                ConstraintLayout constraintLayout = fragmentTroubleshootingCardBinding.container;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "helpPagesButton");
                navigator.show(constraintLayout);
                return;
            }
            FragmentNavigator navigator = new FragmentNavigator();
            ConstraintLayout constraintLayout = fragmentTroubleshootingCardBinding.container;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "helpPagesButton");
            navigator.hide(constraintLayout);
        }
    }

    @Override
    public void showIssues() {
        // String.valueOf turns a null cardType into the text null; the title is also appended to
        // the fragment tag, giving each card type its own tag.
        String title = String.valueOf(cardType);
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        companion.navigateToLevel(requireActivity, IssuesFragment.Companion.newInstance(title), "com.privalio.TSIssuesFragment" + title, null, R.id.level_container);
    }

    @Override
    public void showPausedIssues() {
        FragmentTroubleshootingCardBinding fragmentTroubleshootingCardBinding = binding;
        if (fragmentTroubleshootingCardBinding != null) {
            // Hands this fragment to the layout's troubleshootItem variable; hideResults sets it
            // back to null.
            fragmentTroubleshootingCardBinding.setTroubleshootItem(this);
        }
    }

    @Override
    public void hideIssues() {
        FragmentTroubleshootingCardBinding fragmentTroubleshootingCardBinding = binding;
        if (fragmentTroubleshootingCardBinding != null) {
            // While the label shows the paused text, the rows are not toggled; the resolve-first
            // dialog opens instead and refreshHelpButton is skipped.
            if (Intrinsics.areEqual(fragmentTroubleshootingCardBinding.getLabel(), getString(R.string.ts_status_paused))) {
                showResolveFirstDialog();
                return;
            }
            // Flips enabled, treating null as false, so the first call after onViewCreated expands
            // the rows.
            fragmentTroubleshootingCardBinding.setEnabled(Intrinsics.areEqual(fragmentTroubleshootingCardBinding.getEnabled(), true) ^ true);
            if (Intrinsics.areEqual(fragmentTroubleshootingCardBinding.getEnabled(), true)) {
                FragmentNavigator navigator = new FragmentNavigator();
                LinearLayoutCompat linearLayoutCompat = fragmentTroubleshootingCardBinding.contentLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "troubleshootingLayout");
                navigator.show(linearLayoutCompat);
            } else {
                FragmentNavigator navigator = new FragmentNavigator();
                LinearLayoutCompat linearLayoutCompat = fragmentTroubleshootingCardBinding.contentLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "troubleshootingLayout");
                navigator.hide(linearLayoutCompat);
            }
        }
        // Runs even without a binding; on a non-System card with issues it toggles the help pages
        // along with the rows.
        refreshHelpButton();
    }

    public final void expandIssues() {
        // Unlike hideIssues this only opens. For an issue state it sets enabled, shows the help
        // pages on non-System cards and shows the rows; other states are ignored.
        CheckState checkState = status;
        if (checkState != CheckState.IssuesFound && checkState != CheckState.ApiError) {
            return;
        }
        FragmentTroubleshootingCardBinding fragmentTroubleshootingCardBinding = binding;
        if (fragmentTroubleshootingCardBinding != null) {
            fragmentTroubleshootingCardBinding.setEnabled(true);
            if (cardType != ItemSource.System) {
                FragmentNavigator navigator = new FragmentNavigator();
                ConstraintLayout constraintLayout = fragmentTroubleshootingCardBinding.container;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "helpPagesButton");
                navigator.show(constraintLayout);
                fragmentTroubleshootingCardBinding.setOpen(true);
            }
            FragmentNavigator navigator = new FragmentNavigator();
            LinearLayoutCompat linearLayoutCompat = fragmentTroubleshootingCardBinding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "troubleshootingLayout");
            navigator.show(linearLayoutCompat);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Stores the binding; the root is returned unattached for the fragment manager to add.
        FragmentTroubleshootingCardBinding inflate = FragmentTroubleshootingCardBinding.inflate(inflater, container, false);
        binding = inflate;
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MvpPresenter mvpPresenter = presenter;
        // The presenter is null when no checker was available in onViewCreated, and then there is
        // nothing to detach.
        if (mvpPresenter != null) {
            mvpPresenter.detach();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TroubleshootingChecker.Companion checkerCompanion = TroubleshootingChecker.companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        TroubleshootingChecker checker = checkerCompanion.getInstance(context);
        ItemSource itemSource = null;
        ConnectionStatePresenter statePresenter;
        // Without a TroubleshootingChecker instance no presenter is created, and nothing is
        // observed.
        if (checker != null) {
            statePresenter = new ConnectionStatePresenter(checker);
        } else {
            statePresenter = null;
        }
        this.presenter = statePresenter;
        if (statePresenter != null) {
            // The view is attached before observeConnectionState starts below.
            statePresenter.attachView(this);
        }
        FragmentTroubleshootingCardBinding fragmentTroubleshootingCardBinding = binding;
        if (fragmentTroubleshootingCardBinding != null) {
            Bundle titleArguments = getArguments();
            fragmentTroubleshootingCardBinding.setHeadline(titleArguments != null ? titleArguments.getString("card_title") : null);
            Bundle subtitleArguments = getArguments();
            fragmentTroubleshootingCardBinding.setDetail(subtitleArguments != null ? subtitleArguments.getString("card_subtitle") : null);
            // The card starts collapsed, with the no-issues label and the troubleshoot action
            // text.
            fragmentTroubleshootingCardBinding.setEnabled(false);
            fragmentTroubleshootingCardBinding.setOpen(false);
            fragmentTroubleshootingCardBinding.setLabel(getString(R.string.ts_status_no_issues));
            fragmentTroubleshootingCardBinding.setAction(getString(R.string.ts_btn_troubleshoot));
        }
        Bundle typeArguments = getArguments();
        if (typeArguments != null) {
            String type = typeArguments.getString("card_type");
            if (type != null) {
                Intrinsics.checkNotNullExpressionValue(type, "it");
                // Enum.valueOf throws IllegalArgumentException when the text names no ItemSource
                // constant; a missing argument leaves cardType null.
                itemSource = ItemSource.valueOf(type);
            }
        }
        // cardType is assigned before observing starts, so states delivered by the presenter are
        // looked up under this card's key.
        cardType = itemSource;
        ConnectionStatePresenter currentPresenter = presenter;
        if (currentPresenter != null) {
            currentPresenter.observeConnectionState();
        }
    }

    public final void onItemsLoaded(HashMap<ItemSource, ArrayList<TroubleshootingItemModel>> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList<TroubleshootingItemModel> itemsForCategory = items.get(cardType);
        if (itemsForCategory != null) {
            // A missing or empty list leaves the current rows as they are.
            if (!itemsForCategory.isEmpty()) {
                FragmentTroubleshootingCardBinding troubleshootingCardBinding = binding;
                if (troubleshootingCardBinding != null) {
                    LinearLayoutCompat linearLayoutCompat = troubleshootingCardBinding.contentLayout;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "troubleshootingLayout");
                    // Both sections are hidden before the rows are rebuilt, so the new rows stay
                    // collapsed until expanded.
                    linearLayoutCompat.setVisibility(View.GONE);
                    ConstraintLayout constraintLayout = troubleshootingCardBinding.container;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "helpPagesButton");
                    constraintLayout.setVisibility(View.GONE);
                }
                showItems(itemsForCategory);
            }
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final TroubleshootingFragment newInstance(String cardTitle, String cardSubtitle, String cardType) {
            Intrinsics.checkNotNullParameter(cardTitle, "cardTitle");
            // cardTitle and cardType must be non-null, and cardType must name an ItemSource
            // constant, since onViewCreated parses it with valueOf; cardSubtitle may be null.
            Intrinsics.checkNotNullParameter(cardType, "cardType");
            TroubleshootingFragment fragment = new TroubleshootingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("card_title", cardTitle);
            bundle.putString("card_subtitle", cardSubtitle);
            bundle.putString("card_type", cardType);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
