// Stand-in for the Android support library's android.support.v7.app.AppCompatActivity, which no
// reachable registry serves: the screens use only what the platform's own Activity gives.
package android.support.v7.app;

import android.app.Activity;

/**
 * Extends Activity directly, whereas the support library's class extends FragmentActivity and adds
 * getSupportActionBar.
 */
public class AppCompatActivity extends Activity {
}
