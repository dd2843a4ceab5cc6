// Stand-in for the Android support library's android.support.v4.app.ActivityCompat, which no
// reachable registry serves: hands the permission request on to the platform's own call.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls the platform method, which needs API 23. The support library's version also works
        // on older versions.
        activity.requestPermissions(permissions, requestCode);
    }
}
