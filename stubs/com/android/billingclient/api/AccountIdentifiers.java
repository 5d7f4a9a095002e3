/*
 * Stand-in for Play Billing's account identifiers of a purchase (com.android.billingclient:billing needs the Play
 * Store app). The app keeps it only as a value of its PurchaseInfo; no purchase of the stand-in carries obfuscated
 * ids, so Purchase.getAccountIdentifiers() gives null and nothing creates one.
 */
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private AccountIdentifiers() {
    }
}
