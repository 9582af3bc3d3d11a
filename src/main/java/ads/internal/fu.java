/*
 * Wires a large graph of zs1 providers for ad loading and rendering from eleven inputs and from
 * providers held by the parent eu. The constructor assigns the providers in dependency order, with
 * each one built from fields set before it. It groups them into sets with vs1 builders and into
 * keyed maps with ts1 builders. Afterwards the providers are read in three ways: the t90 overrides
 * call get() on them to assemble their results, the static accessors hand single providers to
 * other classes, and a() and b() pass this whole component into new hu and iu objects.
 */
package ads.internal;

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

/**
 * Keeps the parent in f2 and six constructor arguments in a to f, which c(), k() and p() read
 * directly; every other field is a zs1 provider assigned in the constructor.
 */
public final class fu extends t90 {
    /**
     * Parent component; its static accessors such as eu.J, eu.O and eu.u supply the shared
     * providers this graph builds on, and c() reads eu.u, eu.I and eu.F from it on each call.
     */
    public final eu f2;
    public final v00 a;
    public final qi0 b;
    public final a20 c;
    public final y51 d;
    public final z41 e;
    public final p90 f;
    /**
     * Derived from appContext by e20.a; both h and l0 take it as input, so it is assigned before
     * either.
     */
    public zs1<String> g_4;
    /**
     * Built from deviceInfo, a parent provider and g_4; i, m, t and k() all take it as an input.
     */
    public zs1<w51> h;
    public zs1<ej> i;
    public zs1<a51> j;
    public zs1<si> k;
    public zs1<e10> l;
    /**
     * Context provider from d61.b(deviceInfo, h); most signal sources take it, while C is the
     * separate Context provider built from appContext and m.
     */
    public zs1<Context> m;
    public zs1<String> n;
    public zs1<String> o;
    public zs1<m72> p;
    public zs1<a31> q;
    public zs1<gh0> r;
    public zs1<z60<v40>> s;
    public zs1<jj> t;
    public zs1<q10> u;
    public zs1<z60<v40>> v;
    public zs1<di0> w;
    public zs1<uh0> x;
    public zs1<z60<v40>> y;
    public zs1<aj0> z;
    public zs1 A;
    public zs1<z60<v40>> B;
    public zs1<Context> C;
    public zs1<kl0> D;
    public zs1<nm0> E;
    public zs1<sh0> F;
    public zs1<sh0> G;
    public zs1<Map<x71, sh0>> H;
    public zs1<qh0> I;
    public zs1<Set<z60<g81>>> J;
    public zs1 K;
    public zs1<fi0> L;
    public zs1<z60<g81>> M;
    public zs1<Set<z60<g81>>> N;
    public zs1<qm0> O;
    public zs1<z60<g81>> P;
    public zs1<Set<z60<g81>>> Q;
    public zs1 R;
    /**
     * Built from the combined signal-listener set R; D0, E0, F0, d1, g1 and c() all read it.
     */
    public zs1<a81> S;
    public zs1<ApplicationInfo> T;
    public zs1<PackageInfo> U;
    public zs1<mx0> V;
    public zs1<String> W;
    public zs1<s51> X;
    public zs1<sv0> Y;
    public zs1<ev0> Z;
    public zs1<uu0> a0;
    public zs1<gb0> b0;
    public zs1<Set<String>> c0;
    public zs1<Set<String>> d0;
    public zs1<rx0> e0;
    public zs1<vw0> f0;
    public zs1 g0;
    public zs1<Bundle> h0;
    public zs1<ay0> i0;
    public zs1<pw0> j0;
    public zs1<yx0> k0;
    public zs1<fy0> l0;
    public zs1<xy0> m0;
    public zs1<jv0> n0;
    public zs1<dw0> o0;
    public zs1<oc1<String>> p0;
    public zs1<xu0> q0;
    public zs1<sy0> r0;
    public zs1<mz0> s0;
    public zs1<ex0> t0;
    public zs1<oy0> u0;
    public zs1<ax0> v0;
    public zs1<ix0> w0;
    public zs1<ov0> x0;
    public zs1<ts0> y0;
    public zs1<jy0> z0;
    public zs1<wv0> A0;
    public zs1<Set<cz0<? extends yy0<Bundle>>>> B0;
    public zs1<bz0<Bundle>> C0;
    public zs1<oc1<Bundle>> D0;
    public zs1<oc1<String>> E0;
    public zs1<oc1<zzaqk>> F0;
    public zs1<dw> G0;
    public zs1<hq0> H0;
    public zs1<z60<t20>> I0;
    public zs1<z60<t20>> J0;
    public zs1<z60<t20>> K0;
    public zs1<Set<z60<t20>>> L0;
    public zs1<Set<z60<t20>>> M0;
    public zs1<fm0> N0;
    public zs1<hm0> O0;
    public zs1<sm0> P0;
    public zs1<lm0> Q0;
    public zs1<z60<t20>> R0;
    public zs1<Set<z60<t20>>> S0;
    public zs1<r20> T0;
    public zs1<y41> U0;
    public zs1<k81> V0;
    public zs1<p90> W0;
    public zs1<a20.a> X0;
    public zs1<l50> Y0;
    public zs1<aq0> Z0;
    public zs1<Map<String, dn0<c00>>> a1;
    /**
     * Provider of this component itself, handed to up0, yp0 and sp0 so they obtain the component
     * through a provider.
     */
    public zs1<t90> b1;
    public zs1<qp0> c1;
    public zs1<ur0<ra0, k51, oo0>> d1;
    public zs1<rr0> e1;
    public zs1<tp0> f1;
    public zs1<ur0<ra0, wb, oo0>> g1;
    public zs1<Map<String, dn0<ra0>>> h1;
    public zs1<al> i1;
    public zs1<tc0> j1;
    public zs1<n40> k1;
    public zs1<yf0> l1;
    public zs1<qd0> m1;
    public zs1<cd0> n1;
    public zs1<nd0> o1;
    public zs1<yc0> p1;
    public zs1<lp0> q1;
    public zs1<Map<String, ip0<ra0>>> r1;
    public zs1<b00<by>> s1;
    public zs1 t1;
    public zs1<z60<h50>> u1;
    public zs1<Set<z60<h50>>> v1;
    public zs1<e50> w1;
    public zs1<ef0> x1;
    public zs1<n51<ue0>> y1;
    public zs1<Set<z60<e30>>> z1;
    public zs1<Set<z60<e30>>> A1;
    public zs1<z60<s20>> B1;
    public zs1<Set<z60<s20>>> C1;
    public zs1<Set<z60<s20>>> D1;
    public zs1<z60<s82>> E1;
    public zs1<z60<s82>> F1;
    public zs1<Set<z60<s82>>> G1;
    public zs1<Set<z60<s82>>> H1;
    public zs1<z60<b30>> I1;
    public zs1<z60<b30>> J1;
    public zs1<Set<z60<b30>>> K1;
    public zs1<Set<z60<b30>>> L1;
    public zs1<Set<z60<e70>>> M1;
    public zs1<z60<z30>> N1;
    public zs1<z60<z30>> O1;
    public zs1<z60<z30>> P1;
    public zs1<Set<z60<z30>>> Q1;
    public zs1<Set<z60<z30>>> R1;
    public zs1<Set<z60<z30>>> S1;
    public zs1<z60<z30>> T1;
    public zs1<Set<z60<g.g.b.b.a.n.a>>> U1;
    public zs1<Set<z60<g.g.b.b.a.n.a>>> V1;
    public zs1<Set<z60<g.g.b.b.a.n.a>>> W1;
    public zs1<z40> X1;
    public zs1<Set<z60<g.g.b.b.a.t.a.n_2>>> Y1;
    public zs1<Set<z60<g.g.b.b.a.k_2.a>>> Z1;
    public zs1<u21> a2;
    public zs1<Set<z60<v42>>> b2;
    public zs1<Set<z60<g.g.b.b.a.w.a>>> c2;
    public zs1<Set<z60<g.g.b.b.a.w.a>>> d2;
    public zs1<y30> e2;

