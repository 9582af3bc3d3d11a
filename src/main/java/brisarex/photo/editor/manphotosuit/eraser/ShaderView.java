package brisarex.photo.editor.manphotosuit.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/** Magnified preview of the brush area, driven by LogicalView. */
public class ShaderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG), ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private float x, y, brushRadius;
    private boolean right;

    public ShaderView(Context context) {
        super(context);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(3);
    }

    /**
     * Shows the bitmap around (x, y), twice enlarged on the checkerboard, in a circle at the top
     * left, or the top right when right is set, with the brush outline; a null bitmap hides it.
     */
    public void show(Bitmap bitmap, float x, float y, float brushRadius, boolean right) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.brushRadius = brushRadius;
        this.right = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        // The loupe radius is 50 dp, and its centre sits 8 px in from the top and side so the
        // whole circle fits.
        float r = 50 * getResources().getDisplayMetrics().density, cy = r + 8;
        float cx = right ? getWidth() - cy : cy;
        if (EraserActivity.backgroundBitmap != null) {
            // The checkerboard shows through where erased pixels are transparent.
            paint.setShader(new BitmapShader(EraserActivity.backgroundBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawCircle(cx, cy, r, paint);
        }
        Matrix matrix = new Matrix();
        matrix.setScale(2, 2);
        // This puts bitmap point (x, y) at the centre: 2 * x + cx - 2 * x = cx. With x 100 and cx
        // 58, the shift is -142.
        matrix.postTranslate(cx - 2 * x, cy - 2 * y);
        // CLAMP repeats edge pixels near the border instead of tiling the image.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, r, paint);
        ring.setColor(Color.RED);
        // The brush outline is doubled like the picture and capped at the loupe's edge.
        canvas.drawCircle(cx, cy, Math.min(2 * brushRadius, r), ring);
        ring.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, ring);
    }
}
