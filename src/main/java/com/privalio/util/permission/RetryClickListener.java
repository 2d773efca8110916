/*
 * Dialog button handler that first dismisses the dialog and then calls the retry callback. The
 * button index is ignored.
 */
package com.privalio.util.permission;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {

    final ServerReachabilityTask.ErrorCallback callback;

    RetryClickListener(ServerReachabilityTask.ErrorCallback callback) {
        this.callback = callback;
    }

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        callback.onRetry();
    }
}
