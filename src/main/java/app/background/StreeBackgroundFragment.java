/*
 * Fetches a JSON array describing remote backgrounds and shows the images in a three-column grid
 * through OnlineBackgroundAdapter. onCreateView attaches an adapter over the fragment's items list
 * and then calls loadBackgrounds. That method queues a Volley request only if a network is
 * connected, caches the response with fixed expiry times, and delivers the parsed array to
 * populateItems. populateItems rebuilds items from each element's "title" and installs a new
 * adapter. Tearing down the view clears Glide's caches and requests garbage collection.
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

public class StreeBackgroundFragment extends Fragment {

    /**
     * Reassigned by populateItems after every element parses; the early-exit path in populateItems
     * keeps the current instance and only notifies it.
     */
    public OnlineBackgroundAdapter adapter;
    public DataRefreshListener refresher;
    public RecyclerView recyclerView;
    /**
     * Each element of the returned array is expected to be an object with a "title" string, used
     * as an image URL.
     */
    public String url = "https://bgserver.example/application/backgrounds/bgjson/stree.json";

    /**
     * The same list object is given to each adapter, so clearing and refilling it here changes
     * what the adapter reads.
     */
    public ArrayList<BackgroundItem> items = new ArrayList<>();


    public static void runGc() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bg_recyclerview, viewGroup, false);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        refresher = ManDreshActivity.instance;
        recyclerView = inflate.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new OnlineBackgroundAdapter(getActivity(), refresher, items);
        recyclerView.setAdapter(adapter);
        // The request completes asynchronously; until then the grid has no cells.
        loadBackgrounds();
        return inflate;
    }

    /**
     * Results delivered to this fragment are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Clear memory
        recyclerView = null;
        // Follows the dropped view reference so that, if a late response arrives, rebinding in
        // populateItems hits its catch instead of a destroyed grid.
        runGc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Taken while attached: the thread may run after the fragment is detached.
            final Glide glide = Glide.get(getActivity());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        glide.clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }).start();
            // Cleared on the main thread as Glide requires, after the disk clear has been handed
            // to its own thread.
            Glide.get(getActivity()).clearMemory();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        runGc();


    }

    /**
     * Returns true only when there is an active network and it is connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected());
    }

    public void loadBackgrounds() {

        // When no connection is reported, nothing is queued and no message is shown.
        if (isNetworkAvailable(getActivity())) {


            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                    new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {
                            populateItems(response);


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Checked because the error can be delivered after the fragment has
                            // detached from its activity.
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), "Data Not Loaded", Toast.LENGTH_SHORT).show();
                        }
                    }) {

                @Override
                public VolleyError parseNetworkError(VolleyError error) {

                    // The base method's result is dropped, so the error listener always receives
                    // the error as it arrived here.
                    super.parseNetworkError(error);
                    return error;
                }

                @Override
                public void deliverError(VolleyError error) {
                    super.deliverError(error);
                }

                @Override
                public void deliverResponse(JSONArray response) {
                    super.deliverResponse(response);

                }

                @Override
                public Response<JSONArray> parseNetworkResponse(NetworkResponse networkResponse) {


                    try {
                        // The entry comes from the response headers, or is blank when
                        // parseCacheHeaders returns null (for example, when caching is forbidden).
                        // The expiry times are then overwritten below.
                        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
                        if (cacheEntry == null) {
                            cacheEntry = new Cache.Entry();
                        }
                        // Worked values: 180,000 ms (3 minutes) until softTtl and 86,400,000 ms
                        // (24 hours) until ttl. A repeat request in the first three minutes gets
                        // the cached array with no network call.
                        final long cacheHitButRefreshed = 3 * 60 * 1000;
                        final long cacheExpired = 24 * 60 * 60 * 1000;
                        long now = System.currentTimeMillis();
                        final long softExpire = now + cacheHitButRefreshed;
                        final long ttl = now + cacheExpired;
                        cacheEntry.data = networkResponse.data;
                        cacheEntry.softTtl = softExpire;
                        cacheEntry.ttl = ttl;
                        String headerValue;
                        // Optional headers: when either is absent, the matching field keeps its
                        // earlier value, or zero in a blank entry.
                        headerValue = networkResponse.headers.get("Date");
                        if (headerValue != null) {
                            cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                        }
                        headerValue = networkResponse.headers.get("Last-Modified");
                        if (headerValue != null) {
                            cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                        }
                        cacheEntry.responseHeaders = networkResponse.headers;

                        // Uses the Content-Type charset, or Volley's default when none is given. A
                        // charset or JSON error turns into a ParseError for the error listener.
                        String jsonString = new String(networkResponse.data,
                                HttpHeaderParser.parseCharset(networkResponse.headers));
                        return Response.success(new JSONArray(jsonString), cacheEntry);
                    } catch (UnsupportedEncodingException | JSONException e) {
                        return Response.error(new ParseError(e));
                    }
                }
            };
            // getContext() must be non-null here, so this call needs an attached fragment.
            VolleyHelper.getInstance(getContext()).getRequestQueue().add(jsonArrayRequest);
        }
    }


    /**
     * Example: an array whose titles are "x" and "y" leaves items as exactly those two entries;
     * any previous contents are cleared first.
     */
    public void populateItems(JSONArray array) {
        if (items != null) {
            items.clear();
        }

        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonItem = array.getJSONObject(i);
                BackgroundItem item = new BackgroundItem();
                // Throws JSONException when "title" is missing, or when the element is not a JSON
                // object, ending the loop in the catch below.
                item.setTitle(jsonItem.getString("title"));
                items.add(item);

            } catch (JSONException ex) {
                ex.printStackTrace();
                // Items parsed before the bad element are kept; only a redraw of the current
                // adapter is requested, with no new adapter.
                adapter.notifyDataSetChanged();
                return;
            }
        }
        try {
            // Every exception from rebinding is caught and ignored, so a detached fragment or a
            // cleared recyclerView just leaves the grid unchanged.
            adapter = new OnlineBackgroundAdapter(getActivity(), refresher, items);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // On top of the full refresh, position 0 is marked changed with items as its payload.
            adapter.notifyItemChanged(0, items);
        } catch (Exception ex) {

        }


    }
}
