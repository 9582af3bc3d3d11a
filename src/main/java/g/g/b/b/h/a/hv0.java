/*
 * Each get() reads the current Set<String> from the wrapped provider and returns a new fv0 built
 * from it; a() is a static factory for the same object.
 */
package g.g.b.b.h.a;

import java.util.Set;

public final class hv0 implements rs1 {
    public final zs1<Set<String>> a;

    public hv0(zs1<Set<String>> provider) {
        this.a = provider;
    }

    public static hv0 a(zs1<Set<String>> provider) {
        return new hv0(provider);
    }

    @Override
    public final Object get() {
        return new fv0(this.a.get());
    }
}
