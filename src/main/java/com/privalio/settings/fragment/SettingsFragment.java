/*
 * Shows a bike's settings as a sticky-header grid and routes taps on its options to other screens.
 * The presenter is created in onCreate, attached in onViewCreated and detached in onDestroyView.
 * showSummary stores the bike, ownership and sharing state, then rebuilds the sections from the
 * bundled settings.json asset and installs a new adapter. Each tap reaches onOptionSelected, which
 * runs guard checks that can show the action sheet card and mark the view busy, and otherwise
 * opens a screen in the level container, starts a recovery activity or calls the presenter; onShow
 * hides the card again.
 */
package com.privalio.settings.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager;
import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.base.VisibilityListener;
import com.privalio.binding.ActionSheetBinding;
import com.privalio.binding.SettingsBinding;
import com.privalio.component.bikerecovery.activity.RecoverActivity;
import com.privalio.component.bikerecovery.activity.RecoverHelpActivity;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.features.FeatureManager;
import com.privalio.features.SettingsFeature;
import com.privalio.util.AppUtils;
import com.privalio.level.LevelUtil;
import com.privalio.assistance.AssistanceFragment;
import com.privalio.bikes.list.view.BikeListFragment;
import com.privalio.bikeswitch.view.BikeSwitchFragment;
import com.privalio.contacts.fragment.CrashDetectionFragment;
import com.privalio.disclaimer.view.DisclaimerFragment;
import com.privalio.invite.friends.FriendsListFragment;
import com.privalio.invite.friends.InviteLinkFragment;
import com.privalio.notification.settings.NotificationSettingsFragment;
import com.privalio.features.registration.fragments.BikeRegistrationFragment;
import com.privalio.settings.adapter.SettingsAdapter;
import com.privalio.settings.bike.SettingsSection;
import com.privalio.settings.contract.OptionListener;
import com.privalio.settings.contract.OptionsView;
import com.privalio.settings.options.OptionsPresenter;
import com.privalio.screens.troubleshooting.ui.TroubleshootingFragment;
import com.privalio.webview.ui.WebViewFragment;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.NavigateAction;
import com.privalio.util.views.FragmentNavigator;
import com.privalio.viewmodel.EmptyViewModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.rekotlin.Store;

public final class SettingsFragment extends BaseFragment<Object> implements OptionsView, OptionListener, VisibilityListener {
   /**
    * Null until onCreateView runs, so every use checks it first.
    */
   private SettingsBinding binding;
   /**
    * With SpanSizeProvider giving each item one span, four options fit per grid row; a section of
    * 6 items lays out as rows of 4 and 2.
    */
   private final int spanCount = 4;
   /**
    * The same list instance is handed to each adapter; loadSections clears and refills it instead
    * of replacing it.
    */
   private ArrayList<SettingsSection> sections = new ArrayList<>();
   private SettingsAdapter adapter;
   /**
    * bike, isShared, isBikeOwner and noConnectivity are set by showSummary and loadSections and
    * read by the guards in onOptionSelected; before showSummary runs, bike is null and the flags
    * are false, so the ownership guard treats the user as not the owner.
    */
   private Bike bike;
   private boolean isShared;
   private boolean isBikeOwner;
   private boolean noConnectivity;
   private OptionsPresenter presenter;
   /**
    * Written by ViewHeightListener after each layout pass through setViewportHeight.
    */
   private int viewportHeight;
   /**
    * Read from FeatureManager in onViewCreated; null when no manager instance exists, in which
    * case the recovery insurance check is skipped.
    */
   private SettingsFeature subscription;
   public static final SettingsFragment.BikeSettingsFactory FACTORY = new SettingsFragment.BikeSettingsFactory((DefaultConstructorMarker)null);

   /**
    * Static so the separate ViewHeightListener class can write this private field.
    */
   public static final void setViewportHeight(SettingsFragment fragment, int height) {
      fragment.viewportHeight = height;
   }

   /**
    * Pushes a default-configured registration fragment into the host activity's level container;
    * requireActivity throws IllegalStateException if the fragment is detached.
    */
   private final void openBikeRegistration() {
      LevelUtil.Companion levelCompanion = LevelUtil.Companion;
      FragmentActivity hostActivity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
      LevelUtil.Companion.navigateToLevel(hostActivity, BikeRegistrationFragment.BikeRegistrationFactory.newInstanceDefaults(BikeRegistrationFragment.factory, false, false, 3, null), "com.privalio.component.bikeregister.activity.BikeRegistrationFragment", null, R.id.level_container);
   }

