/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here), under the SDK's
 * public names that the app calls. It never fills an ad: loads report failure (no fill) to the
 * listener.
 */
package com.google.android.gms.ads;

/** Receives the events of an ad. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
