/*
 * An immutable ReKotlin action that pairs an integer id with the ListAction that issued it. The
 * caller must not be null, while the id is stored without any check.
 */
package com.privalio.actions;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackAction implements org.rekotlin.Action {
   private final int id;
   private final ListAction caller;

   public final ListAction getCaller() {
      return this.caller;
   }

   public final int getId() {
      return this.id;
   }

   public CallbackAction(int id, ListAction caller) {
      Intrinsics.checkNotNullParameter(caller, "caller");
      this.id = id;
      this.caller = caller;
   }
}
