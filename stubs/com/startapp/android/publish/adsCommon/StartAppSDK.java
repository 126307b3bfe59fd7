// Stand-in for StartApp's SDK entry (not served here): it keeps the app id, without which no
// StartApp interstitial fills.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    static String appId = "";

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
