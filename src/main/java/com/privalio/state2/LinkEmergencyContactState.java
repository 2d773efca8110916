/*
 * Holds one snapshot of an emergency contact invitation along with the two load flags and the last
 * error. New values come only from the constructor or from copy. equals and hashCode use all four
 * fields.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.InviteModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable state for linking an emergency contact; unlike its siblings it does not implement
 * StateType and has no masked copy helper, so copy needs all four values.
 */
public final class LinkEmergencyContactState {

    private final boolean loading;
    private final boolean loaded;
    private final InviteModel emergencyContact;
    private final Throwable error;

    public LinkEmergencyContactState(boolean loading, boolean loaded, InviteModel emergencyContact, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.emergencyContact = emergencyContact;
        this.error = error;
    }

    public final LinkEmergencyContactState copy(boolean loading, boolean loaded, InviteModel emergencyContact,
            Throwable error) {
        return new LinkEmergencyContactState(loading, loaded, emergencyContact, error);
    }

    public final InviteModel getEmergencyContact() {
        return this.emergencyContact;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true for the same instance; otherwise all four fields must match, with a null
        // contact matching only null and errors matching only the same Throwable instance.
        if (this != obj) {
            if (obj instanceof LinkEmergencyContactState) {
                LinkEmergencyContactState linkEmergencyContactState = (LinkEmergencyContactState) obj;
                if ((this.loading == linkEmergencyContactState.loading) && (this.loaded == linkEmergencyContactState.loaded) && Intrinsics.areEqual(this.emergencyContact, linkEmergencyContactState.emergencyContact) && Intrinsics.areEqual(this.error, linkEmergencyContactState.error)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean loading = this.loading;
        // Ends as loaded ? 1 : 0, because the starting 1 becomes 0 only when loaded is false.
        int loadedHash = 1;
        int loadingHash = loading ? 1 : 0;
        int afterLoading = loadingHash * 31;
        boolean loaded = this.loaded;
        if (!loaded) {
            loadedHash = loaded ? 1 : 0;
        }
        int afterLoaded = (afterLoading + loadedHash) * 31;
        InviteModel emergencyContact = this.emergencyContact;
        int errorHash = 0;
        int afterEmergencyContact = (afterLoaded + (emergencyContact != null ? emergencyContact.hashCode() : 0)) * 31;
        Throwable error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }
        // Trace for the factory's initial state: both flags are false and both references are
        // null, so every step gives 0 and the result is 0.
        return afterEmergencyContact + errorHash;
    }

    @Override
    public String toString() {
        // The contact is printed under the label mEmergencyContact rather than its field name.
        return "LinkEmergencyContactState(loading=" + this.loading + ", loaded=" + this.loaded + ", mEmergencyContact=" + this.emergencyContact + ", error=" + this.error + ")";
    }
}
