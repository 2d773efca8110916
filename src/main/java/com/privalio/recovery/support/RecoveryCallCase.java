/*
 * Pairs each recovery call outcome with a title and a message string resource, returned by
 * getTitleRes and getMessageRes.
 */
package com.privalio.recovery.support;

import com.privalio.axa.R;

public enum RecoveryCallCase {

    CASE_DATA_NOT_SENT(R.string.recovery_call_failed_title, R.string.recovery_call_failed_message),
    CASE_UNINSURED(R.string.recovery_call_uninsured_title, R.string.recovery_call_uninsured_message),
    CASE_NORMAL(R.string.recovery_call_title, R.string.recovery_call_message);

    private final int title;
    private final int message;

    /**
     * The title comes first and the message second, matching the order in each constant.
     */
    private RecoveryCallCase(int title, int message){
        this.title = title;
        this.message = message;
    }

    final public int getMessageRes() {
        return message;
    }

    final public int getTitleRes() {
        return title;
    }

}
