package brisarex.photo.editor.manphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-hand lasso over a bitmap: draws the bitmap at its own size and records the finger's
 * outline in bitmap coordinates. Lifting the finger near the starting point closes the outline.
 */
public class FrelltyCroperView extends View {
    /** Distance in pixels within which the outline's end joins its start. */
    public static final int CLOSE_DISTANCE = 40;
    /** The traced outline. */
    public static List<Point> outline = new ArrayList<>();
    /**
     * Static like outline, so every instance shares it; the constructor resets both.
     */
    public static boolean closed;

    public final Bitmap bitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public FrelltyCroperView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        outline = new ArrayList<>();
        closed = false;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new DashPathEffect(new float[] {10, 20}, 0));
    }

    /** Whether the outline is closed: true keeps its inside, false its outside. */
    public static boolean isClosed() {
        return closed;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn unscaled at the origin, so touch coordinates match bitmap pixels one to one.
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are truncated to whole pixels.
        Point point = new Point((int) event.getX(), (int) event.getY());
        // The action is not masked, so multi-touch pointer actions fall to the default case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch throws away the previous outline.
                outline.clear();
                closed = false;
                path.reset();
                path.moveTo(point.x, point.y);
                outline.add(point);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(point.x, point.y);
                outline.add(point);
                break;
            case MotionEvent.ACTION_UP:
                Point first = outline.get(0);
                // Needs more than two points and an end within CLOSE_DISTANCE of the start; an end
                // 30 px away closes, one 50 px away does not.
                closed = outline.size() > 2 && Math.hypot(point.x - first.x, point.y - first.y) < CLOSE_DISTANCE;
                // A closed outline ends on the exact start point rather than where the finger
                // lifted.
                outline.add(closed ? first : point);
                path.lineTo(outline.get(outline.size() - 1).x, outline.get(outline.size() - 1).y);
                break;
            default:
                // Other actions are not consumed and do not redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
