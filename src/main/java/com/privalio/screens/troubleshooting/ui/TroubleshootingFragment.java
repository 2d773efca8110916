/*
 * Settings troubleshooting screen that hosts three child check cards and drives them from
 * TroubleshootingPresenter through the TroubleshootingView callbacks. The presenter exists only
 * when TroubleshootingChecker returns an instance; without one no checks run and no callbacks
 * arrive. Statuses and items from the presenter are forwarded to every card whose view exists.
 * This fragment itself derives the button states: the primary button follows the check states, and
 * the secondary button shows the help reported through openHelp.
 */
package com.privalio.screens.troubleshooting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.TroubleshootingBinding;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.d.m.dealer.DealerLinkFragment;
import com.privalio.level.LevelUtil;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.troubleshooting.check.TroubleshootingChecker;
import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.troubleshooting.model.type.CheckState;
import com.privalio.troubleshooting.model.type.HelpAction;
import com.privalio.troubleshooting.model.type.ItemSource;
import com.privalio.troubleshooting.presenter.TroubleshootingPresenter;
import com.privalio.troubleshooting.view.TroubleshootingView;
import com.privalio.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The troubleshooting screen opened from the settings: one check card per source (phone, systems,
 * bike), each a troubleshooting.ui.TroubleshootingFragment that follows its own check, plus the
 * two buttons of the layout. The primary button runs the checks again; the secondary one opens the
 * help the presenter picked when the checks were done.
 */
