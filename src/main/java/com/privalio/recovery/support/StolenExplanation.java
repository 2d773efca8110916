/*
 * Describes each explanation screen as a title, a message and an image resource, plus whether the
 * screen shows a start button.
 */
package com.privalio.recovery.support;

import com.privalio.axa.R;

public enum StolenExplanation {

    EXPLANATION_USER(R.string.stolen_title_user, R.string.stolen_message_user, R.drawable.ic_help, false),
    EXPLANATION_US(R.string.stolen_title_us, R.string.stolen_message_us, R.drawable.privalio, false),
    EXPLANATION_FUTURE(R.string.stolen_title_future, R.string.stolen_message_future, R.drawable.ic_phone_gradient, true);

    private final int title;
    private final int message;
    private final int image;
    /**
     * True only for EXPLANATION_FUTURE.
     */
    private final boolean mHasStartButton;

    /**
     * The order is title, message, image and then the button flag, matching the constants above.
     */
    private StolenExplanation(int title, int message, int image, boolean hasStartButton){
        this.title = title;
        this.message = message;
        this.image = image;
        this.mHasStartButton = hasStartButton;
    }

    final public int getMessageRes() {
        return message;
    }

    final public int getTitleRes() {
        return title;
    }

    final public int getImageRes(){
        return image;
    }

    final public boolean hasStartButton(){
        return mHasStartButton;
    }
}
