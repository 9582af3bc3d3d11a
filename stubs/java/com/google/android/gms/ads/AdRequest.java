/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here), under the SDK's
 * public names that the app calls. It never fills an ad: loads report failure (no fill) to the
 * listener.
 */
package com.google.android.gms.ads;

/** Ad request. */
public class AdRequest {
    /** Error code reported for every load: no ad to fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * Test device ids are ignored in this stub, unlike in the SDK.
         */
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
