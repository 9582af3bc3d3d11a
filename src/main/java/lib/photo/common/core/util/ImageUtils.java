package lib.photo.common.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import app.image.utils.BitmapUtils;

/** Bitmap helpers of the background eraser. */
public class ImageUtils {
    public static int dpToPx(Context context, int dp) {
        // The result is rounded to the nearest pixel: 5 dp at density 1.5 is 7.5, so 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Scales the bitmap, up or down, to the largest size that fits maxWidth x maxHeight. */
    public static Bitmap resizeToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        return BitmapUtils.scaleToFit(bitmap, maxWidth, maxHeight);
    }

    /** Shrinks the bitmap so that its longer side is at most maxSide; smaller bitmaps are kept. */
    public static Bitmap scaleToMaxSize(Bitmap bitmap, Context context, int maxSide) {
        // The longer side decides, and a bitmap that fits is returned as the same instance.
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) <= maxSide) {
            return bitmap;
        }
        // A square bound of maxSide limits the longer side to maxSide.
        return resizeToFit(bitmap, maxSide, maxSide);
    }

    /**
     * The base bitmap kept only where the edited copy still has pixels: the edited copy's alpha
     * is laid over the base, scaled to the base's size.
     */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap edited) {
        // The base is copied so that the caller's bitmap stays unchanged.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // DST_IN scales the base by the edited alpha: kept where opaque, cleared where
        // transparent, faded in between.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The edited bitmap is stretched over the whole base, with filtering smoothing a 500 px
        // mask laid on a 2000 px base.
        canvas.drawBitmap(edited, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Decodes the resource and scales it to width x height. */
    public static Bitmap decodeScaledResource(Context context, int resId, int width, int height) {
        // The size is exact, so the aspect ratio is not kept.
        return Bitmap.createScaledBitmap(decodeResource(context, resId), width, height, true);
    }
}
