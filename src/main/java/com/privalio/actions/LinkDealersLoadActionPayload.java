/*
 * A value object that pairs a bike id with a Dealer. Its equality, hashing and string form are all
 * built from those two fields, so two payloads with the same id and equal dealers act as one key.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Dealer;

import kotlin.jvm.internal.Intrinsics;

public final class LinkDealersLoadActionPayload {
   private final int bikeId;
   private final Dealer dealer;

   public final int getBikeId() {
      return this.bikeId;
   }

   public final Dealer getDealer() {
      return this.dealer;
   }

   public LinkDealersLoadActionPayload(int bikeId, Dealer dealer) {
      Intrinsics.checkNotNullParameter(dealer, "dealer");
      this.bikeId = bikeId;
      this.dealer = dealer;
   }

   public String toString() {
      // The dealer is rendered through its own toString, for example
      // LinkDealersLoadActionPayload(bikeId=7, dealer=...).
      return "LinkDealersLoadActionPayload(bikeId=" + this.bikeId + ", dealer=" + this.dealer + ")";
   }

   public int hashCode() {
      int result = this.bikeId;
      Dealer dealer = this.dealer;
      // Combines the fields as bikeId times 31 plus the dealer hash. For example, bikeId 2 with a
      // dealer hash of 5 gives 67.
      return result * 31 + (dealer != null ? dealer.hashCode() : 0);
   }

   public boolean equals(Object other) {
      // The same instance short-circuits to true. Otherwise the other object must be this type,
      // with an equal bikeId and a dealer that is equal under null-tolerant equals.
      if (this != other) {
         if (other instanceof LinkDealersLoadActionPayload) {
            LinkDealersLoadActionPayload that = (LinkDealersLoadActionPayload)other;
            if (this.bikeId == that.bikeId && Intrinsics.areEqual(this.dealer, that.dealer)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
