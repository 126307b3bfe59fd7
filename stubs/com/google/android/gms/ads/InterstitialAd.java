// Stand-in for AdMob's InterstitialAd (not served here): loaded from its fill until it is shown.
package com.google.android.gms.ads;

import android.content.Context;

import standin.StandIn;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String id) {
    }

    public void loadAd(AdRequest request) {
        StandIn.answer(context, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(2)); // 2: AdMob's network error code
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            StandIn.show(context, StandIn.ADMOB, listener::onAdClosed);
        }
    }
}
