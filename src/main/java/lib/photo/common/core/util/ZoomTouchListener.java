/*
 * Lets one finger drag a view and two fingers pinch-resize it by changing the view's translation
 * and scale properties, not its layout. The listener keeps gesture state in its fields between
 * events, so one instance serves one view. A drag moves the view by the change in raw screen
 * position. Once a second finger lands, the scale follows the ratio of the current finger spacing
 * to the spacing at that moment, clamped to MIN_SCALE..MAX_SCALE. Panning stays off until the
 * gesture ends with up or cancel.
 */
package lib.photo.common.core.util;

import android.view.MotionEvent;
import android.view.View;

/** Pinch-zooms and drags the touched view through its scale and translation. */
public class ZoomTouchListener implements View.OnTouchListener {
    public static final float MIN_SCALE = 0.5f;
    public static final float MAX_SCALE = 5f;

    private boolean zoomEnabled = true;
    private boolean pinching;
    private float lastX;
    private float lastY;
    private float startSpacing;
    private float startScale;

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false while zoom is disabled lets the event go on to the view's own handling.
        if (!zoomEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view's local coordinates shift with the
                // translation applied below.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pinching = true;
                startSpacing = spacing(event, view);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() > 1 && startSpacing > 0) {
                    // Example: with a start scale of 1 and a start spacing of 100 px, a spacing of
                    // 250 px gives 2.5, and 1200 px would give 12, clamped to 5.
                    float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * spacing(event, view) / startSpacing));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!pinching) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** The fingers' distance on screen: the view's own coordinates shrink as it grows. */
    private static float spacing(MotionEvent event, View view) {
        return view.getScaleX() * (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
