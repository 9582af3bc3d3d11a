/*
 * Maps the stored String future through av0.a into an Object future by calling bc1.h on the
 * executor passed to the constructor.
 */
package g.g.b.b.h.a;

import java.util.concurrent.Executor;

public final class xu0 implements cz0<Object> {
    public final oc1<String> a;
    public final Executor b;

    public xu0(oc1<String> signalFuture, Executor executor) {
        a = signalFuture;
        b = executor;
    }

    @Override
    public final oc1<Object> b() {
        return bc1.h(a, av0.a, b);
    }
}
