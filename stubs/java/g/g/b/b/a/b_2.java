/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here), under the minified
 * names the app calls. It never fills an ad: loads report failure (no fill) to the listener.
 */
package g.g.b.b.a;

/** Ad listener: f closed, g(int) failed to load, i left application, j loaded, k opened. */
public abstract class b_2 {
    public void f() {
    }

    public void g(int errorCode) {
    }

    public void i() {
    }

    public void j() {
    }

    public void k() {
    }
}
