/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here), under the minified
 * names the app calls. It never fills an ad: loads report failure (no fill) to the listener.
 */
package g.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import g.g.b.b.a.o.g_2;

/** Native ad loader: a(d_2) loads. */
public class c_2 {
    private final b_2 listener;

    c_2(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.g(d_2.NO_FILL);
            }
        });
    }

    /** Loader builder: e(...) native-ad callback, f(b_2) listener, a() builds. */
    public static class a {
        private b_2 listener;

        public a(Context context, String adUnitId) {
        }

        public a e(g_2.b_2 loadedListener) {
            return this;
        }

        public a f(b_2 listener) {
            this.listener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }
}
