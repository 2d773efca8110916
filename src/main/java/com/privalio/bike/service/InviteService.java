/*
 * Reads the accepted users of a bike through InviteRepository and picks out emergency contacts. It
 * also sets or clears a user's emergency-contact flag through a REST call with a one-key body. The
 * Bike overload waits for getInvite to emit before marking the given invite id as a contact.
 */
package com.privalio.bike.service;

import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InviteService {


    public final Observable<InviteModel> getInvite(Bike bike) {
       return new InviteRepository().fetchAcceptedUsers(bike).
                map(response -> {

                    // Returns the first invite flagged as an emergency contact; with none, it
                    // emits an empty InviteModel instead of nothing, so the flatMap in the Bike
                    // overload still runs.
                    for (InviteModel invite : response.getData()) {

                        if (invite.isEmergencyContact()) {
                            return invite;
                        }
                    }
                    return new InviteModel();
                });

    }


    public final Observable<List<InviteModel>> getEmergencyContacts(Bike bike) {
        return new InviteRepository().fetchAcceptedUsers(bike).
                map(it -> {
                    List<InviteModel> recipients = new ArrayList<>();

                    for (InviteModel invite : it.getData()) {

                        if (invite.isEmergencyContact()) {
                            recipients.add(invite);
                        }
                    }

                    return recipients;
                });
    }

    public final Observable<InviteModel> removeEmergencyContact(int bikeId, String inviteId) {
        return setEmergencyContactStatus(bikeId, inviteId, false);
    }

    public final Observable<InviteModel> setEmergencyContactStatus(int bikeId, String inviteId, boolean isEmergencyContact) {

        HashMap<String, Boolean> body = new HashMap<>();
        // The flag goes under the key is_emergency_contact; removeEmergencyContact reuses this
        // path with false.
        body.put("is_emergency_contact", isEmergencyContact);

        return KitConfig.getRestCalls().setEmergencyContactStatus(bikeId, inviteId, body);
    }


    public final Observable<InviteModel> setEmergencyContactStatus(Bike bike, String inviteId) {

        return getInvite(bike)
                .flatMap(it -> {
                    return setEmergencyContactStatus(bike.getId(), inviteId, true);
                });
    }
}
