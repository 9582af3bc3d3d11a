/*
 * Loads a list of background image URLs from a remote JSON array and shows them in a three-column
 * grid backed by OnlineBackgroundAdapter. onCreateView builds the grid over the shared, initially
 * empty items list. It then starts the request through the Volley queue from VolleyHelper, but
 * only when a connected network is reported. The response is parsed with a custom cache entry and
 * handed to populateItems, which refills items from each element's "title" and then installs a
 * fresh adapter. The teardown hooks clear Glide's caches and request garbage collection.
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

public class FunctionBackgroundFragment extends Fragment {

    /**
     * Replaced by populateItems after a complete parse, so a reference taken earlier may no longer
     * be the adapter attached to recyclerView.
     */
    public OnlineBackgroundAdapter adapter;
    public DataRefreshListener refresher;
    public RecyclerView recyclerView;
    /**
     * Expected to return a JSON array of objects, each with a "title" string that the adapter uses
     * as an image URL.
     */
    public String url = "https://bgserver.example/application/backgrounds/bgjson/function.json";

    /**
     * One list shared by the fragment and every adapter it creates; populateItems clears and
     * refills it in place, so an adapter sees the new contents without a copy.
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

        // Called after the adapter is attached, so the later response only has to refill items and
        // rebind the grid.
        loadBackgrounds();
        return inflate;
    }


    /**
     * Ignores any result delivered to this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a response that arrives late fails inside populateItems' catch when it
        // reaches recyclerView, so no grid is touched.
        recyclerView = null;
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
            // clearMemory must run on the main thread, unlike the disk clear started just above.
            Glide.get(getActivity()).clearMemory();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        runGc();
    }


    /**
     * True only when there is an active network and it reports being connected. A false result
     * makes loadBackgrounds skip the request without any message.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isConnected());
    }

    public void loadBackgrounds() {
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
                            // Skips the toast when the fragment is no longer attached to an
                            // activity by the time the error is delivered.
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), "Data Not Loaded", Toast.LENGTH_SHORT).show();
                        }
                    }) {

                @Override
                public VolleyError parseNetworkError(VolleyError error) {

                    // The base method's result is discarded, so the original error reaches the
                    // error listener unchanged.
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
                        // Starts from what the response headers allow, or from a blank entry when
                        // parseCacheHeaders returns null (for example, when the headers forbid
                        // caching). The expiry times below then override whatever the server sent.
                        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
                        if (cacheEntry == null) {
                            cacheEntry = new Cache.Entry();
                        }
                        // Worked values: 3 * 60 * 1000 = 180,000 ms and 24 * 60 * 60 * 1000 =
                        // 86,400,000 ms. Volley serves the cached array without a refetch for
                        // three minutes, serves it while refreshing until one day has passed, and
                        // refetches after that.
                        final long cacheHitButRefreshed = 3 * 60 * 1000;
                        final long cacheExpired = 24 * 60 * 60 * 1000;
                        long now = System.currentTimeMillis();
                        final long softExpire = now + cacheHitButRefreshed;
                        final long ttl = now + cacheExpired;
                        cacheEntry.data = networkResponse.data;
                        cacheEntry.softTtl = softExpire;
                        cacheEntry.ttl = ttl;
                        String headerValue;
                        // Date and Last-Modified are copied only when present; otherwise
                        // serverDate and lastModified keep whatever parseCacheHeaders set, or zero
                        // in a blank entry.
                        headerValue = networkResponse.headers.get("Date");
                        if (headerValue != null) {
                            cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                        }
                        headerValue = networkResponse.headers.get("Last-Modified");
                        if (headerValue != null) {
                            cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                        }
                        cacheEntry.responseHeaders = networkResponse.headers;

                        // Decodes the body with the charset named in Content-Type, falling back to
                        // Volley's default. An unknown charset, or a body that is not a JSON
                        // array, becomes a ParseError for the error listener.
                        String jsonString = new String(networkResponse.data,
                                HttpHeaderParser.parseCharset(networkResponse.headers));
                        return Response.success(new JSONArray(jsonString), cacheEntry);
                    } catch (UnsupportedEncodingException | JSONException e) {
                        return Response.error(new ParseError(e));
                    }
                }
            };
            // getContext() must be non-null when this runs, so the fragment has to be attached.
            VolleyHelper.getInstance(getContext()).getRequestQueue().add(jsonArrayRequest);
        }
    }

    /**
     * Example: [{"title":"a"},{"title":"b"}] leaves items holding two entries, in that order; all
     * earlier entries are removed first.
     */
    public void populateItems(JSONArray array) {
        if (items != null) {
            items.clear();
        }

        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonItem = array.getJSONObject(i);
                BackgroundItem item = new BackgroundItem();
                // getString throws when "title" is missing, and array.getJSONObject throws when an
                // element is not an object; either case ends the loop through the catch below.
                item.setTitle(jsonItem.getString("title"));
                items.add(item);

            } catch (JSONException ex) {
                ex.printStackTrace();
                // A bad element stops the loop here: earlier items stay in the list, and the
                // adapter is notified but not rebuilt.
                adapter.notifyDataSetChanged();
                return;
            }
        }
        try {
            // Any exception while rebinding is caught and ignored, so the new items only appear if
            // the fragment still has its activity and recyclerView.
            adapter = new OnlineBackgroundAdapter(getActivity(), refresher, items);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Rebinds the first cell with items as its payload, on top of the full refresh just
            // above.
            adapter.notifyItemChanged(0, items);
        } catch (Exception ex) {

        }


    }

}
