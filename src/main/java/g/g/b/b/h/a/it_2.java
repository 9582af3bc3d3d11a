/*
 * Client-side proxy for the IMeasurementManager binder interface, whose descriptor is passed to
 * super.
 */
package g.g.b.b.h.a;

import android.os.IBinder;
import android.os.Parcel;

public final class it_2 extends jv1 implements gt {
    public it_2(IBinder binder) {
        super(binder, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public final void k7(g.g.b.b.e.a data, et measurement) {
        Parcel stub = this.J();
        kv1.c(stub, data);
        kv1.c(stub, measurement);
        // Both arguments go into the parcel from J() in call order, and the parcel is sent as
        // transaction code 2.
        this.N0(2, stub);
    }
}
