/*
 * Shared listener that logs a warning with the exception when reading Fit sessions fails; nothing
 * is retried.
 */
package com.privalio.fitness;

import com.google.android.gms.tasks.OnFailureListener;
import timber.log.Timber;

final class SessionReadFailureListener implements OnFailureListener {
   public static final SessionReadFailureListener INSTANCE = new SessionReadFailureListener();

   @Override
   public final void onFailure(Exception e) {
      Timber.w("Failed to read session: " + e);
   }
}
