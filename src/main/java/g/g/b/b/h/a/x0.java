/*
 * Single-method interface that receives an ImageView.ScaleType through a(...).
 */
package g.g.b.b.h.a;

import android.widget.ImageView;

public interface x0 {
    void a(ImageView.ScaleType scaleType);
}
