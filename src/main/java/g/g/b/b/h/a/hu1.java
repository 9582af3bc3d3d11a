/*
 * Runs a cv1 step that reflectively invokes e with a null receiver to get a long timestamp. Then,
 * holding d's lock, it records that timestamp via A0. When the start time h is nonzero it also
 * records the elapsed value and h; for example, 1500 with h = 1000 gives V(500) and Y(1000).
 */
package g.g.b.b.h.a;

import java.lang.reflect.InvocationTargetException;

public final class hu1 extends cv1 {
    public long h;

    public hu1(nt1 measurementContext, String metricPrefix, String subMetricId, z50.b_2 profileListener, long startTime, int flagCode, int locationCode) {
        super(measurementContext, metricPrefix, subMetricId, profileListener, flagCode, 25);
        this.h = startTime;
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        long timestamp = (Long) this.e.invoke(null);
        synchronized (this.d) {
            this.d.A0(timestamp);
            if (this.h != 0L) {
                this.d.V(timestamp - this.h);
                this.d.Y(this.h);
            }
        }
    }
}
