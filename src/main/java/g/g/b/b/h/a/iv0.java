/*
 * Holds a list of ad types and, when applied to a Bundle, stores it there under the key
 * "ad_types".
 */
package g.g.b.b.h.a;

import android.os.Bundle;

import java.util.ArrayList;

public final class iv0 implements yy0 {
    public final ArrayList a;

    public iv0(ArrayList arrayList) {
        this.a = arrayList;
    }

    @Override
    public final void a(Object bundle) {
        ((Bundle) bundle).putStringArrayList("ad_types", this.a);
    }
}
