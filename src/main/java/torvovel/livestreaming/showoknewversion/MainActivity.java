/*
 * Hosts a web page in a WebView and surrounds it with ads from two SDKs, StartApp and Google
 * Mobile Ads. At startup it requests one full-screen ad from each SDK. Each result from either
 * one, loaded or failed, starts a banner request, and the first banner result then loads the page.
 * Each later page start advances a counter in the inner Ads helper, which reveals the banner strip
 * and now and then shows a full-screen ad.
 */
package torvovel.livestreaming.showoknewversion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class MainActivity extends AppCompatActivity {

    public static final String TAG = "IMG";
    private Ads ads;

    private LinearLayout smallContainer;

    private WebView webView;

    /**
     * Guards addWebContent so the page URL is loaded only once, even though several banner
     * callbacks can call it.
     */
    private boolean contentPending = true;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is set up before bigAdsStart builds a StartApp ad object, and its splash ad is
        // turned off.
        StartAppSDK.init(this, getString(R.string.start_id), false);
        StartAppAd.disableSplash();

        setContentView(R.layout.activity_main);

        smallContainer = findViewById(R.id.smallFooter);
        // The container stays invisible but keeps its layout space until the second page start in
        // showInterAds.
        smallContainer.setVisibility(View.INVISIBLE);
        ads = new Ads();

        webView = findViewById(R.id.webView);
        // Every page start, including ones caused by goBack, advances the ad counter.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ads.showInterAds();
                super.onPageStarted(view, url, favicon);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        // Order matters: bigAdsStart sets the context and ad objects that the two requests use,
        // and their callbacks start the banner request that ends up loading the page.
        ads.bigAdsStart(this);
        ads.bigRequest();
        ads.bigAdsStartApp();
    }

    private void addWebContent(){
        // Drops the 100-pixel minimum set by smallStartApp, so the container can shrink to fit its
        // banner.
        smallContainer.setMinimumHeight(0);
        if (contentPending) {
            contentPending = false;
            webView.loadUrl(getResources().getString(R.string.indexHtml));
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first, and the activity closes only when there is no
        // earlier page.
        if (!webView.canGoBack()) {
            super.onBackPressed();
        } else
            webView.goBack();
    }



    /**
     * Owns both full-screen ads and the current banner view, and its callbacks drive the outer
     * activity's container and page loading.
     */
    private class Ads {
        private int count_int;
        private Context context;

        private StartAppAd big_start;
        private InterstitialAd big_mob;
        private AdRequest big_req;

        private AdView small_mob;

        // Shows the banner from the second page load on, and an interstitial every third page load
        void showInterAds() {
            // With counts 1 to 6, the banner appears at 2 and full-screen attempts fall on 3 and
            // 6.
            count_int++;

            if (count_int == 2)
                smallContainer.setVisibility(View.VISIBLE);

            if ((count_int % 3) == 0) {
                // The Google ad is preferred when it is loaded, then StartApp's if it is ready;
                // with neither ready, a new Google request goes out and this turn shows nothing.
                if (!big_mob.isLoaded() && !big_start.isReady())
                    bigRequest();
                else if (big_mob.isLoaded())
                    big_mob.show();
                else {
                    big_start.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            // Closing the StartApp ad asks for another Google ad; the StartApp ad
                            // itself is not reloaded here.
                            bigRequest();
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                        }

                        @Override
                        public void adClicked(Ad ad) {
                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                        }
                    });
                }
            }
            Log.d(TAG, "showInterAds: " + count_int);
        }

        void bigAdsStart(Context c) {
            context = c;
            big_start = new StartAppAd(c);
            big_mob = new InterstitialAd(c);
            big_mob.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloading after close readies an ad for the next multiple of three.
                    bigRequest();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Either outcome starts a banner request, so the banner and the page load do
                    // not depend on this ad succeeding; each reload repeats this.
                    smallRequest();
                    Log.e(TAG, "BIG :: MOB Failed: " + errorCode);
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLoaded() {
                    smallRequest();
                    Log.d(TAG, "BIG :: MOB Loaded.");
                    super.onAdLoaded();
                }
            });
            big_mob.setAdUnitId(getString(R.string.mob_full));
            // This single request object is reused by every bigRequest call.
            big_req = new AdRequest.Builder().build();
        }

        private void smallRequest() {
            Log.d(TAG, "SMALL :: Request New!");
            // Each call builds a fresh AdView, and only one whose load finishes while the
            // container is empty gets attached.
            small_mob = new AdView(context);
            small_mob.setAdSize(AdSize.SMART_BANNER);
            small_mob.setAdUnitId(getString(R.string.mob_banner));

            small_mob.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "SMALL :: MOB Loaded.");
                    // The first banner to load triggers the page load and goes into the container;
                    // later banners stay detached.
                    if (smallContainer.getChildCount() < 1) {
                        addWebContent();
                        smallContainer.addView(small_mob);
                    }
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d(TAG, "SMALL :: MOB Failed.");
                    // A failed banner still loads the page, so the content does not wait on a
                    // banner succeeding.
                    addWebContent();
                    super.onAdFailedToLoad(errorCode);
                }
            });

            small_mob.loadAd(new AdRequest.Builder().build());
        }


        private void smallStartApp() {
            if (smallContainer.getChildCount() < 1) {

                // Either banner outcome loads the page; the view is added at once, with the
                // container held at least 100 pixels tall meanwhile.
                Banner smallBannerStartApp = new Banner(context, new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        addWebContent();
                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {
                        addWebContent();
                    }

                    @Override
                    public void onClick(View view) {
                    }
                });
                smallContainer.setMinimumHeight(100);
                smallContainer.addView(smallBannerStartApp);
            }
        }

        private void bigAdsStartApp() {
            // Both outcomes start a banner request, and a received ad stays in big_start for
            // showInterAds to check with isReady.
            big_start.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    smallRequest();
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    smallRequest();
                }
            });
        }

        void bigRequest() {
            Log.d(TAG, "BIG :: Request New!");
            // Each load replaces any waiting Google ad, and the result goes to the listener set in
            // bigAdsStart.
            big_mob.loadAd(big_req);
        }
    }
}
