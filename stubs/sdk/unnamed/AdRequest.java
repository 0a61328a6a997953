// Stand-in for the Google Mobile Ads SDK, which can serve no ad here: a non-empty unit id loads a
// test ad that names it, an empty one fails (no fill); callbacks come on the main looper.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A request for an ad; test devices are kept as asked. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final List<String> testDevices;

    public AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        public final List<String> testDevices = new ArrayList<>();

        /**
         * Only recorded here; unlike the SDK, a test device changes nothing that loads.
         */
        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