    // Builds the provider graph; each field supplies one dependency of this component.
    public fu(eu parentComponent, p90 rendererConfig, v00 warmer, q51 adRequest, s10 clock, qi0 settings, l50 listenerHolder, a20 appContext, y51 deviceInfo, z41 networkState, a31 mockConfig) {
        // Later steps read fields set by earlier ones, so statements cannot be reordered freely: a
        // field read before its assignment is still null, and that null would be captured by the
        // provider built from it.
        super();
        f2 = parentComponent;
        this.a = warmer;
        this.b = settings;
        this.c = appContext;
        this.d = deviceInfo;
        this.e = networkState;
        this.f = rendererConfig;
        g_4 = e20.a(appContext);
        // h is assigned inside the argument list, so it exists before c61.a builds i from it; m
        // and t below also need h.
        i = c61.a(deviceInfo, h = os1.a(a61.a(deviceInfo, eu.J(f2), g_4)));
        this.j = h20.a(appContext);
        k = os1.a(b10.a(eu.O(f2), i, this.j));
        this.l = os1.a(d10.a(eu.O(f2), k));
        // m is assigned inside the call, so it is set before gk0.a derives the string provider n
        // from it.
        n = gk0.a(m = d61.b(deviceInfo, h));
        o = os1.a(eh0.a());
        this.p = os1.a(tg0.a(eu.H(f2), n, eu.K(f2), u90.a(), o));
        // q is kept both as a field and as the local rs1 handle passed to jh0.a; m0 later reads
        // the same q field.
        rs1 mockConfigHolder = (rs1) (this.q = qs1.b(mockConfig));
        // r, built from p and q, is assigned in place; s wraps it with the d71 executor, and J0,
        // u1, F1, J1 and O1 reuse r further down.
        this.s = os1.a(zg0.a(r = os1.a(jh0.a(this.p, mockConfigHolder)), (zs1) d71.a()));
        this.t = b61.b(deviceInfo, h);
        v = os1.a(r10.a(clock, u = os1.a(p10.a(m, this.j, eu.K(f2), this.t, eu.Z(f2)))));
        y = os1.a(wh0.a(x = os1.a(xh0.a(w = os1.a(ci0.a(eu.L(f2))), eu.L(f2))), (zs1) d71.a()));
        z = os1.a(zi0.a(eu.M(f2), eu.N(f2)));
        B = os1.a(ck0.a(A = gl0.a(m, eu.U(f2)), (zs1) d71.a()));
        C = os1.a(d20.a(appContext, m));
        D = am0.a(eu.H(f2), eu.a0(f2), cu.a(), eu.b0(f2), eu.c0(f2), eu.d0(f2));
        E = os1.a(rm0.a());
        F = os1.a(ch0.a());
        G = os1.a(bh0.a());
        // Two-entry map keyed by x71, with SIGNALS bound to F and RENDERER to G; as with every ts1
        // builder here, the size passed to ts1.b equals the number of a() calls that follow.
        us1 componentMapBuilder = ts1.b(2);
        componentMapBuilder.a(x71.SIGNALS, F);
        us1 componentMapBuilder2 = (us1) componentMapBuilder;
        componentMapBuilder2.a(x71.RENDERER, G);
        ts1 componentMap = (ts1) (H = ((us1) componentMapBuilder2).b());
        I = vh0.a(this.p, componentMap);
        J = os1.a(dh0.a((zs1) d71.a(), I));
        // vs1.a takes two counts: the first equals the number of a() calls, each adding one
        // provider, and the second the number of b() calls, each adding a provider of a whole set;
        // here there is one single element and no sets.
        xs1 listenerSetBuilder = vs1.a(1, 0);
        listenerSetBuilder.a(ai0.a());
        vs1 listenerSet = (vs1) (K = listenerSetBuilder.c());
        M = os1.a(bi0.a(L = os1.a(hi0.a(w, listenerSet, eu.O(f2))), (zs1) d71.a()));
        N = xi0.a(settings, z, (zs1) d71.a());
        P = os1.a(gm0.a(O = tm0.a(E), (zs1) d71.a()));
        // Mixes the sets J and N, added via b(), with the single providers M and P, added via a(),
        // hence counts 2 and 2; R wraps the result and S depends on R.
        xs1 signalListenersBuilder = vs1.a(2, 2);
        signalListenersBuilder.b(J);
        signalListenersBuilder.a(M);
        signalListenersBuilder.b(N);
        signalListenersBuilder.a(P);
        R = i81.a(Q = signalListenersBuilder.c());
        S = os1.a(f81.a(d71.a(), eu.u(f2), R));
        fk0 appInfoProvider = (fk0) (T = fk0.a(C));
        U = os1.a(hk0.a(C, appInfoProvider));
        d71 executorProvider = d71.a();
        zs1<a51> adSettingsProvider = this.j;
        zs1<PackageInfo> packageInfoProvider = U;
        zs1<jj> deviceIdentityProvider = this.t;
        // Built from the d71 executor, j, U and t, V becomes the first of the 26 signal sources
        // gathered below.
        V = new px0(executorProvider, adSettingsProvider, packageInfoProvider, deviceIdentityProvider);
        W = f20.a(appContext, this.l);
        X = os1.a(v51.a(m, i));
        Y = uv0.a(W, eu.Q(f2), this.l, X, this.j);
        Z = gv0.a(eu.R(f2), this.j, m, eu.S(f2));
        a0 = yu0.a(this.j);
        // b0 holds rendererConfig as a gb0 provider; c0 derives a string set from it, and d0 joins
        // that set with the single x90 element, hence counts 1 and 1.
        q90 rendererConfigProvider = (q90) (this.b0 = q90.a(rendererConfig));
        c0 = new v90(rendererConfigProvider);
        xs1 stringSetBuilder = vs1.a(1, 1);
        stringSetBuilder.b(c0);
        stringSetBuilder.a(x90.a());
        d0 = stringSetBuilder.c();
        e0 = tx0.a(eu.P(f2), m, d0);
        f0 = xw0.a(C, d71.a());
        g0 = hv0.a(d0);
        h0 = g20.a(appContext);
        i0 = cy0.a(d71.a(), h0);
        j0 = tw0.a(m, d71.a());
        k0 = xx0.a(T, U);
        l0 = hy0.a(eu.H(f2), g_4);
        m0 = zy0.a(this.q);
        n0 = lv0.a(d71.a(), this.j);
        o0 = fw0.a(d71.a(), m);
        // p0 is assigned in the argument to cv0.a, so it is set before q0 is built from it.
        q0 = cv0.a(p0 = os1.a(ak0.a(eu.T(f2), m, d71.a())), (zs1) d71.a());
        r0 = uy0.a(d71.a(), m, eu.K(f2));
        s0 = oz0.a(d71.a(), m);
        t0 = gx0.a(d71.a());
        u0 = qy0.a(eu.U(f2), d71.a(), m);
        v0 = cx0.a(d71.a());
        w0 = kx0.a(d71.a(), eu.I(f2));
        x0 = pv0.a((zs1) d71.a(), eu.S(f2));
        y0 = os1.a(xs0.a(eu.V(f2)));
        z0 = my0.a(d71.a(), eu.u(f2), x90.a(), eu.W(f2), C, this.j, y0);
        A0 = bw0.a(m, eu.u(f2), (zs1) d71.a());
        // Exactly 26 a() calls follow, matching the first count; two of them, eu.R and eu.X, come
        // from the parent rather than from fields here. When editing, keep the count equal to the
        // calls, as every builder in this constructor does.
        xs1 signalSourcesBuilder = vs1.a(26, 0);
        signalSourcesBuilder.a(V);
        signalSourcesBuilder.a(Y);
        signalSourcesBuilder.a(Z);
        signalSourcesBuilder.a(a0);
        signalSourcesBuilder.a(e0);
        signalSourcesBuilder.a(f0);
        signalSourcesBuilder.a(g0);
        signalSourcesBuilder.a(i0);
        signalSourcesBuilder.a(j0);
        signalSourcesBuilder.a(k0);
        signalSourcesBuilder.a(l0);
        signalSourcesBuilder.a(m0);
        signalSourcesBuilder.a(n0);
        signalSourcesBuilder.a(o0);
        signalSourcesBuilder.a(q0);
        signalSourcesBuilder.a(r0);
        signalSourcesBuilder.a(eu.R(f2));
        signalSourcesBuilder.a(s0);
        signalSourcesBuilder.a(eu.X(f2));
        signalSourcesBuilder.a(t0);
        signalSourcesBuilder.a(u0);
        signalSourcesBuilder.a(v0);
        signalSourcesBuilder.a(w0);
        signalSourcesBuilder.a(x0);
        signalSourcesBuilder.a(z0);
        signalSourcesBuilder.a(A0);
        B0 = signalSourcesBuilder.c();
        // gz0.a builds C0 from the d71 executor provider and B0; the same object, cast to gz0, is
        // passed to bk0.a to form D0 together with S.
        gz0 signalCollector = (gz0) (C0 = gz0.a((zs1<Executor>) (zs1) d71.a(), B0));
        D0 = os1.a(bk0.a(S, signalCollector));
        E0 = os1.a(dk0.a(S, C));
        // F0 takes ten inputs, including D0 and E0 built just above, so it must follow them; c()
        // passes F0 on as its observerSupplier without calling get().
        F0 = os1.a(yj0.a(S, D0, eu.K(f2), T, n, ek0.a(), U, E0, this.t, o));
        G0 = os1.a(cw.a(this.t));
        H0 = os1.a(n60.a(listenerHolder, eu.O(f2)));
        I0 = t51.a(adRequest, X);
        J0 = os1.a(vg0.a(r, (zs1) d71.a()));
        K0 = os1.a(zh0.a(x, (zs1) d71.a()));
        L0 = si0.a(settings, z, (zs1) d71.a());
        M0 = v50.a(listenerHolder);
        // N0 and O0 are assigned inside this expression; O0 goes to xm0.a as handlerFactory, P0
        // feeds Q0, and Q0 feeds both R0 here and T1 further down.
        mm0 handlerFactory = (mm0) (O0 = mm0.a(N0 = im0.a(m), eu.Y(f2)));
        R0 = os1.a(em0.a(Q0 = os1.a(pm0.a(P0 = xm0.a(m, D0, E, handlerFactory))), (zs1) d71.a()));
        // Four single providers plus the two sets L0 and M0, hence counts 4 and 2; T0, built from
        // the result S0, is what d() returns.
        xs1 adListenersBuilder = vs1.a(4, 2);
        adListenersBuilder.a(I0);
        adListenersBuilder.a(J0);
        adListenersBuilder.a(K0);
        adListenersBuilder.b(L0);
        adListenersBuilder.b(M0);
        adListenersBuilder.a(R0);
        T0 = os1.a(p50.a(listenerHolder, S0 = adListenersBuilder.c()));
        U0 = i20.a(appContext);
        // V0 takes ten inputs, mostly parent providers plus H0, W, C and U0; c() reads its value
        // and s() returns the provider.
        V0 = os1.a(m81.a((zs1) d71.a(), eu.v(f2), H0, eu.K(f2), W, eu.Q(f2), C, U0, eu.O(f2), eu.T(f2)));
        W0 = r90.a(rendererConfig);
        X0 = k20.a(appContext);
        Y0 = j60.a(listenerHolder);
        // Z0 is bound under a string key in the one-entry map a1, as d1 and g1 are in h1 and q1 in
        // r1; all three maps feed the m90 provider t1.
        zs1 recursiveRendererSource = eu.N(f2);
        zs1<p90> configProvider = W0;
        zs1<a20.a> contextBuilderProvider = X0;
        zs1<l50> listenerProvider = Y0;
        Z0 = new zp0(recursiveRendererSource, configProvider, contextBuilderProvider, listenerProvider);
        us1 recursiveRenderersBuilder = ts1.b(1);
        recursiveRenderersBuilder.a("RecursiveRendererNative", Z0);
        this.a1 = ((us1) recursiveRenderersBuilder).b();
        // The component wraps itself through qs1.a; up0 receives it here, and yp0 and sp0 later
        // receive the same b1 field.
        rs1 self = (rs1) (this.b1 = qs1.a(this));
        zs1<Context> thirdPartyContextProvider = C;
        zs1 thirdPartySource = eu.a0(f2);
        c1 = new up0(thirdPartyContextProvider, self, thirdPartySource);
        this.d1 = yr0.a(S, eu.P(f2), eu.x(f2), c1);
        e1 = qr0.a(y0);
        zs1<Context> rtbContextProvider = C;
        zs1<t90> selfProvider = this.b1;
        f1 = new yp0(rtbContextProvider, selfProvider);
        g1 = yr0.a(S, eu.P(f2), e1, f1);
        us1 renderersBuilder = ts1.b(2);
        renderersBuilder.a("ThirdPartyRenderer", this.d1);
        us1 renderersBuilder2 = (us1) renderersBuilder;
        renderersBuilder2.a("RtbRendererNative", g1);
        this.h1 = ((us1) renderersBuilder2).b();
        zs1 adTypeSource = eu.H(f2);
        // i1 and j1 are wrapped with at1.a rather than os1.a; j1 combines i1 with a parent
        // executor provider and the d71 executor.
        zs1 adTypeProvider = i1 = at1.a(new nv(adTypeSource));
        zs1 adTypeExecutorSource = eu.O(f2);
        d71 adTypeExecutor = d71.a();
        this.j1 = at1.a(new vc0(adTypeProvider, adTypeExecutorSource, (zs1) adTypeExecutor));
        k1 = z10.a(eu.A(f2));
        this.l1 = os1.a(mg0.a(qv.a(), C, this.j, eu.T(f2), eu.K(f2), eu.w(f2), this.p, k1, x70.a()));
        zs1<Context> nativeContextProvider = C;
        zs1<a51> nativeSettingsProvider = this.j;
        zs1 nativeSource = eu.a0(f2);
        zs1<yf0> nativeLoaderProvider = this.l1;
        this.m1 = os1.a(new fe0(nativeContextProvider, nativeSettingsProvider, nativeSource, nativeLoaderProvider));
        zs1<Context> firstPartyContextProvider = C;
        zs1<tc0> adTypeHolder = this.j1;
        zs1 infoSource = eu.T(f2);
        zs1 versionSource = eu.K(f2);
        zs1 sessionSource = eu.w(f2);
        zs1<m72> requestProvider = this.p;
        d71 backgroundExecutor = d71.a();
        zs1<a51> settingsProvider = this.j;
        zs1<qd0> nativeAdapterProvider = this.m1;
        zs1 scheduledExecutorSource = eu.u(f2);
        // n1 is a kd0 over ten inputs, including j1 and m1; o1 and p1 both read n1, and p1 also
        // reads o1, so this chain must stay in this order.
        this.n1 = new kd0(firstPartyContextProvider, adTypeHolder, infoSource, versionSource, sessionSource, requestProvider, (zs1) backgroundExecutor, settingsProvider, nativeAdapterProvider, scheduledExecutorSource);
        d71 loaderExecutor = d71.a();
        zs1<cd0> loaderProvider = this.n1;
        this.o1 = new rd0((zs1) loaderExecutor, loaderProvider);
        d71 listenerExecutor = d71.a();
        zs1<cd0> listenerLoaderProvider = this.n1;
        zs1<nd0> listenerSourceProvider = this.o1;
        this.p1 = new zc0(listenerExecutor, listenerLoaderProvider, listenerSourceProvider);
        zs1<t90> firstPartySelfProvider = this.b1;
        d71 firstPartyExecutor = d71.a();
        zs1<yc0> listenerSupplier = this.p1;
        this.q1 = new sp0(firstPartySelfProvider, firstPartyExecutor, listenerSupplier);
        us1 firstPartyRenderersBuilder = ts1.b(1);
        firstPartyRenderersBuilder.a("FirstPartyRenderer", this.q1);
        this.r1 = ((us1) firstPartyRenderersBuilder).b();
        zs1 rendererSource = eu.N(f2);
        zs1<a20.a> rendererContextBuilderProvider = X0;
        zs1<l50> rendererListenerProvider = Y0;
        zs1<p90> rendererConfigHolder = W0;
        zs1 rendererOptionsSource = eu.A(f2);
        // s1 is assigned inside the declaration, so one provider object is both the field and the
        // extraSupplier argument of m90.
        zs1 extraSupplier = s1 = os1.a(new z90(rendererSource, rendererContextBuilderProvider, rendererListenerProvider, rendererConfigHolder, rendererOptionsSource));
        zs1<Map<String, dn0<c00>>> recursiveRenderers = this.a1;
        zs1<Map<String, dn0<ra0>>> renderers = this.h1;
        zs1<Map<String, ip0<ra0>>> firstPartyRenderers = this.r1;
        zs1<gb0> rendererSettingsProvider = this.b0;
        // t1 merges the three renderer maps a1, h1 and r1 with s1 and b0; it is raw-typed, and c()
        // casts its value to b00.
        t1 = os1.a(new m90(recursiveRenderers, renderers, firstPartyRenderers, extraSupplier, rendererSettingsProvider));
        u1 = os1.a(xg0.a(r, (zs1) d71.a()));
        xs1 loadListenersBuilder = vs1.a(1, 0);
        loadListenersBuilder.a(u1);
        // A one-element set holding u1, the xg0 provider over r; c() reads w1, built from it, as
        // adLoader.
        w1 = os1.a(i50.a(v1 = loadListenersBuilder.c()));
        zs1<Context> mediationContextProvider = C;
        zs1 mediationSource = eu.a0(f2);
        zs1 mediationInfoSource = eu.T(f2);
        zs1 mediationVersionSource = eu.K(f2);
        zs1 mediationSessionSource = eu.w(f2);
        qv defaultConfig = qv.a();
        zs1 mediationProvider = x1 = os1.a(new jf0(mediationContextProvider, mediationSource, mediationInfoSource, mediationVersionSource, mediationSessionSource, defaultConfig));
        d71 mediationExecutor = d71.a();
        // y1, whose value e() returns, wraps the jf0 provider x1 with the d71 executor.
        y1 = os1.a(new w90(mediationProvider, mediationExecutor));
        // From here on the fields come in families per listener type (e30, s20, s82, b30, z30 and
        // others). Each family is built from settings with z, from listenerHolder, from warmer
        // with l, or from r, x or Q0 with the executor; the static accessors below expose them.
        z1 = ri0.a(settings, z, (zs1) d71.a());
        A1 = o50.a(listenerHolder);
        B1 = x00.a(warmer, this.l);
        C1 = pi0.a(settings, z, (zs1) d71.a());
        D1 = w50.a(listenerHolder);
        E1 = y00.a(warmer, this.l);
        F1 = os1.a(wg0.a(r, (zs1) d71.a()));
        G1 = vi0.a(settings, z, (zs1) d71.a());
        H1 = s50.a(listenerHolder);
        I1 = a10.a(warmer, this.l);
        J1 = os1.a(yg0.a(r, (zs1) d71.a()));
        K1 = yi0.a(settings, z, (zs1) d71.a());
        L1 = x50.a(listenerHolder);
        M1 = l60.a(listenerHolder);
        N1 = os1.a(z00.a(warmer, this.l));
        O1 = os1.a(ah0.a(r, (zs1) d71.a()));
        P1 = os1.a(yh0.a(x, (zs1) d71.a()));
        Q1 = ui0.b(settings, z, (zs1) d71.a());
        R1 = f60.a(listenerHolder);
        S1 = r50.a(listenerHolder);
        T1 = os1.a(dm0.a(Q0, (zs1) d71.a()));
        U1 = wi0.a(settings, z, (zs1) d71.a());
        V1 = g60.a(listenerHolder);
        // Only sets are added, hence counts 0 and 2; X1 is built from the combined W1.
        xs1 eventListenersBuilder = vs1.a(0, 2);
        eventListenersBuilder.b(U1);
        eventListenersBuilder.b(V1);
        X1 = os1.a(b50.a(W1 = eventListenersBuilder.c()));
        Y1 = q50.a(listenerHolder);
        Z1 = m60.a(listenerHolder);
        a2 = k60.a(listenerHolder);
        b2 = i60.a(listenerHolder);
        c2 = y50.a(listenerHolder);
        xs1 videoListenersBuilder = vs1.a(0, 1);
        videoListenersBuilder.b(c2);
        // d2 is assigned as the argument, so it is set before a40.a builds e2 from it.
        e2 = os1.a(a40.a(this.d2 = videoListenersBuilder.c()));
    }

