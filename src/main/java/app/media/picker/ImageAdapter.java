/*
 * Shows image files as square thumbnails, each a third of the screen width, loaded from local
 * paths by Universal Image Loader. Creating a holder configures the library's global ImageLoader
 * singleton, and binding then displays the file through that singleton with its own options.
 * getItemViewType returns the position, so every position is its own view type. A holder is
 * therefore reused only for the position it was made for, and the first time each position appears
 * a new holder is created with another configuration call.
 */
package app.media.picker;

import brisarex.photo.editor.manphotosuit.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import app.media.util.ScreenUtils;


import java.io.File;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public List<String> imagePaths;

    public ImageLoader imageLoader;
    public Activity activity;

    public ImageAdapter(Activity activity,List<String> paths, List<Boolean> isVideo) {
        this.imagePaths = paths;

        this.activity=activity;


    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        initImageLoader();
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    public final void initImageLoader(){
        File cacheDir = StorageUtils.getCacheDirectory(activity);
        // maxMemory is the heap limit in bytes, and a fifth of it becomes the memory cache cap;
        // for example, a 256 MB heap gives about 51 MB.
        int maxMemory  =(int) Runtime.getRuntime().maxMemory();
        DisplayImageOptions.Builder cb=new DisplayImageOptions.Builder();
        cb.cacheInMemory(true);
        cb.cacheOnDisk(true);
        DisplayImageOptions options=cb.build();
        ImageLoaderConfiguration.Builder config=new ImageLoaderConfiguration.Builder(activity);
        // Decoded images kept in the memory cache are limited to 480 by 800 pixels.
        config.memoryCacheExtraOptions(480, 800);
        config.defaultDisplayImageOptions(options);
        config.diskCacheExtraOptions(480, 800, null);
        config.threadPoolSize(3);
        config.threadPriority(3);
        config.tasksProcessingOrder(QueueProcessingType.FIFO);//设置任务池顺序
        config.denyCacheImageMultipleSizesInMemory();
        config.memoryCache(new LruMemoryCache(maxMemory/5));  //设置内存最大使用量
        config.diskCache(new UnlimitedDiskCache(cacheDir)); //设置缓存文件目录
        config.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        config.imageDownloader(new BaseImageDownloader(activity));
        config.imageDecoder(new BaseImageDecoder(false));
        // This replaces the default options set above; binds pass their own options in any case.
        config.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
        ImageLoaderConfiguration configuration=config.build();
        imageLoader=ImageLoader.getInstance();
        imageLoader.init(configuration);

    }
    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Width and height are both set to a third of the screen width, so a 1080 px wide screen
        // gives 360 by 360 cells.
        holder.thumb.getLayoutParams().width=ScreenUtils.getScreenWidth(activity)/3;
        holder.thumb.getLayoutParams().height=ScreenUtils.getScreenWidth(activity)/3;
        String source = imagePaths.get(position);
        ImageLoader imageLoader= ImageLoader.getInstance();
        DisplayImageOptions.Builder cb=new DisplayImageOptions.Builder();
        cb.cacheOnDisc(true);
        cb.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);//设置剪切方式
        cb.cacheInMemory(true);
        // RGB_565 stores 2 bytes per pixel instead of 4, so a 360 by 360 thumbnail takes about 259
        // KB rather than 518 KB.
        cb.bitmapConfig(Bitmap.Config.RGB_565);//设置bitmap处理方式
        cb.showImageOnLoading(R.drawable.placeholder); //设置默认图片
        DisplayImageOptions options=cb.build();

        imageLoader.displayImage("file://"+source, holder.thumb,options);//显示图片
    }

    @Override
    public int getItemCount() {
        // imagePaths must not be null, and its size alone sets the count.
        return imagePaths.size();
    }

    public class ImageViewHolder extends  RecyclerView.ViewHolder  {

        public ImageView thumb;
        public TextView duration;

        public ImageViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            duration = (TextView) itemView.findViewById(R.id.tv_duration);

        }

    }

}
