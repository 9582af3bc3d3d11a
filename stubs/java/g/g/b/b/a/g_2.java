/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here), under the minified
 * names the app calls. It never fills an ad: loads report failure (no fill) to the listener.
 */
package g.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Interstitial ad: f(String) unit id, c(d_2) load, d(b_2) listener, b() is loaded, i() show. */
public class g_2 {
    private b_2 listener;

    public g_2(Context context) {
    }

    public void f(String adUnitId) {
    }

    public void c(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.g(d_2.NO_FILL);
            }
        });
    }

    public void d(b_2 listener) {
        this.listener = listener;
    }

    public boolean b() {
        return false;
    }

    public void i() {
    }
}
