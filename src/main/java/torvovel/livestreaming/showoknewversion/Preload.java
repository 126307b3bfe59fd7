/*
 * Launch screen that shows a preload layout, checks network state, and then opens MainActivity
 * whether or not a network is reported. It logs a line only when a network is found. Before
 * leaving, it copies the ad unit ids into VAR.
 */
package torvovel.livestreaming.showoknewversion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

public class Preload extends Activity {

    private static final String TAG = "IMG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preload);

        if (hasInternet()) {
            Log.d(TAG, "Internet Ready!!");

            openMain();
        } else
            openMain();

    }

    private void openMain() {
        // Ad unit ids are copied into VAR here; MainActivity reads its ids from resources, as
        // Android may restore it without this screen.
        VAR.MOB_FULL = getResources().getString(R.string.mob_full);
        VAR.MOB_BANNER = getResources().getString(R.string.mob_banner);

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so pressing Back at MainActivity's
        // root exits the app instead of returning here.
        finish();
    }

    private boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if (cm != null)
            activeNetwork = cm.getActiveNetworkInfo();
        // Returns false when the service is missing, when no network is active, or when the active
        // one is neither connected nor connecting.
        return ((activeNetwork != null) && activeNetwork.isConnectedOrConnecting());
    }
}
