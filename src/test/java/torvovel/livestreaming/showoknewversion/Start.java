/*
 * Launches the app the way a device would: Preload first, then MainActivity from the intent
 * Preload started, with the main looper idled so ad answers arrive. JobsTest reuses launch, and
 * run prints the loaded URL, the footer's visibility and each banner it holds.
 */
package torvovel.livestreaming.showoknewversion;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, under Robolectric: launches Preload, opens MainActivity from the intent that Preload
 * sent (Android's part), lets the ads answer and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static MainActivity launch() {
        Preload preload = Robolectric.buildActivity(Preload.class).setup().get();
        // Building from the captured intent passes on whatever extras Preload put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(preload).getNextStartedActivity()).setup().get();
        // Without this idle no banner or interstitial answer has run yet, and the footer would
        // still be empty.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    @Test
    public void run() {
        MainActivity main = launch();
        LinearLayout footer = main.findViewById(R.id.smallFooter);
        System.out.println("WebView loaded: "
                + shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
        System.out.println("Footer: " + (footer.getVisibility() == View.VISIBLE ? "visible" : "invisible"));
        for (int i = 0; i < footer.getChildCount(); i++) {
            TextView banner = (TextView) footer.getChildAt(i);
            System.out.println("  holds " + banner.getClass().getSimpleName() + " \"" + banner.getText() + "\"");
        }
    }
}
