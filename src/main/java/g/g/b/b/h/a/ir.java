/*
 * Builds an ad web view on demand. The constructor only stores its arguments. Each get() call
 * passes them all to nr.R0, wraps the result in a new zzbdu, then attaches a web view client and a
 * pq chrome client before returning it. Every view from one instance therefore shares the same
 * context, settings, URL, flags and factories.
 */
package g.g.b.b.h.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazb;
import com.google.android.gms.internal.ads.zzbdu;

public final class ir implements u91 {
    public final Context a;
    public final ms b;
    public final String c;
    public final boolean d;
    public final boolean e;
    public final jl1 f;
    public final zzazb g_4;
    public final g_2 h;
    public final g.g.b.b.a.t.i_2 i;
    public final g.g.b.b.a.t.b_2 j;
    public final m72 k;
    public final q62 l;
    public final boolean m;

    public ir(Context context, ms settings, String baseUrl, boolean isInterstitial, boolean isLoaderMode, jl1 adConfig, zzazb adResponse, g_2 adListener, g.g.b.b.a.t.i_2 bannerListener, g.g.b.b.a.t.b_2 appEventListener, m72 webViewClientFactory, q62 adSize, boolean hasTransparentBackground) {
        this.a = context;
        this.b = settings;
        this.c = baseUrl;
        this.d = isInterstitial;
        this.e = isLoaderMode;
        this.f = adConfig;
        this.g_4 = adResponse;
        this.h = null;
        this.i = bannerListener;
        this.j = appEventListener;
        this.k = webViewClientFactory;
        this.l = adSize;
        this.m = hasTransparentBackground;
    }

    @Override
    public final Object get() {
        xq webView = new zzbdu(nr.R0(this.a, this.b, this.c, this.d, this.e, this.f, this.g_4, this.h, this.i, this.j, this.k, this.l, this.m));
        // The client comes from q.e().f and receives the new view, the factory k and the same
        // loader-mode flag e that was passed to R0.
        webView.setWebViewClient(g.g.b.b.a.t.q.e().f(webView, this.k, this.e));
        // pq is given the very view it is attached to.
        webView.setWebChromeClient(new pq(webView));
        return webView;
    }
}
