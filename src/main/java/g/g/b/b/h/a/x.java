/*
 * Two static p fields built by p.d and p.c from a string key and a second value, which is false
 * for b.
 */
package g.g.b.b.h.a;

public final class x {
    public static p<String> a = p.d("gads:sdk_csi_server", "https://csi.gstatic.com/csi");
    public static p<Boolean> b = p.c("gads:enabled_sdk_csi", false);
}
