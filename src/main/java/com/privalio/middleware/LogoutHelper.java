/*
 * Holds the logout middleware factory and the logout routine that LogoutActionInterceptor runs for
 * a NavigateAction. The routine clears the repository caches and starts a background thread that
 * removes the push token. It then resets the login screen's pending title and caller and the
 * stored bike and onboarding preferences, and last starts the target activity. The token thread is
 * started and never joined, so navigation does not wait for it.
 */
package com.privalio.middleware;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import com.privalio.component.login.LoginFragment;
import com.privalio.bike.service.UserRepository;
import com.privalio.store.AppState;
import com.privalio.util.AppUtils;

public final class LogoutHelper {
   /**
    * Middleware factory handed to the store; it is LogoutMiddlewareProvider.instance, set once in
    * the static initializer.
    */
   private static final kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>> logoutMiddleware;

   public static final kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>> getLogoutMiddleware() {
      return logoutMiddleware;
   }

   // Clears the local session data and opens the given screen on a fresh task
   public static final void logout(Activity activity, Class<? extends Object> classToNavigate) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classToNavigate, "classToNavigate");
      (new UserRepository()).clearCaches();
      (new Thread(PushTokenDeleter.instance)).start();
      LoginFragment.Companion companion = LoginFragment.Companion;
      companion.setPendingTitle(null);
      companion.setPendingCaller(null);
      // Setting selected_bike_id to 0 and these flags to false makes the next session start with
      // no chosen bike and no finished onboarding; apply() writes the change in the background.
      PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("selected_bike_id", 0).putBoolean("is_demo_log_in", false).putBoolean("hasSeenLocationWelcomePages", false).putBoolean("in_in_ble_onboarding", false).putBoolean("user_found", false).apply();
      AppUtils.instance.startActivityClearTask(activity, classToNavigate);
   }

   static {
      logoutMiddleware = LogoutMiddlewareProvider.instance;
   }
}
