// Stand-in for StartApp's interstitial (not served here): ready from its fill until it is
// shown; it fails while the SDK has no app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import standin.StandIn;

public class StartAppAd extends Ad {
    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
    }

    public void loadAd(final AdEventListener listener) {
        Runnable failed = () -> listener.onFailedToReceiveAd(this);
        StandIn.answer(context, StartAppSDK.appId.isEmpty() ? failed : () -> {
            ready = true;
            listener.onReceiveAd(this);
        }, failed);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(final AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return;
        }
        ready = false;
        StandIn.show(context, StandIn.STARTAPP, () -> listener.adHidden(this));
        listener.adDisplayed(this);
    }
}