public final class TroubleshootingFragment extends BaseFragment<Object> implements TroubleshootingView {
    public static final Factory FACTORY = new Factory();
    private TroubleshootingBinding binding;
    /**
     * Null when no checker instance exists; every use checks for that.
     */
    private TroubleshootingPresenter presenter;
    /**
     * The help offered by the secondary button; null until the checks have finished.
     */
    private HelpAction helpAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TroubleshootingBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // R.id.title_text is handed to setupLevel, and showMessage writes into the same view.
        LevelUtil.Companion.setupLevel(root, requireActivity(), R.id.title_text, null, false, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(this);
        // The secondary button stays hidden until openHelp reports a help action.
        binding.secondaryButton.setVisibility(View.GONE);
        // The cards are added once; after a configuration change the fragment manager restores them.
        if (savedInstanceState == null) {
            // Each card gets its title and the ItemSource name as a string, and replace puts one
            // card into each of the three containers.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.deviceContainer, newCard(R.string.ts_card_title_device, ItemSource.Device))
                    .replace(R.id.systemContainer, newCard(R.string.ts_card_title_system, ItemSource.System))
                    .replace(R.id.bikeContainer, newCard(R.string.ts_card_title_bike, ItemSource.Bike))
                    .commit();
        }
        // When getInstance returns null, no presenter is built, the buttons keep their initial
        // state and the cards get no data.
        TroubleshootingChecker checker = TroubleshootingChecker.companion.getInstance(requireContext());
        if (checker != null) {
            // Mask 14: bike state, features and bike are taken from the store.
            presenter = new TroubleshootingPresenter(checker, null, null, null, 14, null);
            // attach comes first, so the callbacks triggered by the following calls already reach
            // this fragment. startTroubleshooting(false) begins the first run, while a manual
            // refresh passes true.
            presenter.attach(this);
            presenter.showBikeName();
            presenter.startTroubleshooting(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Detaching stops presenter callbacks for this view. The field keeps the old instance
            // until the next onViewCreated replaces it.
            presenter.detach();
        }
    }

    /**
     * Creates one card. The card class shares this screen's simple name, hence the fully qualified
     * name; the second argument is always null here.
     */
    private com.privalio.troubleshooting.ui.TroubleshootingFragment newCard(int titleId, ItemSource source) {
        return com.privalio.troubleshooting.ui.TroubleshootingFragment.Companion.newInstance(getString(titleId), null, source.name());
    }

    @Override
    public void showMessage(String message) {
        if (binding != null) {
            // The title is looked up by id on each call; a message that arrives while no view
            // exists is dropped.
            TextView title = binding.getRoot().findViewById(R.id.title_text);
            if (title != null) {
                title.setText(message);
            }
        }
    }

    /**
     * While checks are (re)started the buttons are disabled.
     */
    @Override
    public void showLoading() {
        // Both buttons are turned off. hideLoading and openHelp turn them on again, and
        // showStatuses re-enables the primary button once nothing is running.
        setButtonsEnabled(false);
    }

    @Override
    public void hideLoading() {
        setButtonsEnabled(true);
    }

    /**
     * Primary button: resets the checker and runs all checks again, also when the digital lock is
     * locked.
     */
    @Override
    public void showRefreshing() {
        if (presenter != null) {
            // The old help is dropped and the secondary button hidden before the new run, so a
            // stale help cannot be opened in the meantime.
            helpAction = null;
            if (binding != null) {
                binding.secondaryButton.setVisibility(View.GONE);
            }
            presenter.refresh();
            presenter.startTroubleshooting(true);
        }
    }

    /**
     * The checks are running again; the previous help no longer applies.
     */
    @Override
    public void hideRefreshing() {
        if (binding != null) {
            // The secondary button comes back only if a help action is known. After showRefreshing
            // has cleared it, the button stays hidden until openHelp sets a new one.
            binding.secondaryButton.setVisibility(helpAction != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Secondary button: opens the help picked by the presenter.
     */
    @Override
    public void showEmptyState() {
        // Local copies keep the switch on one value. Nothing happens without a help action or an
        // attached activity.
        HelpAction action = helpAction;
        FragmentActivity activity = getActivity();
        if (action == null || activity == null) {
            return;
        }
        switch (action) {
            case ContactDealer: {
                // The dealer comes from the store's dealer list selection; without a dealer or a
                // phone number the tap does nothing.
                Dealer dealer = ((AppState) AppStore.getAppStore().getState()).getDealerListState().getSelectedDealer();
                String phoneNumber = dealer != null ? dealer.getPhoneNumber() : null;
                if (phoneNumber != null) {
                    AppUtils.instance.dialNumber(activity, phoneNumber);
                }
                break;
            }
            case FindDealer:
                // FindDealer opens the dealer link level in the shared level container.
                LevelUtil.Companion.navigateToLevel(activity, DealerLinkFragment.Companion.newInstance(), "com.privalio.DealerLinkFragment", null, R.id.level_container);
                break;
            default:
                // Faq, and Errors: the error descriptions are part of the FAQ.
                AppUtils.instance.openFaq(activity, R.id.level_container, 1);
                break;
        }
    }

    @Override
    public void openHelp(HelpAction helpAction) {
        // The action is stored before the binding check, so a help reported while no view exists
        // is still kept for showEmptyState and hideRefreshing.
        this.helpAction = helpAction;
        if (binding == null) {
            return;
        }
        int label;
        // ContactDealer and FindDealer get their own labels. Every other action shares the FAQ
        // label, which matches the FAQ fallback in showEmptyState.
        switch (helpAction) {
            case ContactDealer:
                label = R.string.ts_btn_contact_dealer;
                break;
            case FindDealer:
                label = R.string.ts_btn_find_dealer;
                break;
            default:
                label = R.string.ts_btn_faq;
                break;
        }
        binding.secondaryButton.setText(label);
        binding.secondaryButton.setVisibility(View.VISIBLE);
        // A reported help action re-enables both buttons.
        setButtonsEnabled(true);
    }

    /**
     * The primary button can be used again once no source is checking or waiting.
     */
    @Override
    public void showStatuses(HashMap<ItemSource, CheckState> checkStatus) {
        // Example: if one source is Queued, the primary button stays disabled, whatever the other
        // sources report. It is enabled only when no source is Checking or Queued.
        boolean running = checkStatus.containsValue(CheckState.Checking) || checkStatus.containsValue(CheckState.Queued);
        for (com.privalio.troubleshooting.ui.TroubleshootingFragment card : cards()) {
            card.onStatesChanged(checkStatus);
        }
        if (binding != null) {
            binding.primaryButton.setEnabled(!running);
        }
    }

    /**
     * The cards list their own items; without any item there is nothing to get help for.
     */
    @Override
    public void showItems(HashMap<ItemSource, ArrayList<TroubleshootingItemModel>> activeItems) {
        boolean anyItem = false;
        for (com.privalio.troubleshooting.ui.TroubleshootingFragment card : cards()) {
            card.onItemsLoaded(activeItems);
        }
        // A source with a null or empty list counts as having no item, and an empty map hides the
        // button as well.
        for (ArrayList<TroubleshootingItemModel> items : activeItems.values()) {
            if (items != null && !items.isEmpty()) {
                anyItem = true;
                break;
            }
        }
        // This only hides the button; when items exist, its visibility is left to openHelp and
        // hideRefreshing.
        if (!anyItem && binding != null) {
            binding.secondaryButton.setVisibility(View.GONE);
        }
    }

    /** The check cards, which each pick their own source out of the statuses and items. */
    private ArrayList<com.privalio.troubleshooting.ui.TroubleshootingFragment> cards() {
        ArrayList<com.privalio.troubleshooting.ui.TroubleshootingFragment> cards = new ArrayList<>();
        // The child fragment manager cannot be used before the fragment is added, so an empty list
        // is returned then.
        if (isAdded()) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                // Cards without a view are skipped, so a card that is not yet created or is being
                // torn down gets no updates.
                if (fragment instanceof com.privalio.troubleshooting.ui.TroubleshootingFragment && fragment.getView() != null) {
                    cards.add((com.privalio.troubleshooting.ui.TroubleshootingFragment) fragment);
                }
            }
        }
        return cards;
    }

    /**
     * Both buttons change together; showStatuses can afterwards override the primary button on its
     * own.
     */
    private void setButtonsEnabled(boolean enabled) {
        if (binding != null) {
            binding.primaryButton.setEnabled(enabled);
            binding.secondaryButton.setEnabled(enabled);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public final TroubleshootingFragment newInstance() {
            return new TroubleshootingFragment();
        }
    }
}
