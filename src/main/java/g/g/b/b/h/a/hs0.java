/*
 * Adapter for f_2 in which only c(View) does work: it passes the click info, parameters, view and
 * ns0 to the object from fs0.c(e) and hands the result to the zm field a. The a() and b()
 * callbacks do nothing.
 */
package g.g.b.b.h.a;

import android.view.View;

public final class hs0 implements g.g.b.b.a.t.f_2 {
    public final fs0 e;
    public final zm a;
    public final z41 b;
    public final r41 c;
    public final ns0 d;

    public hs0(fs0 owner, zm sink, z41 clickInfo, r41 adParams, ns0 signalsProvider) {
        this.e = owner;
        this.a = sink;
        this.b = clickInfo;
        this.c = adParams;
        this.d = signalsProvider;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {

    }

    @Override
    public final void c(View view) {
        a.a(fs0.c(e).a(b, c, view, d));
    }
}
