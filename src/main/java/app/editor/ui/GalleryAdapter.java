/*
 * Shows image paths in a grid and loads each cell's picture with Glide. Only the two-argument
 * constructor sets the inflater that getView uses. That constructor also stores its list in the
 * static sharedImages, so other code can reach the list of the latest adapter built that way.
 */
package app.editor.ui;

import brisarex.photo.editor.manphotosuit.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    public ArrayList<String> images = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Static, so every instance shares it; each run of the two-argument constructor replaces it.
     */
    public static ArrayList<String> sharedImages = new ArrayList<>();
    public Context context;

    public GalleryAdapter(Context context){
        this.context = context;
    }
    public GalleryAdapter(Context context, ArrayList<String> images) {
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.images = images;
        // This is the caller's list object itself, so later changes to that list show up in
        // sharedImages as well.
        this.sharedImages = images;

    }

    @Override
    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public int getCount() {
        // The count comes from this instance's list, the one getItem and getView read.
        return images.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GalleryViewHolder holder;
        if (view == null) {
            holder = new GalleryViewHolder();
            view = inflater.inflate(R.layout.galleryphotoitemgrid, null);
            holder.imageView = (ImageView) view.findViewById(R.id.item_List);
            view.setTag(holder);

        } else {
            holder = (GalleryViewHolder) view.getTag();
        }
        // Glide loads in the background and replaces any earlier request on a recycled cell's
        // ImageView, so a scrolled cell does not show the old picture.
        Glide.with(context).load(images.get(position)).into(holder.imageView);

        return view;
    }

    public class GalleryViewHolder {
        public ImageView imageView;
    }
}
