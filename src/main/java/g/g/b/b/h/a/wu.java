/*
 * Builds a graph of zs1 suppliers once, in the constructor, from the parent component s0 (and its
 * X1 value), the m00 module c and the b80 module d. Each node is stored in a field so that later
 * nodes and the accessor methods can reach it. Nodes are created in dependency order: each factory
 * call receives only fields assigned on earlier lines, and several fields are assigned inline
 * inside another call's arguments. Contributions are gathered through vs1 builders into set
 * suppliers, which feed single-value nodes such as s, I, L, P, V and b0. The overriding accessors
 * call get() on those fields, except f() and h(), which assemble a new object on every call.
 */
package g.g.b.b.h.a;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class wu extends c80 {
    public final xu s0;
    /**
     * Created during field initialisation, so it already exists when the constructor passes it to
     * rg0.a to build q.
     */
    public final sg0 a = new sg0();
    /**
     * Used once, passed to n10.a together with W when X is built.
     */
    public final o10 b = new o10();
    public final m00 c;
    public final b80 d;
    public final m10 e;
    public final l20 f;
    public zs1<b9> g_4;
    public zs1<r41> h;
    public zs1<JSONObject> i;
    public zs1<q42> j;
    public zs1<rw> k;
    public zs1<nw> l;
    public zs1<tw> m;
    public zs1<Set<z60<e30>>> n;
    public zs1<xq> o;
    public zs1<qg0> p;
    public zs1<z60<e30>> q;
    public zs1<Set<z60<e30>>> r;
    public zs1<d30> s;
    public zs1<z41> t;
    public zs1<View> u;
    public zs1<lw> v;
    public zs1<z60<s20>> w;
    public zs1<z60<b30>> x;
    public zs1<Set<z60<b30>>> y;
    public zs1<Set<z60<b30>>> z;
    public zs1<a30> A;
    public zs1<h90> B;
    public zs1<Set<z60<s20>>> C;
    public zs1<mh> D;
    public zs1<View> E;
    public zs1<l90> F;
    public zs1<z60<s20>> G;
    public zs1<Set<z60<s20>>> H;
    public zs1<j30> I;
    public zs1<z60<s82>> J;
    public zs1<Set<z60<s82>>> K;
    public zs1<n20> L;
    public zs1<i70> M;
    public zs1<z60<e70>> N;
    public zs1<Set<z60<e70>>> O;
    public zs1<d70> P;
    public zs1<z60<z30>> Q;
    public zs1<f90> R;
    public zs1<z60<z30>> S;
    public zs1<z60<z30>> T;
    public zs1<Set<z60<z30>>> U;
    public zs1<t30> V;
    public zs1<q00> W;
    public zs1<z60<g.g.b.b.a.t.a.n_2>> X;
    public zs1<Set<z60<g.g.b.b.a.t.a.n_2>>> Y;
    public zs1<z60<g.g.b.b.a.t.a.n_2>> Z;
    public zs1<Set<z60<g.g.b.b.a.t.a.n_2>>> a0;
    public zs1<h40> b0;
    public zs1<Set<z60<g.g.b.b.a.k_2.a>>> c0;
    public zs1<p70> d0;
    public zs1<j90> e0;
    public zs1<Set<z60<s60>>> f0;
    public zs1<Set<z60<s60>>> g0;
    public zs1<v60> h0;
    public zs1<u80> i0;
    public zs1<Set<z60<v42>>> j0;
    public zs1<Set<z60<v42>>> k0;
    public zs1<y60> l0;
    public zs1<ih> m0;
    public zs1<g.g.b.b.a.t.d_2> n0;
    public zs1<z60<a50>> o0;
    public zs1<Set<z60<a50>>> p0;
    public zs1<u40> q0;
    public zs1<ag0> r0;

    // Wires up the provider graph of this component from its parent and modules.
    public wu(xu adComponent, m00 appModule, b80 networkModule) {
        super();
        s0 = adComponent;
        this.c = appModule;
        this.d = networkModule;
        // e and f are plain instances made here and used only near the end: f for m0 and e for n0.
        e = new m10();
        f = new l20();
        // Order matters from here on. An instance field read before it is assigned is still null,
        // so moving a line above the line that assigns a field it reads hands null to that
        // factory.
        g_4 = os1.a(cx.a(eu.y(s0.X1)));
        // h is assigned inside the argument list, so i and every later line that names h get the
        // supplier from p00.a(appModule).
        i = os1.a(hx.a(h = p00.a(appModule)));
        j = os1.a(zw.a(h, eu.K(s0.X1), i, a90.a()));
        k = os1.a(uw.a(xu.m(s0), j));
        l = os1.a(xw.a(j, g_4, (zs1) a71.a()));
        // m and n are both assigned here. n, y, Y and j0 all take the form (m, d71.a(), i) with
        // different factories, and m also feeds the final r0 node.
        n = os1.a(bx.a(m = os1.a(yw.a(g_4, k, eu.a0(s0.X1), l, eu.O(s0.X1))), (zs1) d71.a(), i));
        q = rg0.a(a, p = pg0.a(o = s80.a(networkModule)));
        // In every vs1.a(x, y) call in this constructor, x equals the number of .a(...) calls and
        // y the number of .b(...) calls made on that builder before c(). For example, vs1.a(3, 3)
        // below is followed by three of each, so keep the pair in step when adding or removing a
        // contribution. The field types of q, n, x, y and the others show that .a receives a
        // supplier of one z60 element and .b a supplier of a whole set.
        xs1 settingsSetBuilder = vs1.a(1, 3);
        settingsSetBuilder.b(xu.o(s0));
        settingsSetBuilder.b(xu.n(s0));
        settingsSetBuilder.b(n);
        settingsSetBuilder.a(q);
        // r and s are both assigned in this statement: the built set goes to r, and k30.a wraps it
        // for s. The accessor a(), e0, r0 and h() all read s.
        s = os1.a(k30.a(r = settingsSetBuilder.c()));
        t = r00.a(appModule);
        u = t80.a(networkModule);
        w = i10.a(v = os1.a(kw.a(xu.m(s0), t, h, xu.p(s0), u, eu.T(s0.X1))), (zs1) d71.a());
        x = h10.a(v, (zs1) d71.a());
        y = os1.a(ax.a(m, (zs1) d71.a(), i));
        xs1 bannerSetBuilder = vs1.a(3, 3);
        bannerSetBuilder.a(xu.t(s0));
        bannerSetBuilder.a(xu.s(s0));
        bannerSetBuilder.b(xu.r(s0));
        bannerSetBuilder.b(xu.q(s0));
        bannerSetBuilder.a(x);
        bannerSetBuilder.b(y);
        // Four fields come out of one line: z is the b30 set, A is built from z, B from A and h,
        // and C is the network module's s20 set derived from B, which the next builder consumes.
        C = j80.a(networkModule, B = os1.a(g90.a(A = os1.a(c30.a(z = bannerSetBuilder.c())), h)));
        D = m80.a(networkModule, xu.m(s0), xu.u(s0));
        E = h80.a(networkModule);
        // F gets its own field because h() reads it again to build the p60 value.
        G = o80.a(networkModule, F = os1.a(k90.a(D, xu.m(s0), eu.U(s0.X1), E, b90.a())), (zs1) d71.a());
        xs1 adStateSetBuilder = vs1.a(4, 3);
        adStateSetBuilder.a(xu.y(s0));
        adStateSetBuilder.b(xu.x(s0));
        adStateSetBuilder.b(xu.w(s0));
        adStateSetBuilder.a(xu.v(s0));
        adStateSetBuilder.a(w);
        adStateSetBuilder.b(C);
        adStateSetBuilder.a(G);
        // I, built from the s20 set H, is read by W, r0, b() and f().
        I = os1.a(s30.a(H = adStateSetBuilder.c()));
        J = f10.a(v, (zs1) d71.a());
        xs1 bannerListenerSetBuilder = vs1.a(3, 2);
        bannerListenerSetBuilder.a(xu.C(s0));
        bannerListenerSetBuilder.a(xu.B(s0));
        bannerListenerSetBuilder.b(xu.A(s0));
        bannerListenerSetBuilder.b(xu.z(s0));
        bannerListenerSetBuilder.a(J);
        // L is read by c(), f() and the final r0 node.
        L = os1.a(p20.a(K = bannerListenerSetBuilder.c()));
        N = g10.a(M = os1.a(h70.a(h, xu.p(s0))), (zs1) d71.a());
        xs1 requestInfoSetBuilder = vs1.a(1, 1);
        requestInfoSetBuilder.b(xu.D(s0));
        requestInfoSetBuilder.a(N);
        P = os1.a(g70.a(O = requestInfoSetBuilder.c()));
        Q = k10.b(v, (zs1) d71.a());
        // R is shared: S here and Z further down are both derived from it through the network
        // module.
        S = l80.a(networkModule, R = os1.a(e90.a(xu.m(s0), o, h, eu.K(s0.X1), b90.a())));
        T = f80.a(networkModule, xu.E(s0), eu.K(s0.X1), h, xu.u(s0));
        xs1 viewSetBuilder = vs1.a(7, 3);
        viewSetBuilder.a(xu.e(s0));
        viewSetBuilder.a(xu.K(s0));
        viewSetBuilder.a(xu.J(s0));
        viewSetBuilder.b(xu.I(s0));
        viewSetBuilder.b(xu.H(s0));
        viewSetBuilder.b(xu.G(s0));
        viewSetBuilder.a(xu.F(s0));
        viewSetBuilder.a(Q);
        viewSetBuilder.a(S);
        viewSetBuilder.a(T);
        // V is read only by the accessors f() and h().
        V = os1.a(v30.a(U = viewSetBuilder.c()));
        // W depends on I, so it must come after I; h() reads it on each call.
        X = n10.a(b, W = os1.a(u00.a(I)));
        Y = os1.a(dx.a(m, (zs1) d71.a(), i));
        Z = k80.a(networkModule, R);
        xs1 handlerSetBuilder = vs1.a(2, 2);
        handlerSetBuilder.b(xu.f(s0));
        handlerSetBuilder.a(X);
        handlerSetBuilder.b(Y);
        handlerSetBuilder.a(Z);
        // b0 feeds i0, r0, i() and f().
        b0 = os1.a(k40.a(a0 = handlerSetBuilder.c()));
        xs1 fileSetBuilder = vs1.a(0, 1);
        fileSetBuilder.b(xu.g(s0));
        d0 = os1.a(v70.a(c0 = fileSetBuilder.c()));
        // e0 is built from s and turned into the set f0, which is the only contribution in the
        // cookie builder below.
        f0 = r80.a(e0 = os1.a(i90.a(s)));
        xs1 cookieSetBuilder = vs1.a(0, 1);
        cookieSetBuilder.b(f0);
        h0 = os1.a(w60.a(g0 = cookieSetBuilder.c()));
        // i0 combines the b0 and h0 nodes and is what j() returns.
        i0 = os1.a(x80.a(b0, h0));
        j0 = os1.a(ex.a(m, (zs1) d71.a(), i));
        xs1 requestSetBuilder = vs1.a(0, 2);
        requestSetBuilder.b(xu.h(s0));
        requestSetBuilder.b(j0);
        k0 = requestSetBuilder.c();
        l0 = os1.a(a70.a(xu.E(s0), k0, h));
        // m0 is read twice, by n0 on the next line and by r0.
        m0 = os1.a(o20.a(f, xu.E(s0), eu.K(s0.X1), h, eu.z(s0.X1)));
        n0 = os1.a(l10.a(e, xu.E(s0), m0));
        o0 = q80.a(networkModule, eu.a0(s0.X1));
        xs1 deviceSetBuilder = vs1.a(1, 1);
        deviceSetBuilder.b(xu.j(s0));
        deviceSetBuilder.a(o0);
        q0 = os1.a(w40.a(p0 = deviceSetBuilder.c()));
        // r0 comes last because it reads thirteen earlier values, among them L, I, b0, l0, m, n0,
        // s, m0 and q0. g() returns its value.
        r0 = os1.a(ng0.a(L, I, xu.k(s0), b0, xu.l(s0), eu.a0(s0.X1), l0, m, n0, s, m0, eu.T(s0.X1), q0));
    }

    /**
     * Builds the same graph as the three-argument constructor; the du argument is ignored.
     */
    public wu(xu adComponent, m00 appModule, b80 networkModule, du marker) {
        this(adComponent, appModule, networkModule);
    }

    @Override
    public final d30 a() {
        return s.get();
    }

    @Override
    public final j30 b() {
        return I.get();
    }

    @Override
    public final n20 c() {
        return L.get();
    }

    @Override
    public final a30 d() {
        return A.get();
    }

    @Override
    public final d70 e() {
        return P.get();
    }

    /**
     * Builds a new xr0 on each call from the current values of seven suppliers; the fifth comes
     * from the parent component and is cast to z40.
     */
    @Override
    public final xr0 f() {
        return new xr0(L.get(), A.get(), I.get(), V.get(), (z40) xu.l(s0).get(), b0.get(), d0.get());
    }

    @Override
    public final ag0 g() {
        return r0.get();
    }

    /**
     * Assembles a fresh a80 through v80.a on each call. The new zz holds values from module c, s,
     * V, the parent's xu.d(s0).k() and a new j20. The remaining arguments are the parent's
     * Context, d.b(), a p60 built from the network module's value for F, i80.a(d), W and a value
     * taken from s0.X1.
     */
    @Override
    public final a80 h() {
        return v80.a(new zz(r00.b(c), p00.b(c), s.get(), V.get(), xu.d(s0).k(), new j20(p00.b(c), o00.b(c))),
                (Context) xu.E(s0).get(), d.b(), new p60(ja1.o(p80.a(d, F.get()))), i80.a(d), W.get(),
                (g.g.b.b.g.j_2) eu.D(s0.X1).get());
    }

    @Override
    public final h40 i() {
        return b0.get();
    }

    @Override
    public final u80 j() {
        return i0.get();
    }
}
