package app.editor.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import d.x.a.a;

import java.util.List;

/**
 * Pages over a fixed list of ImageViews. The list must not change while the adapter is in use.
 */
public class ImagePagerAdapter extends a {
	public List<ImageView> images;



	public ImagePagerAdapter(List<ImageView> images) {
		this.images = images;
	}

	@Override
	public int e() {
		return images.size();
	}

	@Override
	public boolean k(View arg0, Object arg1) {
		// A page matches a view only when they are the same object, because j returns the
		// ImageView itself.
		return arg0 == arg1;
	}

	@Override
	public Object j(ViewGroup container, int position) {
		ImageView imageView = images.get(position);
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void b(ViewGroup container, int position, Object object) {
		// A view can have only one parent, so it is removed here before the same page can be added
		// again.
		container.removeView(images.get(position));
	}
}
