/*
 * Lists suit images bundled under the assets folder mansuit in a recycler and hands the tapped one
 * back to the caller. Each row is displayed through Universal Image Loader, which is configured
 * each time the adapter is built. A tap decodes the asset, stores its name and bitmap in
 * BitmapHolder, sets RESULT_OK and finishes the activity. The result intent carries no data, so
 * the chosen bitmap reaches the caller only through BitmapHolder.suitBitmap.
 */
package app.editor.ui;

import brisarex.photo.editor.manphotosuit.R;
import brisarex.photo.editor.manphotosuit.biketab.BikeTabActivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.BitmapHolder;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;


import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class OfflineSuitAdapter extends RecyclerView.Adapter<OfflineSuitAdapter.FrameViewHolder> {

	public BikeTabActivity activity;
	public ArrayList<String> items = new ArrayList<>();
	public LayoutInflater inflater;

	public OfflineSuitAdapter(BikeTabActivity activity, ArrayList<String> items) {
		this.activity = activity;
		this.items = items;
		initImageLoader(activity);
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * LIFO order loads the most recently requested cells first, and disk cache files are named by
	 * MD5 of the image URI.
	 */
	public static void initImageLoader(Activity activity) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(activity);
		config.threadPriority(3);
		config.denyCacheImageMultipleSizesInMemory();
		config.discCacheFileNameGenerator(new Md5FileNameGenerator());
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.defaultDisplayImageOptions(null);
		ImageLoader.getInstance().init(config.build());
	}
	@Override
	public int getItemCount() {
		// A null list counts as empty rather than throwing.
		return items != null?items.size():0;
	}

	@Override
	public FrameViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return new FrameViewHolder(inflater.inflate(R.layout.frame_item,viewGroup,false));
	}

	@Override
	public void onBindViewHolder(FrameViewHolder holder, final int position) {
		ImageLoader.getInstance().displayImage("assets://mansuit/"+items.get(position),holder.image);
		// The progress bar is hidden at once and is not tied to this load.
		holder.getProgressBar().setVisibility(View.GONE);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The name is stored before the asset is opened, so it holds the tapped item even
				// when the open fails.
				BitmapHolder.imagePath = items.get(position);
				try (InputStream in = getActivity().getAssets().open("mansuit/" + BitmapHolder.imagePath.replace("assets://mansuit/", ""))) {
					BitmapHolder.suitBitmap = drawableToBitmap(Drawable.createFromStream(in, null));
				} catch (IOException e) {
					// Nothing was loaded: the chooser stays open, as the online tabs do.
					e.printStackTrace();
					return;
				}
				// Set only after the bitmap is stored, so RESULT_OK always comes with a fresh
				// BitmapHolder.suitBitmap.
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			}
		});
	}

	private BikeTabActivity getActivity() {
		return activity;
	}

	public final Bitmap drawableToBitmap(Drawable drawable) {

		// A BitmapDrawable hands back its own bitmap with no copy; any other drawable is drawn
		// into a new bitmap at its intrinsic size.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		// Needs a positive intrinsic width and height; a drawable that reports -1 makes
		// createBitmap throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(),canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
	public class FrameViewHolder extends RecyclerView.ViewHolder {

		public ImageView image;
		public final ProgressBar progressBar;

		public FrameViewHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.singal_item);
			progressBar = (ProgressBar) view.findViewById(R.id.progressssss);
		}

		public ProgressBar getProgressBar() {
			return progressBar;
		}
	}

}
