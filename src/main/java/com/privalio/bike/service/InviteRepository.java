/*
 * Turns invite and invite-code operations for a bike into RxJava streams from
 * KitConfig.getRestCalls(), and keeps no state of its own. fetchOpenInvites and fetchAcceptedUsers
 * share fetchLinkedUsersWithStatus, which builds a filter string from the status. The three status
 * changes share one patch call and differ only in their InviteStatus. The invite code calls take a
 * plain int id, so no owner check applies to them.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.ctkit.sdk.data.InviteStatus;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owner-only lookups fall back to mock data for bikes the user does not own; status changes go to
 * the server either way.
 */
public final class InviteRepository {
    public final Observable<InviteModel> fetchInvite(Bike bike, String inviteId) {
        // A null bike or inviteId throws here, before any mock is built or any request is made.
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        Observable<InviteModel> observable;
        // A non-owner never reaches the server and gets a mock invite.
        if (!bike.isOwner()) {
            // A new InviteModel is built only to produce the mock stream.
            observable = new InviteModel().mockInvite();
        } else {
            observable = KitConfig.getRestCalls().fetchSingleUser(bike.getId(), inviteId);
        }

        return observable;
    }

    /**
     * The open and accepted lists differ only in the status word they pass to the shared helper.
     */
    public final Observable<Envelope<List<InviteModel>>> fetchOpenInvites(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        return this.fetchLinkedUsersWithStatus(bike, "open");
    }

    public final Observable<Envelope<List<InviteModel>>> fetchAcceptedUsers(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        return this.fetchLinkedUsersWithStatus(bike, "accepted");
    }

    private final Observable<Envelope<List<InviteModel>>> fetchLinkedUsersWithStatus(Bike bike, String status) {
        // Only the owner sees the linked users; others get mock data
        if (!bike.isOwner()) {
            // A non-owner gets the same mock page whatever the status, so the open and accepted
            // lists look alike.
            return new InviteModel().mockPaginatedInvite();
        }
        // Builds a filter such as "or;invite_status;eq;open"; the status is sent as given.
        return KitConfig.getRestCalls().fetchLinkedUsers(bike.getId(), "or;invite_status;eq;" + status);
    }

    /**
     * Accept, deny and revoke differ only in the status string they send.
     */
    public final Observable<InviteModel> acceptInvite(Bike bike, String inviteId) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        // The bike id and inviteId are passed along with an InviteStatus that carries the status
        // word.
        return KitConfig.getRestCalls().patchLinkedUserStatus(bike.getId(), inviteId, new InviteStatus("accepted"));
    }

    public final Observable<InviteModel> denyInvite(Bike bike, String inviteId) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        return KitConfig.getRestCalls().patchLinkedUserStatus(bike.getId(), inviteId, new InviteStatus("denied"));
    }

    public final Observable<InviteModel> revokeInvite(Bike bike, String inviteId) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(inviteId, "inviteId");
        return KitConfig.getRestCalls().patchLinkedUserStatus(bike.getId(), inviteId, new InviteStatus("revoked"));
    }

    /**
     * Emits only the invite code URI of the fetched bike.
     */
    public final Observable<String> fetchInviteCode(int bikeId) {
        // This takes a bike id rather than a Bike, so there is no owner check and no mock path.
        Observable observable = KitConfig.getRestCalls().fetchBikeWithId(bikeId).map(FetchInviteCodeMapper.INSTANCE);
        // checkNotNullExpressionValue throws with that message if map ever gave null. The raw
        // Observable type lets the mapped stream be returned as Observable<String> without a cast.
        Intrinsics.checkNotNullExpressionValue(observable, "CTKit.getRestCalls().fet\u2026.map { it.inviteCodeUri }");
        return observable;
    }

    /**
     * The reset reply is a bike whose new invite code URI is emitted.
     */
    public final Observable<String> resetInviteCode(int bikeId) {
        // Same shape as fetchInviteCode, but on the reset call.
        Observable observable = KitConfig.getRestCalls().resetInviteCode(bikeId).map(ResetInviteCodeMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "CTKit.getRestCalls().res\u2026.map { it.inviteCodeUri }");
        return observable;
    }

    /**
     * Completes with no value; the call's errors reach the subscriber with no operator in between.
     */
    public final Completable deleteInviteCode(int bikeId) {
        return KitConfig.getRestCalls().deleteInviteCode(bikeId);
    }
}
