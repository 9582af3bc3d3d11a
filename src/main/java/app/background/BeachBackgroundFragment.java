/*
 * Loads the beach background list from a remote JSON array and shows it as a three-column grid.
 * The view is built with an adapter over the empty items list, and the Volley request is queued
 * only if a connected network is reported. The success callback rewrites items and swaps in a new
 * adapter, and errors show a toast while an activity is still attached. When the view or fragment
 * is destroyed, Glide caches are cleared and a garbage collection is requested.
 */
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

public class BeachBackgroundFragment extends Fragment {

    /**
     * Set to null in onDestroy; populateItems touches it only inside its try block.
     */
    public RecyclerView recyclerView;
    public DataRefreshListener refresher;
    public String jsonUrl = "https://photo-assets.example/application/backgrounds/bgjson/beach.json";
    /**
     * Shared by reference with every adapter this class builds, so clearing it here empties what
     * the grid shows.
     */
    public ArrayList<BackgroundItem> items = new ArrayList<BackgroundItem>();
    public OnlineBackgroundAdapter adapter;


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    /**
     * Runs finalizers and requests collection twice through the runtime; whether any memory is
     * freed is up to the JVM.
     */
    public static void runGarbageCollection() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bg_recyclerview, viewGroup, false);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // The same refresher is passed to both the initial adapter and the rebuilt one.
        refresher = ManDreshActivity.instance;

        recyclerView = inflate.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        this.adapter = new OnlineBackgroundAdapter(getActivity(), this.refresher, this.items);
        recyclerView.setAdapter(this.adapter);

        // Called after the adapter is in place, since the error path in populateItems notifies
        // this.adapter.
        loadBackgrounds();

        return inflate;
    }

    public void onDestroy() {
        super.onDestroy();
        this.recyclerView = null;
        runGarbageCollection();
    }

    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Taken while attached: the thread may run after the fragment is detached.
            final Glide glide = Glide.get(getActivity());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs on the worker thread because Glide refuses disk-cache clearing on
                        // the main thread; the 100 ms sleep comes after it and delays nothing
                        // else.
                        glide.clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
            }).start();
            // Memory clearing stays on the calling main thread, as Glide requires.
            Glide.get(BeachBackgroundFragment.this.getActivity()).clearMemory();
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        runGarbageCollection();
    }

    public void loadBackgrounds() {
        // No network means no request and no message; the list keeps whatever it held.
        if (isNetworkAvailable(getActivity())) {
            JsonArrayRequest request = new JsonArrayRequest(this.jsonUrl, new Response.Listener<JSONArray>() {
                public void onResponse(JSONArray jSONArray) {
                    BeachBackgroundFragment.this.populateItems(jSONArray);
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError volleyError) {
                    // The null check means no toast is attempted once the fragment has no activity
                    // to supply a context.
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Data Not Loaded", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public VolleyError parseNetworkError(VolleyError volleyError) {
                    super.parseNetworkError(volleyError);
                    return volleyError;
                }

                @Override
                public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                    try {
                        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                        if (cacheEntry == null) {
                            cacheEntry = new Cache.Entry();
                        }
                        // Example: a reply parsed at time T gets softTtl T + 180000 (3 minutes)
                        // and ttl T + 86400000 (one day). Within 3 minutes Volley answers from
                        // cache alone; up to one day it answers from cache and then refetches;
                        // later it fetches before answering. Any cache times parsed from the
                        // server's headers are overwritten here.
                        long currentTimeMillis = System.currentTimeMillis();
                        cacheEntry.data = response.data;
                        cacheEntry.softTtl = 180000 + currentTimeMillis;
                        cacheEntry.ttl = currentTimeMillis + 86400000;
                        String headerValue = response.headers.get("Date");
                        if (headerValue != null) {
                            cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                        }
                        headerValue = response.headers.get("Last-Modified");
                        if (headerValue != null) {
                            cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                        }
                        // Keeping the headers lets a cached reply be delivered later with the same
                        // header map.
                        cacheEntry.responseHeaders = response.headers;
                        // An unsupported charset becomes a ParseError.
                        return Response.success(new JSONArray(new String(response.data, HttpHeaderParser.parseCharset(response.headers))), cacheEntry);
                    } catch (UnsupportedEncodingException e) {
                        return Response.error(new ParseError(e));
                    } catch (JSONException e) {
                        return Response.error(new ParseError(e));
                    }
                }

                @Override
                public void deliverResponse(JSONArray jSONArray) {
                    super.deliverResponse(jSONArray);
                }

                @Override
                public void deliverError(VolleyError volleyError) {
                    super.deliverError(volleyError);
                }
            };
            VolleyHelper.getInstance(getContext()).getRequestQueue().add(request);
        }
    }

    public boolean isNetworkAvailable(Context context) {
        // Returns true only for an active, connected network; getActiveNetworkInfo is asked twice.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Clears and refills the list. The first object without "title" aborts the loop, leaving a
     * partial list in the old adapter, which is notified of it.
     */
    public void populateItems(JSONArray jSONArray) {
        if (this.items != null) {
            this.items.clear();
        }
        int i = 0;
        // i moves on only after an item is added, and a missing title or a non-object element
        // jumps to the catch and returns. Example: three objects where the third lacks "title"
        // leave two items.
        while (i < jSONArray.length()) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                BackgroundItem backgroundItem = new BackgroundItem();
                backgroundItem.setTitle(jSONObject.getString("title"));
                this.items.add(backgroundItem);
                i++;
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
                this.adapter.notifyDataSetChanged();
                return;
            }
        }
        try {
            // Reached after all elements parse: a new adapter replaces the one from onCreateView,
            // with a fresh three-column layout manager.
            this.adapter = new OnlineBackgroundAdapter(getActivity(), this.refresher, this.items);
            this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            this.recyclerView.setAdapter(this.adapter);
            // notifyDataSetChanged comes before notifyItemChanged(0, items), so the fresh adapter is reset and
            // then gets the whole list at position 0.
            this.adapter.notifyDataSetChanged();
            this.adapter.notifyItemChanged(0, this.items);
        } catch (Exception exception) {
        }
    }
}
