/*
 * Crash detection settings screen that binds itself into its layout and serves as the view of an
 * InvitesPresenter. onCreate builds the presenter, onCreateView inflates the binding,
 * onViewCreated wires the binding and attaches the presenter, and onDestroyView detaches it.
 * Presenter callbacks keep three flags: selected contacts, own emergency contact, and whether
 * friends exist. These flags decide whether leaving or switching off needs a confirmation. A
 * single action-sheet card serves every confirmation dialog, and updateContactSwitch keeps the
 * switch, the visible flag and the status analytics event in step.
 */
package com.privalio.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.base.MvpPresenter;
import com.privalio.base.VisibilityListener;
import com.privalio.binding.CheckBoxCardBinding;
import com.privalio.binding.FragmentCrashDetectionBinding;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.level.LevelUtil;
import com.privalio.util.analytics.Analytics;
import com.privalio.util.analytics.AnalyticsEvent;
import com.privalio.invite.callback.InviteListCallback;
import com.privalio.contacts.invites.InvitesPresenter;
import com.privalio.invite.friends.InviteLinkFragment;
import com.privalio.util.views.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Screen for user to access and change crash detection settings.
 * Allows user to control:
 * 1. Friends as contacts
 * 2. Emergency contacts
 * 3. Add user to crash moment as well
 * 4. Crash detection is turned on
 * <p>
 * Crash detection is switched on when contacts are selected or the user is added as own contact.
 */
