/*
 * Puts the tag into the incoming Bundle under "gct" and adds "de" with "1" only when the debug
 * flag is set. An event that is not a Bundle fails the cast with ClassCastException.
 */
package g.g.b.b.h.a;

import android.os.Bundle;

public final class ww0 implements yy0 {
    public final String a;
    public final boolean b;

    public ww0(String _tag, boolean isDebug) {
        this.a = _tag;
        this.b = isDebug;
    }

    @Override
    public final void a(Object event) {
        Bundle dataBundle = (Bundle)event;
        dataBundle.putString("gct", this.a);
        boolean isDebug = this.b;
        if (isDebug) {
            dataBundle.putString("de", "1");
        }
    }
}
