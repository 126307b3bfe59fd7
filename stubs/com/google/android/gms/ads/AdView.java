// Stand-in for AdMob's banner view (not served here): a filled banner shows a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import standin.StandIn;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.answer(getContext(), () -> {
            StandIn.placeholder(this, StandIn.ADMOB);
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(2)); // 2: AdMob's network error code
    }
}