   /**
    * Builds a fresh adapter and layout manager on every call, so each reload replaces the previous
    * adapter. When the binding is gone the list setup is skipped, but the span lookup is still set
    * on the unused layout manager.
    */
   private final void setupRecyclerView() {
      this.adapter = new SettingsAdapter(this.sections, (OptionListener)this);
      StickyHeaderGridLayoutManager layoutManager = new StickyHeaderGridLayoutManager(this.spanCount);
      SettingsBinding settingsBinding = this.binding;
      RecyclerView list;
      if (settingsBinding != null && (list = settingsBinding.settingsList) != null) {
         list.setHasFixedSize(true);
         list.setLayoutManager(layoutManager);
         list.setAdapter(this.adapter);
      }

      layoutManager.setSpanSizeLookup(new SpanSizeProvider());
   }

   // Builds one section per entry of the bundled settings.json asset, then shows them.
   private final void loadSections(Bike bike, boolean noConnectivity, boolean isShared, int ownedBikes, BikeFeatures bikeFeatures) {
      // Stored before parsing so the guards see the latest connectivity even if loading fails.
      this.noConnectivity = noConnectivity;

      try {
         // Cleared first, so a failure partway leaves only the sections added before the failing
         // entry, and setupRecyclerView is then not reached.
         this.sections.clear();
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         InputStreamReader streamReader = new InputStreamReader(context.getAssets().open("settings.json"), (Charset)Charsets.UTF_8);
         // An InputStreamReader is never a BufferedReader, so this always wraps it in a buffer of
         // 8192 chars.
         BufferedReader reader = (Object)streamReader instanceof BufferedReader ? (BufferedReader)(Object)streamReader : new BufferedReader(streamReader, 8192);

         String json;
         // The reader is closed on both paths: closeFinally with the read error closes and the
         // error is rethrown, and closeFinally with null closes after a successful read.
         try {
            json = TextStreamsKt.readText(reader);
         } catch (Throwable readError) {
            CloseableKt.closeFinally(reader, readError);
            throw readError;
         }

         CloseableKt.closeFinally(reader, (Throwable)null);
         JSONArray jsonObject = new JSONArray(json);
         int i = 0;

         for(int length = jsonObject.length(); i < length; ++i) {
            JSONObject sectionObject = jsonObject.getJSONObject(i);
            // getString throws JSONException for an entry without a title, which ends the whole
            // load in the outer catch.
            sectionObject.getString("title");
            Context sectionContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(sectionContext, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(sectionObject, "sectionObject");
            // Each section gets its own JSON object plus the same bike, connectivity, sharing,
            // owned-bike count and feature arguments.
            SettingsSection section = new SettingsSection(sectionContext, sectionObject, bike, noConnectivity, isShared, ownedBikes, bikeFeatures);
            this.sections.add(section);
         }

         this.setupRecyclerView();
      } catch (Exception e) {
         // Any exception, including IllegalStateException from requireContext on a detached
         // fragment, is only printed and never rethrown.
         e.printStackTrace();
      }

   }

   @Override
   public void showSummary(boolean noConnectivity, boolean isShared, Bike bike, int ownedBikes, BikeFeatures bikeFeatures) {
      Intrinsics.checkNotNullParameter(bike, "bike");
      Intrinsics.checkNotNullParameter(bikeFeatures, "bikeFeatures");
      this.bike = bike;
      // Ownership comes from the bike itself, while sharing comes from the caller.
      this.isBikeOwner = bike.isOwner();
      this.isShared = isShared;
      this.loadSections(bike, noConnectivity, isShared, ownedBikes, bikeFeatures);
   }

   @Override
   public void onOptionSelected(String buttonTag) {
      Intrinsics.checkNotNullParameter(buttonTag, "buttonTag");
      ActionSheetBinding floatr;
      // Guards run in order, and the first that matches fills the action sheet card, shows it,
      // sets busy and returns without navigating. A guard only fires when the binding and its
      // action sheet exist; otherwise the check falls through to the next guard and to navigation.
      if (Intrinsics.areEqual(buttonTag, "crash_detection") || Intrinsics.areEqual(buttonTag, "bike_recovery")) {
         if (!this.noConnectivity) {
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding != null && (floatr = settingsBinding.actionSheet) != null) {
               floatr.setTitle(this.getString(R.string.settings_no_connectivity_floatr_description));
               floatr.setSecondaryText(this.getString(R.string.no_connection_title));
               (new FragmentNavigator()).showCard(this.requireContext(), floatr.cardView);
               SettingsBinding currentBinding = this.binding;
               if (currentBinding != null) {
                  currentBinding.setBusy(true);
               }

               return;
            }
         }
      }

      // For example, a user who is not the owner tapping share_options sees the not-owner card and
      // nothing opens.
      if (Intrinsics.areEqual(buttonTag, "bike_recovery") || Intrinsics.areEqual(buttonTag, "roadside_assistance") || Intrinsics.areEqual(buttonTag, "share_options") || Intrinsics.areEqual(buttonTag, "crash_detection")) {
         if (!this.isBikeOwner) {
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding != null && (floatr = settingsBinding.actionSheet) != null) {
               floatr.setTitle(this.getString(R.string.settings_not_the_bike_owner_floatr_description));
               floatr.setSecondaryText(this.getString(R.string.settings_not_the_bike_owner_floatr_title));
               (new FragmentNavigator()).showCard(this.requireContext(), floatr.cardView);
               SettingsBinding currentBinding = this.binding;
               if (currentBinding != null) {
                  currentBinding.setBusy(true);
               }

               return;
            }
         }
      }

