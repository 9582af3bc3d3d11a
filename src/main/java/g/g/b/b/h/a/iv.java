/*
 * Supplies the kh returned by ev.a(), with ws1.b checking it against the non-null rule.
 */
package g.g.b.b.h.a;

public final class iv implements rs1 {
    public final ev a;

    public iv(ev module) {
        this.a = module;
    }

    @Override
    public final Object get() {
        kh result = this.a.a();
        ws1.b(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