    /**
     * Passes the first eleven arguments to the main constructor; the du argument is not forwarded,
     * so the graph is built the same way whatever du holds.
     */
    public fu(eu parentComponent, p90 rendererConfig, v00 warmer, q51 adRequest, s10 clock, qi0 settings, l50 listenerHolder, a20 appContext, y51 deviceInfo, z41 networkState, a31 mockConfig, du accessMarker) {
        this(parentComponent, rendererConfig, warmer, adRequest, clock, settings, listenerHolder, appContext, deviceInfo, networkState, mockConfig);
    }

    /**
     * Each static accessor takes the component explicitly and returns one field. Their letters do
     * not follow the field names (A returns L1, f returns m), so check the body before calling
     * one.
     */
    public static zs1 A(fu component) {
        return component.L1;
    }

    public static zs1 B(fu component) {
        return component.K1;
    }

    public static zs1 C(fu component) {
        return component.J1;
    }

    public static zs1 D(fu component) {
        return component.I1;
    }

    public static zs1 E(fu component) {
        return component.M1;
    }

    public static zs1 F(fu component) {
        return component.T1;
    }

    public static zs1 G(fu component) {
        return component.S1;
    }

    public static zs1 H(fu component) {
        return component.R1;
    }

    public static zs1 I(fu component) {
        return component.Q1;
    }

