/*
 * Copies six values out of a zz through its static accessors at construction. a() calls G0(null)
 * on the d30, b() calls y() on the t30, and three getters return c, f and e.
 */
package g.g.b.b.h.a;

public class wz {
    public final z41 a;
    public final r41 b;
    public final d30 c;
    public final t30 d;
    public final u21 e;
    public final j20 f;

    public wz(zz deps) {
        this.a = zz.a(deps);
        this.b = zz.b(deps);
        this.c = zz.c(deps);
        this.d = zz.d(deps);
        this.e = zz.e(deps);
        this.f = zz.f(deps);
    }

    public void a() {
        this.c.G0(null);
    }

    public void b() {
        this.d.y();
    }

    public final d30 c() {
        return this.c;
    }

    public final j20 d() {
        return this.f;
    }

    public final u21 e() {
        return this.e;
    }
}
