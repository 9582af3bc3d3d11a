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

import app.media.util.ScreenUtils;

import g.h.a.b.c_2;
import g.h.a.b.d_2;
import g.h.a.c.e_2;

import java.io.File;
import java.util.List;

/**
 * Grid of local images, three per screen width; the isVideo list passed in is not kept.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public List<String> imagePaths;

    public d_2 imageLoader;
    public Activity activity;

    public ImageAdapter(Activity activity,List<String> paths, List<Boolean> isVideo) {
        this.imagePaths = paths;

        this.activity=activity;


    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so holders are never recycled
        // between rows and onCreateViewHolder runs once per row.
        return position;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs for each new holder, so with the view type above the loader is configured once per
        // row.
        initImageLoader();
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    public final void initImageLoader(){
        File cacheDir = e_2.a(activity);
        int maxMemory  =(int) Runtime.getRuntime().maxMemory();
        c_2.b_2 cb=new c_2.b_2();
        cb.v(true);
        cb.x(true);
        c_2 options=cb.u();
        g.h.a.b.e_2.b_2 config=new g.h.a.b.e_2.b_2(activity);
        config.E(480, 800);
        config.u(options);
        config.y(480, 800, null);
        config.G(3);
        config.H(3);
        config.F(g.h.a.b.j.g_2.FIFO);//设置任务池顺序
        config.v();
        // Memory cache is capped at one fifth of the heap limit, e.g. 256 MB gives about 51 MB.
        config.D(new g.h.a.a.b.b.b_2(maxMemory/5));  //设置内存最大使用量
        config.x(new g.h.a.a.a.b.b_2(cacheDir)); //设置缓存文件目录
        config.z(new g.h.a.a.a.c.b_2());
        config.B(new g.h.a.b.m.a(activity));
        config.A(new g.h.a.b.k.a(false));
        // Replaces the options set a few lines above with the library defaults.
        config.u(c_2.t());
        g.h.a.b.e_2 configuration=config.t();
        imageLoader=d_2.g();
        imageLoader.h(configuration);

    }
    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Square cell a third of the screen wide, e.g. 1080 px gives 360 by 360.
        holder.thumb.getLayoutParams().width=ScreenUtils.getScreenWidth(activity)/3;
        holder.thumb.getLayoutParams().height=ScreenUtils.getScreenWidth(activity)/3;
        String source = imagePaths.get(position);
        d_2 imageLoader= d_2.g();
        c_2.b_2 cb=new c_2.b_2();
        cb.w(true);
        cb.A(g.h.a.b.j.d_2.EXACTLY_STRETCHED);//设置剪切方式
        cb.v(true);
        // RGB_565 uses 2 bytes per pixel instead of 4, halving thumbnail memory at the cost of
        // transparency.
        cb.t(Bitmap.Config.RGB_565);//设置bitmap处理方式
        cb.D(R.drawable.placeholder); //设置默认图片
        c_2 options=cb.u();

        imageLoader.d("file://"+source, holder.thumb,options);//显示图片
    }

    @Override
    public int getItemCount() {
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
