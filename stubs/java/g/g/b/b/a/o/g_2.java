/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here), under the minified
 * names the app calls. It never fills an ad: loads report failure (no fill) to the listener.
 */
package g.g.b.b.a.o;

import android.graphics.drawable.Drawable;

/** Native ad: a() destroy, c() body, d() call to action, e() headline, f() icon. */
public abstract class g_2 {
    public abstract void a();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract a f();

    /** Ad image: a() its drawable. */
    public abstract static class a {
        public abstract Drawable a();
    }

    /** Called with each loaded native ad. */
    public interface b_2 {
        void d(g_2 ad);
    }
}
