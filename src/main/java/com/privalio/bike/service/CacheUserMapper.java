package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.User;
import com.privalio.network.client.RestClient;

import io.reactivex.functions.Function;

// Stores the fetched user's id in the credential manager and passes the user on.
final class CacheUserMapper implements Function {
   /**
    * Holds no state, so one shared instance serves every fetch.
    */
   public static final CacheUserMapper INSTANCE = new CacheUserMapper();

   /**
    * Overwrites any previously stored user id with this user's id.
    */
   public final User cacheUser(User it) {
      RestClient.Companion.getInstance().getCredentialManager().setCurrentUserId(it.getId());
      return it;
   }

   /**
    * The raw Function signature takes Object, so the value is cast to User. Anything else throws
    * ClassCastException.
    */
   @Override
   public Object apply(Object value) {
      User it = (User)value;
      return this.cacheUser(it);
   }
}
