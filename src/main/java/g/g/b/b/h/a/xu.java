/*
 * Builds one large object graph in its first constructor, storing each part as a zs1 field. Each
 * field is made from the constructor arguments and from fields assigned above it, so the order of
 * assignments is the order of dependencies. Several fields are gathered through vs1 and ts1
 * builders into sets and string- or x71-keyed maps, and those results feed later fields. The
 * static accessors hand selected fields to other classes in the package. a() passes this component
 * to a new wu, and b() calls get() on many of the fields to assemble a fresh s00 on each call.
 */
package g.g.b.b.h.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaqk;
import com.google.android.gms.internal.ads.zzazb;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class xu extends w80 {
    /**
     * The module argument. Every eu.X(X1)-style call below reads from it, so it is assigned first
     * in the constructor, before any of those calls.
     */
    public final eu X1;
    public final v00 a;
    public final qi0 b;
    public final a20 c;
    public final y51 d;
    public final z41 e;
    public final l50 f;
    public zs1<String> g_4;
    public zs1<w51> h;
    public zs1<Context> i;
    public zs1<ej> j;
    public zs1<s51> k;
    public zs1<z60<t20>> l;
    public zs1<String> m;
    public zs1<String> n;
    public zs1<m72> o;
    public zs1<a31> p;
    public zs1<gh0> q;
    public zs1<z60<t20>> r;
    public zs1<di0> s;
    public zs1<uh0> t;
    public zs1<z60<t20>> u;
    public zs1<aj0> v;
    public zs1<Set<z60<t20>>> w;
    public zs1<Set<z60<t20>>> x;
    public zs1<sh0> y;
    public zs1<sh0> z;
    public zs1<Map<x71, sh0>> A;
    public zs1<qh0> B;
    public zs1<Set<z60<g81>>> C;
    public zs1 D;
    public zs1<fi0> E;
    public zs1<z60<g81>> F;
    public zs1<Set<z60<g81>>> G;
    public zs1<nm0> H;
    public zs1<qm0> I;
    public zs1<z60<g81>> J;
    public zs1<Set<z60<g81>>> K;
    public zs1 L;
    public zs1<a81> M;
    public zs1<a51> N;
    public zs1<si> O;
    public zs1<e10> P;
    public zs1<String> Q;
    public zs1<sv0> R;
    public zs1<ev0> S;
    public zs1<uu0> T;
    public zs1<Set<String>> U;
    public zs1<rx0> V;
    public zs1<Context> W;
    public zs1<vw0> X;
    public zs1 Y;
    public zs1<Bundle> Z;
    public zs1<ay0> a0;
    public zs1<pw0> b0;
    public zs1<ApplicationInfo> c0;
    public zs1<PackageInfo> d0;
    public zs1<yx0> e0;
    public zs1<fy0> f0;
    public zs1<xy0> g0;
    public zs1<jv0> h0;
    public zs1<dw0> i0;
    public zs1<oc1<String>> j0;
    public zs1<xu0> k0;
    public zs1<sy0> l0;
    public zs1<mz0> m0;
    public zs1<ex0> n0;
    public zs1<oy0> o0;
    public zs1<ax0> p0;
    public zs1<ix0> q0;
    public zs1<ov0> r0;
    public zs1<ts0> s0;
    public zs1<jy0> t0;
    public zs1<wv0> u0;
    public zs1<Set<cz0<? extends yy0<Bundle>>>> v0;
    public zs1<bz0<Bundle>> w0;
    public zs1<oc1<Bundle>> x0;
    public zs1<fm0> y0;
    public zs1<hm0> z0;
    public zs1<sm0> A0;
    public zs1<lm0> B0;
    public zs1<z60<t20>> C0;
    public zs1<Set<z60<t20>>> D0;
    public zs1<r20> E0;
    public zs1<z60<v40>> F0;
    public zs1<jj> G0;
    public zs1<q10> H0;
    public zs1<z60<v40>> I0;
    public zs1<z60<v40>> J0;
    public zs1 K0;
    public zs1<z60<v40>> L0;
    public zs1<kl0> M0;
    public zs1<oc1<String>> N0;
    public zs1<oc1<zzaqk>> O0;
    public zs1<dw> P0;
    public zs1<hq0> Q0;
    public zs1<y41> R0;
    public zs1<k81> S0;
    public zs1<w80> T0;
    public zs1<cp0> U0;
    public zs1<rr0> V0;
    public zs1<dn0<a80>> W0;
    public zs1<bp0> X0;
    public zs1<ur0<a80, k51, oo0>> Y0;
    public zs1<n40> Z0;
    public zs1<yf0> a1;
    public zs1<to0> b1;
    public zs1<m_2> c1;
    public zs1<qs0> d1;
    public zs1<fs0<a80>> e1;
    public zs1<do0> f1;
    public zs1<a20.a> g1;
    public zs1<ms0> h1;
    public zs1<l50> i1;
    public zs1<dq0> j1;
    public zs1<Map<String, dn0<a80>>> k1;
    public zs1<a00<a80>> l1;
    public zs1<z60<h50>> m1;
    public zs1<Set<z60<h50>>> n1;
    public zs1<e50> o1;
    public zs1<Set<z60<e30>>> p1;
    public zs1<Set<z60<e30>>> q1;
    public zs1<z60<s20>> r1;
    public zs1<Set<z60<s20>>> s1;
    public zs1<Set<z60<s20>>> t1;
    public zs1<q60> u1;
    public zs1<z60<s20>> v1;
    public zs1<z60<b30>> w1;
    public zs1<z60<b30>> x1;
    public zs1<Set<z60<b30>>> y1;
    public zs1<Set<z60<b30>>> z1;
    public zs1<z60<s82>> A1;
    public zs1<z60<s82>> B1;
    public zs1<Set<z60<s82>>> C1;
    public zs1<Set<z60<s82>>> D1;
    public zs1<Set<z60<e70>>> E1;
    public zs1<z60<z30>> F1;
    public zs1<z60<z30>> G1;
    public zs1<z60<z30>> H1;
    public zs1<Set<z60<z30>>> I1;
    public zs1<Set<z60<z30>>> J1;
    public zs1<Set<z60<z30>>> K1;
    public zs1<z60<z30>> L1;
    public zs1<Set<z60<g.g.b.b.a.n.a>>> M1;
    public zs1<Set<z60<g.g.b.b.a.n.a>>> N1;
    public zs1<Set<z60<g.g.b.b.a.n.a>>> O1;
    public zs1<z40> P1;
    public zs1<Set<z60<g.g.b.b.a.t.a.n_2>>> Q1;
    public zs1<Set<z60<g.g.b.b.a.k_2.a>>> R1;
    public zs1<Set<z60<g.g.b.b.a.w.a>>> S1;
    public zs1<Set<z60<g.g.b.b.a.w.a>>> T1;
    public zs1<y30> U1;
    public zs1<Set<z60<v42>>> V1;
    public zs1<Set<z60<a50>>> W1;

    /**
     * Assigns every provider field in dependency order, since each factory call receives fields
     * already set above it. Moving a line above the assignment of a field it reads would pass null
     * instead. adConfig, signalBridge, appInfo, appModule, clock and journal are stored for use in
     * b() and i(). activityState is only wrapped by qs1.b into p, and the listener and renderer
     * modules are only handed to their factories here.
     */
    public xu(eu module, v00 adConfig, q51 loadListenerModule, s10 eventListenerModule, qi0 signalBridge, l50 journal,
            a20 appInfo, y51 appModule, ms0 rendererModule, z41 clock, a31 activityState) {
        X1 = module;
        this.a = adConfig;
        this.b = signalBridge;
        this.c = appInfo;
        this.d = appModule;
        this.e = clock;
        this.f = journal;
        g_4 = e20.a(appInfo);
        // A nested assignment: h is set first and then passed to d61.b with appModule to produce
        // i. Many later lines use the same pattern and set two or three fields in one statement,
        // innermost first.
        i = d61.b(appModule, h = os1.a(a61.a(appModule, eu.J(X1), g_4)));
        // The same object is stored in field j and kept in a local typed as c61, so it can be
        // passed to v51.a below without reading the field again.
        c61 pingFactory = (c61) (j = c61.a(appModule, h));
        l = t51.a(loadListenerModule, k = os1.a(v51.a(i, pingFactory)));
        m = gk0.a(i);
        n = os1.a(eh0.a());
        o = os1.a(tg0.a(eu.H(X1), m, eu.K(X1), b90.a(), n));
        rs1 activityStateFactory = (rs1) (p = qs1.b(activityState));
        // q is assigned inside this expression. F0, m1, x1, B1 and G1 are later built from it, so
        // this line must stay ahead of them.
        r = os1.a(vg0.a(this.q = os1.a(jh0.a(o, activityStateFactory)), (zs1) d71.a()));
        // s and t are set here as nested assignments. s is reused when E is built, and t when J0
        // and H1 are built.
        u = os1.a(zh0.a(t = os1.a(xh0.a(this.s = os1.a(ci0.a(eu.L(X1))), eu.L(X1))), (zs1) d71.a()));
        // v is set here and later passed together with signalBridge to the factories for G, p1,
        // s1, y1, C1, I1 and M1. b() also reads it directly.
        w = si0.a(signalBridge, v = os1.a(zi0.a(eu.M(X1), eu.N(X1))), (zs1) d71.a());
        x = v50.a(journal);
        y = os1.a(ch0.a());
        z = os1.a(bh0.a());
        // ts1.b receives 2, matching the two x71-keyed entries added below. The built map A is
        // what B receives together with o.
        us1 signalMapBuilder = ts1.b(2);
        signalMapBuilder.a(x71.SIGNALS, y);
        signalMapBuilder.a(x71.RENDERER, z);
        ts1 signalMap = (ts1) (A = signalMapBuilder.b());
        B = vh0.a(o, signalMap);
        C = os1.a(dh0.a((zs1) d71.a(), B));
        // In each vs1.a(x, y) builder here, x equals the number of a() calls and y the number of
        // b() calls. For example, (1, 0) here is matched by one a() call and no b() call. a()
        // receives providers of a single z60 or signal entry, and b() receives providers of whole
        // sets.
        xs1 settingsSetBuilder = vs1.a(1, 0);
        settingsSetBuilder.a(ai0.a());
        vs1 settingsSet = (vs1) (D = settingsSetBuilder.c());
        F = os1.a(bi0.a(E = os1.a(hi0.a(this.s, settingsSet, eu.O(X1))), (zs1) d71.a()));
        G = xi0.a(signalBridge, v, (zs1) d71.a());
        J = os1.a(gm0.a(I = tm0.a(H = os1.a(rm0.a())), (zs1) d71.a()));
        // Two b() calls (C, G) and two a() calls (F, J), matching the counts (2, 2). K is the
        // combined set that i81.a turns into L, which M then uses.
        xs1 reporterSetBuilder = vs1.a(2, 2);
        reporterSetBuilder.b(C);
        reporterSetBuilder.a(F);
        reporterSetBuilder.b(G);
        reporterSetBuilder.a(J);
        L = i81.a(K = reporterSetBuilder.c());
        M = os1.a(f81.a(d71.a(), eu.u(X1), L));
        N = h20.a(appInfo);
        O = os1.a(b10.a(eu.O(X1), j, N));
        // Nested assignments set P and then Q. P is reused by r1, w1, A1 and F1 and read in b(),
        // and Q is reused by S0.
        R = uv0.a(Q = f20.a(appInfo, P = os1.a(d10.a(eu.O(X1), O))), eu.Q(X1), P, k, N);
        S = gv0.a(eu.R(X1), N, i, eu.S(X1));
        T = yu0.a(N);
        xs1 headerSetBuilder = vs1.a(1, 0);
        headerSetBuilder.a(a90.a());
        U = headerSetBuilder.c();
        V = tx0.a(eu.P(X1), i, U);
        // W is built from appInfo and i, and it is one of the most widely shared fields. c0, d0,
        // H0, N0, S0, the renderer entries and b() all depend on it, and the static accessor E
        // exposes it.
        X = xw0.a(W = os1.a(d20.a(appInfo, i)), d71.a());
        Y = hv0.a(U);
        Z = g20.a(appInfo);
        a0 = cy0.a(d71.a(), Z);
        b0 = tw0.a(i, d71.a());
        // c0 is both stored and kept as a local fk0 so it can be passed straight to hk0.a. It is
        // reused later for e0 and O0.
        fk0 appInfoFactory = (fk0) (c0 = fk0.a(W));
        d0 = os1.a(hk0.a(W, appInfoFactory));
        e0 = xx0.a(c0, d0);
        f0 = hy0.a(eu.H(X1), g_4);
        g0 = zy0.a(p);
        h0 = lv0.a(d71.a(), N);
        i0 = fw0.a(d71.a(), i);
        // j0 is assigned inside this call and only serves as input to k0 here.
        k0 = cv0.a(j0 = os1.a(ak0.a(eu.T(X1), i, d71.a())), (zs1) d71.a());
        l0 = uy0.a(d71.a(), i, eu.K(X1));
        m0 = oz0.a(d71.a(), i);
        n0 = gx0.a(d71.a());
        o0 = qy0.a(eu.U(X1), d71.a(), i);
        p0 = cx0.a(d71.a());
        q0 = kx0.a(d71.a(), eu.I(X1));
        r0 = pv0.a((zs1) d71.a(), eu.S(X1));
        s0 = os1.a(xs0.a(eu.V(X1)));
        t0 = my0.a(d71.a(), eu.u(X1), a90.a(), eu.W(X1), W, N, s0);
        u0 = bw0.a(i, eu.u(X1), (zs1) d71.a());
        // Exactly 25 a() calls follow, matching the count 25. Two entries come straight from the
        // module (eu.R and eu.X), and eu.R(X1) is also an argument to S, so the same module value
        // reaches the set twice.
        xs1 signalSourceBuilder = vs1.a(25, 0);
        signalSourceBuilder.a(R);
        signalSourceBuilder.a(S);
        signalSourceBuilder.a(T);
        signalSourceBuilder.a(V);
        signalSourceBuilder.a(X);
        signalSourceBuilder.a(Y);
        signalSourceBuilder.a(a0);
        signalSourceBuilder.a(b0);
        signalSourceBuilder.a(e0);
        signalSourceBuilder.a(f0);
        signalSourceBuilder.a(g0);
        signalSourceBuilder.a(h0);
        signalSourceBuilder.a(i0);
        signalSourceBuilder.a(k0);
        signalSourceBuilder.a(l0);
        signalSourceBuilder.a(eu.R(X1));
        signalSourceBuilder.a(m0);
        signalSourceBuilder.a(eu.X(X1));
        signalSourceBuilder.a(n0);
        signalSourceBuilder.a(o0);
        signalSourceBuilder.a(p0);
        signalSourceBuilder.a(q0);
        signalSourceBuilder.a(r0);
        signalSourceBuilder.a(t0);
        signalSourceBuilder.a(u0);
        v0 = signalSourceBuilder.c();
        // d71.a() is cast through the raw type to a provider of Executor so gz0.a accepts it
        // alongside the 25-entry set v0.
        gz0 bundleSignals = (gz0) (w0 = gz0.a((zs1<Executor>) (zs1) d71.a(), v0));
        // x0 joins M with the bundle signals. A0 and O0 are built from it, so it must be assigned
        // before both.
        x0 = os1.a(bk0.a(M, bundleSignals));
        // y0 and z0 are nested assignments, and the mm0 local is the same object as z0.
        mm0 viewFactory = (mm0) (z0 = mm0.a(y0 = im0.a(i), eu.Y(X1)));
        // A0 feeds B0, which feeds C0, all in one statement. B0 is reused later for L1, and H here
        // is the same field that b() passes to pk0.a.
        C0 = os1.a(em0.a(B0 = os1.a(pm0.a(A0 = xm0.a(i, x0, H, viewFactory))), (zs1) d71.a()));
        // Four a() calls (l, r, u, C0) and two b() calls (w, x), matching (4, 2). The resulting D0
        // goes with journal into E0.
        xs1 loadListenerSetBuilder = vs1.a(4, 2);
        loadListenerSetBuilder.a(l);
        loadListenerSetBuilder.a(r);
        loadListenerSetBuilder.a(u);
        loadListenerSetBuilder.b(w);
        loadListenerSetBuilder.b(x);
        loadListenerSetBuilder.a(C0);
        // E0 is returned by c() and read in b(), so both depend on this assignment.
        E0 = os1.a(p50.a(journal, D0 = loadListenerSetBuilder.c()));
        F0 = os1.a(zg0.a(this.q, (zs1) d71.a()));
        // G0 is built from the same h as i and is reused by H0, O0 and P0.
        G0 = b61.b(appModule, h);
        I0 = os1.a(r10.a(eventListenerModule, H0 = os1.a(p10.a(i, N, eu.K(X1), G0, eu.Z(X1)))));
        J0 = os1.a(wh0.a(t, (zs1) d71.a()));
        L0 = os1.a(ck0.a(K0 = gl0.a(i, eu.U(X1)), (zs1) d71.a()));
        M0 = am0.a(eu.H(X1), eu.a0(X1), cu.a(), eu.b0(X1), eu.c0(X1), eu.d0(X1));
        N0 = os1.a(dk0.a(M, W));
        O0 = os1.a(yj0.a(M, x0, eu.K(X1), c0, m, ek0.a(), d0, N0, G0, n));
        P0 = os1.a(cw.a(G0));
        Q0 = os1.a(n60.a(journal, eu.O(X1)));
        R0 = i20.a(appInfo);
        S0 = os1.a(m81.a((zs1) d71.a(), eu.v(X1), Q0, eu.K(X1), Q, eu.Q(X1), W, R0, eu.O(X1), eu.T(X1)));
        // T0 wraps this same instance while the constructor is still running. U0, X0, b1, d1 and
        // f1 receive it, and fields not yet assigned below remain null until the constructor
        // returns.
        rs1 self = (rs1) (T0 = qs1.a(this));
        U0 = new gp0(W, self);
        V0 = qr0.a(s0);
        W0 = new d90(M, eu.P(X1), U0, V0);
        X0 = new dp0(W, eu.K(X1), T0, (zs1) d71.a());
        Y0 = yr0.a(M, eu.P(X1), eu.x(X1), X0);
        Z0 = z10.a(eu.A(X1));
        this.a1 = os1.a(mg0.a(qv.a(), W, N, eu.T(X1), eu.K(X1), eu.w(X1), o, Z0, x70.a()));
        b1 = new yo0(W, eu.K(X1), N, eu.a0(X1), T0, this.a1);
        this.c1 = ls0.a(rendererModule);
        this.d1 = new vs0(W, T0);
        e1 = new js0<>(M, eu.P(X1), this.c1, this.d1);
        f1 = new io0(W, eu.a0(X1), T0, eu.I(X1));
        this.g1 = k20.a(appInfo);
        this.h1 = os0.a(rendererModule);
        this.i1 = j60.a(journal);
        j1 = new gq0(eu.N(X1), this.g1, this.h1, this.i1);
        // Six string-keyed renderer entries, matching the argument 6. The built map k1 is passed
        // to d00.a to form l1, which b() hands to oq0.a.
        us1 rendererMapBuilder = ts1.b(6);
        rendererMapBuilder.a("RtbRendererInterstitial", W0);
        rendererMapBuilder.a("ThirdPartyRenderer", Y0);
        rendererMapBuilder.a("FirstPartyRenderer", b1);
        rendererMapBuilder.a("CustomRenderer", e1);
        rendererMapBuilder.a("CustomTabsRenderer", f1);
        rendererMapBuilder.a("RecursiveRenderer", j1);
        l1 = os1.a(d00.a(k1 = rendererMapBuilder.b()));
        m1 = os1.a(xg0.a(this.q, (zs1) d71.a()));
        xs1 adListenerSetBuilder = vs1.a(1, 0);
        adListenerSetBuilder.a(m1);
        o1 = os1.a(i50.a(n1 = adListenerSetBuilder.c()));
        p1 = ri0.a(signalBridge, v, (zs1) d71.a());
        q1 = o50.a(journal);
        r1 = x00.a(adConfig, P);
        s1 = pi0.a(signalBridge, v, (zs1) d71.a());
        t1 = w50.a(journal);
        u1 = os1.a(t60.a());
        // The raw cast lets u1 be passed to the y80 constructor regardless of its declared type
        // argument.
        v1 = new y80((zs1) u1);
        w1 = a10.a(adConfig, P);
        x1 = os1.a(yg0.a(this.q, (zs1) d71.a()));
        y1 = yi0.a(signalBridge, v, (zs1) d71.a());
        z1 = x50.a(journal);
        A1 = y00.a(adConfig, P);
        B1 = os1.a(wg0.a(this.q, (zs1) d71.a()));
        C1 = vi0.a(signalBridge, v, (zs1) d71.a());
        D1 = s50.a(journal);
        E1 = l60.a(journal);
        F1 = os1.a(z00.a(adConfig, P));
        G1 = os1.a(ah0.a(this.q, (zs1) d71.a()));
        H1 = os1.a(yh0.a(t, (zs1) d71.a()));
        I1 = ui0.b(signalBridge, v, (zs1) d71.a());
        J1 = f60.a(journal);
        K1 = r50.a(journal);
        L1 = os1.a(dm0.a(B0, (zs1) d71.a()));
        M1 = wi0.a(signalBridge, v, (zs1) d71.a());
        N1 = g60.a(journal);
        // No a() calls and two b() calls, matching (0, 2). The combined O1 is passed to b50.a to
        // form P1, exposed by accessor l.
        xs1 appEventSetBuilder = vs1.a(0, 2);
        appEventSetBuilder.b(M1);
        appEventSetBuilder.b(N1);
        P1 = os1.a(b50.a(O1 = appEventSetBuilder.c()));
        Q1 = q50.a(journal);
        R1 = m60.a(journal);
        S1 = y50.a(journal);
        // One b() call and no a() call, matching (0, 1). T1 becomes the input of U1, exposed by
        // accessor k.
        xs1 videoSetBuilder = vs1.a(0, 1);
        videoSetBuilder.b(S1);
        U1 = os1.a(a40.a(T1 = videoSetBuilder.c()));
        V1 = i60.a(journal);
        W1 = t50.a(journal);
    }

    /**
     * Delegates every argument to the eleven-argument constructor. marker is not used and only
     * gives this overload a distinct signature.
     */
    public xu(eu module, v00 adConfig, q51 loadListenerModule, s10 eventListenerModule, qi0 signalBridge, l50 journal,
            a20 appInfo, y51 appModule, ms0 rendererModule, z41 clock, a31 activityState, du marker) {
        this(module, adConfig, loadListenerModule, eventListenerModule, signalBridge, journal, appInfo, appModule,
                rendererModule, clock, activityState);
    }

    /**
     * Each static accessor returns one field of the given component as a raw zs1, so callers
     * receive no type argument. d is the exception: it returns the stored journal itself.
     */
    public static zs1 A(xu component) {
        return component.C1;
    }

    public static zs1 B(xu component) {
        return component.B1;
    }

    public static zs1 C(xu component) {
        return component.A1;
    }

    public static zs1 D(xu component) {
        return component.E1;
    }

    public static zs1 E(xu component) {
        return component.W;
    }

    public static zs1 F(xu component) {
        return component.L1;
    }

    public static zs1 G(xu component) {
        return component.K1;
    }

    public static zs1 H(xu component) {
        return component.J1;
    }

    public static zs1 I(xu component) {
        return component.I1;
    }

    public static zs1 J(xu component) {
        return component.H1;
    }

    public static zs1 K(xu component) {
        return component.G1;
    }

    public static l50 d(xu component) {
        return component.f;
    }

    public static zs1 e(xu component) {
        return component.F1;
    }

    public static zs1 f(xu component) {
        return component.Q1;
    }

    public static zs1 g(xu component) {
        return component.R1;
    }

    public static zs1 h(xu component) {
        return component.V1;
    }

    public static zs1 j(xu component) {
        return component.W1;
    }

    public static zs1 k(xu component) {
        return component.U1;
    }

    public static zs1 l(xu component) {
        return component.P1;
    }

    public static zs1 m(xu component) {
        return component.i;
    }

    public static zs1 n(xu component) {
        return component.q1;
    }

    public static zs1 o(xu component) {
        return component.p1;
    }

    public static zs1 p(xu component) {
        return component.S0;
    }

    public static zs1 q(xu component) {
        return component.z1;
    }

    public static zs1 r(xu component) {
        return component.y1;
    }

    public static zs1 s(xu component) {
        return component.x1;
    }

    public static zs1 t(xu component) {
        return component.w1;
    }

    public static zs1 u(xu component) {
        return component.N;
    }

    public static zs1 v(xu component) {
        return component.v1;
    }

    public static zs1 w(xu component) {
        return component.t1;
    }

    public static zs1 x(xu component) {
        return component.s1;
    }

    public static zs1 y(xu component) {
        return component.r1;
    }

    public static zs1 z(xu component) {
        return component.D1;
    }

    @Override
    public final c80 a(m00 m00, b80 b80) {
        ws1.a(m00);
        ws1.a(b80);
        return new wu(this, m00, b80, null);
    }

    @Override
    public final s00<a80> b() {
        // ja1.t receives 6, the total of the five b() entries and the one c() entry added below.
        ia1 listenerBuilder = ja1.t(6);
        listenerBuilder.b(c10.a(this.a, P.get()));
        listenerBuilder.b((z60<v40>) F0.get());
        listenerBuilder.b((z60<v40>) I0.get());
        listenerBuilder.b((z60<v40>) J0.get());
        // Unlike the other five entries, this one goes through c() and is not cast to z60<v40>.
        listenerBuilder.c(ti0.a(b, v.get(), d71.b()));
        listenerBuilder.b((z60<v40>) L0.get());
        ja1 listeners = listenerBuilder.f();

        q40 listenerSet = new q40(listeners);
        // h20.b(c) is called separately here, for sdkConfig and for renderConfig, rather than
        // computed once and shared.
        a51 loadConfig = h20.b(c);
        nc1 signalExecutor = f71.a();
        nc1 callbackExecutor = d71.b();
        wk0 contextInfo = jk0.a(W.get());
        // M0 goes through os1.b here and again for the report helper at the end of this method.
        ls1 lazyLoadProperties = os1.b(M0);
        kk0 loader = pk0.a(listenerSet, loadConfig, new rj0(signalExecutor, callbackExecutor, contextInfo, lazyLoadProperties),
                d71.b(), (ScheduledExecutorService) eu.u(X1).get(), H.get());
        // The context for the sdk loader comes from appModule and h, not from W, which is used for
        // contextInfo and the handlers.
        Context context = d61.a(d, h.get());
        zzazb sdkInfo = yt.a(eu.F(X1));
        a51 sdkConfig = h20.b(c);
        nc1 sdkExecutor = d71.b();
        sk0 sdkLoader = new sk0(context, sdkInfo, sdkConfig, sdkExecutor);
        zs1<oc1<zzaqk>> futureProvider = O0;
        a51 renderConfig = h20.b(c);
        a81 eventTracker = M.get();
        Context appContext = W.get();
        hw setCookie = new hw(appContext);
        p41 browserSetting = (p41) eu.I(X1).get();
        ew setRenderInBrowser = new ew(browserSetting);
        // i() runs twice in this method, once for storeSetting and once for the vertical setting
        // handler, each time calling b61.a with a fresh h.get().
        jj settingStore = i();
        gw storeSetting = new gw(settingStore);
        aw contentUrlOptedOutSetting = P0.get();
        jj verticalSettingStore = i();
        // Five string keys, each paired with the value after it. The last handler is constructed
        // inline from verticalSettingStore.
        fa1 handlers = fa1.a("setCookie", setCookie, "setRenderInBrowser", setRenderInBrowser, "storeSetting", storeSetting,
                "contentUrlOptedOutSetting", contentUrlOptedOutSetting, "contentVerticalOptedOutSetting",
                new fw(verticalSettingStore));
        bw handlerMap = new bw(handlers);
        // The renderer receives the renderer map through l1, the journal-derived E0 and Q0, and
        // S0, all read at this moment.
        mq0 renderer = oq0.a(M.get(), Q0.get(), E0.get(), S0.get(), l1.get(), d71.b(),
                (ScheduledExecutorService) eu.u(X1).get());
        e50 adListener = o1.get();
        z41 clock = this.e;
        nc1 reportExecutor = d71.b();
        // The report helper's context comes from qt.a over eu.F(X1), the same module value that
        // yt.a receives for sdkInfo.
        Context reportContext = qt.a(eu.F(X1));
        bl0 reporter = new bl0(reportContext);
        ls1 lazyReportProperties = os1.b(M0);
        return w00.a(loader, sdkLoader, futureProvider, renderConfig, eventTracker, handlerMap, renderer, adListener, clock,
                new il0(reportExecutor, reporter, lazyReportProperties));
    }

    @Override
    public final r20 c() {
        return E0.get();
    }

    /**
     * Combines the stored appModule d with the current value of h through b61.a. b() calls it
     * twice.
     */
    public final jj i() {
        return b61.a(d, h.get());
    }
}
