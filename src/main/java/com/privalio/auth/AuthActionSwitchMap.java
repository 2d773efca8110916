/*
 * Gives each AuthAction constant a fixed case number from 1 to 6, indexed by ordinal, so a switch
 * on the int does not depend on the enum's declaration order.
 */
package com.privalio.auth;

import com.privalio.auth.model.AuthAction;

public final class AuthActionSwitchMap {
    public static final int[] caseByOrdinal = new int[AuthAction.values().length];

    static {
        caseByOrdinal[AuthAction.Authentication.ordinal()] = 1;
        // UserFound is declared last, at ordinal 5, so entry 5 holds case 2.
        caseByOrdinal[AuthAction.UserFound.ordinal()] = 2;
        caseByOrdinal[AuthAction.Forward.ordinal()] = 3;
        caseByOrdinal[AuthAction.SendToPrivacyStatement.ordinal()] = 4;
        caseByOrdinal[AuthAction.BikeCreate.ordinal()] = 5;
        caseByOrdinal[AuthAction.CheckToken.ordinal()] = 6;
    }
}
