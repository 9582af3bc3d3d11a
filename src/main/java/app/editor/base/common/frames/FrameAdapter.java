/*
 * Binds FrameItem entries to frame_item cells: each cell loads its thumbnail with Glide, and a tap
 * downloads the full image as a Bitmap, stores it in AppConstants.frameBitmap and finishes the
 * activity with RESULT_OK. The cell's progress bar shows during the download and hides again if
 * the download fails.
 */
package app.editor.base.common.frames;

import brisarex.photo.editor.manphotosuit.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.AppConstants;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

/**
 * One row of frame thumbnails. A tap downloads the frame into AppConstants.frameBitmap and closes
 * the catalogue with RESULT_OK.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    public Activity activity;
    public ArrayList<FrameItem> items;

    public FrameAdapter(Activity activity, ArrayList<FrameItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(LayoutInflater.from(activity).inflate(R.layout.frame_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        FrameItem item = items.get(position);
        Glide.with(activity).load(item.getThumbnail()).into(holder.image);
        // Reset on every bind, because a recycled holder may still show the spinner from an
        // earlier tap on another position.
        holder.progressBar.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            holder.progressBar.setVisibility(View.VISIBLE);
            Glide.with(activity).asBitmap().load(item.getImageUrl()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Stored before finish, so the bitmap is already in place when the result is
                    // delivered.
                    AppConstants.frameBitmap = resource;
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // On failure only the spinner goes away; the catalogue stays open, so another
                    // frame can be tapped.
                    holder.progressBar.setVisibility(View.GONE);
                }

                // The bitmap is handed on rather than drawn by this target, so there is nothing to
                // clear.
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progressBar;

        public FrameViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.singal_item);
            progressBar = view.findViewById(R.id.progressssss);
        }
    }
}
