package app;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Bitmaps handed between screens. sourceBitmap is the person (cut-out, then the editor, the eraser
 * and back); suitBitmap is the chosen suit. The two are kept apart.
 */
public class BitmapHolder {
    /**
     * Static, so each value outlives the screen that set it and stays null until some screen
     * assigns it.
     */
    public static Bitmap sourceBitmap;
    public static Bitmap suitBitmap;
    public static int opacity;
    public static String imagePath;
    public static ArrayList<String> backgroundPaths;
}