public final class CrashDetectionFragment extends BaseFragment<Object> implements InviteListCallback, VisibilityListener {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private FragmentCrashDetectionBinding binding;
    /**
     * Starts true and is reset to true whenever the presenter is attached. Only onEmpty clears it,
     * and onRefreshRequested reads it to choose between the no-friends dialog and the contact
     * picker.
     */
    private boolean canPromptFriends = true;
    /**
     * Created in onCreate, so it is null before then. Every use checks for null.
     */
    private InvitesPresenter contactManager;
    /**
     * Set by onInvitesLoaded: true for a non-empty invite list, false otherwise.
     */
    private boolean hasSelectedContacts;
    /**
     * Set by onInviteRemoved from whether the given invite is an emergency contact. It is false
     * when that invite is null.
     */
    private boolean isEmergencyContact;

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            binding.setCrashModel(this);
            binding.checkBoxCard.setItem(this);
            binding.switchCard.setViewModel(this);
            binding.chipCard.setSelectedOption(this);
            binding.actionSheet.setItem(this);
            // The enabled flag tracks whether the confirmation card is showing: showConfirmDialog
            // sets it true, and onShow and onHide set it false.
            binding.setEnabled(false);
            binding.setCrashed(false);
            SwitchCompat useMyDataSwitch = binding.switchCard.switchControl;
            // Same rule as updateContactSwitch: visible is always the inverse of the switch state.
            binding.setVisible(!useMyDataSwitch.isChecked());
        }

        InvitesPresenter presenter = this.contactManager;
        if (presenter != null) {
            // Reset before attaching so that an earlier onEmpty does not carry over to the new
            // view.
            this.canPromptFriends = true;
            presenter.attachView(this);
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contactManager = new InvitesPresenter();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentCrashDetectionBinding.inflate(inflater, container, false);
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                // Invoking this callback runs handleBack, which either pops the screen or shows a
                // confirmation instead.
                LevelUtil.Companion.setupLevel(root, this.requireActivity(), R.id.crashDetectionTitleTextView, null, false, (Function0) (new Function0() {
                    public void onViewsReady() {
                        CrashDetectionFragment.this.handleBack();
                    }

                    public Object invoke() {
                        this.onViewsReady();
                        return Unit.INSTANCE;
                    }
                }));
            }
        }

        binding = this.binding;
        // Returns null when no binding was inflated.
        return binding != null ? binding.getRoot() : null;
    }

    private final void handleBack() {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            SwitchCompat useMyDataSwitch = binding.switchCard.switchControl;
            // Leaving is allowed when the switch is off, or when it is on with at least one
            // contact or the user's own contact. Only an enabled switch with no contacts at all
            // shows the dialog.
            if (!useMyDataSwitch.isChecked() || this.hasSelectedContacts || this.isEmergencyContact) {
                FragmentActivity activity = this.requireActivity();
                activity.getSupportFragmentManager().popBackStack();
                return;
            }

            String message = getString(R.string.no_contact_selected);
            String info = getString(R.string.no_contact_selected_message);
            String sub = getString(R.string.quit_setting_up);
            String action = getString(R.string.btn_go_back);
            // The action text here is btn_go_back, not go_to_sharing, so onHide for this dialog
            // removes the invites and turns the switch off.
            showConfirmDialog(message, info, sub, action);
        }
    }

    // will show confirm dialog based on the current setting
    public void onFetchStarted() {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            SwitchCompat useMyDataSwitch = binding.switchCard.switchControl;
            // value is the opposite of the current switch state, that is, the state a toggle would
            // produce.
            boolean value = !useMyDataSwitch.isChecked();
            // Turning off while contacts or the own contact exist asks first. Turning on, or
            // turning off with nothing set, applies directly. This dialog's action text is not
            // go_to_sharing, so onHide removes the invites.
            if (!value && (this.hasSelectedContacts || this.isEmergencyContact)) {
                String messae = getString(R.string.are_you_sure);
                String info = getString(R.string.disable_crash_floater_message);
                String sub = getString(R.string.yes_delete);
                String action = getString(R.string.no_cancel);
                showConfirmDialog(messae, info, sub, action);
            } else {
                this.updateContactSwitch(value);
            }
        }
    }

    public void onFetchFinished() {
        // handle request to receive own crash data
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            CheckBoxCardBinding ownContactCard = binding.checkBoxCard;

            if (ownContactCard != null) {
                CheckBox checkBox = ownContactCard.checkBox;
                // An unchecked box adds the user's own invite and a checked box clears it, so the
                // presenter side gets the opposite of the current checkbox state.
                boolean value = checkBox.isChecked();
                FragmentCrashDetectionBinding currentBinding = this.binding;
                if (currentBinding != null) {
                    // The crashed flag is set here and reset to false by onError and
                    // onInviteRemoved.
                    currentBinding.setCrashed(true);
                }
                if (!value) {
                    InvitesPresenter presenter = this.contactManager;

                    if (presenter != null) {
                        presenter.addUserInvite();
                    }
                    Analytics.instance.track(AnalyticsEvent.CD_SET_SELF_CONTACT, MapsKt.mapOf(TuplesKt.to("on", Boolean.TRUE)));
                } else {

                    InvitesPresenter presenter = this.contactManager;

                    if (presenter != null) {
                        presenter.clearUserInvite();
                    }
                    Analytics.instance.track(AnalyticsEvent.CD_SET_SELF_CONTACT, MapsKt.mapOf(TuplesKt.to("on", Boolean.FALSE)));
                }
            }
        }
    }

    public void onHide() {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            String location = binding.getLastUpdated();
            // The stored action text tells which dialog is being hidden. Only the no-friends
            // dialog from onRefreshRequested stores go_to_sharing.
            boolean accept = Intrinsics.areEqual(location, this.getString(R.string.go_to_sharing));
            // will hide floatr card
            binding.setEnabled(false);
            if (accept) {
                // Hiding the no-friends prompt only closes the card.
                new FragmentNavigator().hide(this.requireContext(), binding.actionSheet.cardView);
            } else {
                new FragmentNavigator().hide(this.requireContext(), binding.actionSheet.cardView);
                // For either of the other dialogs, hiding the card removes all invites, switches
                // crash detection off, and logs both contacts and status as off.
                InvitesPresenter presenter = this.contactManager;
                if (presenter != null) {
                    presenter.removeInvites();
                }
                this.updateContactSwitch(false);
                Analytics analytics = Analytics.instance;
                Boolean off = Boolean.FALSE;
                analytics.track(AnalyticsEvent.CD_SET_CONTACTS, MapsKt.mapOf(TuplesKt.to("on", off)));
                analytics.track(AnalyticsEvent.CD_SET_STATUS, MapsKt.mapOf(TuplesKt.to("on", off)));
            }

        }
    }

    public void onInvitesLoaded(List<InviteModel> invites) {
        // A null list and an empty list take the same branch.
        if (invites != null && !invites.isEmpty()) {
            FragmentCrashDetectionBinding binding = this.binding;
            if (binding != null) {
                this.hasSelectedContacts = true;

                ArrayList<String> names = new ArrayList<>();
                for (InviteModel invite : invites) {
                    String displayName = invite.getDisplayName();
                    if (displayName != null) {
                        // Keeps only the first word of each name. A name without a space is kept
                        // whole, and a null name is skipped.
                        String namePart = StringsKt.substringBefore(displayName, " ", displayName);
                        if (namePart != null) {
                            names.add(namePart);
                        }
                    }
                }

                // Joins the names with ", " and no limit, so "Anna Berg" and "Tom" become "Anna,
                // Tom".
                binding.setTime(CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null));
                // Any loaded contact switches crash detection on. The empty branch leaves the
                // switch as it is.
                this.updateContactSwitch(true);
                Analytics.instance.track(AnalyticsEvent.CD_SET_CONTACTS, MapsKt.mapOf(TuplesKt.to("on", Boolean.TRUE)));
            }

        } else {
            this.hasSelectedContacts = false;
            FragmentCrashDetectionBinding binding = this.binding;
            if (binding != null) {
                binding.setTime(this.getString(R.string.select_emergency_contact));
            }

            Analytics.instance.track(AnalyticsEvent.CD_SET_CONTACTS, MapsKt.mapOf(TuplesKt.to("on", Boolean.FALSE)));
        }
    }

    private final void updateContactSwitch(boolean state) {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            SwitchCompat useMyDataSwitch = binding.switchCard.switchControl;
            useMyDataSwitch.setChecked(state);
            // Turning the switch on sets visible to false, and turning it off sets it to true.
            binding.setVisible(!state);
            if (state) {
                // Status is logged on every call, even when the switch already had this state.
                Analytics.instance.track(AnalyticsEvent.CD_SET_STATUS, MapsKt.mapOf(TuplesKt.to("on", Boolean.TRUE)));
            } else {
                Analytics.instance.track(AnalyticsEvent.CD_SET_STATUS, MapsKt.mapOf(TuplesKt.to("on", Boolean.FALSE)));
            }

        }
    }

    public void onError(Throwable t) {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            binding.setCrashed(false);
        }
        // Apart from resetting the crashed flag, errors are only printed.
        t.printStackTrace();
    }

    public void onEmpty() {
        // Marks that there are no friends to pick. See canPromptFriends for where this is read.
        this.canPromptFriends = false;
    }

    public void onRefreshRequested() {
        // checkFriends runs the callback at once, so the choice is made synchronously on the
        // current canPromptFriends value.
        this.checkFriends((Function0) (new Function0() {
            public void showFriendsPrompt() {
                if (!CrashDetectionFragment.this.canPromptFriends) {
                    // no friends to choose as contacts. show friends prompt.
                    String message = CrashDetectionFragment.this.getString(R.string.no_friends);
                    String info = CrashDetectionFragment.this.getString(R.string.no_friends_msg);
                    String sub = CrashDetectionFragment.this.getString(R.string.dismiss);
                    String action = CrashDetectionFragment.this.getString(R.string.go_to_sharing);
                    // The action text go_to_sharing makes onShow open the invite-link screen and
                    // makes onHide simply close the card.
                    CrashDetectionFragment.this.showConfirmDialog(message, info, sub, action);
                } else {
                    // friends exist. Navigate to contact selection screen.
                    FragmentActivity activity = CrashDetectionFragment.this.requireActivity();
                    LevelUtil.Companion.navigateToLevel(activity, EmergencyContactsFragment.Companion.newInstance(), "com.privalio.SelectContactFragment", null, R.id.level_container);
                }

            }

            public Object invoke() {
                this.showFriendsPrompt();
                return Unit.INSTANCE;
            }
        }));
    }

    private final void checkFriends(Function0 callback) {
        // Calls the callback directly, with no check of its own.
        callback.invoke();
    }

    public void onInviteRemoved(InviteModel invite) {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            binding.setCrashed(false);
        }

        if (binding != null) {
            CheckBoxCardBinding ownContactCard = binding.checkBoxCard;
            if (ownContactCard != null) {
                CheckBox checkBox = ownContactCard.checkBox;
                // A null invite, or one that is not an emergency contact, unchecks the box and
                // clears the flag.
                checkBox.setChecked(invite != null && true == invite.isEmergencyContact());
                this.isEmergencyContact = invite != null && true == invite.isEmergencyContact();
                // This only switches crash detection on. A non-emergency invite does not switch it
                // off here.
                if (invite != null && invite.isEmergencyContact()) {
                    this.updateContactSwitch(true);
                }
            }
        }
    }

    public final void setFriends(List<InviteModel> friends) {
        InvitesPresenter presenter = this.contactManager;
        if (presenter != null) {
            // The cast requires friends to be an ArrayList or null. Any other List type throws
            // ClassCastException.
            presenter.setInvites((ArrayList) friends);
        }

        // Updates the summary text and the switch from the same list the presenter now holds.
        this.onInvitesLoaded(friends);
    }

    public void onShow() {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            // Only the no-friends dialog stores go_to_sharing, so confirming it opens the
            // invite-link screen. Confirming any other dialog just closes the card.
            boolean goToSharing = Intrinsics.areEqual(binding.getLastUpdated(), this.getString(R.string.go_to_sharing));
            if (goToSharing) {
                FragmentActivity activity = this.requireActivity();
                LevelUtil.Companion.navigateToLevel(activity, InviteLinkFragment.FACTORY.newInstance(), "com.privalio.InviteFriendFragment", null, R.id.level_container);
            }

            binding.setEnabled(false);
            new FragmentNavigator().hide(this.requireContext(), binding.actionSheet.cardView);
        }

    }

    /**
     * Reuses the single floatr card for every dialog. onHide and onShow later tell the dialog kind
     * apart by the action text stored with setLastUpdated.
     */
    private final void showConfirmDialog(String title, String info, String sub, String action) {
        FragmentCrashDetectionBinding binding = this.binding;
        if (binding != null) {
            // The card is shown before it is filled. The title, subtitle, address and lastUpdated
            // binding fields carry the title, message, secondary text and action text.
            new FragmentNavigator().show(this.getContext(), binding.actionSheet.cardView);
            binding.setEnabled(true);
            binding.setTitle(title);
            binding.setSubtitle(info);
            binding.setAddress(sub);
            binding.setLastUpdated(action);
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        MvpPresenter presenter = this.contactManager;
        if (presenter != null) {
            // Detaching here pairs with attachView in onViewCreated.
            presenter.detach();
        }

    }

    public static final class Companion {
        public final CrashDetectionFragment newInstance() {
            CrashDetectionFragment fragment = new CrashDetectionFragment();
            // The new instance carries an empty argument Bundle.
            fragment.setArguments(new Bundle());
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
