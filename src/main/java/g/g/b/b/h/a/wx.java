/*
 * Holds the ViewGroup given to the constructor and returns it unchanged from a().
 */
package g.g.b.b.h.a;

import android.view.ViewGroup;

public class wx {
    public final ViewGroup a;

    public wx(ViewGroup container) {
        this.a = container;
    }

    public final ViewGroup a() {
        return this.a;
    }
}
