/*
 * Collects ad-loading settings through setter calls that may come in any order and assembles them
 * in b2(). Listener registrations go to jb0 e, and options and the ad unit id go to c51 d. d1
 * stores a v92, which stays null unless d1 is called. b2() copies the f() and g() results of the
 * listener set built by e into d, fills a missing A() with a zzuj derived from the context, and
 * passes everything to a new gt0.
 */
package g.g.b.b.h.a;

import android.content.Context;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzagz;
import com.google.android.gms.internal.ads.zzuj;

public final class ht0 extends ea2 {
    public final kt c;
    public final Context b;
    public final c51 d = new c51();
    public final jb0 e = new jb0();
    public v92 f;

    public ht0(kt host, Context context, String adUnitId) {
        this.c = host;
        this.d.w(adUnitId);
        this.b = context;
    }

    @Override
    public final void C4(k2 listener) {
        this.e.c(listener);
    }

    @Override
    public final void R1(l2 listener) {
        this.e.d(listener);
    }

    @Override
    public final void n4(x2 listener) {
        this.e.e(listener);
    }

    @Override
    public final void O2(d6 listener) {
        this.e.f(listener);
    }

    @Override
    public final void P2(w2 listener, zzuj info) {
        this.e.a(listener);
        // P2 sets d's zzuj through the same p(...) that b2 uses as a fallback, so a value given
        // here is kept.
        this.d.p(info);
    }

    @Override
    public final void l5(String key, r2 listener, q2 secondListener) {
        this.e.g(key, listener, secondListener);
    }

    @Override
    public final void a4(PublisherAdViewOptions options) {
        this.d.e(options);
    }

    @Override
    public final void d1(v92 adLoader) {
        this.f = adLoader;
    }

    @Override
    public final void X1(zzaby info) {
        this.d.f(info);
    }

    @Override
    public final void L5(zzagz info) {
        this.d.g(info);
    }

    @Override
    public final void S4(xa2 options) {
        this.d.l(options);
    }

    @Override
    public final aa2 b2() {
        gb0 listeners = this.e.b();
        this.d.i(listeners.f());
        this.d.n(listeners.g());
        c51 params = this.d;
        // zzuj.r(b) is used only when nothing has set A(), for example when P2 was never called.
        if (params.A() == null) {
            params.p(zzuj.r(b));
        }
        return new gt0(this.b, this.c, this.d, listeners, this.f);
    }
}
