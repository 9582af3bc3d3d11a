/*
 * Shows a three-column grid of online backgrounds listed by the JSON array at jsonUrl.
 * onCreateView attaches an OnlineBackgroundAdapter over the empty items list and calls
 * loadBackgrounds, which queues a Volley request on the shared VolleyHelper queue when a network
 * is connected. The response is cached with fixed lifetimes and passed on the main thread to
 * parseBackgrounds, which refills items with titles and attaches a new adapter over the same list.
 * Each adapter receives callback, taken from ManDreshActivity.instance. When the view is torn
 * down, Glide's caches are cleared and garbage collection is requested.
 */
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import app.editor.ui.VolleyHelper;

import com.bumptech.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarBackgroundFragment extends Fragment {
    public RecyclerView recyclerView;
    public OnlineBackgroundAdapter adapter;
    public DataRefreshListener callback;
    public String jsonUrl = "https://photoapp.example/application/backgrounds/bgjson/car.json";
    /**
     * One list is shared with every adapter this fragment creates; parseBackgrounds clears and
     * refills it in place instead of replacing it.
     */
    public ArrayList<BackgroundItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.bg_recyclerview, viewGroup, false);
        // Lifts every StrictMode check for the calling main thread, so disk or network work run on
        // it later is neither logged nor penalized.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        
        callback = ManDreshActivity.instance;
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));
        // Attached over the still-empty list so the grid exists before any data arrives.
        adapter = new OnlineBackgroundAdapter(this.getActivity(), this.callback, this.items);
        recyclerView.setAdapter(adapter);
        
        // Returns at once; items are filled later by the Volley listener.
        loadBackgrounds();
        return view;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a late successful response fails inside parseBackgrounds' guarded block
        // instead of touching the old grid.
        recyclerView = null;
        forceGc();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Taken while attached: the thread may run after the fragment is detached.
            final Glide glide = Glide.get(getActivity());
            // Disk cache clearing runs off the main thread, memory cache clearing on it
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Glide refuses clearDiskCache on the main thread, hence the worker;
                        // clearMemory below has the opposite requirement.
                        glide.clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(this.getActivity()).clearMemory();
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
        // Without a connected network nothing is requested and no message is shown.
        if (!this.isNetworkAvailable(this.getActivity())) return;
        JsonArrayRequest jsonArrayRequest =  new JsonArrayRequest(jsonUrl, 
        new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                parseBackgrounds(response);
                
            }
        }, 
        new Response.ErrorListener() {
            // A failed download leaves the grid empty and, while the fragment is attached, says so.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "Data Not Loaded", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public VolleyError parseNetworkError(VolleyError error) {
                // The base result is discarded and the error is returned as received, so the error
                // listener sees the original VolleyError.
                super.parseNetworkError(error);
                return error;
            }
            
            // Builds the cache entry from the response headers with fixed expiry times
            @Override
            public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The bytes are decoded with the charset named in the Content-Type header, or
                    // Volley's default when there is none, not necessarily UTF-8.
                    String strUTF8 = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    // A body that is not a JSON array throws here and is turned into a ParseError
                    // below.
                    JSONArray jsonResponse = new JSONArray(strUTF8);
                    Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
                    // parseCacheHeaders returns null when the headers forbid caching; a fresh
                    // entry is made so the response is cached anyway.
                    if (entry == null) {
                        entry = new Cache.Entry();
                    }
                    long now = System.currentTimeMillis();
                    entry.data = response.data;
                    // These lifetimes override the server's: 3 minutes soft (180000 ms) and 24
                    // hours hard (86400000 ms). For a fetch at time T, a request at T+2 min is
                    // served from the cache alone, one at T+1 h gets the cached array and then a
                    // network refresh, and one at T+25 h goes to the network.
                    entry.softTtl = now + 180000;
                    entry.ttl = now + 86400000;
                    String dateHeader = response.headers.get("Date");
                    // Date and Last-Modified are stored only when present, for Volley to use when
                    // it later revalidates the entry.
                    if (dateHeader != null) {
                        entry.serverDate = HttpHeaderParser.parseDateAsEpoch(dateHeader);
                    }
                    String lastModifiedHeader = response.headers.get(
                            "Last-Modified");
                    if (lastModifiedHeader != null) {
                        entry.lastModified = HttpHeaderParser.parseDateAsEpoch(lastModifiedHeader);
                    }
                    entry.responseHeaders = response.headers;
                    return Response.success(jsonResponse, entry);
                } catch (UnsupportedEncodingException | JSONException e) {
                    // Charset and JSON failures both reach the error listener as a ParseError,
                    // which shows the toast.
                    return Response.error(new ParseError(e));
                }
            }
            
            @Override
            public void deliverResponse(JSONArray response) {
                super.deliverResponse(response);
            }
            
            @Override
            public void deliverError(VolleyError error) {
                super.deliverError(error);
            }
        };
        VolleyHelper.getInstance(this.getContext()).getRequestQueue().add(jsonArrayRequest);
    }
    
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network; being connected does not
        // mean jsonUrl is reachable.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }
    
    public void parseBackgrounds(JSONArray response) {
        // Clearing first matters because a soft-expired entry can be delivered twice, cached and
        // then refreshed, and without this the titles would be duplicated.
        if(this.items != null) this.items.clear();
        for(int i = 0; i < response.length(); i++) {
            JSONObject object = null;
            try {
                object = response.getJSONObject(i);
                BackgroundItem item = new BackgroundItem();
                // Only "title" is read; an element that is not an object or has no title throws
                // JSONException.
                item.setTitle(object.getString("title"));
                this.items.add(item);
            }catch (JSONException e){
                e.printStackTrace();
                // One malformed element stops parsing: items keeps the entries already added and
                // the adapter is told of them, but the grid is not rebuilt.
                adapter.notifyDataSetChanged();
                return;
            }
        }
        try {
            // Any exception here, such as recyclerView already set to null by onDestroy, is
            // swallowed by the empty catch, and items keep the parsed titles.
            adapter = new OnlineBackgroundAdapter(this.getActivity(), this.callback, this.items);
            recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.notifyItemChanged(0, items);
        }catch (Exception ex) {
            
        }
    }
    
    /**
     * Only asks for collection: runFinalization runs pending finalizers, and Runtime.gc and
     * System.gc are the same request made twice, which the VM may ignore.
     */
    public static void forceGc() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    
    /**
     * Results delivered to this fragment are ignored, and the base method is not called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        
    }
}
