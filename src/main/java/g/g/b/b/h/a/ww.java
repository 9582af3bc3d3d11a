/*
 * Runnable that, when run, calls J on the stored xq with the name "AFMA_updateActiveView" and the
 * JSON payload captured at construction.
 */
package g.g.b.b.h.a;

import org.json.JSONObject;

public final class ww implements Runnable {
    public final xq b;
    public final JSONObject c;

    public ww(xq activeView, JSONObject payload) {
        this.b = activeView;
        this.c = payload;
    }

    @Override
    public final void run() {
        xq _webView = this.b;
        JSONObject _akv = c;
        _webView.J("AFMA_updateActiveView", _akv);
    }
}
