package brisarex.photo.editor.manphotosuit.pipmodule.grid3d;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * An ImageView whose picture is pinch-zoomed and dragged through its image matrix. The first touch
 * takes over the matrix of the current scale type; a drag or pinch is not reported as a click.
 */
public class TouchImageView extends ImageView {
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    private boolean oneFinger, moved;
    private ScaleType fitType;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                moved = true;
                return true;
            }
        });
    }

    /** A new picture is fitted again by the scale type the view had before the first touch. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        // The old scale type is restored before super so that the new picture is fitted by it.
        if (fitType != null) {
            setScaleType(fitType);
            fitType = null;
        }
        super.setImageDrawable(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (fitType == null) {
            fitType = getScaleType();
            // Copying the matrix the scale type produced keeps the picture where it was when the
            // view switches to MATRIX.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // The detector sees every event, including those used for dragging.
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Every gesture starts out as a possible click.
            moved = false;
        }
        // Pans only between two moves of one finger, so a finger coming or going makes no jump.
        boolean drag = action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && oneFinger;
        float dx = event.getX() - lastX, dy = event.getY() - lastY;
        // The touch slop gates only the first pan so a tap's jitter does not move the picture.
        // Once moved, every move pans.
        if (drag && (moved || Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
            moved = true;
        }
        // Until the slop is passed, lastX stays at the down point, so the distance builds up
        // across moves.
        if (!drag || moved) {
            lastX = event.getX();
            lastY = event.getY();
        }
        // After a finger lifts from a pinch, the next move only re-bases lastX and does not pan.
        oneFinger = action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1);
        if (action == MotionEvent.ACTION_UP && moved) {
            // A cancel instead of a lift makes super skip the click after a drag or pinch.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
