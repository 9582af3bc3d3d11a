/*
 * Produces an oc1 future for tv0 only when the td2.X2 flag read through s92.e() is on. Otherwise
 * bc1.e(null) is returned at once.
 */
package g.g.b.b.h.a;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class wv0 implements cz0<tv0> {
    public final ScheduledExecutorService a;
    public final Executor b;

    public wv0(Context context, ScheduledExecutorService scheduledExecutorService, Executor executor) {
        this.a = scheduledExecutorService;
        this.b = executor;
    }

    @Override
    public final oc1<tv0> b() {
        id2<Boolean> flag = td2.X2;
        boolean enabled = (Boolean)s92.e().c(flag);
        if (!enabled) {
            return bc1.e(null);
        }
        zm readyFuture = new zm<>();
        try {
            // If vv0 throws while starting, the future is completed with false, so the chain below
            // still gets a value.
            new vv0(readyFuture).a(false);
        } catch (Throwable error) {
            im.g("ArCoreApk is not ready.");
            readyFuture.a(Boolean.FALSE);
        }
        // Waits at most 200 ms on the scheduled executor a, maps the result through zv0 on
        // executor b, and recovers from any Throwable with yv0.a, also on b.
        return bc1.i(bc1.g(bc1.c(readyFuture, 200L, TimeUnit.MILLISECONDS, this.a), new zv0(this), this.b), Throwable.class, yv0.a, this.b);
    }
}
