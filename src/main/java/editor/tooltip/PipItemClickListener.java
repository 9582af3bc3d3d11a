/*
 * Turns single taps on RecyclerView children into OnPipPickedListener callbacks carrying the
 * tapped view and its adapter position. Every intercepted event goes through the GestureDetector,
 * which reports true only when a single tap is lifted, so drags and scrolls produce no click.
 */
package editor.tooltip;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PipItemClickListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public OnPipPickedListener listener;


    public PipItemClickListener(Context context, final OnPipPickedListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here is what makes gestureDetector.onTouchEvent report a tap back
                // in onInterceptTouchEvent.
                return true;
            }
        });
    }


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // A click needs a child under the touch point, a listener, and a completed single tap.
        if(childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can give RecyclerView.NO_POSITION when the child has no
            // current adapter position.
            listener.onItemClick(childView, rv.getChildAdapterPosition(childView));
        }
        // Returning false leaves the events with the RecyclerView, so scrolling and child touches
        // keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    public interface OnPipPickedListener {
        void onItemClick(View view, int position);
    }
}
