/*
 * Shows one category of online backgrounds as a three-column grid. onCreateView attaches an
 * adapter over the shared items list, and loadBackgrounds fetches a JSON array through Volley with
 * its own cache times. The response callback refills items and installs a fresh adapter. Nothing
 * is fetched when no connected network is reported, and a failed request shows a toast only while
 * the fragment still has an activity. Teardown clears Glide's memory and disk caches and asks the
 * runtime for garbage collection.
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

public class ArchitectureBackgroundFragment extends Fragment {

    /**
     * Source of the JSON array read by loadBackgrounds; each element must be an object with a
     * "title" string.
     */
    public String jsonUrl = "https://photo-assets.example/application/backgrounds/bgjson/architecture.json";
    /**
     * The same list object is handed to every adapter built here, and populateItems edits it in
     * place.
     */
    public ArrayList<BackgroundItem> items = new ArrayList<BackgroundItem>();
    public OnlineBackgroundAdapter adapter;

    public RecyclerView recyclerView;
    /**
     * Taken from the static ManDreshActivity.instance in onCreateView and handed to each adapter
     * built.
     */
    public DataRefreshListener refresher;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }



    /**
     * Requests pending finalizers and a collection; the JVM may treat both as hints.
     */
    public static void runGarbageCollection() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.bg_recyclerview, viewGroup, false);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        refresher = ManDreshActivity.instance;

        recyclerView = inflate.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // The adapter starts over the still-empty list so the grid can render before the download
        // finishes; populateItems later relies on this.adapter being set.
        this.adapter = new OnlineBackgroundAdapter(getActivity(), this.refresher, this.items);
        recyclerView.setAdapter(this.adapter);

        loadBackgrounds();

        return inflate;
    }

    public void onDestroy() {
        super.onDestroy();
        // A response that lands after this point reaches populateItems with a null recyclerView,
        // and the catch there absorbs the resulting exception.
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
                        // Glide requires clearDiskCache off the main thread, hence the worker
                        // thread.
                        glide.clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                    }
                }
            }).start();
            // clearMemory, by contrast, must run on the main thread, where onDestroyView is
            // called.
            Glide.get(ArchitectureBackgroundFragment.this.getActivity()).clearMemory();
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        runGarbageCollection();
    }


    public void loadBackgrounds() {
        // Offline, the method returns without a request or a toast, so the grid stays empty.
        if (isNetworkAvailable(getActivity())) {
            JsonArrayRequest request = new JsonArrayRequest(this.jsonUrl, new Response.Listener<JSONArray>() {
                public void onResponse(JSONArray jSONArray) {
                    ArchitectureBackgroundFragment.this.populateItems(jSONArray);
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError volleyError) {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Data Not Loaded", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public VolleyError parseNetworkError(VolleyError volleyError) {
                    // The result of super is discarded and the original error is delivered
                    // unchanged.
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
                        // Cache times are set here instead of taken from the server. With now = T,
                        // the entry is fresh until T + 180000 ms (3 minutes), during which Volley
                        // serves it without the network. Up to T + 86400000 ms (24 hours) it is
                        // served and then refreshed, and after that it must be fetched again.
                        long currentTimeMillis = System.currentTimeMillis();
                        cacheEntry.data = response.data;
                        cacheEntry.softTtl = 180000 + currentTimeMillis;
                        cacheEntry.ttl = (currentTimeMillis + 86400000);
                        // The Date and Last-Modified headers are kept so Volley can make a
                        // conditional request when it revalidates.
                        String headerValue = response.headers.get("Date");
                        if (headerValue != null) {
                            cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
                        }
                        headerValue = response.headers.get("Last-Modified");
                        if (headerValue != null) {
                            cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
                        }
                        cacheEntry.responseHeaders = response.headers;
                        // If the charset is unsupported, jsonString stays null and the JSONArray
                        // constructor decides the outcome.
                        String jsonString = null;
                        try {
                            jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                        } catch (UnsupportedEncodingException unsupportedEncodingException) {
                            unsupportedEncodingException.printStackTrace();
                        }
                        return Response.success(new JSONArray(jsonString), cacheEntry);
                    } catch (JSONException jSONException) {
                        return Response.error(new ParseError(jSONException));
                    }
                }

                @Override
                public void deliverResponse(JSONArray jSONArray) {
                    // Both deliver overrides only pass through to the superclass, which calls the
                    // listeners above.
                    super.deliverResponse(jSONArray);
                }

                @Override
                public void deliverError(VolleyError volleyError) {
                    super.deliverError(volleyError);
                }
            };
            // Each load goes on the one request queue the app shares.
            VolleyHelper.getInstance(getContext()).getRequestQueue().add(request);
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Replaces the list contents. An object with no "title" stops parsing at that point and
     * returns: items keep only the entries before it, and the adapter is notified but not rebuilt.
     */
    public void populateItems(JSONArray jSONArray) {
        if (this.items != null) {
            this.items.clear();
        }
        int i = 0;
        // i advances only after a successful add, and any JSONException leaves through the return
        // below, so the loop cannot stall. Example: [{"title":"a"},{},{"title":"c"}] leaves items
        // as [a].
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

            // Reached only when every element parsed; a new adapter and layout manager replace the
            // ones from onCreateView, both over the same items list.
            this.adapter = new OnlineBackgroundAdapter(getActivity(), this.refresher, this.items);
            this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            this.recyclerView.setAdapter(this.adapter);
            // notifyDataSetChanged runs before notifyItemChanged(0, items), so the new adapter is reset and then
            // given the full list from position 0.
            this.adapter.notifyDataSetChanged();
            this.adapter.notifyItemChanged(0, this.items);
        } catch (Exception exception) {
        }
    }
}
