/*
 * Declares one method through which implementers return an Android View.
 */
package g.g.b.b.h.a;

import android.view.View;

public interface hs {
    View getView();
}
