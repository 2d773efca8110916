/*
 * Runs the notification settings screen. onCreate builds a list of a header, three setting rows
 * and a footer, and shows it through NotificationSettingsAdapter. Once the view exists, the
 * fragment hands itself to a NotificationSettingsPresenter. The presenter answers through
 * onSettingsLoaded, which stores the settings, rebuilds the three row models and refreshes the
 * list, or through onError, which hides the loading state. A row toggle passes a
 * SettingChangeAction to withDelay; when run, it updates the stored settings by type and posts a
 * save to the presenter 500 ms later on the shared handler, which onDestroyView clears.
 */
package com.privalio.notification.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.NotificationSettingsFragmentBinding;
import com.privalio.ctkit.sdk.data.NotificationSettings;
import com.privalio.notification.adapter.NotificationSettingsAdapter;
import com.privalio.feature.notification.model.NotificationOption;
import com.privalio.feature.notification.model.NotificationSettingsOption;
import com.privalio.feature.notification.presenter.NotificationSettingsPresenter;
import com.privalio.feature.notification.view.NotificationSettingsListener;
import com.privalio.feature.notification.view.NotificationSettingsView;
import com.privalio.level.LevelUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationSettingsFragment extends BaseFragment<Object> implements NotificationSettingsView, NotificationSettingsListener {
    /**
     * Static holder whose newInstance creates the fragment with no arguments.
     */
    public static final Companion Companion = new Companion();
    private NotificationSettingsFragmentBinding binding;
    private NotificationSettingsPresenter settingsPresenter;
    /**
     * These three models are the same objects wrapped into options, so rebuilding them in
     * onSettingsLoaded changes what the adapter shows without replacing list entries.
     */
    private NotificationSettingsOption startedMovingOption;
    private NotificationSettingsOption movementDetectedOption;
    private NotificationSettingsOption movingFasterOption;
    /**
     * Filled once by buildOptions and shared with the adapter by reference.
     */
    private ArrayList<NotificationOption> options = new ArrayList<>();
    private NotificationSettingsAdapter adapter;
    /**
     * Measured height of rootLayout, refreshed on each global layout pass.
     */
    private int mainHeight;
    /**
     * Created with no Looper, so it posts to the looper of the thread that builds the fragment; it
     * carries the delayed saves.
     */
    private final Handler handler = new Handler();
    /**
     * Null until the presenter delivers settings; while null, change actions neither update nor
     * save anything.
     */
    private NotificationSettings settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsPresenter = new NotificationSettingsPresenter();
        // getString needs an attached context, hence this runs in onCreate; options must be filled
        // before the adapter wraps them.
        buildOptions();
        setupToolbar();
        // Passing this as listener routes row toggles to onSettingChanged.
        adapter = new NotificationSettingsAdapter(options, this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        NotificationSettingsFragmentBinding inflatedBinding = NotificationSettingsFragmentBinding.inflate(inflater, container, false);
        binding = inflatedBinding;
        if (inflatedBinding != null) {
            View rootView = inflatedBinding.getRoot();
            if (rootView != null) {
                LevelUtil.Companion.setupLevel(rootView, requireActivity(), R.id.title_text, null, false, null);
            }
        }
        // Returns null when inflation produced no binding.
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (settingsPresenter != null) {
            settingsPresenter.onDestroy();
        }
        // A null token removes every pending post, so a queued SaveSettingsTask cannot run after
        // the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        NotificationSettingsFragmentBinding currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.setViewModel(this);
            // Loading stays on until the presenter answers through onSettingsLoaded or onError.
            currentBinding.setLoading(true);
            RecyclerView recyclerView = currentBinding.recyclerView;
            // Tells RecyclerView that adapter changes never change its own size, so it can skip
            // resizing itself.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);

            currentBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() ->
                    mainHeight = currentBinding.rootLayout.getMeasuredHeight()
            );
        }
        if (settingsPresenter != null) {
            // Called last, after the list is wired up, so a callback from the presenter finds
            // binding and adapter set.
            settingsPresenter.takeView(this);
        }
    }

    @Override
    public void onSettingsLoaded(NotificationSettings notificationSettings) {
        if (binding != null) {
            binding.setLoading(false);
        }
        settings = notificationSettings;
        if (startedMovingOption != null) {
            // Each model reads the newly loaded settings; buildOptions first created them with
            // null settings.
            startedMovingOption.build(notificationSettings);
        }
        if (movementDetectedOption != null) {
            movementDetectedOption.build(notificationSettings);
        }
        if (movingFasterOption != null) {
            movingFasterOption.build(notificationSettings);
        }
        if (adapter != null) {
            // Full refresh, since all three setting rows may change at once.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deferred work for one toggle. It reads the settings field when invoked, not when the toggle
     * happened, and does nothing if no settings have loaded yet.
     */
    private final class SettingChangeAction implements Function0<Unit> {
        private final int type;
        private final boolean isEnabled;

        SettingChangeAction(int type, boolean isEnabled) {
            this.type = type;
            this.isEnabled = isEnabled;
        }

        @Override
        public Unit invoke() {
            NotificationSettings currentSettings = settings;
            if (currentSettings != null) {
                // Type mapping: 1 moving, 2 motion, 3 speed; any other value, for example 0 or 4,
                // sets battery low.
                switch (type) {
                    case 1:
                        currentSettings.setMovingNotify(isEnabled);
                        break;
                    case 2:
                        currentSettings.setMotionNotify(isEnabled);
                        break;
                    case 3:
                        currentSettings.setSpeedNotify(isEnabled);
                        break;
                    default:
                        currentSettings.setBatteryLowNotify(isEnabled);
                        break;
                }
                if (binding != null) {
                    binding.setLoading(true);
                }
                // Each toggle posts its own task, so two quick toggles lead to two saves of the
                // same settings object, each 500 ms after its toggle.
                handler.postDelayed(new SaveSettingsTask(currentSettings), 500L);
            }
            return Unit.INSTANCE;
        }

        /**
         * Holds the settings object captured at post time; later toggles change that same object,
         * so the save sends its state as of run time.
         */
        private final class SaveSettingsTask implements Runnable {
            private final NotificationSettings settings;

            SaveSettingsTask(NotificationSettings settings) {
                this.settings = settings;
            }

            @Override
            public void run() {
                if (settingsPresenter != null) {
                    settingsPresenter.saveSettings(settings);
                }
            }
        }
    }

    @Override
    public void onSettingChanged(
            int type,
            boolean isEnabled
    ) {
        withDelay(new SettingChangeAction(type, isEnabled));
    }

    @Override
    public void onError(Throwable t) {
        if (binding != null) {
            binding.setLoading(false);
        }
        // The error is only printed; no message is shown from here.
        t.printStackTrace();
    }

    private void buildOptions() {
        String locationAndMovementTitle = getString(R.string.location_and_movement_notification_settings);
        // Adding order fixes positions: header at 0, the three setting rows at 1 to 3, footer at
        // 4.
        options.add(NotificationOption.Companion.subHeader(locationAndMovementTitle));
        String startedMovingTitle = getString(R.string.started_moving_notification_settings);
        // settings is still null here because this runs in onCreate before any load.
        startedMovingOption = new NotificationSettingsOption(startedMovingTitle, settings);
        if (startedMovingOption != null) {
            options.add(NotificationOption.Companion.settingItem(startedMovingOption));
        }
        String movementDeactedTitle = getString(R.string.movement_detected_notification_settings);
        movementDetectedOption = new NotificationSettingsOption(movementDeactedTitle, settings);
        if (movementDetectedOption != null) {
            options.add(NotificationOption.Companion.settingItem(movementDetectedOption));
        }
        String movingFasterTitle = getString(R.string.moving_faster_notification_settings);
        movingFasterOption = new NotificationSettingsOption(movingFasterTitle, settings);
        if (movingFasterOption != null) {
            options.add(NotificationOption.Companion.settingItem(movingFasterOption));
        }
        String footerTitle = getString(R.string.footer_text_notification_settings);
        options.add(NotificationOption.Companion.footer(footerTitle));
    }

    public static final class Companion {
        private Companion() {
        }

        public final NotificationSettingsFragment newInstance() {
            return new NotificationSettingsFragment();
        }
    }
}
