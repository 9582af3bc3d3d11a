/*
 * Calls a(...) on a with context c, then limits the returned future to the milliseconds read from
 * flag td2.B1 through s92.e(), timed on executor b. The result is mapped to a new u01 on rm.a.
 */
package g.g.b.b.h.a;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class x01 implements cz0<u01> {
    public ld a;
    public ScheduledExecutorService b;
    public Context c;

    public x01(ld client, ScheduledExecutorService scheduledExecutorService, Context context) {
        this.a = client;
        this.b = scheduledExecutorService;
        this.c = context;
    }

    @Override
    public final oc1<u01> b() {
        oc1 cap = this.a.a(this.c);
        id2 _delayKey = td2.B1;
        return bc1.g(bc1.c(cap, (Long)s92.e().c(_delayKey), TimeUnit.MILLISECONDS, this.b), u01::new, rm.a);
    }
}
