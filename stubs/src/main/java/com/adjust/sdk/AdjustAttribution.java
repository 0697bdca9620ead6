// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android 4.x), only the calls the app makes
// into the SDK itself. The attribution client is the app's own (attribution.*, reached through
// com.adjust.sdk.ILIilLLlIi1L_2); nothing here contacts Adjust.
package com.adjust.sdk;

/** Where an install came from, as the attribution server reports it. */
public class AdjustAttribution {
    public final String network;
    public final String campaign;
    public final String adid;
    /** The tracker name: network, campaign, ad group and creative joined by "::". */
    public final String iILiL1iiLL;

    public AdjustAttribution(String network, String campaign, String adid, String trackerName) {
        this.network = network;
        this.campaign = campaign;
        this.adid = adid;
        this.iILiL1iiLL = trackerName;
    }

    @Override
    public String toString() {
        return "tn:" + iILiL1iiLL + " net:" + network + " cam:" + campaign + " adid:" + adid;
    }
}
