// Stand-in for the Google Mobile Ads SDK, which can serve no ad here: a non-empty unit id loads a
// test ad that names it, an empty one fails (no fill); callbacks come on the main looper.
package unnamed;

import android.content.Context;

/** Starts the SDK once with the app id. */
public class AdsInitializer {
    public static String appId;

    public static void initialize(Context context, String appId) {
        // Only records the id, unlike the SDK, which starts up.
        AdsInitializer.appId = appId;
    }
}
