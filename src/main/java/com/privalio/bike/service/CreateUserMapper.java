/*
 * Turns a client-token result into the user-creation request. The RegisterUser given at
 * construction is sent through the shared REST calls once the token step emits, and the created
 * user flows on.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.networking.oauth.model.OauthData;
import com.privalio.ctkit.sdk.data.RegisterUser;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.api.config.CTKit;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

// Creates the registered user once the client token has been obtained.
final class CreateUserMapper implements Function<OauthData, ObservableSource<? extends User>> {
   final RegisterUser user;

   CreateUserMapper(RegisterUser user) {
      super();
      this.user = user;
   }

   @Override
   public final ObservableSource<? extends User> apply(OauthData it) {
      return CTKit.INSTANCE.getRestCalls().createUser(this.user);
   }
}
