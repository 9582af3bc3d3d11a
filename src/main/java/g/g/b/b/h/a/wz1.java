/*
 * Holds three final references given at construction and a mutable int d that starts at 0.
 */
package g.g.b.b.h.a;

public final class wz1 {
    public int d;
    public final yz1 a;
    public final a02 b;
    public final uy1 c;

    public wz1(yz1 first, a02 second, uy1 third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }
}
