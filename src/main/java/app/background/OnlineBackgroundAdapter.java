/*
 * Binds a list of BackgroundItem entries to grid cells, using each item's title as an image URL
 * that Glide loads into the cell's ImageView with caching on disk and in memory. A tap on a cell
 * downloads the full image on an AsyncTask, stores the decoded bitmap in SelectedBackground's
 * static field and calls the DataRefreshListener; a failed download only shows a toast. The list
 * is kept as passed in, so changes the owning fragment makes to it show up after a notify call.
 */
package app.background;

import brisarex.photo.editor.manphotosuit.R;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class OnlineBackgroundAdapter extends RecyclerView.Adapter<OnlineBackgroundAdapter.BackgroundViewHolder> {

    /**
     * The initial empty list is replaced by the constructor argument; if that argument is null,
     * getItemCount reports zero.
     */
    public ArrayList<BackgroundItem> items = new ArrayList<>();
    public DataRefreshListener refresher;
    public Context context;
    public LayoutInflater inflater;

    public OnlineBackgroundAdapter(Context context, DataRefreshListener refresher, ArrayList<BackgroundItem> items) {

        this.context = context;
        this.items = items;

        this.refresher = refresher;
        inflater = LayoutInflater.from(context);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        return new BackgroundViewHolder(inflater.inflate(R.layout.bg_itemlayout, parent, false));


    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, final int position) {
        // Every bind overwrites SelectedBackground.selectedItem with the item being bound, so it
        // holds the most recently bound cell, not a tapped one.
        SelectedBackground.selectedItem=items.get(position);
        RequestBuilder<Drawable> requestBuilder;
        requestBuilder = Glide.with(context)
                .load(SelectedBackground.selectedItem.getTitle());
        // A copy at one tenth of the full size is shown while the full image loads.
        requestBuilder.thumbnail(0.1f);
        requestBuilder =
                requestBuilder
                        .dontAnimate()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so a tap reads whatever item sits
                // at that index when the click happens.
                SelectedBackground.selectedPath = items.get(position).getTitle();

                new DownloadBackgroundTask().execute(SelectedBackground.selectedPath);

            }
        });

    }

    // Provide a reference to the views for each data item
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BackgroundViewHolder(View itemView) {
            super(itemView);

            // A permit-all thread policy is set on each holder's creation, so StrictMode does not
            // flag disk or network work done on the calling thread.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());


            imageView = itemView.findViewById(R.id.customeimageview);
        }

    }


    /**
     * Shows a progress dialog, fetches one URL on a worker thread and decodes it with
     * BitmapFactory, then dismisses the dialog on the main thread whatever the outcome.
     */
    public class DownloadBackgroundTask extends AsyncTask<String, Void, Bitmap> {

        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Background Downloading...");
            progressDialog.setMessage("Please Wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... params) {

            String strUrl = params[0];
            try {
                URL url = new URL(strUrl);
                HttpURLConnection connection
                        = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    // decodeStream returns null when the bytes are not a decodable image;
                    // onPostExecute treats that the same as a network failure.
                    return BitmapFactory.decodeStream(input);
                } finally {
                    // Disconnects after the stream is closed. An IOException from URL parsing,
                    // connecting or reading yields null instead of propagating.
                    connection.disconnect();
                }
            } catch (IOException e) {
                return null;
            }
        }


        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Null when the download failed: the backdrop stays and a message says so.
            if (bitmap != null) SelectedBackground.selectedBitmap = bitmap;
            progressDialog.dismiss();
            if (bitmap != null) refresher.onDataChanged();
            else Toast.makeText(context, "Background Not Loaded", Toast.LENGTH_SHORT).show();
        }
    }


}
