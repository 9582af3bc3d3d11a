/*
 * Process-wide static slots for the chosen background; BackgroundAdapter sets selectedBitmap.
 */
package app.background;

import android.graphics.Bitmap;

public class SelectedBackground {
    public static Bitmap selectedBitmap;
    public static String selectedPath;
    public static BackgroundItem selectedItem;
}
