package app.image.utils;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import brisarex.photo.editor.manphotosuit.blender.BlenderActivity;

/**
 * Drags, pinch-scales and rotates the touched blender layer, and makes a photo layer the current
 * one: its photo (child 0) becomes BlenderActivity.sourceBitmap and its mask (child 1)
 * overlayImage. A text layer (a TextView) only moves.
 */
public class MoveScaleRotateListener implements View.OnTouchListener {
    private float lastX, lastY, lastSpan, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // In the parent's coordinates, which the layer's own moves do not change.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a photo layer, a ViewGroup, carries a photo and a mask; a text layer skips
                // this and still moves below.
                if (!(view instanceof ViewGroup)) break;
                ViewGroup layer = (ViewGroup) view;
                // Assumes child 0 is an ImageView showing a BitmapDrawable and child 1 an
                // ImageView, or a cast fails.
                BlenderActivity.sourceBitmap = ((BitmapDrawable) ((ImageView) layer.getChildAt(0)).getDrawable()).getBitmap();
                BlenderActivity.overlayImage = (ImageView) layer.getChildAt(1);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Span and angle restart when the second finger lands, so the first pinch move
                // does not jump.
                lastSpan = span(e);
                lastAngle = angle(e);
                break;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() > 1) {
                    float span = span(e), angle = angle(e);
                    // Scale follows the ratio of finger spans: 200 px growing to 220 px multiplies
                    // scale by 1.1.
                    view.setScaleX(view.getScaleX() * span / lastSpan);
                    view.setScaleY(view.getScaleY() * span / lastSpan);
                    // Rotation adds the change in the angle between the two fingers, in degrees.
                    view.setRotation(view.getRotation() + angle - lastAngle);
                    lastSpan = span;
                    lastAngle = angle;
                } else {
                    // One finger: the layer moves by the finger's shift since the previous event.
                    view.setTranslationX(view.getTranslationX() + e.getX() - lastX);
                    view.setTranslationY(view.getTranslationY() + e.getY() - lastY);
                }
                break;
        }
        // The finger that stays: pointer 0, or pointer 1 when pointer 0 is the one lifted.
        int i = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
        // Updated on every event, including ACTION_DOWN, so each move is measured from the last
        // position.
        lastX = e.getX(i);
        lastY = e.getY(i);
        // Recycles the copy made by obtain; the original event is left untouched.
        e.recycle();
        // Returning true keeps the following moves of this gesture coming to this listener.
        return true;
    }

    private static float span(MotionEvent e) {
        return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
