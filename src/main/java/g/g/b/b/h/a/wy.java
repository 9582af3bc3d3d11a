/*
 * On each get(), wraps a lambda that calls C0 on the n40 from the stored supplier, cast to a50, in
 * a new z60 with rm.f. The module argument is not kept.
 */
package g.g.b.b.h.a;

public final class wy implements rs1 {
    public final zs1<n40> a;

    public wy(ey module, zs1<n40> provider) {
        this.a = provider;
    }

    @Override
    public final Object get() {
        n40 signalHandler = this.a.get();
        z60 wrapped = new z60<>((a50) () -> signalHandler.C0(), rm.f);
        ws1.b(wrapped, "Cannot return null from a non-@Nullable @Provides method");
        return (z60) wrapped;
    }
}