    public static zs1 J(fu component) {
        return component.P1;
    }

    public static zs1 K(fu component) {
        return component.O1;
    }

    public static zs1 L(fu component) {
        return component.N1;
    }

    public static zs1 M(fu component) {
        return component.Y1;
    }

    public static zs1 N(fu component) {
        return component.Z1;
    }

    public static zs1 O(fu component) {
        return component.a2;
    }

    /**
     * f and h return the two Context providers: m, derived from deviceInfo and h, and C, derived
     * from appContext and m.
     */
    public static zs1 f(fu component) {
        return component.m;
    }

    public static zs1 g(fu component) {
        return component.b2;
    }

    public static zs1 h(fu component) {
        return component.C;
    }

    public static zs1 i(fu component) {
        return component.b0;
    }

    public static zs1 j(fu component) {
        return component.j;
    }

    public static zs1 l(fu component) {
        return component.l1;
    }

    public static zs1 m(fu component) {
        return component.t;
    }

    public static zs1 n(fu component) {
        return component.e2;
    }

    public static zs1 o(fu component) {
        return component.X1;
    }

    /**
     * Unlike the other accessors, p returns the stored rendererConfig itself rather than a
     * provider.
     */
    public static p90 p(fu component) {
        return component.f;
    }

    public static zs1 q(fu component) {
        return component.A1;
    }

