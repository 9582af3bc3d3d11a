/*
 * Replays a save-instance-state event: it keeps an activity and a bundle, and a() forwards both to
 * the given callbacks. The ks1 owner argument is not kept.
 */
package g.g.b.b.h.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class it1 implements kt1 {
    public final Activity a;
    public final Bundle b;

    public it1(ks1 owner, Activity activity, Bundle bundle) {
        this.a = activity;
        this.b = bundle;
    }

    @Override
    public final void a(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivitySaveInstanceState(a, this.b);
    }
}
