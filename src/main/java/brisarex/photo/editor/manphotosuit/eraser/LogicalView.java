package brisarex.photo.editor.manphotosuit.eraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

import brisarex.photo.editor.manphotosuit.R;

/**
 * The background eraser's canvas. Works on its own copy of the image, in bitmap pixels: the brush
 * sits offset screen pixels above the finger and keeps radius screen pixels at any zoom. Modes:
 * 0 zoom (no touch), 1 erase, 2 erase the touched colour's region within the threshold (on lift),
 * 3 lasso (on lift asks inside/outside, state 5; setInsideCut cuts), 4 repair from
 * EraserActivity.brushShader. Each finished action is a history step (undo/redo) and reports its
 * state: 1 erase, 2 auto, 3 lasso cut, 4 repair.
 */
public class LogicalView extends ImageView {
    public ProgressDialog progressDialog;
    private final ArrayList<Bitmap> history = new ArrayList<>();
    private final Path lasso = new Path();
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG), line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private ShaderView shaderView;
    private UndoRedoListener undoRedoListener;
    private ActionListener actionListener;
    private boolean touchEnabled, roundBrush = true;
    private int mode, radius = 20, offset, threshold = 30, index, autoIndex = -1, autoX, autoY;
    private float scale = 1, lastX, lastY, brushR, brushX = -1, brushY;

    public LogicalView(Context context) {
        super(context);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(3);
        line.setColor(Color.RED);
    }

    /** Edits a mutable copy of the bitmap, which becomes the first history step. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        // The view edits this mutable ARGB_8888 copy, so the caller's bitmap is never changed and
        // a Canvas can draw on it.
        bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        history.clear();
        // History holds separate snapshots, and step 0 is the unedited image, so undo never goes
        // below it.
        history.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        index = 0;
        super.setImageBitmap(bitmap);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMODE(int mode) {
        this.mode = mode;
        // Switching mode drops an unfinished lasso so it is neither drawn nor cut later.
        lasso.reset();
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** Runs the auto erase again with the current threshold, if it is the last step shown. */
    public void applyThreshold() {
        // Every other commit resets autoIndex, so this runs only while the auto erase is the step
        // shown. Stepping back one and erasing again replaces that step, because commit drops the
        // steps after index.
        if (autoIndex == index && index > 0) {
            index--;
            show();
            autoErase(autoX, autoY);
        }
    }

    public void setShaderView(ShaderView shaderView) {
        this.shaderView = shaderView;
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public boolean isRoundBrush() {
        return roundBrush;
    }

    public void setRoundBrush(boolean round) {
        roundBrush = round;
    }

    public void undo() {
        if (index > 0) {
            index--;
            show();
        }
    }

    public void redo() {
        if (index < history.size() - 1) {
            index++;
            show();
        }
    }

    /** Cuts with the closed lasso: true keeps only its inside, false clears the inside. */
    public void setInsideCut(boolean insideCut) {
        if (lasso.isEmpty()) return;
        // INVERSE_WINDING covers everything outside the path, so CLEAR keeps only the inside;
        // WINDING clears the inside.
        lasso.setFillType(insideCut ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(bitmap).drawPath(lasso, paint);
        lasso.reset();
        // Path.reset keeps the fill type, so the default is restored here or the next lasso would
        // be drawn and cut inverted.
        lasso.setFillType(Path.FillType.WINDING);
        commit(3);
    }

    /** The zoom of the layout; brush radius and offset are divided by it. */
    public void applyScale(float scale) {
        this.scale = scale;
    }

    public Bitmap getFinalBitmap() {
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        // The point is raised by offset screen pixels, which is offset / scale in the zoomed
        // layout, then mapped into bitmap pixels. Offset 100 at scale 2 gives 50 view pixels.
        float[] p = {event.getX(), event.getY() - offset / scale};
        inverse.mapPoints(p);
        // The radius stays the same on screen at any zoom. Radius 20 at scale 2 is 10 view pixels,
        // which is 20 bitmap pixels when the image is shown at half size.
        brushR = inverse.mapRadius(radius / scale);
        int action = event.getActionMasked();
        // Each gesture starts its stroke and lasso at the finger-down point, so nothing joins it
        // to the previous gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = p[0];
            lastY = p[1];
            lasso.reset();
            lasso.moveTo(p[0], p[1]);
            if (actionListener != null) actionListener.onPatternVisibilityChanged(0);
        }
        if (mode == 1 || mode == 4) {
            brush.setStrokeWidth(2 * brushR);
            brush.setStrokeCap(roundBrush ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
            brush.setShader(mode == 4 ? EraserActivity.brushShader : null);
            // Drawing a line from the last point keeps the stroke unbroken however far apart moves
            // land. SRC copies the shader's pixels with their alpha, and CLEAR makes pixels
            // transparent.
            brush.setXfermode(new PorterDuffXfermode(mode == 4 ? PorterDuff.Mode.SRC : PorterDuff.Mode.CLEAR));
            new Canvas(bitmap).drawLine(lastX, lastY, p[0], p[1], brush);
        } else if (mode == 3) {
            lasso.lineTo(p[0], p[1]);
        }
        // brushX also places the brush outline, and a negative value hides it in onDraw.
        lastX = brushX = p[0];
        lastY = brushY = p[1];
        boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        // A null bitmap hides the loupe on lift. A finger in the left half puts the loupe on the
        // right, away from the finger.
        if (shaderView != null) shaderView.show(up ? null : bitmap, p[0], p[1], brushR,
                event.getRawX() < getResources().getDisplayMetrics().widthPixels / 2f);
        if (up) {
            brushX = -1;
            if (actionListener != null) actionListener.onPatternVisibilityChanged(1);
            // A whole stroke becomes one history step, not each move.
            if (mode == 1 || mode == 4) commit(mode);
            // The cast truncates to a pixel, and autoErase ignores points outside the bitmap.
            if (mode == 2) autoErase((int) p[0], (int) p[1]);
            if (mode == 3) {
                lasso.close();
                // State 5 asks for inside or outside. The closed lasso stays until setInsideCut,
                // the next touch or a mode change.
                if (actionListener != null) actionListener.onStateChanged(5);
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The lasso and brush are in bitmap pixels, so the image matrix places them over the shown
        // image, on top of it.
        canvas.concat(getImageMatrix());
        canvas.drawPath(lasso, line);
        if (brushX < 0) return;
        if (roundBrush) canvas.drawCircle(brushX, brushY, brushR, line);
        else canvas.drawRect(brushX - brushR, brushY - brushR, brushX + brushR, brushY + brushR, line);
    }

    /**
     * Clears, behind the progress dialog, the pixels joined to (x, y) whose colour is within the
     * threshold of its colour in every channel.
     */
    private void autoErase(final int x, final int y) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The check returns before the dialog for a seed off the bitmap or already transparent.
        if (x < 0 || y < 0 || x >= w || y >= h || bitmap.getPixel(x, y) >>> 24 == 0) return;
        progressDialog = ProgressDialog.show(getContext(), "", getContext().getString(R.string.erasing), true);
        new Thread(() -> {
            // Each pixel is pushed at most once, because it is zeroed when pushed and near rejects
            // alpha 0, so w * h entries always suffice.
            int[] px = new int[w * h], stack = new int[w * h];
            bitmap.getPixels(px, 0, w, 0, 0, w, h);
            int seed = px[y * w + x], n = 1;
            // The seed pixel is cleared without the colour test.
            px[stack[0] = y * w + x] = 0;
            while (n > 0) {
                int i = stack[--n];
                // Left and right neighbours are dropped at row edges so the fill never wraps. With
                // w 100, i 199 ends a row and 200 is not its neighbour. Rows above and below are
                // range-checked next.
                int[] next = {i % w > 0 ? i - 1 : -1, i % w < w - 1 ? i + 1 : -1, i - w, i + w};
                for (int j : next) {
                    // Each pixel is compared with the seed colour, not its neighbour, so a gradual
                    // gradient stops once it drifts past the threshold.
                    if (j >= 0 && j < px.length && near(px[j], seed)) {
                        px[j] = 0;
                        stack[n++] = j;
                    }
                }
            }
            // The bitmap and history change only on the UI thread.
            post(() -> {
                bitmap.setPixels(px, 0, w, 0, 0, w, h);
                commit(2);
                // This is set after commit, which resets autoIndex, so that applyThreshold can
                // redo this step.
                autoIndex = index;
                autoX = x;
                autoY = y;
                progressDialog.dismiss();
            });
        }).start();
    }

    private boolean near(int c, int s) {
        // Only fully transparent pixels are ruled out by alpha. With threshold 30, a seed red of
        // 100 matches 70 to 130.
        return c >>> 24 != 0 && Math.abs(Color.red(c) - Color.red(s)) <= threshold
                && Math.abs(Color.green(c) - Color.green(s)) <= threshold
                && Math.abs(Color.blue(c) - Color.blue(s)) <= threshold;
    }

    /** Ends an action: the bitmap becomes the newest history step (redo steps dropped). */
    private void commit(int state) {
        // A new action after undo discards the redo steps.
        history.subList(index + 1, history.size()).clear();
        // The snapshot is a copy, so later edits to bitmap do not change it.
        history.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        index++;
        autoIndex = -1;
        show();
        if (actionListener != null) actionListener.onStateChanged(state);
    }

    /** Shows history step index and reports what undo and redo can do. */
    private void show() {
        // The bitmap is cleared first because drawBitmap blends over what is there, which would
        // leave erased areas of the step filled.
        bitmap.eraseColor(Color.TRANSPARENT);
        new Canvas(bitmap).drawBitmap(history.get(index), 0, 0, null);
        invalidate();
        if (undoRedoListener == null) return;
        // The undo count equals index, and the redo count is the number of steps after it.
        undoRedoListener.onUndoStateChanged(index > 0, index);
        undoRedoListener.onRedoStateChanged(index < history.size() - 1, history.size() - 1 - index);
    }

    public interface UndoRedoListener {
        void onUndoStateChanged(boolean enable, int count);

        void onRedoStateChanged(boolean enable, int count);
    }

    public interface ActionListener {
        void onStateChanged(int state);

        void onPatternVisibilityChanged(int state);
    }
}
