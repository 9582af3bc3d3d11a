/*
 * Holds an Activity and, when a(...) receives lifecycle callbacks, reports that activity to them
 * as destroyed.
 */
package g.g.b.b.h.a;

import android.app.Activity;
import android.app.Application;

public final class ht1 implements kt1 {
    public final Activity a;

    public ht1(ks1 provider, Activity activity) {
        this.a = activity;
    }

    @Override
    public final void a(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityDestroyed(this.a);
    }
}
