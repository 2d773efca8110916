/*
 * Immutable snapshot of two InviteModel lists and their load status, used as ReKotlin state
 * because it implements org.rekotlin.StateType. It tracks two independent loads, pending requests
 * and invites, each with its own loading flag, loaded flag and list, plus one error. A change is
 * made by calling copy with every field, which builds a new instance instead of mutating this one.
 * equals and hashCode cover all seven fields in the same order.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.List;

public final class FriendListState implements org.rekotlin.StateType {

    private final boolean loadingPendingRequest;
    private final boolean loadedPendingRequest;
    private final List<InviteModel> pendingRequests;
    private final boolean loading;
    private final boolean loaded;
    private final List<InviteModel> invites;
    /**
     * Null means no failure is recorded; this single field serves both loads, so it does not tell
     * which of them failed.
     */
    private final Throwable error;

    public FriendListState(boolean loadingPendingRequest, boolean loadedPendingRequest, List<InviteModel> pendingRequests, boolean loading, boolean loaded, List<InviteModel> invites, Throwable error) {
        // Both lists must be non-null, and Kotlin's Intrinsics check throws with the parameter
        // name if not; error alone may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingRequests, "pendingRequests");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invites, "invites");
        this.loadingPendingRequest = loadingPendingRequest;
        this.loadedPendingRequest = loadedPendingRequest;
        // The list is kept by reference, so later changes a caller makes to it show through this
        // snapshot and alter its equals and hashCode.
        this.pendingRequests = pendingRequests;
        this.loading = loading;
        this.loaded = loaded;
        this.invites = invites;
        this.error = error;
    }

    /**
     * Every field must be passed, so unchanged ones are passed back from this instance's getters;
     * the constructor's null checks apply again.
     */
    public final FriendListState copy(boolean loadingPendingRequest, boolean loadedPendingRequest, List<InviteModel> pendingRequests, boolean loading, boolean loaded, List<InviteModel> invites, Throwable error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingRequests, "pendingRequests");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invites, "invites");
        return new FriendListState(loadingPendingRequest, loadedPendingRequest, pendingRequests, loading, loaded, invites, error);
    }

    public final Throwable getError() {
        return error;
    }

    public final List<InviteModel> getInvites() {
        return invites;
    }

    public final boolean getLoaded() {
        return loaded;
    }

    public final boolean getLoadedPendingRequest() {
        return loadedPendingRequest;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FriendListState) {
                FriendListState other = (FriendListState) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // lists match when they hold equal InviteModel elements in the same order.
                if (loadingPendingRequest == other.loadingPendingRequest && loadedPendingRequest == other.loadedPendingRequest && kotlin.jvm.internal.Intrinsics.areEqual(pendingRequests, other.pendingRequests) && loading == other.loading && loaded == other.loaded && kotlin.jvm.internal.Intrinsics.areEqual(invites, other.invites) && kotlin.jvm.internal.Intrinsics.areEqual(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final boolean getLoadingPendingRequest() {
        return loadingPendingRequest;
    }

    public final List<InviteModel> getPendingRequests() {
        return pendingRequests;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in the field order of equals, with booleans as 1 or 0 and null as
        // 0; int overflow wraps silently. For the factory's initial state (flags false, two empty
        // lists whose List.hashCode is 1, null error) the steps give 0, 0, 31, 961, 29791 and
        // 923552, so the result is 923552.
        int loadingPendingRequestHash = loadingPendingRequest ? 1 : 0;
        int resultAfterLoadingPendingRequest = loadingPendingRequestHash * 31;
        int loadedPendingRequestHash = loadedPendingRequest ? 1 : 0;
        int resultAfterLoadedPendingRequest = (resultAfterLoadingPendingRequest + loadedPendingRequestHash) * 31;
        List<InviteModel> pendingRequestsList = pendingRequests;
        int pendingRequestsHash = pendingRequestsList != null ? pendingRequestsList.hashCode() : 0;
        int resultAfterPendingRequests = (resultAfterLoadedPendingRequest + pendingRequestsHash) * 31;
        int loadingHash = loading ? 1 : 0;
        int resultAfterLoading = (resultAfterPendingRequests + loadingHash) * 31;
        int loadedHash = loaded ? 1 : 0;
        int resultAfterLoaded = (resultAfterLoading + loadedHash) * 31;
        List<InviteModel> invitesList = invites;
        int invitesHash = invitesList != null ? invitesList.hashCode() : 0;
        int resultAfterInvites = (resultAfterLoaded + invitesHash) * 31;
        Throwable errorValue = error;
        return resultAfterInvites + (errorValue != null ? errorValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FriendListState(loadingPendingRequest=" + loadingPendingRequest + ", loadedPendingRequest=" + loadedPendingRequest + ", pendingRequests=" + pendingRequests + ", loading=" + loading + ", loaded=" + loaded + ", invites=" + invites + ", error=" + error + ")";
    }
}
