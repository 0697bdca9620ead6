// Stand-in for Google Play Billing's AccountIdentifiers (com.android.billingclient:billing 4.x).
// Holds the obfuscated account id that the app attached when it started a purchase flow.
package com.android.billingclient.api;

public final class AccountIdentifiers {
    /** The obfuscated account id (the app passes its own order id here). */
    public final String accountId;
    /** Same value as {@link #accountId}, under the name the shrunk code reads. */
    public final String iiL1lLIil1L1;

    public AccountIdentifiers(String obfuscatedAccountId) {
        this.accountId = obfuscatedAccountId;
        this.iiL1lLIil1L1 = obfuscatedAccountId;
    }

    public String getObfuscatedAccountId() {
        return accountId;
    }
}
