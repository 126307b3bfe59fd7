// Stand-in for StartApp's banner view (not served here): it loads when built, and a filled banner
// shows a plain placeholder.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.TextView;

import standin.StandIn;

public class Banner extends TextView {
    public Banner(Context context, final BannerListener listener) {
        super(context);
        StandIn.answer(context, () -> {
            StandIn.placeholder(this, StandIn.STARTAPP);
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
    }
}
