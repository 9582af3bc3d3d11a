/*
 * Shows a list of ad images and reports taps on them. Each bound row loads its ad's image URL with
 * Glide and hides the row's progress spinner once the load ends. A tap first posts a click event
 * through the shared Volley queue, then opens the ad's link in another app. The adapter keeps the
 * caller's list by reference, so rows reflect whatever that list holds at bind and click time.
 */
package app.ads;

import brisarex.photo.editor.manphotosuit.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.background.AdConfig;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.editor.ui.VolleyHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdAdapter extends RecyclerView.Adapter<AdAdapter.AdViewHolder> {
    public ArrayList<AdItem> adItems = new ArrayList<>();
    public Context context;

    public AdAdapter(Context context2, ArrayList<AdItem> arrayList) {
        this.context = context2;
        this.adItems = arrayList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no rows and onBindViewHolder is not
        // reached for it.
        ArrayList<AdItem> arrayList = this.adItems;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final AdViewHolder adViewHolder, final int position) {
        final AdItem adItem = (AdItem) this.adItems.get(position);
        StringBuilder sb = new StringBuilder();
        sb.append("onBindViewHolder: ");
        sb.append(this.adItems.get(position));
        // Every bind is logged at error level under the tag "abcd", using the item's toString.
        Log.e("abcd", sb.toString());
        RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(adItem.getImageUrl());
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                adViewHolder.progressBar.setVisibility(View.GONE);
                // Returning false in both callbacks lets Glide go on to set the result into
                // adImage as usual; true would stop that.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The spinner is hidden on success and on failure.
                adViewHolder.progressBar.setVisibility(View.GONE);
                return false;
            }
        });
        // into starts the load, and Glide cancels any earlier request still running on this
        // recycled ImageView first.
        requestBuilder.into(adViewHolder.adImage);
        adViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again at tap time, using the position captured at bind rather
                // than adItem.
                String link = ((AdItem) AdAdapter.this.adItems.get(position)).getLinkUrl();
                String adId = ((AdItem) AdAdapter.this.adItems.get(position)).getAdId();
                // The event is queued before the link is opened, so the tap is reported even when
                // no app can open the link.
                AdAdapter.this.postAdEvent(adId, "1");
                // A null link or one no app can handle throws here, for example
                // ActivityNotFoundException, and the catch swallows it, so the tap does nothing
                // more.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    // A new task is needed when the context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AdAdapter.this.context.startActivity(intent);
                } catch (Exception unused) {
                }
            }
        });
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while the parent still
        // supplies the row's layout params.
        return new AdViewHolder(LayoutInflater.from(this.context).inflate(R.layout.ads_itms, viewGroup, false));
    }

    /**
     * Sends one ad event and ignores both the reply and any error, so a failed report is dropped
     * once Volley's own retry policy is used up.
     */
    public final void postAdEvent(final String adId, final String clickType) {
        VolleyHelper.getInstance(this.context).getRequestQueue().add(new StringRequest(Request.Method.POST, AdConfig.addClickUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Volley sends this map as a form-encoded POST body; "1" from the tap handler and
                // "3" here go out exactly as given.
                HashMap hashMap = new HashMap();
                hashMap.put("ads_id", adId);
                hashMap.put("type", clickType);
                hashMap.put("app_package_name", AdAdapter.this.context.getPackageName());
                hashMap.put("ad_type", "3");
                return hashMap;
            }
        });
    }

    /**
     * Looks up the spinner and image once per inflated row, so later binds reuse them without
     * searching the view tree.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView adImage;
        public ProgressBar progressBar;

        public AdViewHolder(View view) {
            super(view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.adImage = (ImageView) view.findViewById(R.id.ads_singal_item);
        }
    }
}
