/*
 * Wires a graph of zs1 providers in its constructor from the parent fu, its eu and three modules,
 * then serves seven accessors from that graph. Set providers are built with vs1.a builders and fed
 * into os1-wrapped aggregators such as c, j, m, p, t, w, A and F, with a0 supplying most inputs.
 * Fields are assigned in dependency order, so a provider must be created before any later one that
 * takes it; T is the one forward reference. Accessors call get() on the providers, and f() builds
 * a new xr0 from seven of them on every call.
 */
package g.g.b.b.h.a;

import android.view.View;

import java.util.Set;

public final class hu extends ab0 {
    public final fu a0;
    public final o10 a = new o10();
    public zs1<Set<z60<e30>>> b;
    public zs1<d30> c;
    public zs1<z41> d;
    public zs1<r41> e;
    public zs1<View> f;
    public zs1<lw> g_4;
    public zs1<z60<s20>> h;
    public zs1<Set<z60<s20>>> i;
    public zs1<j30> j;
    public zs1<z60<s82>> k;
    public zs1<Set<z60<s82>>> l;
    public zs1<n20> m;
    public zs1<z60<b30>> n;
    public zs1<Set<z60<b30>>> o;
    public zs1<a30> p;
    public zs1<i70> q;
    public zs1<z60<e70>> r;
    public zs1<Set<z60<e70>>> s;
    public zs1<d70> t;
    public zs1<z60<z30>> u;
    public zs1<Set<z60<z30>>> v;
    public zs1<t30> w;
    public zs1<q00> x;
    public zs1<z60<g.g.b.b.a.t.a.n_2>> y;
    public zs1<Set<z60<g.g.b.b.a.t.a.n_2>>> z;
    public zs1<h40> A;
    public zs1<za0> B;
    public zs1<if0> C;
    public zs1<z60<g.g.b.b.a.k_2.a>> D;
    public zs1<Set<z60<g.g.b.b.a.k_2.a>>> E;
    public zs1<p70> F;
    public zs1<String> G;
    public zs1<j20> H;
    public zs1<zz> I;
    public zs1<ga> J;
    public zs1<la> K;
    public zs1<ma> L;
    public zs1<mc0> M;
    public zs1<ib0> N;
    public zs1<db0> O;
    public zs1<zb0> P;
    public zs1<pa0> Q;
    public zs1<xa0> R;
    public zs1<rb0> S;
    public zs1<ra0> T;
    public zs1<me0> U;
    public zs1<ie0> V;
    public zs1<te0> W;
    public zs1<ee0> X;
    public zs1<oe0> Y;
    public zs1<mh> Z;

