package app.editor.ui;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Process-wide mutable statics shared between screens. They start over only when the process
 * restarts.
 */
public class AppConstants {
    public static String currentImage;
    public static Bitmap selectedBitmap = null;
    static {
        new ArrayList<>();
        new ArrayList<>();
    }
    public static int selectedIndex = 0;
    public static String KEY_IMG_LIST = "imgList";
    public static String KEY_IMG_ID = "imgId";
    public static Bitmap cachedBitmap;
}
