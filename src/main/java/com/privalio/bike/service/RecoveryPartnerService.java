/*
 * Finds the recovery partner for a bike. When billing is configured, it loads the bike, checks for
 * insurance product types, and tells the partner call whether any exist; otherwise it asks with
 * false directly. An empty partner list produces no emission.
 */
package com.privalio.bike.service;

import com.privalio.api.config.BillingConfig;
import com.privalio.api.config.KitConfig;
import com.privalio.ctkit.sdk.data.RecoveryPartner;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecoveryPartnerService {


    public final Observable<RecoveryPartner> getRecoveryPartnerForBike(int bikeId) {



        Observable<RecoveryPartner> info =
                BillingConfig.companion.isConfigured() ?
                KitConfig.getRestCalls().
                fetchBikeWithId(bikeId).
                flatMap(
                        it -> {
                            // Product types are looked up by the id of the fetched bike, and a
                            // non-empty list becomes true for fetchPartner.
                            return new ProductTypeService().fetchInsuranceProductTypes(it.getId()).
                                    flatMap( list -> {
                                        return getRecoveryPartner(!list.isEmpty());
                                    });
                        }
                ) : getRecoveryPartner(false);

        return info;
    }

    public final Observable<RecoveryPartner> getRecoveryPartner(boolean hasProductTypes) {
        // The filter drops empty lists, so the result may complete without emitting, and the
        // mapper only ever sees lists with at least one partner.
        return KitConfig.getRestCalls().fetchPartner(hasProductTypes).filter(list -> !list.isEmpty()).map(RecoveryPartnerMapper.INSTANCE);
    }

    // Picks the first partner, or null when the list is empty.
    static final class RecoveryPartnerMapper<T, R> implements Function<List<RecoveryPartner>, RecoveryPartner> {
        public static final RecoveryPartnerMapper INSTANCE = new RecoveryPartnerMapper();

        @Override
        public final RecoveryPartner apply(List<RecoveryPartner> partners) {
            // getLastIndex is size minus one, so this tests size >= 1: one or more partners yields
            // the first.
            return CollectionsKt.getLastIndex(partners) >= 0 ? partners.get(0) : null;
        }
    }
}
