package app.editor.ui;

import android.graphics.Bitmap;

/**
 * Process-wide mutable statics shared between screens. They start over only when the process
 * restarts.
 */
public class AppConstants {
    public static String currentImage;
    public static Bitmap selectedBitmap = null;
    public static int selectedIndex = 0;
    public static String KEY_IMG_LIST = "imgList";
    public static String KEY_IMG_ID = "imgId";
    public static Bitmap cachedBitmap;
    /** The saved image that the save screen shows and shares. */
    public static Bitmap finalBitmap;
    /** The frame picked from the frames catalogue. */
    public static Bitmap frameBitmap;
    /** 0: the suit chooser left its suit in BitmapHolder.suitBitmap. */
    public static int resultFlag;
    /** Intent extra keys. */
    public static String KEY_IMAGE_PATH = "imagePath";
    public static String KEY_IMAGE_COUNT = "imageCount";
    /** Result keys of the add-text screen. */
    public static final String KEY_TEXT = "text";
    public static final String KEY_COLOR = "color";
    public static final String KEY_FONT = "font";
}