    public static zs1 r(fu component) {
        return component.z1;
    }

    public static zs1 s(fu component) {
        return component.V0;
    }

    public static zs1 t(fu component) {
        return component.D1;
    }

    public static zs1 u(fu component) {
        return component.C1;
    }

    public static zs1 v(fu component) {
        return component.B1;
    }

    public static zs1 w(fu component) {
        return component.H1;
    }

    public static zs1 x(fu component) {
        return component.G1;
    }

    public static zs1 y(fu component) {
        return component.F1;
    }

    public static zs1 z(fu component) {
        return component.E1;
    }

    @Override
    public final ab0 a(m00 baseRequest, mb0 signalsListener, oc0 adRequest) {
        ws1.a(baseRequest);
        ws1.a(signalsListener);
        ws1.a(adRequest);
        return new hu(this, baseRequest, signalsListener, adRequest, null);
    }

    @Override
    public final bb0 b(m00 baseRequest, mb0 signalsListener, fa0 reference) {
        ws1.a(baseRequest);
        ws1.a(signalsListener);
        ws1.a(reference);
        return new iu(this, baseRequest, signalsListener, reference, null);
    }

    @Override
    public final s00<c00> c() {
        // Capacity 6 equals the six builder calls that follow: five b() calls with single z60
        // values and one c() call with the value from ti0.a.
        ia1 localBuilder = ja1.t(6);
        // c10.a combines the stored warmer a with the current value of l.
        localBuilder.b(c10.a(this.a, l.get()));
        ia1 localBuilder2 = (ia1) localBuilder;
        localBuilder2.b((z60<v40>) s.get());
        ia1 localBuilder3 = (ia1) localBuilder2;
        localBuilder3.b((z60<v40>) v.get());
        ia1 localBuilder4 = (ia1) localBuilder3;
        localBuilder4.b((z60<v40>) y.get());
        ia1 localBuilder5 = (ia1) localBuilder4;
        localBuilder5.c(ti0.a(b, z.get(), d71.b()));
        ia1 localBuilder6 = (ia1) localBuilder5;
        localBuilder6.b((z60<v40>) B.get());
        ja1 listeners = ((ia1) localBuilder6).f();
        q40 emitter = new q40(listeners);
        // h20.b(c) runs anew each of the three times this method needs an a51, rather than reading
        // the j provider.
        a51 settingsHolder = h20.b(c);
        nc1 provider2 = f71.a();
        nc1 provider3 = d71.b();
        wk0 clock = jk0.a(C.get());
        ls1 provider1 = os1.b(D);
        // pk0.a builds kk0 from the emitter, an a51, an rj0 over two executors, a wk0 derived from
        // C and an os1.b handle on D. The value of eu.u is cast, so it must be a
        // ScheduledExecutorService or the cast throws ClassCastException.
        kk0 htmlSigner = pk0.a(emitter, settingsHolder, new rj0(provider2, provider3, clock, provider1), d71.b(), (ScheduledExecutorService) eu.u(f2).get(), E.get());
        Context context = d61.a(d, h.get());
        zzazb versionInfo = yt.a(eu.F(f2));
        a51 jsSettingsHolder = h20.b(c);
        nc1 jsExecutor = d71.b();
        sk0 jsSigner = new sk0(context, versionInfo, jsSettingsHolder, jsExecutor);
        zs1<oc1<zzaqk>> observerSupplier = F0;
        a51 configSource = h20.b(c);
        a81 signalsSource = S.get();
        Context appContext = C.get();
        hw appId = new hw(appContext);
        p41 consentState = (p41) eu.I(f2).get();
        ew gdprConsent = new ew(consentState);
        // k() runs twice, once for gw and once for fw, and each call reads h.get() again.
        jj deviceIdentity = k();
        gw appMeasurementSdkCalledKey = new gw(deviceIdentity);
        aw contentUrlOptedOut = G0.get();
        jj verticalDeviceIdentity = k();
        // The arguments alternate between a string key and its value, giving five pairs in order;
        // moving a key without its value would pair it with the wrong object.
        fa1 map = fa1.a("setCookie", appId, "setRenderInBrowser", gdprConsent, "storeSetting", appMeasurementSdkCalledKey, "contentUrlOptedOutSetting",
                contentUrlOptedOut, "contentVerticalOptedOutSetting", new fw(verticalDeviceIdentity));
        bw omSource = new bw(map);
        // Seven inputs are taken from current provider values; t1's value is cast to b00 here, and
        // eu.u's value is again cast to ScheduledExecutorService.
        mq0 rendererSource = oq0.a(S.get(), H0.get(), T0.get(), V0.get(), (b00) t1.get(), d71.b(),
                (ScheduledExecutorService) eu.u(f2).get());
        e50 adLoader = w1.get();
        z41 adRequestSource = this.e;
        nc1 executorSource = d71.b();
        Context context2 = qt.a(eu.F(f2));
        bl0 contextHolder = new bl0(context2);
        ls1 provider5 = os1.b(D);
        // w00.a assembles the s00 from ten parts in this fixed argument order; the last is an il0
        // over a fresh executor, a bl0 around the Context from qt.a, and a second os1.b handle on
        // D.
        return w00.a(htmlSigner, jsSigner, observerSupplier, configSource, signalsSource, omSource, rendererSource, adLoader, adRequestSource, new il0(executorSource, contextHolder, provider5));
    }

    @Override
    public final r20 d() {
        // Returns the current value of T0, the p50 provider built over listenerHolder and the
        // six-part set S0.
        return T0.get();
    }

    @Override
    public final n51<ue0> e() {
        return y1.get();
    }

    public final jj k() {
        // Derives a jj from the stored deviceInfo and the current value of h, the same two inputs
        // b61.b used for t; c() calls this once for each jj it needs.
        return b61.a(d, h.get());
    }
}
