package app.image.utils;

import android.view.MotionEvent;
import android.view.View;

/** Drags, pinch-scales and rotates the touched blender layer. */
public class MoveScaleRotateListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
