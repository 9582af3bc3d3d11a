/*
 * Collects one signal by invoking the reflected method e with a null receiver. The result is
 * fetched once per process and then stored into the shared object d.
 */
package g.g.b.b.h.a;

import java.lang.reflect.InvocationTargetException;

public final class iu1 extends cv1 {
    /**
     * Shared by all instances; volatile, so the double-checked read sees the value written under
     * lock i.
     */
    public static volatile Long h;
    public static final Object i = new Object();

    public iu1(nt1 source, String method, String name, z50.b_2 signals, int i, int n) {
        // The last argument is always 44; the n passed in is not used.
        super(source, method, name, signals, i, 44);
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        // The reflected value is read once and cached for all instances.
        if (h == null) {
            synchronized (i) {
                if (h == null) {
                    h = (Long)e.invoke(null);
                }
            }
        }
        // The write into d happens under d's own lock.
        synchronized (d) {
            d.q0(h);
            return;
        }
    }
}
