/*
 * Asks the pi factory for a result for the package name and info, then maps it to a tz0 on
 * executor b. On any Throwable it falls back to a tz0 built from the package name alone.
 */
package g.g.b.b.h.a;

import android.content.pm.PackageInfo;

import java.util.concurrent.Executor;

public final class wz0 implements cz0<tz0> {
    public final pi a;
    public final Executor b;
    public final String c;
    public final PackageInfo d;

    public wz0(pi factory, Executor executor, String packageName, PackageInfo packageInfo) {
        this.a = factory;
        this.b = executor;
        this.c = packageName;
        this.d = packageInfo;
    }

    @Override
    public final oc1<tz0> b() {
        return bc1.i(bc1.g(this.a.b(this.c, this.d), tz0::new, this.b), Throwable.class, e -> bc1.e(new tz0(this.c)), this.b);
    }
}
