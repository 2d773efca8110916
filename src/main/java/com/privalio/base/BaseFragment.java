/*
 * Common base for the app's fragments. It keeps a presenter or listener handed in by the host and
 * reports its title to a BaseActivity host on every resume. It also provides helpers for alert
 * dialogs, the up arrow, the keyboard, main-thread scheduling and connectivity checks. The helpers
 * that need the host read getActivity() when they are called and skip their work when it is null,
 * so callers need not check attachment first. checkConnection and runIfConnected work together:
 * without a BaseActivity host, checkConnection runs runIfConnected with an empty action, so only
 * its offline branch has any effect.
 */
package com.privalio.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.component.troubleshooting.service.status.checker.ConnectivityCheck;
import com.privalio.util.ActivityHelper;
import com.privalio.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the app's fragments. T is the type of the object the host hands in: a presenter
 * (setPresenter) or a listener (setListener). The title resource set with setTitle is tracked as
 * the screen name by the BaseActivity host each time the fragment resumes.
 */
public class BaseFragment<T> extends Fragment {

    /**
     * Stored exactly as given; this class never reads it.
     */
    private T presenter;
    /**
     * Shares the type T with presenter but is set and read separately; this class never uses it
     * either.
     */
    private T listener;

    /**
     * Null until setTitle is called; 0 or null means the screen is not tracked.
     */
    @StringRes
    private Integer titleRes;

    public T getPresenter() {
        return presenter;
    }

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    public T getListener() {
        return listener;
    }

    public void setListener(T listener) {
        this.listener = listener;
    }

    public Integer getTitleRes() {
        return titleRes;
    }

    /**
     * The int is boxed into titleRes, so after this call the field is never null again.
     */
    public void setTitle(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when the fragment is detached, and instanceof is false for null, so a detached
        // fragment reports nothing.
        FragmentActivity activity = getActivity();
        // Only titled fragments in a BaseActivity are tracked.
        if (titleRes != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).setFragmentTitle(this);
        }
    }

    /**
     * A dialog builder with the given title and message; the caller adds the buttons and shows
     * it.
     */
    public static AlertDialog.Builder createAlertDialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message);
    }

    /**
     * Gives the same builder as createAlertDialog for the same arguments.
     */
    public static AlertDialog.Builder buildAlertDialog(Context context, String title, String message) {
        return createAlertDialog(context, title, message);
    }

    /**
     * Shows the up arrow on the host's action bar, if it has one; BaseActivity answers the
     * arrow (android.R.id.home) with a back press.
     */
    public void setupToolbar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Hook for subclasses to prepare their views from onViewCreated; nothing by default.
     */
    public void initializeView() {
    }

    /**
     * Runs the action on the main thread while the fragment is attached; a detached fragment
     * drops it.
     */
    public void runOnReady(Function0<Unit> action) {
        FragmentActivity activity = getActivity();
        if (activity != null && isAdded()) {
            // runOnUiThread runs the action at once if the caller is already on the main thread
            // and posts it otherwise.
            activity.runOnUiThread(action::invoke);
        }
    }

    /**
     * Runs the action on the main thread after a short pause, so a tap's visual feedback shows
     * before the work starts.
     */
    public void withDelay(Function0<Unit> action) {
        // Unlike runOnReady, this checks attachment neither now nor when the delay ends. The
        // action runs ACTION_DELAY_MILLIS (300 ms) later on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(action::invoke, ACTION_DELAY_MILLIS);
    }

    /**
     * Focuses the view and opens the keyboard for it; a detached fragment does nothing.
     */
    public void showKeyboard(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityHelper.showKeyboard(activity, view);
        }
    }

    /**
     * Closes the keyboard of the host; a detached fragment does nothing.
     */
    public void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ActivityHelper.hideKeyboard(activity);
        }
    }

    /**
     * Lets the BaseActivity host check the connection; without one the no-internet screen opens
     * when offline.
     */
    public void checkConnection() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).checkConnection();
        } else {
            // The empty action means only the offline branch does anything here.
            runIfConnected(() -> Unit.INSTANCE);
        }
    }

    /**
     * Runs the action only while a network is available; otherwise the no-internet screen opens
     * instead.
     */
    public void runIfConnected(Function0<Unit> action) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // blockingFirst holds the calling thread until the check emits its first value, so a call
        // from the main thread waits there.
        boolean connected = new ConnectivityCheck().checkAvailability(activity).blockingFirst();
        if (connected) {
            action.invoke();
        } else {
            // The action is skipped and not retried.
            AppUtils.INSTANCE.openNoInternetFloatr(activity);
        }
    }

    /**
     * Pause used by withDelay, in milliseconds.
     */
    private static final long ACTION_DELAY_MILLIS = 300L;
}
