package app.background;

import brisarex.photo.editor.manphotosuit.ManDreshActivity;
import brisarex.photo.editor.manphotosuit.R;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

/**
 * Shows one category of backgrounds in a three-column grid, filled from a JSON array fetched from
 * jsonUrl; each element must carry a "title" string.
 */
public class FamousBackgroundFragment extends Fragment {
    public RecyclerView recyclerView;
    public BackgroundAdapter2 adapter;
    public DataRefreshListener callback;
    public String jsonUrl = "https://photoapp.example/application/backgrounds/bgjson/farmous.json";
    public ArrayList<BackgroundItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.bg_recyclerview, viewGroup, false);
        // Lifts every main-thread strict-mode check for the whole thread, not just this fragment,
        // so disk or network work on the main thread is no longer flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        
        // The adapter reports selections through this static activity reference; if the activity
        // instance is not set yet, the callback is null.
        callback = ManDreshActivity.instance;
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this.m(), 3));
        adapter = new BackgroundAdapter2(this.m(), this.callback, this.items);
        recyclerView.setAdapter(adapter);
        
        // Starts the fetch after the empty adapter is attached, so the grid shows empty until the
        // response arrives and nothing at all when offline.
        loadBackgrounds();
        return view;
    }
    
    @Override
    public void l0() {
        super.l0();
        recyclerView = null;
        forceGc();
    }
    
    @Override
    public void n0() {
        super.n0();
        try {
            // Disk cache clearing runs off the main thread, memory cache clearing on it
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
            g.c.a.b_2.d(this.m()).c();
        }
        catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        forceGc();
    }
    
    public void loadBackgrounds() {
        // Without an active connection no request is made and no retry follows; the list stays
        // empty for this view.
        if (!this.isNetworkAvailable(this.m())) return;
        g.b.a.w.m_2 jsonArrayRequest =  new g.b.a.w.m_2(jsonUrl, 
        new g.b.a.p.b_2<JSONArray>() {
            @Override
            public void a(JSONArray response) {
                parseBackgrounds(response);
                
            }
        }, 
        new g.b.a.p.a() {
            // Errors are dropped here, so a failed download leaves the grid empty without any
            // message.
            @Override
            public void a(u error) {
                
            }
        }) {
            @Override
            public u X(u error) {
                super.X(error);
                return error;
            }
            
            // Builds the cache entry from the response headers with fixed expiry times
            @Override
            public g.b.a.p<JSONArray> Y(g.b.a.k_2 response) {
                try {
                    // The charset comes from the response headers, and the decoded text must be a
                    // JSON array; an object or bad JSON is turned into a parse error below.
                    String strUTF8 = new String(response.a, g.b.a.w.g_2.d(response.b));
                    JSONArray jsonResponse = new JSONArray(strUTF8);
                    // Starts from the header-derived entry when there is one, then overrides its
                    // expiry fields regardless of what the server sent.
                    g.b.a.b_2.a entry = g.b.a.w.g_2.c(response);
                    if (entry == null) {
                        entry = new g.b.a.b_2.a();
                    }
                    long now = System.currentTimeMillis();
                    entry.a = response.a;
                    // 180000 ms is 3 minutes and 86400000 ms is 24 hours, both counted from local
                    // time at parse, e.g. now = 1,000,000 gives 1,180,000 and 87,400,000.
                    entry.f = now + 180000;
                    entry.e = now + 86400000;
                    String dateHeader = response.b.get("Date");
                    if (dateHeader != null) {
                        entry.c = g.b.a.w.g_2.f(dateHeader);
                    }
                    String lastModifiedHeader = response.b.get(
                            "Last-Modified");
                    if (lastModifiedHeader != null) {
                        entry.d = g.b.a.w.g_2.f(lastModifiedHeader);
                    }
                    entry.g = response.b;
                    return g.b.a.p.c(jsonResponse, entry);
                } catch (UnsupportedEncodingException | JSONException e) {
                    return g.b.a.p.a(new g.b.a.m_2(e));
                }
            }
            
            @Override
            public void m(JSONArray response) {
                super.m(response);
            }
            
            @Override
            public void j(u error) {
                super.j(error);
            }
        };
        g.b.a.w.r.a(this.t()).a(jsonArrayRequest);
    }
    
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }
    
    public void parseBackgrounds(JSONArray response) {
        // Clearing first means a second response replaces the list rather than appending
        // duplicates.
        if(this.items != null) this.items.clear();
        for(int i = 0; i < response.length(); i++) {
            JSONObject object = null;
            try {
                object = response.getJSONObject(i);
                BackgroundItem item = new BackgroundItem();
                item.setTitle(object.getString("title"));
                this.items.add(item);
            }catch (JSONException e){
                e.printStackTrace();
                // One malformed element stops parsing and skips the adapter refresh, so items
                // keeps the entries already added but the grid is not rebuilt.
                return;
            }
        }
        // recyclerView is null after the view is destroyed, so a response arriving late throws
        // here and is swallowed by the empty catch.
        try {
            // A fresh adapter and layout manager are built over the same items list instead of
            // notifying the existing adapter.
            adapter = new BackgroundAdapter2(this.m(), this.callback, this.items);
            recyclerView.setLayoutManager(new GridLayoutManager(this.m(), 3));
            recyclerView.setAdapter(adapter);
            adapter.g();
            adapter.i(0,items);
        }catch (Exception ex) {
            
        }
    }
    
    /**
     * Requests finalization and collection; the runtime may ignore these hints.
     */
    public static void forceGc() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
    }
}
