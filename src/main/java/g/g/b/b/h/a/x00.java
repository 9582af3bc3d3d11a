/*
 * Supplier that, on each get(), wraps the e10 from its stored supplier in a new z60 paired with
 * rm.f. The static a(...) simply calls the constructor, and the v00 module is ignored.
 */
package g.g.b.b.h.a;

public final class x00 implements rs1 {
    public final zs1<e10> a;

    public x00(v00 module, zs1<e10> provider) {
        this.a = provider;
    }

    public static x00 a(v00 module, zs1<e10> provider) {
        return new x00(module, provider);
    }

    @Override
    public final Object get() {
        e10 source = this.a.get();
        z60 z60Var = new z60<>(source, rm.f);
        ws1.b(z60Var, "Cannot return null from a non-@Nullable @Provides method");
        return (z60) z60Var;
    }
}