    public hu(fu parent, m00 responseModule, mb0 viewModule, oc0 nativeModule) {
        a0 = parent;

        {
            // In each block the two vs1.a arguments equal the number of a(...) and b(...) calls
            // that follow: here none and two, and at (5,3) below, five a calls and three b calls.
            // Change them together when adding a contribution.
            xs1 builder = vs1.a(0, 2);
            builder.b(fu.r(a0));
            builder.b(fu.q(a0));
            b = builder.c();
            c = os1.a(k30.a(b));
        }

        d = r00.a(responseModule);
        e = p00.a(responseModule);
        f = ob0.a(viewModule);
        // g_4 is reused by h, k, n and u, so it must be assigned before them.
        g_4 = os1.a(kw.a(fu.f(a0), d, e, fu.s(a0), f, eu.T(a0.f2)));
        h = i10.a(g_4, (zs1) d71.a());

        {
            xs1 builder = vs1.a(2, 2);
            builder.a(fu.v(a0));
            builder.b(fu.u(a0));
            builder.b(fu.t(a0));
            builder.a(h);
            i = builder.c();
            j = os1.a(s30.a(i));
        }

        k = f10.a(g_4, (zs1) d71.a());

        {
            xs1 builder = vs1.a(3, 2);
            builder.a(fu.z(a0));
            builder.a(fu.y(a0));
            builder.b(fu.x(a0));
            builder.b(fu.w(a0));
            builder.a(k);
            l = builder.c();
            m = os1.a(p20.a(l));
        }

        n = h10.a(g_4, (zs1) d71.a());

        {
            xs1 builder = vs1.a(3, 2);
            builder.a(fu.D(a0));
            builder.a(fu.C(a0));
            builder.b(fu.B(a0));
            builder.b(fu.A(a0));
            builder.a(n);
            o = builder.c();
            p = os1.a(c30.a(o));
        }

        // q reads e, so r and the t aggregator can only follow it.
        q = os1.a(h70.a(e, fu.s(a0)));
        r = g10.a(q, (zs1) d71.a());

        {
            xs1 builder = vs1.a(1, 1);
            builder.b(fu.E(a0));
            builder.a(r);
            s = builder.c();
            t = os1.a(g70.a(s));
        }

        u = k10.b(g_4, (zs1) d71.a());

        {
            xs1 builder = vs1.a(5, 3);
            builder.a(fu.L(a0));
            builder.a(fu.K(a0));
            builder.a(fu.J(a0));
            builder.b(fu.I(a0));
            builder.b(fu.H(a0));
            builder.b(fu.G(a0));
            builder.a(fu.F(a0));
            builder.a(u);
            v = builder.c();
            w = os1.a(v30.a(v));
        }

        // x takes j, so it can be built only after the block that sets j.
        x = os1.a(u00.a(j));
        y = n10.a(a, x);

        {
            xs1 builder = vs1.a(1, 1);
            builder.b(fu.M(a0));
            builder.a(y);
            z = builder.c();
            A = os1.a(k40.a(z));
        }

        // B feeds Q, S and U through Y, and is passed again to the final T provider.
        nb0 viewFactory = nb0.a(viewModule);
        B = viewFactory;
        lf0 lf = new lf0(viewFactory);
        C = lf;
        D = new uc0(nativeModule, lf, eu.a0(a0.f2));

        {
            xs1 builder = vs1.a(1, 1);
            builder.b(fu.N(a0));
            builder.a(D);
            E = builder.c();
            F = os1.a(v70.a(E));
        }

        o00 adUnitFactory = o00.a(responseModule);
        G = adUnitFactory;
        H = m20.a(e, adUnitFactory);
        I = j10.a(d, e, c, w, fu.O(a0), H);
        J = new qc0(nativeModule);
        K = new pc0(nativeModule);
        rc0 rc = new rc0(nativeModule);
        L = rc;
        // M needs J, K, L, p and m, all assigned above, and N then wraps it.
        M = os1.a(new lc0(J, K, rc, p, m, fu.h(a0), e, eu.K(a0.f2), fu.j(a0)));
        N = new nc0(nativeModule, M);
        O = os1.a(new fb0(e));
        P = new sc0(nativeModule);
        Q = oa0.a(B);
        R = os1.a(wa0.a(Q));
        S = vb0.a(fu.h(a0), fu.m(a0), fu.j(a0), O, B, P, eu.a0(a0.f2), (zs1) d71.a(), R);

        // T is bound through a delegate so the providers below can depend on it before it is built
        ps1<ra0> delegate = new ps1<>();
        T = delegate;
        U = os1.a(pe0.a(G, delegate, B));
        V = os1.a(ne0.a(G, T, B));
        W = os1.a(se0.a(G, T, B));
        X = os1.a(le0.a(T, B));
        Y = os1.a(qe0.a(fu.f(a0), B, S, T));
        Z = lb0.a(viewModule, fu.f(a0), fu.j(a0));
        // U through Y were built holding the delegate in T. This call points that delegate at the
        // real provider, which itself takes I, N, S, O, R and U through Y, so it must come after
        // all of them.
        ps1.a(T, os1.a(ua0.a(I, eu.a0(a0.f2), B, N, S, O, fu.i(a0), U, V, W, X, Y, Z, eu.T(a0.f2), eu.K(a0.f2),
                fu.f(a0), R)));
    }

    public hu(fu parent, m00 responseModule, mb0 viewModule, oc0 nativeModule, du accessMarker) {
        this(parent, responseModule, viewModule, nativeModule);
    }

    @Override
    public final d30 a() {
        return this.c.get();
    }

    @Override
    public final j30 b() {
        return this.j.get();
    }

    @Override
    public final n20 c() {
        return this.m.get();
    }

    @Override
    public final a30 d() {
        return this.p.get();
    }

    @Override
    public final d70 e() {
        return this.t.get();
    }

    @Override
    public final xr0 f() {
        // Each call returns a new xr0; only the providers' get() results are shared, and the
        // provider from fu.o is cast to z40.
        return new xr0(this.m.get(),
                this.p.get(),
                this.j.get(),
                this.w.get(),
                (z40) fu.o(a0).get(),
                this.A.get(),
                this.F.get());
    }

    @Override
    public final ra0 g() {
        return this.T.get();
    }
}
