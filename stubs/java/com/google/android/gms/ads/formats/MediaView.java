/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here), under the SDK's
 * public names that the app calls. It never fills an ad: loads report failure (no fill) to the
 * listener.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds a native ad's main image or video. */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
