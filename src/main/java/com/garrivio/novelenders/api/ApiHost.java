/*
 * Picks the string resource holding the base URL for requests. Official is the default, and a
 * stored override is honoured only while the debug_enable preference is set.
 */
package com.garrivio.novelenders.api;

import app.notification.AppPreferences;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.utils.AppContext;

public enum ApiHost {

    Dev(R.string.app_dev_url),
    Official(R.string.app_official_url);
    public int host;

    ApiHost(int id) {
        host = id;
    }

    public static String getHostUrl(){
        int index = Official.ordinal();
        boolean debugEnable = AppPreferences.getInstance().preferences.
                getBoolean("debug_enable", false);
        if (debugEnable){
            int savedIndex = AppPreferences.getInstance().preferences.
                    getInt("DEV_HOST", -1);
            // A saved value of -1 or less means no override; any other value is used directly as
            // an ordinal, so 0 selects Dev and 1 Official.
            if (savedIndex >= 0 )
                index = savedIndex;
        }
        return values()[index].getHost();
    }

    /**
     * Resolves the resource id against the application on every call.
     */
    public String getHost() {
        return AppContext.getApplication().getString(host);
    }

}