      // Needs isBikeOwner, so for share_options and crash_detection it only runs after the
      // ownership guard has passed; remove_bike reaches it with no earlier guard.
      if (Intrinsics.areEqual(buttonTag, "remove_bike") || Intrinsics.areEqual(buttonTag, "share_options") || Intrinsics.areEqual(buttonTag, "crash_detection")) {
         Bike currentBike = this.bike;
         if (currentBike != null && currentBike.getStolen() && this.isBikeOwner) {
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding != null && (floatr = settingsBinding.actionSheet) != null) {
               floatr.setTitle(this.getString(R.string.settings_stolen_floatr_description));
               floatr.setSecondaryText(this.getString(R.string.settings_stolen_floatr_title));
               (new FragmentNavigator()).showCard(this.requireContext(), floatr.cardView);
               SettingsBinding currentBinding = this.binding;
               if (currentBinding != null) {
                  currentBinding.setBusy(true);
               }

               return;
            }
         }
      }

      // Returns with no feedback when recovery requires insurance and the bike is not shared; a
      // null subscription skips this check.
      if (Intrinsics.areEqual(buttonTag, "bike_recovery")) {
         SettingsFeature feature = this.subscription;
         if (feature != null && feature.getRequiresInsuranceForRecovery() && !this.isShared) {
            return;
         }
      }

      // These four locals are filled only by the cases that break; cases that return do their own
      // navigation.
      LevelUtil.Companion levelCompanion;
      FragmentActivity hostActivity;
      BaseFragment instance;
      String tag;
      switch (buttonTag) {
         case "troubleshooting":
            levelCompanion = LevelUtil.Companion;
            hostActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
            instance = TroubleshootingFragment.FACTORY.newInstance();
            tag = "com.privalio.TroubleshootingFragment";
            break;
         case "notification_settings":
            instance = NotificationSettingsFragment.Companion.newInstance();
            levelCompanion = LevelUtil.Companion;
            hostActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
            tag = "com.privalio.NotificationSettingsFragment";
            break;
         case "crash_detection":
            levelCompanion = LevelUtil.Companion;
            hostActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
            instance = CrashDetectionFragment.Companion.newInstance();
            tag = "com.privalio.CrashDetectionFragment";
            break;
         // A stolen bike opens the recovery help activity under its label key, and any other bike
         // opens the recovery activity under its bike id key.
         case "bike_recovery": {
            Bike currentBike = this.bike;
            Intent intent;
            String extraKey;
            Integer bikeId = null;
            if (currentBike != null && currentBike.getStolen()) {
               intent = new Intent(this.getActivity(), RecoverHelpActivity.class);
               extraKey = RecoverHelpActivity.Companion.getLabel();
               Bike recoveredBike = this.bike;
               if (recoveredBike != null) {
                  bikeId = recoveredBike.getId();
               }
            } else {
               intent = new Intent(this.requireActivity(), RecoverActivity.class);
               extraKey = RecoverActivity.Companion.getBikeIdKey();
               Bike recoveredBike = this.bike;
               if (recoveredBike != null) {
                  bikeId = recoveredBike.getId();
               }
            }

            // bikeId stays null when no bike is stored, so the extra is put as a null Integer.
            intent.putExtra(extraKey, bikeId);
            this.startActivity(intent);
            // Applies the slide_up and no_change animations to the activity just started.
            this.requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_change);
            return;
         }
         // Opens the bike list fragment for this bike's id under the tag bike_remove; nothing
         // happens when no bike is stored or the factory returns null.
         case "remove_bike": {
            Bike currentBike = this.bike;
            if (currentBike != null) {
               int bikeId = currentBike.getId();
               BikeListFragment removeFragment = BikeListFragment.Factory.newInstance(bikeId);
               if (removeFragment != null) {
                  LevelUtil.Companion removeLevel = LevelUtil.Companion;
                  FragmentActivity removeHost = this.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(removeHost, "requireActivity()");
                  LevelUtil.Companion.navigateToLevel(removeHost, removeFragment, "bike_remove", null, R.id.level_container);
               }

               return;
            }

            return;
         }
         case "faq": {
            // getActivity is used here, so a detached fragment just returns instead of throwing.
            FragmentActivity faqActivity = this.getActivity();
            if (faqActivity != null) {
               AppUtils appUtils = AppUtils.instance;
               Intrinsics.checkNotNullExpressionValue(faqActivity, "it");
               appUtils.openFaq(faqActivity, R.id.level_container, 1);
               return;
            }

            return;
         }
         case "debug":
            levelCompanion = LevelUtil.Companion;
            hostActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
            instance = EmptyViewModel.factory.create();
            tag = "com.privalio.DebugFragment";
            break;
         case "find_dealer": {
            WebViewFragment.Companion webViewFactory = WebViewFragment.Companion;
            Activity dealerActivity = this.getActivity();
            // The dealer web view is opened in the level container.
            FragmentActivity dealerHost = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(dealerHost, "requireActivity()");
            // The title falls back to null when getActivity returns null, though requireActivity
            // just above throws first in that case.
            LevelUtil.Companion.navigateToLevel(dealerHost, webViewFactory.newInstance("https://partner.example/dealers", dealerActivity != null ? dealerActivity.getString(R.string.settings_item_title_find_dealer) : null, null), "com.privalio.WebViewFragment", null, R.id.level_container);
            return;
         }
         case "privacy_policy": {
            levelCompanion = LevelUtil.Companion;
            hostActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
            DisclaimerFragment.Companion disclaimerFactory = DisclaimerFragment.Companion;
            instance = disclaimerFactory.newInstance();
            // The tag comes from the disclaimer factory rather than a literal.
            tag = disclaimerFactory.getTag();
            break;
         }
         case "share_options": {
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding != null) {
               // The refreshing state set here is cleared in showAddedCount.
               settingsBinding.setRefreshing(true);
            }

            OptionsPresenter optionsPresenter = this.presenter;
            if (optionsPresenter != null) {
               optionsPresenter.onAddBike();
               return;
            }

            return;
         }
         case "roadside_assistance": {
            if (Intrinsics.areEqual("acme", "partner")) {
               WebViewFragment.Companion webViewFactory = WebViewFragment.Companion;
               Activity assistanceActivity = this.getActivity();
               webViewFactory.newInstance("https://partner.example/assistance", assistanceActivity != null ? assistanceActivity.getString(R.string.settings_item_title_assistance) : null, null);
               return;
            }

            LevelUtil.Companion assistanceLevel = LevelUtil.Companion;
            FragmentActivity assistanceHost = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(assistanceHost, "requireActivity()");
            AssistanceFragment.Companion assistanceFactory = AssistanceFragment.companion;
            LevelUtil.Companion.navigateToLevel(assistanceHost, assistanceFactory.newInstance(), assistanceFactory.getTag(), null, R.id.level_container);
            return;
         }
         case "new_bike":
            this.openBikeRegistration();
            return;
         case "switch_bike":
            levelCompanion = LevelUtil.Companion;
            hostActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
            instance = BikeSwitchFragment.Companion.newInstance();
            tag = "bike_switch";
            break;
         // Any tag not listed is ignored.
         default:
            return;
      }

      // Single navigation point for every case that breaks out of the switch.
      LevelUtil.Companion.navigateToLevel(hostActivity, instance, tag, null, R.id.level_container);
   }

   @Override
   public void showEmptyState() {
      // Navigation to MainActivity is requested by dispatching an action on the app-wide rekotlin
      // store rather than by starting it here.
      Store<AppState> store = AppStore.getAppStore();
      FragmentActivity hostActivity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
      store.dispatch(new NavigateAction(hostActivity, MainActivity.class));
   }

   @Override
   public void showAddedCount(int count) {
      SettingsBinding settingsBinding = this.binding;
      if (settingsBinding != null) {
         // Ends the refreshing state set by share_options before choosing the next screen.
         settingsBinding.setRefreshing(false);
      }

      LevelUtil.Companion levelCompanion;
      FragmentActivity hostActivity;
      BaseFragment target;
      String tag;
      // A count of 2 opens the friends list, while 0 or a negative count opens the invite link
      // screen.
      if (count > 0) {
         levelCompanion = LevelUtil.Companion;
         hostActivity = this.requireActivity();
         Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
         target = FriendsListFragment.FACTORY.newInstance();
         tag = "com.privalio.FriendListFragment";
         LevelUtil.Companion.navigateToLevel(hostActivity, target, tag, null, R.id.level_container);
      } else {
         levelCompanion = LevelUtil.Companion;
         hostActivity = this.requireActivity();
         Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
         target = InviteLinkFragment.FACTORY.newInstance();
         tag = "com.privalio.InviteFriendFragment";
         LevelUtil.Companion.navigateToLevel(hostActivity, target, tag, null, R.id.level_container);
      }

   }

   @Override
   public void onShow() {
      // Both branches hide the card and clear busy; when the binding or action sheet is missing
      // the navigator is given a null card.
      FragmentNavigator navigator = new FragmentNavigator();
      Context context = this.requireContext();
      SettingsBinding settingsBinding = this.binding;
      CardView card;
      if (settingsBinding != null) {
         ActionSheetBinding floatr = settingsBinding.actionSheet;
         if (floatr != null) {
            card = floatr.cardView;
            navigator.hideCard(context, card);
            settingsBinding = this.binding;
            if (settingsBinding != null) {
               settingsBinding.setBusy(false);
            }

            return;
         }
      }

      card = null;
      navigator.hideCard(context, card);
      settingsBinding = this.binding;
      if (settingsBinding != null) {
         settingsBinding.setBusy(false);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Created before any view exists and attached to this view only in onViewCreated.
      this.presenter = new OptionsPresenter();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the fragment manager adds the returned root to the
      // container itself.
      this.binding = SettingsBinding.inflate(inflater, container, false);
      SettingsBinding settingsBinding = this.binding;
      if (settingsBinding != null) {
         View it = settingsBinding.getRoot();
         if (it != null) {
            LevelUtil.Companion levelCompanion = LevelUtil.Companion;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            LevelUtil.Companion.setupLevel(it, this.requireActivity(), null, null, false, null);
         }
      }

      settingsBinding = this.binding;
      return settingsBinding != null ? settingsBinding.getRoot() : null;
   }

   @Override
   public void onDestroyView() {
      // Only detaches; the presenter object lives as long as the fragment, and onViewCreated
      // attaches it again if the view is recreated.
      super.onDestroyView();
      OptionsPresenter optionsPresenter = this.presenter;
      if (optionsPresenter != null) {
         optionsPresenter.detach();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.initializeView();
      SettingsBinding settingsBinding = this.binding;
      if (settingsBinding != null) {
         settingsBinding.setViewModel((OptionsView)this);
         ActionSheetBinding floatr = settingsBinding.actionSheet;
         Intrinsics.checkNotNullExpressionValue(floatr, "notOwnerFloatr");
         floatr.setItem(this);
         settingsBinding.setRefreshing(false);
         View root = settingsBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "this.root");
         ViewTreeObserver vto = root.getViewTreeObserver();
         // Fires after each layout pass of the root's tree and copies the container height into
         // viewportHeight.
         vto.addOnGlobalLayoutListener(new ViewHeightListener(settingsBinding, this));
      }

      OptionsPresenter optionsPresenter = this.presenter;
      if (optionsPresenter != null) {
         optionsPresenter.attach((OptionsView)this);
      }

      FeatureManager featureManager = FeatureManager.companion.getInstance();
      // Read after the presenter is attached; until then subscription is null and the insurance
      // check in onOptionSelected is skipped.
      this.subscription = featureManager != null ? featureManager.getSettings() : null;
   }

   @Override
   public void onHide() {
   }

   /**
    * The public constructor takes a Kotlin marker only to reach the private no-argument one;
    * FACTORY is the single instance built that way.
    */
   public static final class BikeSettingsFactory {
      public final SettingsFragment newInstance() {
         return new SettingsFragment();
      }

      private BikeSettingsFactory() {
      }

      public BikeSettingsFactory(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
