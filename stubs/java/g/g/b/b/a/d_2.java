/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here), under the minified
 * names the app calls. It never fills an ad: loads report failure (no fill) to the listener.
 */
package g.g.b.b.a;

/** Ad request. */
public class d_2 {
    /** Error code reported for every load: no ad to fill. */
    public static final int NO_FILL = 3;

    /** Request builder: c(String) adds a test device, d() builds. */
    public static class a {
        public a c(String testDeviceId) {
            return this;
        }

        public d_2 d() {
            return new d_2();
        }
    }
}
