/*
 * Stand-in for androidx.percentlayout's PercentFrameLayout (not served by the registries here):
 * the PIP templates use it as a plain FrameLayout that holds the photo over its blurred copy.
 */
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Percent layout attributes are ignored in this stub, unlike the library, which sizes children by
 * them.
 */
public class PercentFrameLayout extends FrameLayout {
    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
