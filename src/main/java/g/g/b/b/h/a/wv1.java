/*
 * Message handler bound to the given Looper that passes every incoming Message to b on the
 * delegate a.
 */
package g.g.b.b.h.a;

import android.os.Looper;
import android.os.Message;

public final class wv1 extends c91 {
    public final xv1 a;

    public wv1(xv1 delegate, Looper looper) {
        super(looper);
        this.a = delegate;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.a.b(msg);
    }
}
