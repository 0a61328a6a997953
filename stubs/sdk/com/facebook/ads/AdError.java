// Stand-in for the Facebook Audience Network SDK, which can serve no ad here: a non-empty placement
// id loads a test ad that names it, an empty one reports an error (no fill); callbacks come on the
// main looper.
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
