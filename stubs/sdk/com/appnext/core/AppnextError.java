// Stand-in for the Appnext SDK, which can serve no ad here: a non-empty placement id loads a test
// ad that names it, an empty one reports an error (no fill); callbacks come on the main looper.
package com.appnext.core;

/** Why an ad did not load. */
public class AppnextError {
    public static final String NO_ADS = "No Ads";

    public final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
