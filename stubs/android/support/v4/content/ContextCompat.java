// Stand-in for the Android support library's android.support.v4.content.ContextCompat, which no
// reachable registry serves: hands the permission check on to the platform's own call.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        // Calls the platform method, which needs API 23. The support library's version also works
        // on older versions.
        return context.checkSelfPermission(permission);
    }
}
