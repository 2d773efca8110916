/*
 * Shows an invite link for a bike in a settings card, lets the user copy or share that text, and
 * sends invite-code and revoke requests to a BikeDetailsPresenter. The presenter is created in
 * onCreate, attached at the end of onViewCreated and detached in onDestroyView, and its view
 * callbacks rewrite the card. The card label holds the link text: the account URL from
 * FeatureManager's configuration followed by either a placeholder string or a real invite code.
 * start shares whatever the label holds at that moment. refresh and the stop action do nothing
 * until showBike has stored a bike, because both use that bike's id.
 */
package com.privalio.invite.friends;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.base.MvpPresenter;
import com.privalio.base.ServerConfig;
import com.privalio.binding.FragmentInviteFriendBinding;
import com.privalio.binding.SettingsCardBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.features.FeatureManager;
import com.privalio.util.AppUtils;
import com.privalio.level.LevelUtil;
import com.privalio.invitecontracts.BikeDetailsView;
import com.privalio.invitecontracts.InviteFlow;
import com.privalio.bikedetails.BikeDetailsPresenter;
import com.privalio.util.views.FragmentNavigator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class InviteLinkFragment extends BaseFragment<Object> implements BikeDetailsView, InviteFlow {

    public static final Factory FACTORY = new Factory();
    /**
     * Created in onCreate and attached only once the views have been set up in onViewCreated.
     */
    private BikeDetailsPresenter presenter;
    /**
     * Null until onCreateView inflates it; the inner action classes and the layout listener reach
     * it through getBinding.
     */
    private FragmentInviteFriendBinding binding;
    /**
     * The last bike received in showBike; refresh and ClearButtonAction do nothing while it is
     * null.
     */
    private Bike bike;
    /**
     * Measured height of rootLayout in pixels, written by the layout listener in onViewCreated; 0
     * before the first layout.
     */
    private int listHeight;
    /**
     * Measured height of the settings card in pixels, written in the same listener pass.
     */
    private int cardHeight;

    /**
     * Static accessors through which the inner action classes and the layout listener read this
     * fragment's private state.
     */
    public static final Bike getBike(InviteLinkFragment fragment) {
        return fragment.bike;
    }

    public static final FragmentInviteFriendBinding getBinding(InviteLinkFragment fragment) {
        return fragment.binding;
    }

    public static final BikeDetailsPresenter getPresenter(InviteLinkFragment fragment) {
        return fragment.presenter;
    }

    public static final void setListHeight(InviteLinkFragment fragment, int listHeight) {
        fragment.listHeight = listHeight;
    }

    public static final void setCardHeight(InviteLinkFragment fragment, int cardHeight) {
        fragment.cardHeight = cardHeight;
    }

    /**
     * Writes the same value to both the enabled and the selected variable of the settings card.
     * Callers pass true while the label shows the placeholder and false once a real code or a bike
     * link has been written.
     */
    private void setLoading(boolean z) {
        SettingsCardBinding settingsCardBinding;
        SettingsCardBinding settingsCardBinding2;
        FragmentInviteFriendBinding inviteFriendBinding = binding;
        if (!(inviteFriendBinding == null || (settingsCardBinding = inviteFriendBinding.actionsInclude) == null)) {
            settingsCardBinding.setEnabled(z);
        }
        FragmentInviteFriendBinding inviteFriendBinding2 = binding;
        if (!(inviteFriendBinding2 == null || (settingsCardBinding2 = inviteFriendBinding2.actionsInclude) == null)) {
            settingsCardBinding2.setSelected(z);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentInviteFriendBinding inviteFriendBinding = binding;
        if (inviteFriendBinding != null) {
            inviteFriendBinding.setViewModel(this);
        }
        setupToolbar();
        FragmentInviteFriendBinding inviteFriendBinding2 = binding;
        if (inviteFriendBinding2 != null) {
            SettingsCardBinding settingsCardBinding = inviteFriendBinding2.actionsInclude;
            if (settingsCardBinding != null) {
                FeatureManager instance = FeatureManager.companion.getInstance();
                ServerConfig configuration;
                String str;
                // A missing FeatureManager instance, configuration or account URL leaves str null.
                if (instance != null && (configuration = instance.getConfiguration()) != null && (str = configuration.getAccountUrl()) != null) {
                    // The account URL has to end with a slash before the invite path is appended
                    if (StringsKt.last(str) != '/') {
                        str = str + "/";
                    }
                } else {
                    str = null;
                }
                // stringPlus writes a null prefix as the text null. Otherwise the label is the
                // URL, now ending in a slash, followed by the placeholder string. StringsKt.last
                // above throws NoSuchElementException if the URL is empty.
                settingsCardBinding.setLabel(Intrinsics.stringPlus(str, getString(R.string.dummy_invite_link)));
            }
        }
        // The placeholder is showing, so the card is marked as loading until showBike or
        // showInviteCode writes a real link.
        setLoading(true);
        FragmentInviteFriendBinding inviteFriendBinding3 = binding;
        if (inviteFriendBinding3 != null) {
            SettingsCardBinding settingsCardBinding2 = inviteFriendBinding3.actionsInclude;
            if (settingsCardBinding2 != null) {
                // The card's own bindings also call back into this fragment, through InviteFlow.
                settingsCardBinding2.setViewModel(this);
            }
        }
        FragmentInviteFriendBinding inviteFriendBinding4 = binding;
        if (inviteFriendBinding4 != null) {
            SettingsCardBinding settingsCardBinding3 = inviteFriendBinding4.actionsInclude;
            if (settingsCardBinding3 != null) {
                FrameLayout frameLayout = settingsCardBinding3.cardView;
                if (frameLayout != null) {
                    // INVISIBLE rather than GONE: the card still takes part in layout, so the
                    // listener below gets a real measured height for it.
                    frameLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
        FragmentInviteFriendBinding inviteFriendBinding5 = binding;
        if (inviteFriendBinding5 != null) {
            View root = inviteFriendBinding5.getRoot();
            if (root != null) {
                ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removes itself on the first pass, so the heights are stored and the
                            // delayed display is scheduled only once for this view.
                            ViewDataBinding viewDataBinding = getBinding(InviteLinkFragment.this);
                            if (viewDataBinding != null) {
                                View layoutRoot = viewDataBinding.getRoot();
                                if (layoutRoot != null) {
                                    ViewTreeObserver layoutObserver = layoutRoot.getViewTreeObserver();
                                    if (layoutObserver != null) {
                                        layoutObserver.removeOnGlobalLayoutListener(this);
                                    }
                                }
                            }
                            FragmentInviteFriendBinding measuredBinding = getBinding(InviteLinkFragment.this);
                            if (measuredBinding != null) {
                                SettingsCardBinding actionsInclude = measuredBinding.actionsInclude;
                                if (actionsInclude != null) {
                                    CardView cardView = actionsInclude.cardView;
                                    if (cardView != null) {
                                        // The height is read while the card is still invisible;
                                        // this works because INVISIBLE views are still measured.
                                        setCardHeight(InviteLinkFragment.this, cardView.getMeasuredHeight());
                                        // Bring the hidden card into view shortly after the first layout
                                        new Handler().postDelayed(() -> new FragmentNavigator().showTooltipAt(cardView.getContext(), cardView), 250L);
                                    }
                                }
                            }
                            FragmentInviteFriendBinding containerBinding = getBinding(InviteLinkFragment.this);
                            if (containerBinding != null) {
                                ViewGroup contentLayout = containerBinding.rootLayout;
                                if (contentLayout != null) {
                                    // Height of the whole content layout after the first layout
                                    // pass.
                                    setListHeight(InviteLinkFragment.this, contentLayout.getMeasuredHeight());
                                }
                            }
                        }
                    });
                }
            }
        }
        BikeDetailsPresenter bikeDetailsPresenter = presenter;
        if (bikeDetailsPresenter != null) {
            // Attaching last means that a callback arriving during attachment writes over the
            // placeholder label rather than being overwritten by it.
            bikeDetailsPresenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentInviteFriendBinding.inflate(layoutInflater, viewGroup, false);
        FragmentInviteFriendBinding inviteFriendBinding = binding;
        if (inviteFriendBinding != null) {
            View view = inviteFriendBinding.getRoot();
            if (view != null) {
                LevelUtil.Companion companion = LevelUtil.Companion;
                LevelUtil.Companion.setupLevel(view, requireActivity(), R.id.inviteFriendTitleTextView, null, false, null);
            }
        }
        FragmentInviteFriendBinding inviteFriendBinding2 = binding;
        if (inviteFriendBinding2 != null) {
            return inviteFriendBinding2.getRoot();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter = new BikeDetailsPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MvpPresenter mvpPresenter = presenter;
        if (mvpPresenter != null) {
            mvpPresenter.detach();
        }
    }

    /**
     * A Kotlin Function0 handed to runOnReady. When it runs, it copies the text of the card's
     * message view to the clipboard.
     */
    private final class CopyInviteAction extends Lambda<Unit> implements Function0<Unit> {
        CopyInviteAction() {
            super(0);
        }

        public final void copyInviteLink() {
            CharSequence text;
            FragmentInviteFriendBinding binding = getBinding(InviteLinkFragment.this);
            SettingsCardBinding settingsCardBinding = null;
            AppCompatTextView appCompatTextView = null;
            if (binding != null) {
                settingsCardBinding = binding.actionsInclude;
            }
            if (settingsCardBinding != null) {
                appCompatTextView = settingsCardBinding.messageText;
            }
            // Nothing is copied if the binding, the card, the text view, its text or the activity
            // is missing.
            if (appCompatTextView != null && (text = appCompatTextView.getText()) != null) {
                FragmentActivity activity = InviteLinkFragment.this.getActivity();
                if (activity != null) {
                    AppUtils instance = AppUtils.instance;
                    instance.copyToClipboard(activity, text.toString());
                }
            }
        }

        @Override
        public Unit invoke() {
            copyInviteLink();
            return Unit.INSTANCE;
        }
    }

    @Override
    public boolean isActive() {
        runOnReady(new CopyInviteAction());
        return true;
    }

    @Override
    public void refresh() {
        SettingsCardBinding settingsCardBinding;
        Button button;
        Bike bike = this.bike;
        if (bike != null) {
            BikeDetailsPresenter bikeDetailsPresenter = presenter;
            if (bikeDetailsPresenter != null) {
                bikeDetailsPresenter.revokeInvite(bike.getId());
            }
            FragmentInviteFriendBinding inviteFriendBinding = binding;
            if (!(inviteFriendBinding == null || (settingsCardBinding = inviteFriendBinding.actionsInclude) == null || (button = settingsCardBinding.confirmButton) == null)) {
                button.setEnabled(false);
            }
        }
    }

    @Override
    public void showBike(Bike bike) {
        this.bike = bike;
        FragmentInviteFriendBinding inviteFriendBinding = binding;
        if (inviteFriendBinding != null) {
            inviteFriendBinding.setBike(bike);
        }
        // The demo flag is read from default shared preferences under is_demo_log_in and counts as
        // false when absent. In demo mode the placeholder label stays.
        if (!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("is_demo_log_in", false)) {
            String inviteCodeUri = bike.getInviteCodeUri();
            if (inviteCodeUri != null) {
                SettingsCardBinding settingsCardBinding;
                ServerConfig configuration;
                FragmentInviteFriendBinding inviteFriendBinding3 = binding;
                String str = null;
                if (!(inviteFriendBinding3 == null || (settingsCardBinding = inviteFriendBinding3.actionsInclude) == null)) {
                    FeatureManager instance = FeatureManager.companion.getInstance();
                    if (!(instance == null || (configuration = instance.getConfiguration()) == null)) {
                        str = configuration.getAccountUrl();
                    }
                    // stringPlus turns a null account URL into the text null in front of the URI.
                    settingsCardBinding.setLabel(Intrinsics.stringPlus(str, inviteCodeUri));
                }
                setLoading(false);
            }
        }
    }

    @Override
    public void showError(Throwable th) {
        SettingsCardBinding settingsCardBinding;
        Button button;
        FragmentInviteFriendBinding inviteFriendBinding = binding;
        if (!(inviteFriendBinding == null || (settingsCardBinding = inviteFriendBinding.actionsInclude) == null || (button = settingsCardBinding.cancelButton) == null)) {
            button.setEnabled(true);
        }
        th.printStackTrace();
    }

    @Override
    public void showFeatures(BikeFeatures bikeFeatures) {
        if (Intrinsics.areEqual(bikeFeatures.getNonConnected(), Boolean.TRUE)) {
            FragmentInviteFriendBinding inviteFriendBinding = binding;
            if (inviteFriendBinding != null) {
                TextView textView = inviteFriendBinding.subtitleText;
                textView.setText(getString(R.string.share_your_live_location));
                TextView textView2 = inviteFriendBinding.shareText;
                textView2.setText(getString(R.string.let_your_friend_create_rides));
            }
        }
    }

    @Override
    public void showInviteCode(String str) {
        SettingsCardBinding settingsCardBinding;
        SettingsCardBinding settingsCardBinding2;
        ServerConfig configuration;
        Button button;
        if (!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("is_demo_log_in", false)) {
            FragmentInviteFriendBinding inviteFriendBinding = binding;
            String str2 = null;
            if (!(inviteFriendBinding == null || (settingsCardBinding = inviteFriendBinding.actionsInclude) == null)) {
                FeatureManager instance = FeatureManager.companion.getInstance();
                if (!(instance == null || (configuration = instance.getConfiguration()) == null)) {
                    str2 = configuration.getAccountUrl();
                }
                settingsCardBinding.setLabel(Intrinsics.stringPlus(str2, str));
            }
            FragmentInviteFriendBinding inviteFriendBinding2 = binding;
            if (!(inviteFriendBinding2 == null || (settingsCardBinding2 = inviteFriendBinding2.actionsInclude) == null || (button = settingsCardBinding2.cancelButton) == null)) {
                button.setEnabled(true);
            }
            setLoading(false);
        }
    }

    @Override
    public void showRevokeError(Throwable th) {
        SettingsCardBinding settingsCardBinding;
        Button button;
        FragmentInviteFriendBinding inviteFriendBinding = binding;
        if (!(inviteFriendBinding == null || (settingsCardBinding = inviteFriendBinding.actionsInclude) == null || (button = settingsCardBinding.confirmButton) == null)) {
            button.setEnabled(true);
        }
        th.printStackTrace();
    }

    @Override
    public void onRevokeSuccess() {
        SettingsCardBinding settingsCardBinding;
        SettingsCardBinding settingsCardBinding2;
        ServerConfig configuration;
        Button button;
        FragmentInviteFriendBinding inviteFriendBinding = binding;
        if (!(inviteFriendBinding == null || (settingsCardBinding = inviteFriendBinding.actionsInclude) == null)) {
            StringBuilder sb = new StringBuilder();
            FeatureManager instance = FeatureManager.companion.getInstance();
            String accountUrl = null;
            if (!(instance == null || (configuration = instance.getConfiguration()) == null)) {
                accountUrl = configuration.getAccountUrl();
            }
            // StringBuilder.append with a null String appends the text null. The check below then
            // adds a slash, so the label becomes null/ followed by the placeholder.
            sb.append(accountUrl);
            // The slash is added unless the URL already ends with one; an empty URL also gets one
            // here, whereas onViewCreated would throw on it.
            if (accountUrl == null || !accountUrl.endsWith("/")) sb.append("/");
            sb.append(getString(R.string.dummy_invite_link));
            settingsCardBinding.setLabel(sb.toString());
        }
        FragmentInviteFriendBinding inviteFriendBinding2 = binding;
        if (!(inviteFriendBinding2 == null || (settingsCardBinding2 = inviteFriendBinding2.actionsInclude) == null || (button = settingsCardBinding2.confirmButton) == null)) {
            button.setEnabled(true);
        }
        setLoading(true);
    }

    @Override
    public void start() {
        SettingsCardBinding settingsCardBinding;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        String string = getString(R.string.invite_link_share_message);
        Object[] objArr = new Object[1];
        FragmentInviteFriendBinding inviteFriendBinding = binding;
        String label = null;
        if (!(inviteFriendBinding == null || (settingsCardBinding = inviteFriendBinding.actionsInclude) == null)) {
            label = settingsCardBinding.getLabel();
        }
        objArr[0] = label;
        String format = String.format(string, Arrays.copyOf(objArr, 1));
        intent.putExtra("android.intent.extra.TEXT", format);
        intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.invite_link_share_email_subject));
        intent.setType("text/plain");
        // This is called directly without a chooser; it throws ActivityNotFoundException if no app
        // accepts the intent.
        startActivity(intent);
    }

    @Override
    public void stop() {
        runOnReady(new ClearButtonAction());
    }

    /**
     * A Kotlin Function0 for runOnReady that requests an invite code for the stored bike.
     */
    private final class ClearButtonAction extends Lambda<Unit> implements Function0<Unit> {
        ClearButtonAction() {
            super(0);
        }

        /**
         * Does nothing without a stored bike. Otherwise it asks the presenter to load an invite
         * code for the bike's id and disables the cancel button until showInviteCode or showError
         * enables it again.
         */
        public final void disableInviteButton() {
            SettingsCardBinding settingsCardBinding;
            Button button;
            Bike bike = getBike(InviteLinkFragment.this);
            if (bike != null) {
                BikeDetailsPresenter presenter = getPresenter(InviteLinkFragment.this);
                if (presenter != null) {
                    presenter.loadInviteCode(bike.getId());
                }
                FragmentInviteFriendBinding binding = getBinding(InviteLinkFragment.this);
                if (!(binding == null || (settingsCardBinding = binding.actionsInclude) == null || (button = settingsCardBinding.cancelButton) == null)) {
                    button.setEnabled(false);
                }
            }
        }

        @Override
        public Unit invoke() {
            disableInviteButton();
            return Unit.INSTANCE;
        }
    }

    /**
     * Has no state; newInstance sets an empty arguments Bundle on each new fragment.
     */
    public static final class Factory {
        private Factory() {
        }

        public final InviteLinkFragment newInstance() {
            InviteLinkFragment inviteLinkFragment = new InviteLinkFragment();
            inviteLinkFragment.setArguments(new Bundle());
            return inviteLinkFragment;
        }
    }

}
