// Stand-in for the Facebook Audience Network SDK, which can serve no ad here: a non-empty placement
// id loads a test ad that names it, an empty one reports an error (no fill); callbacks come on the
// main looper.
package com.facebook.ads;

/** Any ad of the network. */
public interface Ad {
    String getPlacementId();
}
