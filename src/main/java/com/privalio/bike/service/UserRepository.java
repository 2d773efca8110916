/*
 * Wraps each account operation in an RxJava Observable of User. Registration first obtains a
 * client token and then creates the account. Each login variant gets OAuth data from a loader and
 * then chains into fetchCurrentUser. That method stores the fetched user's id in the REST client's
 * credential manager before passing the user on. clearCaches wipes the credential managers of the
 * API clients, and updateUser sends a patch with no caching step.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.networking.oauth.flow.BaseOauthLoader;
import com.privalio.ctkit.networking.oauth.flow.SocialOauthLoader;
import com.privalio.ctkit.networking.oauth.flow.UserOauthLoader;
import com.privalio.ctkit.networking.oauth.model.OauthData;
import com.privalio.ctkit.sdk.data.RegisterUser;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.api.config.ActivityCenterConfig;
import com.privalio.api.config.CTKit;
import com.privalio.api.config.ContentConfig;
import com.privalio.api.config.IdsConfig;
import com.privalio.registration.enums.SocialProvider;
import com.privalio.network.client.RestClient;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class UserRepository {
   public final Observable<User> register(String name, String email, String password, boolean termsAgreed) {
      // termsAgreed is passed boxed as a Boolean; the other three fields go through unchanged.
      RegisterUser user = new RegisterUser(name, email, password, Boolean.valueOf(termsAgreed));
      // flatMap defers createUser until the token Observable emits; if fetching the token fails,
      // the error reaches the subscriber and createUser is not called.
      return (new BaseOauthLoader()).fetchClientToken().flatMap(new CreateUserMapper(user));
   }

   public final Observable<User> fetchCurrentUser() {
      // For each user emitted, the current user id is set on the RestClient credential manager
      // before the subscriber receives that user.
      return CTKit.INSTANCE.getRestCalls().fetchCurrentUser().map(CacheUserMapper.INSTANCE);
   }

   public final Observable<User> login(String email, String password) {
      // The user is fetched only after the password login emits; the login result serves only to
      // order the two requests.
      Observable result = (new UserOauthLoader()).loginWithPassword(email, password).flatMap(new Function<OauthData, ObservableSource<? extends User>>() {
         @Override
         public final ObservableSource<? extends User> apply(OauthData it) {
            return UserRepository.this.fetchCurrentUser();
         }
      });
      return result;
   }

   // Logs in through the authorisation code flow with the fixed demo token.
   public final Observable<User> loginWithDemoToken() {
      Observable result = (new UserOauthLoader()).loginWithAuthorisationCode("demoToken").flatMap(new Function<OauthData, ObservableSource<? extends User>>() {
         @Override
         public final ObservableSource<? extends User> apply(OauthData it) {
            return UserRepository.this.fetchCurrentUser();
         }
      });
      return result;
   }

   /**
    * Same chain as login, with the token coming from the social provider given by type.
    */
   public final Observable<User> loginWithSocial(String socialToken, SocialProvider type) {
      Observable result = (new SocialOauthLoader()).loginWithSocialToken(socialToken, type).flatMap(new Function<OauthData, ObservableSource<? extends User>>() {
         @Override
         public final ObservableSource<? extends User> apply(OauthData it) {
            return UserRepository.this.fetchCurrentUser();
         }
      });
      return result;
   }

   public final Observable<User> loginWithAuthorisationCode(String authorisationCode) {
      Observable result = (new UserOauthLoader()).loginWithAuthorisationCode(authorisationCode).flatMap(new Function<OauthData, ObservableSource<? extends User>>() {
         @Override
         public final ObservableSource<? extends User> apply(OauthData it) {
            return UserRepository.this.fetchCurrentUser();
         }
      });
      return result;
   }

   /**
    * The IdsConfig client is cleared only when IdsConfig reports it is configured; the other three
    * instances are fetched and cleared without that check.
    */
   public final void clearCaches() {
      if (IdsConfig.companion.isConfigured()) {
         IdsConfig.companion.getInstance().getClient().getCredentialManager().clear();
      }

      RestClient.Companion.getInstance().getCredentialManager().clear();
      ActivityCenterConfig.companion.getInstance().getClient().getCredentialManager().clear();
      ContentConfig.companion.getInstance().getClient().getCredentialManager().clear();
   }

   public final Observable<User> updateUser(User user) {
      return CTKit.INSTANCE.getRestCalls().patchUser(user);
   }
}
