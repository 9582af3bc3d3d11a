package app.editor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import g.b.a.n_2;
import g.b.a.o_2;
import g.b.a.w.k_2;
import g.b.a.w.r;

public class VolleyManager {
	public o_2 requestQueue;
	public Context context;

	public VolleyManager(Context context){
		this.context = context;
		this.requestQueue = getRequestQueue();

		new k_2(requestQueue,
				new k_2.e_2() {
					// Holds at most 20 bitmaps by URL. LruCache counts entries, because sizeOf is
					// not overridden.
					private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

					@Override
					public Bitmap a(String url) {
						return cache.get(url);
					}

					@Override
					public void b(String url, Bitmap bitmap) {
						cache.put(url, bitmap);
					}
				});

	}

	/**
	 * Returns a new instance on every call. synchronized only serializes construction.
	 */
	public static synchronized VolleyManager getInstance(Context context){
		return new VolleyManager(context);
	}

	public <T> void addToRequestQueue(n_2<T> request, String tag) {
		request.e0(tag);
		getRequestQueue().a(request);
	}

	public o_2 getRequestQueue() {
		// Built from the application context, so the queue holds no reference to an activity.
		if (requestQueue == null)
			requestQueue = r.a(context.getApplicationContext());
		return requestQueue;
	}

}
