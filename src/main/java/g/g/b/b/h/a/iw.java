/*
 * When s is called, passes the stored response, a null and the a of the response's b.b, read at
 * construction, to the listener; the int argument is ignored.
 */
package g.g.b.b.h.a;

public final class iw implements t20 {
    public final z41 c;
    public final k81 d;
    public final t41 b;

    public iw(z41 adResponse, k81 signalListener) {
        this.c = adResponse;
        this.d = signalListener;
        this.b = adResponse.b.b;
    }

    @Override
    public final void s(int i) {
        this.d.a(this.c, null, this.b.a);
    }
}
