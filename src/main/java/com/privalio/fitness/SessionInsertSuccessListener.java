/*
 * Shared listener that logs a debug message when a Fit session insert succeeds; the result value
 * is ignored.
 */
package com.privalio.fitness;

import com.google.android.gms.tasks.OnSuccessListener;
import timber.log.Timber;

final class SessionInsertSuccessListener<TResult> implements OnSuccessListener<Void> {
   public static final SessionInsertSuccessListener INSTANCE = new SessionInsertSuccessListener();

   @Override
   public final void onSuccess(Void it) {
      Timber.d("Session insert was successful!");
   }
}
