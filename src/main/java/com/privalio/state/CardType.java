/*
 * Six constants naming card kinds, including the paired Insurance and NoInsurance variants.
 */
package com.privalio.state;

public enum CardType {
    DealerCard,
    BatteryCard,
    InsuranceCard,
    NoInsuranceCard,
    ConnectivityCard,
    NoConnectivityCard
}
