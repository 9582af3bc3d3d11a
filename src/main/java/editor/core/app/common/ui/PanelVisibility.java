package editor.core.app.common.ui;

import android.view.View;

/** Visibility values of the PIP screen's frame and filter panels. */
public class PanelVisibility {
    public static final int shown = View.VISIBLE;
    /**
     * GONE, so a hidden panel takes no layout space.
     */
    public static final int hidden = View.GONE;
}
