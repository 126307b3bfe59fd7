package torvovel.livestreaming.showoknewversion;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    private static final String INDEX = "file:///android_asset/index.html";

    /**
     * Sets the status on the shadow of the active NetworkInfo. StandIn reads isConnected when a
     * posted answer runs, not when the ad was requested, so the status at the next idle decides
     * fill or fail.
     */
    private static void online(boolean on) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)
                .getActiveNetworkInfo())
                .setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** Page starts as the WebView reports them, each followed by the answers it asked for. */
    private static void pageStarts(MainActivity main, int times) {
        WebView web = main.findViewById(R.id.webView);
        for (int i = 0; i < times; i++) {
            // Calls the client the activity registered on the WebView directly, as a real page
            // start would.
            shadowOf(web).getWebViewClient().onPageStarted(web, INDEX, null);
            // Runs the answers this start posted before the next start, so each start sees the
            // previous one's results.
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void startCopiesAdIdsAndOpensMainActivityOnlineOrOffline() {
        for (boolean on : new boolean[] {true, false}) {
            online(on);
            // Blanking both fields first means the equality checks below can only pass if Preload
            // wrote them.
            VAR.MOB_FULL = VAR.MOB_BANNER = "";
            Preload preload = Robolectric.buildActivity(Preload.class).setup().get();
            assertEquals(preload.getString(R.string.mob_full), VAR.MOB_FULL);
            assertEquals(preload.getString(R.string.mob_banner), VAR.MOB_BANNER);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(preload).getNextStartedActivity().getComponent().getClassName());
            assertTrue(preload.isFinishing());
        }
    }

    @Test
    public void bannerAnswerLoadsIndexPageAndFillsFooter() throws Exception {
        MainActivity main = Start.launch();
        LinearLayout footer = main.findViewById(R.id.smallFooter);
        assertEquals(INDEX, shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opening the asset fails with an exception if index.html is not packaged, so the loaded
        // URL points at a real file; the stream is closed at once.
        main.getAssets().open("index.html").close();
        assertEquals(1, footer.getChildCount());
        assertEquals("Ad", ((TextView) footer.getChildAt(0)).getText().toString());
    }

    @Test
    public void offlinePageStillLoadsOnceAndThirdPageStartAsksAgain() {
        // Offline before launch, so every first answer fails and the footer stays empty.
        online(false);
        MainActivity main = Start.launch();
        WebView web = main.findViewById(R.id.webView);
        LinearLayout footer = main.findViewById(R.id.smallFooter);
        assertEquals(INDEX, shadowOf(web).getLastLoadedUrl());
        assertEquals(0, footer.getChildCount());

        // A different URL, so a reload of INDEX would show up as the last loaded URL.
        web.loadUrl(INDEX + "#next");
        // Back online before the starts, so the requests they make can fill when the looper idles.
        online(true);
        pageStarts(main, 3);
        // Nothing was ready: the new request's answer asks for a banner; the page is not reloaded.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, footer.getChildCount());
        assertEquals(INDEX + "#next", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void footerShowsFromSecondPageStart() {
        MainActivity main = Start.launch();
        View footer = main.findViewById(R.id.smallFooter);
        pageStarts(main, 1);
        // After one start the footer stays INVISIBLE; only the second start makes it VISIBLE.
        assertEquals(View.INVISIBLE, footer.getVisibility());
        pageStarts(main, 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
    }

    /** Three more page starts: only the third shows a new interstitial. */
    private static Dialog shownAtThirdPageStart(MainActivity main, Dialog previous) {
        pageStarts(main, 2);
        // The latest dialog is unchanged after two starts; with previous null this also proves no
        // dialog was ever shown.
        assertSame(previous, ShadowDialog.getLatestDialog());
        pageStarts(main, 1);
        Dialog shown = ShadowDialog.getLatestDialog();
        // A new instance is needed, since the previous one may also be still showing.
        assertNotSame(previous, shown);
        assertTrue(shown.isShowing());
        return shown;
    }

    @Test
    public void everyThirdPageStartShowsAdMobElseStartAppAndClosingAsksAgain() {
        MainActivity main = Start.launch();
        Dialog adMob = shownAtThirdPageStart(main, null);
        // Closed offline, its new request fails: page start 6 falls back on StartApp.
        online(false);
        adMob.dismiss();
        Dialog startApp = shownAtThirdPageStart(main, adMob);
        // Online again before the close, so the load requested when StartApp is hidden can fill.
        online(true);
        startApp.dismiss();
        Dialog adMobAgain = shownAtThirdPageStart(main, startApp);
        // StartApp is not ready again, so page start 12 shows what this close asked for.
        adMobAgain.dismiss();
        shownAtThirdPageStart(main, adMobAgain);
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        MainActivity main = Start.launch();
        WebView web = main.findViewById(R.id.webView);
        // Two entries, so the first back has an earlier page and the second has none.
        shadowOf(web).pushEntryToHistory(INDEX);
        shadowOf(web).pushEntryToHistory(INDEX + "#next");
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
