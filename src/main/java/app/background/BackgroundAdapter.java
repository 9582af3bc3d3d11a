package app.background;

import brisarex.photo.editor.manphotosuit.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.BitmapHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Grid of asset backgrounds; paths are relative to the assets "background" folder.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    
    public LayoutInflater inflater;
    public ArrayList<String> urls = new ArrayList<>();
    public Context context;
    public DataRefreshListener callback;
    
    public BackgroundAdapter(Context context, DataRefreshListener callback, ArrayList<String> urls) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.urls = urls;
        this.callback = callback;
        // Publishes the same list object globally, so later changes to urls are visible through
        // BitmapHolder too.
        BitmapHolder.backgroundPaths = urls;
        // Reconfigures the shared image loader every time an adapter is constructed.
        initImageLoader(context);
    }
    
    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(inflater.inflate(
        R.layout.traditional_cloth_grid, parent, false));
    }
    
    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, final int position) {
        g.h.a.b.d_2.g().c(
        "assets://background/" + urls.get(position), holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so it can be stale if the list changes
                // without a rebind.
                String path = BackgroundAdapter.this.urls.get(position);
                try{
                    path = path.replace("assets://background/", "");
                    InputStream stream = context.getAssets().open("background/" +path);
                    Drawable drawable = Drawable.createFromStream(stream, null);
                    SelectedBackground.selectedBitmap = drawableToBitmap(drawable);
                }catch (IOException ex) {
                    ex.printStackTrace();
                }
                // Runs even when the asset failed to open, leaving the previous selected bitmap in
                // place.
                BackgroundAdapter.this.callback.onDataChanged();
            }
        });
    }
    
    
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.urls != null ? this.urls.size() : 0;
    }
    
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public BackgroundViewHolder(View itemView) {
            super(itemView);
            image =  itemView.findViewById(R.id.clothitems);
        }
    }
    
    public static void initImageLoader(Context context) {
        g.h.a.b.c_2.b_2 optionsBuilder = new g.h.a.b.c_2.b_2();
        optionsBuilder.v(true);
        optionsBuilder.w(true);
        optionsBuilder.D(android.R.drawable.stat_sys_download);
        optionsBuilder.B(android.R.drawable.ic_dialog_alert);
        optionsBuilder.C(android.R.drawable.stat_notify_error);
        optionsBuilder.z(true);
        optionsBuilder.t(Bitmap.Config.RGB_565);
        optionsBuilder.A(g.h.a.b.j.d_2.EXACTLY_STRETCHED);
        optionsBuilder.u();
        g.h.a.b.e_2.b_2 configBuilder = new g.h.a.b.e_2.b_2(context);
        configBuilder.H(3);
        configBuilder.v();
        configBuilder.w(new g.h.a.a.a.c.c_2());
        // LIFO loads the most recently requested images first, favouring rows just scrolled into
        // view.
        configBuilder.F(g.h.a.b.j.g_2.LIFO);
        configBuilder.u(null);
        g.h.a.b.e_2 config = configBuilder.t();
        g.h.a.b.d_2.g().h(config);
    }
    
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }
        
        // Drawables with no intrinsic size report -1, which makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The 10-pixel offset on the left and top shifts the image and crops its right and bottom
        // edges.
        drawable.setBounds(10, 10, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
