package app.image.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmap helpers of the blender and the picture-in-picture screens. */
public class BitmapUtils {
    /** Longest side of a photo after scaleToMaxSize. */
    public static final int MAX_SIZE = 1000;
    /** Radius in pixels of the background blur. */
    public static final int BLUR_RADIUS = 12;

    /** Shrinks the bitmap so that its longer side is at most MAX_SIZE; smaller ones are kept. */
    public static Bitmap scaleToMaxSize(Bitmap bitmap) {
        // Example: 2000x1500 gives ratio 0.5 and comes back as 1000x750; 800x600 is returned
        // unchanged.
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SIZE) {
            return bitmap;
        }
        return scaleToFit(bitmap, MAX_SIZE, MAX_SIZE);
    }

    /** Scales the bitmap, up or down, to the largest size that fits width x height. */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Math.max(1, ...) keeps very thin images valid: 3000x1 at ratio 1/3 rounds to 0 and would
        // throw.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }

    /** A blurred copy: a box blur of BLUR_RADIUS run across the rows, then down the columns. */
    public static Bitmap fastBlur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two int arrays of w*h each; for 1000x1000 that is about 4 MB apiece.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // First pass walks rows (step 1, next row w on); the second walks columns (step w, next
        // column 1 on), writing back into pixels.
        boxBlur(pixels, temp, w, h, 1, w);
        boxBlur(temp, pixels, h, w, w, 1);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Blurs each of `lines` lines of `length` pixels; step moves along a line, stride to the next. */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int stride) {
        for (int line = 0; line < lines; line++) {
            int start = line * stride;
            for (int i = 0; i < length; i++) {
                // The window is clipped at the ends and n shrinks with it, so edges average fewer
                // pixels instead of mixing in black. Example: i = 0 gives from 0 to 12, n = 13.
                int from = Math.max(0, i - BLUR_RADIUS);
                int to = Math.min(length - 1, i + BLUR_RADIUS);
                int a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int c = in[start + j * step];
                    // Channels are summed separately; at most 25 values of 255 each, so no
                    // overflow.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int n = to - from + 1;
                // Integer division rounds each channel down.
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** The blurred background of a photo. */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        return fastBlur(bitmap);
    }

    /** The largest centred square of the bitmap. */
    public static Bitmap extractSquareThumbnail(Bitmap bitmap) {
        // Example: 400x300 gives a 300x300 square cut from the centre.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return ThumbnailUtils.extractThumbnail(bitmap, side, side);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90-degree turn swaps width and height; other angles grow the bitmap to the rotated
        // bounding box.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The file path of a picked image's content URI. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // Try-with-resources skips close when the query returns null, so the null check below
        // suffices.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                // No row for the URI: the URI's own path is returned instead.
                return uri.getPath();
            }
            return cursor.getString(0);
        }
    }

    /** A copy whose alpha fades to nothing over `radius` pixels towards every edge. */
    public static Bitmap createBlurredMask(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Distance to the nearest edge, 0 on the border itself.
                int edge = Math.min(Math.min(x, w - 1 - x), Math.min(y, h - 1 - y));
                // With radius 0 no pixel qualifies, so there is no division by zero.
                if (edge < radius) {
                    int c = pixels[y * w + x];
                    // Example: radius 20 and edge 5 keep a quarter of the alpha; edge 0 leaves
                    // none.
                    int alpha = (c >>> 24) * edge / radius;
                    pixels[y * w + x] = alpha << 24 | (c & 0xffffff);
                }
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Draws the view into a JPEG in the app's cache folder and returns its path (null on failure). */
    public static String saveLayoutAsJpeg(Context context, View view) {
        // Math.max(1, ...) keeps createBitmap from throwing on a view that has not been laid out
        // yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Always the same file name, so each call overwrites the previous one.
        File file = new File(context.getCacheDir(), "layout.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG stores no alpha, so transparent parts of the view do not stay transparent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
