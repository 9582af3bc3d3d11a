/*
 * Keeps bits in a. c(), d() and e() each test one bit (the sign bit, 4 and 1) through g.
 */
package g.g.b.b.h.a;

public class wx1 {
    public int a;

    public void a() {
        this.a = 0;
    }

    public final void b(int _flags) {
        this.a = _flags;
    }

    public final boolean c() {
        return this.g(Integer.MIN_VALUE);
    }

    public final boolean d() {
        return this.g(4);
    }

    public final boolean e() {
        return this.g(1);
    }

    // Sets the sign bit; the argument is not used.
    public final void f(int value) {
        this.a |= 0x80000000;
    }

    /**
     * True only when every bit of flags is set: with a = 5, flags 4 gives true, but flags 6 gives
     * false because 5 & 6 is 4.
     */
    public final boolean g(int flags) {
        return (this.a & flags) == flags;
    }
}
