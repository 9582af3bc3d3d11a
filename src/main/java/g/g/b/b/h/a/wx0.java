/*
 * Wraps another cz0 provider. b() takes the inner future, adds a timeout of b milliseconds on
 * executor c, and recovers from any Throwable with vx0.a on rm.f.
 */
package g.g.b.b.h.a;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class wx0<S extends yy0<?>> implements cz0<S> {
    public final cz0<S> a;
    public final long b;
    public final ScheduledExecutorService c;

    public wx0(cz0<S> internalProvider, long timeoutValue, ScheduledExecutorService scheduledExecutorService) {
        this.a = internalProvider;
        this.b = timeoutValue;
        this.c = scheduledExecutorService;
    }

    @Override
    public final oc1<S> b() {
        oc1<S> internal = this.a.b();
        // A value of 0 or less adds no limit. For example, 500 adds a 500 ms limit, while -1
        // leaves the inner future unchanged.
        if (this.b > 0L) {
            internal = bc1.c(internal, this.b, TimeUnit.MILLISECONDS, this.c);
        }
        return bc1.i(internal, Throwable.class, vx0.a, rm.f);
    }
}
