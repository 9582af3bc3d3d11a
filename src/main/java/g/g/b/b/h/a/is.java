/*
 * Declares one accessor, a(), that supplies a zzazb instance.
 */
package g.g.b.b.h.a;

import com.google.android.gms.internal.ads.zzazb;

public interface is {
    zzazb a();
}
