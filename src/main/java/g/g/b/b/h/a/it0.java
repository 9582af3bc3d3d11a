/*
 * Handles the result of loading a banner, holding the lock on the owner jt0 in both cases. On
 * success it swaps the new banner into the owner's view container. On failure it reports the error
 * and passes a fixed 60 to G0.
 */
package g.g.b.b.h.a;

public final class it0 implements cc1 {
    public final jt0 b;
    public final yy a;

    public it0(jt0 owner, yy adListener) {
        this.b = owner;
        this.a = adListener;
    }

    @Override
    public final void a(Object input) {
        by bannerAd = (by)input;
        synchronized (this.b) {
            // Both outcomes first call T7 with null under the same lock.
            jt0.T7(this.b, null);
            // If R7 yields an earlier object, its a() runs before S7 stores the new banner.
            if (jt0.R7(this.b) != null) {
                jt0.R7(this.b).a();
            }
            jt0.S7(this.b, bannerAd);
            // Clearing old views first leaves the container showing only the new banner's view.
            jt0.U7(this.b).removeAllViews();
            jt0.U7(this.b).addView(bannerAd.i());
            bannerAd.b();
            jt0.W7(this.b).G0(bannerAd.j());
            return;
        }
    }

    @Override
    public final void b(Throwable throwable) {
        synchronized (this.b) {
            jt0.T7(this.b, null);
            this.a.d().s(oj0.b(throwable));
            jt0.W7(this.b).G0(60);
            l51.a(throwable, "BannerAdManagerShim.onFailure");
            return;
        }
    }
}
