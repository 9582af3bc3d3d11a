package app.background;

import brisarex.photo.editor.manphotosuit.ManDreshActivity;
import brisarex.photo.editor.manphotosuit.R;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import g.b.a.u;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreeBackgroundFragment extends Fragment {

    public BackgroundAdapter2 adapter;
    public DataRefreshListener refresher;
    public RecyclerView recyclerView;
    public String url = "https://bgserver.example/application/backgrounds/bgjson/stree.json";

    public ArrayList<BackgroundItem> items = new ArrayList<>();


    public static void runGc() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bg_recyclerview, viewGroup, false);
        // Allows disk and network calls on the main thread for this thread from here on.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        refresher = ManDreshActivity.instance;
        recyclerView = inflate.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(m(), 3));
        // The adapter shares this list object, so populateItems changes what it shows.
        adapter = new BackgroundAdapter2(m(), refresher, items);
        recyclerView.setAdapter(adapter);
        // Asynchronous: the grid stays empty until the response arrives, and offline it is never
        // filled.
        loadBackgrounds();
        return inflate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void l0() {
        super.l0();
        //Clear memory
        recyclerView = null;
        runGc();
    }

    @Override
    public void n0() {
        super.n0();
        try {
            // The first call runs on a new thread and the second runs on the calling thread. The
            // sleep never blocks the caller.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        g.c.a.b_2.d(m()).b();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }).start();
            g.c.a.b_2.d(m()).c();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        runGc();


    }

    /**
     * Returns false with no active network, or with one that is not connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected());
    }

    public void loadBackgrounds() {

        // No request is queued while offline and nothing is retried.
        if (isNetworkAvailable(m())) {


            g.b.a.w.m_2 jsonArrayRequest = new g.b.a.w.m_2(url,
                    new g.b.a.p.b_2<JSONArray>() {

                        @Override
                        public void a(JSONArray response) {
                            populateItems(response);


                        }
                    },
                    new g.b.a.p.a() {
                        @Override
                        public void a(u error) {

                        }
                    }) {

                @Override
                public u X(u response) {

                    super.X(response);
                    return response;
                }

                @Override
                public void j(u error) {
                    super.j(error);
                }

                @Override
                public void m(JSONArray response) {
                    super.m(response);

                }

                @Override
                public g.b.a.p<JSONArray> Y(g.b.a.k_2 networkResponse) {


                    try {
                        g.b.a.b_2.a cacheEntry = g.b.a.w.g_2.c(networkResponse);
                        if (cacheEntry == null) {
                            cacheEntry = new g.b.a.b_2.a();
                        }
                        // 3 * 60 * 1000 = 180,000 ms, which is 3 minutes of freshness.
                        final long cacheHitButRefreshed = 3 * 60 * 1000;
                        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which is a 24-hour lifetime and
                        // must exceed the soft limit.
                        final long cacheExpired = 24 * 60 * 60 * 1000;
                        long now = System.currentTimeMillis();
                        final long softExpire = now + cacheHitButRefreshed;
                        final long ttl = now + cacheExpired;
                        cacheEntry.a = networkResponse.a;
                        cacheEntry.f = softExpire;
                        cacheEntry.e = ttl;
                        String headerValue;
                        headerValue = networkResponse.b.get("Date");
                        if (headerValue != null) {
                            cacheEntry.c = g.b.a.w.g_2.f(headerValue);
                        }
                        headerValue = networkResponse.b.get("Last-Modified");
                        if (headerValue != null) {
                            cacheEntry.d = g.b.a.w.g_2.f(headerValue);
                        }
                        cacheEntry.g = networkResponse.b;

                        String jsonString = new String(networkResponse.a,
                                g.b.a.w.g_2.d(networkResponse.b));
                        return g.b.a.p.c(new JSONArray(jsonString), cacheEntry);
                    } catch (UnsupportedEncodingException | JSONException e) {
                        return g.b.a.p.a(new g.b.a.m_2(e));
                    }
                }
            };
            g.b.a.w.r.a(t()).a(jsonArrayRequest);
        }
    }


    /**
     * One item per element, keeping only its "title", which is used as both the thumbnail source
     * and the download URL.
     */
    public void populateItems(JSONArray array) {
        if (items != null) {
            items.clear();
        }

        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonItem = array.getJSONObject(i);
                BackgroundItem item = new BackgroundItem();
                item.setTitle(jsonItem.getString("title"));
                items.add(item);

            } catch (JSONException ex) {
                ex.printStackTrace();
                // A bad element stops the fill: earlier items are kept and the adapter is not
                // replaced.
                return;
            }
        }
        try {
            // A new adapter is built on the same list for every response.
            adapter = new BackgroundAdapter2(m(), refresher, items);
            recyclerView.setLayoutManager(new GridLayoutManager(m(), 3));
            recyclerView.setAdapter(adapter);
            adapter.g();
            adapter.notifyItemChanged(0, items);
        } catch (Exception ex) {

        }


    }
}
