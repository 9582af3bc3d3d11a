/*
 * Shared instance that sets the boolean "sdk_prefetch" to true on a Bundle event.
 */
package g.g.b.b.h.a;

import android.os.Bundle;

public final class wy0 implements yy0 {
    public static final yy0 a = new wy0();

    @Override
    public final void a(Object event) {
        ((Bundle)event).putBoolean("sdk_prefetch", true);
    }
}
