/*
 * Implements c90.a(boolean, Context) by taking the of0 result out of future f with bc1.k, choosing
 * which xq to show, and launching an overlay for it through g.g.b.b.a.t.a.m_2.a. The stored xq g_4
 * is used unless its t0() is true and the td2.j0_2 flag is on. In that case a new xq is created
 * from b and c.e, tied to the of0 holder and an og0 tracker, and loaded before it replaces g_4 for
 * this call. A jr thrown during that replacement is logged and ends the call without launching
 * anything.
 */
package g.g.b.b.h.a;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.internal.ads.zzazb;

public final class hr0 implements c90 {
    public final Context a;
    public final yf0 b;
    public final a51 c;
    public final zzazb d;
    public final r41 e;
    public final oc1<of0> f;
    public final xq g_4;

    public hr0(Context context, yf0 webViewFactory, a51 adConfig, zzazb versionInfo, r41 adParams, oc1<of0> adWebViewFuture, xq adWebView) {
        this.a = context;
        this.b = webViewFactory;
        this.c = adConfig;
        this.d = versionInfo;
        this.e = adParams;
        this.f = adWebViewFuture;
        this.g_4 = adWebView;
    }

    public hr0(Context context, yf0 webViewFactory, a51 adConfig, zzazb versionInfo, r41 adParams, oc1 adWebViewFuture, xq adWebView, er0 accessMarker) {
        this(context, webViewFactory, adConfig, versionInfo, adParams, adWebViewFuture, adWebView);
    }

    @Override
    public final void a(boolean overlayFlag, Context context) {
        of0 adHolder = bc1.k(this.f);
        xq adWebView;
        try {
            adWebView = this.g_4;
            // && short-circuits, so the flag is read only when t0() is true.
            if (this.g_4.t0() && s92.e().c(td2.j0_2).booleanValue()) {
                xq overlayWebView = this.b.c(this.c.e);
                y4.b(overlayWebView, adHolder.k());
                og0 viewTracker = new og0();
                viewTracker.a(this.a, overlayWebView.getView());
                adHolder.g().i(overlayWebView, true);
                overlayWebView.X().p(new gr0(viewTracker, overlayWebView));
                ks webViewEvents = overlayWebView.X();
                webViewEvents.e(jr0.b(overlayWebView));
                overlayWebView.b0(this.e.p.b, this.e.p.a, null);
                adWebView = overlayWebView;
            }
        } catch (jr e) {
            // Returning here skips s0(true) and the launch, so a failed replacement never falls
            // back to the stored xq.
            im.c("", e);
            return;
        }
        // Runs on the replacement or the stored xq, whichever was chosen above.
        adWebView.s0(true);
        g.g.b.b.a.t.q.c();
        zzg overlaySettings = new zzg(false, rj.J(this.a), false, 0.0f, -1, overlayFlag, this.e.F, this.e.G);
        g.g.b.b.a.t.q.b();
        AdOverlayInfoParcel adOverlayInfoParcel = new AdOverlayInfoParcel(null, adHolder.i(), null, adWebView, this.e.H, this.d, this.e.y, overlaySettings, this.e.p.b, this.e.p.a);
        g.g.b.b.a.t.a.m_2.a(context, adOverlayInfoParcel, true);
    }
}
