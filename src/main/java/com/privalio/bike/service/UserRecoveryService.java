/*
 * Sends a user recovery request carrying only the given email and, for each response, emits that
 * same email rather than anything read from the response.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.UserRecovery;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class UserRecoveryService {
    public final Observable<String> recoverUser(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        UserRecovery user = new UserRecovery(null, null, null, null, null, 31, null);
        user.setEmail(email);
        return KitConfig.getRestCalls().recoverUser(user).map(new EmailConstantMapper<>(email));
    }
}
