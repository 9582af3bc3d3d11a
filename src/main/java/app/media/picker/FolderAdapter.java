package app.media.picker;

import brisarex.photo.editor.manphotosuit.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    public List<String> folderNames;
    public List<String> folderPaths;
    public Activity activity;

    public FolderAdapter(Activity activity,List<String> folderNames, List<String> folderPaths) {
        this.folderNames = folderNames;
        this.folderPaths = folderPaths;
        this.activity=activity;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {

        holder.title.setText(folderNames.get(position));
        // Glide.with(activity) ties the load to the activity's lifecycle, so it pauses and is
        // cleared along with the activity.
        Glide.with(activity).load("file://" + folderPaths.get(position)).centerCrop().into(holder.thumb);
    }

    @Override
    public int getItemCount() {
        return folderNames.size();
    }

    /**
     * Finds the row's views once per inflated row so binds can reuse them.
     */
    public class FolderViewHolder extends  RecyclerView.ViewHolder  {
        public TextView title;
        public TextView count;
        public ImageView thumb;
        public FolderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            count = (TextView) itemView.findViewById(R.id.tv_count);
            thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);

        }


    }
}
