/*
 * Binds a list of FilterItem entries to RecyclerView rows showing a thumbnail and a title, and
 * marks one row as selected by showing its border. The selected index is kept as a decimal string
 * and parsed on each bind. Tapping a thumbnail stores the new index, rebinds every row so only
 * that row shows its border, then reports the index to the hosting activity through
 * OnFilterSelectedListener.
 */
package editor.tooltip;

import brisarex.photo.editor.manphotosuit.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PipFilterAdapter  extends RecyclerView.Adapter<PipFilterAdapter.FilterViewHolder> {
    /**
     * Taken from the activity given to the constructor, so that activity must implement
     * OnFilterSelectedListener.
     */
    public OnFilterSelectedListener listener;

    public ArrayList<FilterItem> items;

    public Activity activity;

    /**
     * Index of the highlighted row as a decimal string; it must parse as an int because
     * onBindViewHolder calls Integer.parseInt on it, and "0" highlights the first item.
     */
    public String selectedPosition = "0";
    public PipFilterAdapter(Activity activity, ArrayList<FilterItem> items){
        this.items = items;
        this.activity = activity;
        // Throws ClassCastException if the activity does not implement OnFilterSelectedListener.
        this.listener = (OnFilterSelectedListener)activity;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        holder.thumbnail.setImageResource(this.items.get(position).getIconRes());
        holder.title.setText(this.items.get(position).getLabel());
        if (position == Integer.parseInt(selectedPosition)) {
            holder.border.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the border's layout space, so the row does not
            // change size when selection moves.
            holder.border.setVisibility(View.INVISIBLE);
        }
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged rebinds every row so the previous selection loses its
                // border; the listener then gets the position this row was bound with.
                selectedPosition = String.valueOf(position);
                notifyDataSetChanged();
                listener.onItemSelected(position);
            }
        });
    }
    
    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for correct layout params but not attached, since
        // RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(this.activity).inflate(R.layout.module_adpt_filter, parent, false);

        return new PipFilterAdapter.FilterViewHolder(itemView);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout border;
        public TextView title;
        public LinearLayout mainView;
        public FilterViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            border = itemView.findViewById(R.id.border);
            title = itemView.findViewById(R.id.txtTitle);
            mainView = itemView.findViewById(R.id.mainView);
        }

    }
    public interface OnFilterSelectedListener{
        void onItemSelected(int position);
    }
}
