package com.privalio.auth;

import com.privalio.auth.model.AuthAction;

/**
 * Maps each AuthAction ordinal to a fixed case number, so switches do not depend on the enum's
 * declaration order.
 */
public final class AuthActionSwitchMap {
    /**
     * Sized by the enum, so ordinals without an entry stay 0.
     */
    public static final int[] $SwitchMap$com$privalio$ui$auth$model$AuthAction = new int[AuthAction.values().length];

    static {
        $SwitchMap$com$privalio$ui$auth$model$AuthAction[AuthAction.Authentication.ordinal()] = 1;
        $SwitchMap$com$privalio$ui$auth$model$AuthAction[AuthAction.UserFound.ordinal()] = 2;
        $SwitchMap$com$privalio$ui$auth$model$AuthAction[AuthAction.Forward.ordinal()] = 3;
        $SwitchMap$com$privalio$ui$auth$model$AuthAction[AuthAction.SendToPrivacyStatement.ordinal()] = 4;
        $SwitchMap$com$privalio$ui$auth$model$AuthAction[AuthAction.BikeCreate.ordinal()] = 5;
        $SwitchMap$com$privalio$ui$auth$model$AuthAction[AuthAction.CheckToken.ordinal()] = 6;
    }
}
