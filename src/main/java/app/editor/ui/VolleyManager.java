/*
 * Provides a single, lazily created instance that owns a Volley request queue. getInstance builds
 * it on first use from the application context. addToRequestQueue tags each request and hands it
 * to that shared queue.
 */
package app.editor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyManager {
	public RequestQueue requestQueue;
	public Context context;
	private static VolleyManager instance;

	public VolleyManager(Context context){
		this.context = context;
		// getRequestQueue reads the context, so the field must be set on the line before this
		// call.
		this.requestQueue = getRequestQueue();

		new ImageLoader(requestQueue,
				new ImageLoader.ImageCache() {
					private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

					@Override
					public Bitmap getBitmap(String url) {
						return cache.get(url);
					}

					@Override
					public void putBitmap(String url, Bitmap bitmap) {
						cache.put(url, bitmap);
					}
				});

	}

	/**
	 * Returns the one instance, built on first use from the application context, so every caller
	 * shares one request queue.
	 */
	public static synchronized VolleyManager getInstance(Context context){
		if (instance == null)
			instance = new VolleyManager(context.getApplicationContext());
		return instance;
	}

	public <T> void addToRequestQueue(Request<T> request, String tag) {
		// Requests are tagged before they enter the queue, so the tag is present from the moment
		// they are queued.
		request.setTag(tag);
		getRequestQueue().add(request);
	}

	public RequestQueue getRequestQueue() {
		// Created only when missing, so repeated calls return the same queue object.
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		return requestQueue;
	}

}
