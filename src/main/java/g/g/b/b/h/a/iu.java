/*
 * Wires one ad's dependency graph. The constructor turns the parent fu (and its f2, through eu
 * accessors), the container, the frame and the module into zs1 providers held in fields, each
 * built only from fields set before it. Several providers take sets assembled by vs1 builders,
 * which mix the parent's contributions with providers made here. Most interface methods return
 * get() of one stored provider, while f() and h() build a new object on every call. The ra0
 * provider j0 gets its value late, so the providers built between its creation and ps1.a hold it
 * while it is still empty.
 */
package g.g.b.b.h.a;

import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class iu extends bb0 {
    public final fu t0;
    /**
     * Created here rather than passed in; its only use is as the first input of O.
     */
    public final o10 a = new o10();
    /**
     * Frame and module are kept alongside their providers because h() reads them directly.
     */
    public final mb0 b;
    public final fa0 c;
    public zs1<b9> d;
    public zs1<r41> e;
    public zs1<JSONObject> f;
    public zs1<cb0> g_4;
    public zs1<db0> h;
    public zs1<JSONObject> i;
    public zs1<q42> j;
    public zs1<rw> k;
    public zs1<nw> l;
    public zs1<tw> m;
    public zs1<Set<z60<e30>>> n;
    public zs1<Set<z60<e30>>> o;
    public zs1<d30> p;
    public zs1<z41> q;
    public zs1<View> r;
    public zs1<lw> s;
    public zs1<z60<s20>> t;
    public zs1<Set<z60<s20>>> u;
    public zs1<j30> v;
    public zs1<z60<s82>> w;
    public zs1<Set<z60<s82>>> x;
    public zs1<n20> y;
    public zs1<Set<z60<b30>>> z;
    public zs1<z60<b30>> A;
    public zs1<za0> B;
    public zs1<kc0> C;
    public zs1<z60<b30>> D;
    public zs1<Set<z60<b30>>> E;
    public zs1<a30> F;
    public zs1<i70> G;
    public zs1<z60<e70>> H;
    public zs1<Set<z60<e70>>> I;
    public zs1<d70> J;
    public zs1<z60<z30>> K;
    public zs1<Set<z60<z30>>> L;
    public zs1<t30> M;
    public zs1<q00> N;
    public zs1<z60<g.g.b.b.a.t.a.n_2>> O;
    public zs1<Set<z60<g.g.b.b.a.t.a.n_2>>> P;
    public zs1<h40> Q;
    public zs1<Set<z60<g.g.b.b.a.k_2.a>>> R;
    public zs1<p70> S;
    public zs1<String> T;
    public zs1<j20> U;
    public zs1<zz> V;
    public zs1<ue0> W;
    public zs1<yb0> X;
    public zs1<Set<z60<v42>>> Y;
    public zs1<Set<z60<v42>>> Z;
    public zs1<y60> a0;
    public zs1<y90> b0;
    public zs1<ib0> c0;
    public zs1<q42> d0;
    public zs1<gx> e0;
    public zs1<zb0> f0;
    public zs1<pa0> g0;
    public zs1<xa0> h0;
    public zs1<rb0> i0;
    public zs1<ra0> j0;
    public zs1<me0> k0;
    public zs1<ie0> l0;
    public zs1<te0> m0;
    public zs1<ee0> n0;
    public zs1<oe0> o0;
    public zs1<mh> p0;
    public zs1<cf0> q0;
    public zs1<y60> r0;
    public zs1<zd0> s0;

    /**
     * Each assignment reads only fields above it; moving a line above a field it uses would hand
     * that consumer a null.
     */
    public iu(fu parent, m00 container, mb0 frame, fa0 module) {
        this.t0 = parent;
        this.b = frame;
        this.c = module;
        this.d = os1.a(cx.a(eu.y(t0.f2)));
        this.e = p00.a(container);
        this.f = new ha0(module);
        this.g_4 = os1.a(new eb0(this.e, this.f));
        this.h = new ga0(module, this.g_4);
        this.i = os1.a(new ea0(module, this.h));
        this.j = os1.a(zw.a(this.e, eu.K(t0.f2), this.i, x90.a()));
        this.k = os1.a(uw.a(fu.f(t0), this.j));
        this.l = os1.a(xw.a(this.j, this.d, (zs1) a71.a()));
        this.m = os1.a(yw.a(this.d, this.k, eu.a0(t0.f2), this.l, eu.O(t0.f2)));
        this.n = os1.a(bx.a(this.m, (zs1) d71.a(), this.i));
        // In every vs1 builder here, the first argument equals the number of a() calls and the
        // second the number of b() calls; vs1.a(0, 3) is followed by three b() calls and no a()
        // call.
        xs1 builder = vs1.a(0, 3);
        builder.b(fu.r(t0));
        builder.b(fu.q(t0));
        builder.b(this.n);
        this.o = builder.c();
        this.p = os1.a(k30.a(this.o));
        this.q = r00.a(container);
        this.r = ob0.a(frame);
        this.s = os1.a(kw.a(fu.f(t0), this.q, this.e, fu.s(t0), this.r, eu.T(t0.f2)));
        this.t = i10.a(this.s, (zs1) d71.a());
        builder = vs1.a(2, 2);
        builder.a(fu.v(t0));
        builder.b(fu.u(t0));
        builder.b(fu.t(t0));
        builder.a(this.t);
        this.u = builder.c();
        this.v = os1.a(s30.a(this.u));
        this.w = f10.a(this.s, (zs1) d71.a());
        builder = vs1.a(3, 2);
        builder.a(fu.z(t0));
        builder.a(fu.y(t0));
        builder.b(fu.x(t0));
        builder.b(fu.w(t0));
        builder.a(this.w);
        this.x = builder.c();
        this.y = os1.a(p20.a(this.x));
        this.z = os1.a(ax.a(this.m, (zs1) d71.a(), this.i));
        this.A = h10.a(this.s, (zs1) d71.a());
        this.B = nb0.a(frame);
        this.C = os1.a(new jc0(this.B, this.h));
        this.D = new na0(module, this.C);
        builder = vs1.a(4, 3);
        builder.a(fu.D(t0));
        builder.a(fu.C(t0));
        builder.b(fu.B(t0));
        builder.b(fu.A(t0));
        builder.b(this.z);
        builder.a(this.A);
        builder.a(this.D);
        this.E = builder.c();
        this.F = os1.a(c30.a(this.E));
        this.G = os1.a(h70.a(this.e, fu.s(t0)));
        this.H = g10.a(this.G, (zs1) d71.a());
        builder = vs1.a(1, 1);
        builder.b(fu.E(t0));
        builder.a(this.H);
        this.I = builder.c();
        this.J = os1.a(g70.a(this.I));
        this.K = k10.b(this.s, (zs1) d71.a());
        // Five a() calls (L, K, J, F and this.K) and three b() calls (I, H, G) match vs1.a(5, 3).
        builder = vs1.a(5, 3);
        builder.a(fu.L(t0));
        builder.a(fu.K(t0));
        builder.a(fu.J(t0));
        builder.b(fu.I(t0));
        builder.b(fu.H(t0));
        builder.b(fu.G(t0));
        builder.a(fu.F(t0));
        builder.a(this.K);
        this.L = builder.c();
        this.M = os1.a(v30.a(this.L));
        this.N = os1.a(u00.a(this.v));
        this.O = n10.a(this.a, this.N);
        builder = vs1.a(1, 1);
        builder.b(fu.M(t0));
        builder.a(this.O);
        this.P = builder.c();
        this.Q = os1.a(k40.a(this.P));
        // R holds only the parent's N entry, so S is built from nothing made in this class.
        builder = vs1.a(0, 1);
        builder.b(fu.N(t0));
        this.R = builder.c();
        this.S = os1.a(v70.a(this.R));
        // T, taken from the container, feeds U here and later k0, l0 and m0.
        this.T = o00.a(container);
        this.U = m20.a(this.e, this.T);
        this.V = j10.a(this.q, this.e, this.p, this.M, fu.O(t0), this.U);
        this.W = new ia0(module);
        this.X = os1.a(new ac0(this.W, eu.O(t0.f2)));
        this.Y = os1.a(ex.a(this.m, (zs1) d71.a(), this.i));
        builder = vs1.a(0, 2);
        builder.b(fu.g(t0));
        builder.b(this.Y);
        this.Z = builder.c();
        this.a0 = os1.a(a70.a(fu.h(t0), this.Z, this.e));
        // b0 draws on many earlier nodes, including F, y, m, X and a0, so it must stay after all
        // of them.
        this.b0 = os1.a(new ca0(fu.h(t0), fu.i(t0), this.f, this.W, this.B, eu.T(t0.f2), this.F, this.y, this.e, eu.K(t0.f2), fu.j(t0), this.m, this.X, eu.O(t0.f2), this.a0, fu.s(t0)));
        this.c0 = new ja0(module, this.b0);
        this.d0 = os1.a(new ka0(eu.K(t0.f2), x90.a()));
        this.e0 = os1.a(new ma0(this.d0, eu.a0(t0.f2), fu.h(t0), eu.O(t0.f2)));
        this.f0 = new ic0(fu.h(t0), fu.l(t0), this.W, this.e0, this.c0);
        this.g0 = oa0.a(this.B);
        this.h0 = os1.a(wa0.a(this.g0));
        this.i0 = vb0.a(fu.h(t0), fu.m(t0), fu.j(t0), this.h, this.B, this.f0, eu.a0(t0.f2), (zs1) d71.a(), this.h0);
        // Delegate set after its dependents are built, to close the dependency cycle.
        this.j0 = new ps1<>();
        // k0 through o0 receive j0 while it is still empty, so that the value set below can take
        // them as inputs.
        this.k0 = os1.a(pe0.a(this.T, this.j0, this.B));
        this.l0 = os1.a(ne0.a(this.T, this.j0, this.B));
        this.m0 = os1.a(se0.a(this.T, this.j0, this.B));
        this.n0 = os1.a(le0.a(this.j0, this.B));
        this.o0 = os1.a(qe0.a(fu.f(t0), this.B, this.i0, this.j0));
        this.p0 = lb0.a(frame, fu.f(t0), fu.j(t0));
        // The value stored in j0 is built from i0, c0, h0 and k0 through p0, among others; g()
        // hands it out through j0.
        ps1.a(this.j0,
                os1.a(ua0.a(this.V, eu.a0(t0.f2), this.B, this.c0, this.i0, this.h, fu.i(t0), this.k0, this.l0, this.m0, this.n0, this.o0, this.p0, eu.T(t0.f2),
                eu.K(t0.f2), fu.f(t0), this.h0)));
        this.q0 = os1.a(new gf0(this.y, this.v, fu.n(t0), this.Q, fu.o(t0)));
        this.r0 = os1.a(new la0(fu.h(t0), this.e));
        this.s0 = os1.a(new ce0(eu.a0(t0.f2), this.e0, this.r0));
    }

    /**
     * The du argument is ignored; this overload only calls the four-argument constructor.
     */
    public iu(fu parent, m00 container, mb0 frame, fa0 module, du marker) {
        this(parent, container, frame, module);
    }

    @Override
    public final d30 a() {
        return this.p.get();
    }

    @Override
    public final j30 b() {
        return this.v.get();
    }

    @Override
    public final n20 c() {
        return this.y.get();
    }

    @Override
    public final a30 d() {
        return this.F.get();
    }

    @Override
    public final d70 e() {
        return this.J.get();
    }

    @Override
    public final xr0 f() {
        // A new xr0 is built on each call from seven values; one of them, fu.o, is read straight
        // from the parent and cast to z40.
        xr0 container = new xr0(this.y.get(), this.F.get(), this.v.get(), this.M.get(), (z40)fu.o(this.t0).get(), this.Q.get(), this.S.get());
        return container;
    }

    @Override
    public final ra0 g() {
        // j0 has its value only after the constructor's ps1.a call.
        return this.j0.get();
    }

    @Override
    public final ve0 h() {
        // Builds a new ve0 each call, passing the frame through nb0.b, the module through ia0.a
        // and o0 through os1.b.
        return new ve0(q90.b(fu.p(this.t0)), nb0.b(this.b), ia0.a(this.c), os1.b(this.o0));
    }

    @Override
    public final cf0 i() {
        return this.q0.get();
    }

    @Override
    public final zd0 j() {
        return this.s0.get();
    }
}
