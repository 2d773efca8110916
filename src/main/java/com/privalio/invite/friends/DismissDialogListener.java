/*
 * Provides one shared dialog button handler that closes the dialog it belongs to, whichever button
 * index is passed in.
 */
package com.privalio.invite.friends;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * A single shared instance is enough because the handler keeps no state of its own.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
