/*
 * Helper that shows a message as a short toast on the given context.
 */
package app.core.shared.common.helper;

import android.content.Context;
import android.widget.Toast;

public class MyUtils {
    /** Shows a short toast. */
    public static void myToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
