/*
 * Supplies the string from fu0.b(), with ws1.b checking it against the stated non-null rule.
 */
package g.g.b.b.h.a;

public final class iu0 implements rs1 {
    public final fu0 a;

    public iu0(fu0 source) {
        this.a = source;
    }

    @Override
    public final Object get() {
        String input = this.a.b();
        ws1.b(input, "Cannot return null from a non-@Nullable @Provides method");
        return input;
    }
}
