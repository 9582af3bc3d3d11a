/*
 * Shows the background images bundled under the app's assets/background folder in a RecyclerView
 * grid, loading each cell's image through Universal Image Loader with its asset URI scheme. The
 * constructor keeps the name list, publishes it through BitmapHolder and configures the global
 * ImageLoader before any cell is bound. Tapping a cell opens that asset again, turns it into a
 * Bitmap, stores it in SelectedBackground.selectedBitmap and then calls the listener's
 * onDataChanged.
 */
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

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.BitmapHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    
    public LayoutInflater inflater;
    public ArrayList<String> assetNames = new ArrayList<>();
    public Context context;
    public DataRefreshListener callback;
    
    public BackgroundAdapter(Context context, DataRefreshListener callback, ArrayList<String> assetNames) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.assetNames = assetNames;
        this.callback = callback;
        // Publishes the same list object globally, so later changes to assetNames are visible
        // through BitmapHolder too.
        BitmapHolder.backgroundPaths = assetNames;
        // This call must come before any bind, because displayImage needs an initialized
        // ImageLoader.
        initImageLoader(context);
    }
    
    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(inflater.inflate(
        R.layout.traditional_cloth_grid, parent, false));
    }
    
    @Override
    public void onBindViewHolder(BackgroundViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage(
        "assets://background/" + assetNames.get(position), holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = BackgroundAdapter.this.assetNames.get(position);
                path = path.replace("assets://background/", "");
                // try-with-resources closes the stream whether decoding succeeds or fails.
                try (InputStream stream = context.getAssets().open("background/" +path)) {
                    Drawable drawable = Drawable.createFromStream(stream, null);
                    SelectedBackground.selectedBitmap = drawableToBitmap(drawable);
                }catch (IOException ex) {
                    // On a read failure the previous selectedBitmap stays in place, yet
                    // onDataChanged below still fires.
                    ex.printStackTrace();
                }
                BackgroundAdapter.this.callback.onDataChanged();
            }
        });
    }
    
    
    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return this.assetNames != null ? this.assetNames.size() : 0;
    }
    
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public BackgroundViewHolder(View itemView) {
            super(itemView);
            image =  itemView.findViewById(R.id.clothitems);
        }
    }
    
    public static void initImageLoader(Context context) {
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisc(true);
        // Platform placeholder icons: a download icon while loading, an alert for an empty URI,
        // and an error icon on failure.
        optionsBuilder.showImageOnLoading(android.R.drawable.stat_sys_download);
        optionsBuilder.showImageForEmptyUri(android.R.drawable.ic_dialog_alert);
        optionsBuilder.showImageOnFail(android.R.drawable.stat_notify_error);
        // Applies EXIF orientation so rotated photos display upright.
        optionsBuilder.considerExifParams(true);
        // RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888, which halves the
        // memory per image but drops alpha.
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        // Each image is scaled to exactly the target view size, and small images are enlarged.
        optionsBuilder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        optionsBuilder.build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        // Loader threads run at priority 3, below Thread.NORM_PRIORITY (5), so the UI thread comes
        // first.
        configBuilder.threadPriority(3);
        configBuilder.denyCacheImageMultipleSizesInMemory();
        configBuilder.discCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO serves the newest requests first, so cells that were just scrolled into view load
        // before cells already scrolled past.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        configBuilder.defaultDisplayImageOptions(null);
        ImageLoaderConfiguration config = configBuilder.build();
        ImageLoader.getInstance().init(config);
    }
    
    public final Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable returns its own Bitmap, not a copy.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }
        
        // Any other drawable is drawn once at its intrinsic size into an ARGB_8888 bitmap, so
        // createBitmap needs both dimensions to be positive; for example, a 120×80 drawable gives
        // a 120×80 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
