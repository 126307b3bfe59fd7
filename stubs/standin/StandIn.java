// Shared part of the ad network stand-ins in stubs/ (AdMob and StartApp are not served here): an
// answer comes later on the main thread, and fills only while the device has a connected network.
package standin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandIn {

    public static final int ADMOB = 0xFF1565C0;
    public static final int STARTAPP = 0xFFE65100;

    public static void answer(final Context context, final Runnable fill, final Runnable fail) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
            (network != null && network.isConnected() ? fill : fail).run();
        });
    }

    /** One solid block, a banner's height (50dp), with the word "Ad". */
    public static void placeholder(TextView view, int color) {
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setMinHeight((int) (50 * view.getResources().getDisplayMetrics().density));
    }

    /** Shows an interstitial's placeholder in a dialog; dismissing it runs closed. */
    public static void show(Context context, int color, final Runnable closed) {
        TextView view = new TextView(context);
        placeholder(view, color);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
    }
}
