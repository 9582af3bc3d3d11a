/*
 * Singleton supplier whose get() builds a new mi on each call, passes it to ws1.b with the
 * null-result message, and returns it as pi.
 */
package g.g.b.b.h.a;

public final class wv implements rs1 {
    public static final wv a = new wv();

    public static wv a() {
        return a;
    }

    public static pi b() {
        mi provider = new mi();
        ws1.b(provider, "Cannot return null from a non-@Nullable @Provides method");
        return (pi) provider;
    }

    @Override
    public final Object get() {
        return b();
    }
}
