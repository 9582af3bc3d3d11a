/*
 * Fills a list with one row per font file name, drawing each row's label in that font. Rows reuse
 * inflated views through a holder kept in the view tag. On every bind the typeface is built from
 * the assets at fontDir plus the item name, and the label's tag is set to that same asset path.
 */
package app.editor.ui;

import brisarex.photo.editor.manphotosuit.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontAdapter extends ArrayAdapter {

	public int layoutRes;
	public String []items;
	public String fontDir;
	public Context context;
	public AssetManager assets;

	public FontAdapter(Context context, int resource, String []items ,String fontDir) {
		super(context, resource,items);
		this.layoutRes = resource;
		this.context = context;
		this.items = items;
		this.assets = context.getAssets();
		this.fontDir=fontDir;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FontViewHolder holder;
		if (convertView == null) {
			// The context is cast to Activity to get its inflater, so a non-Activity context
			// throws ClassCastException here.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			convertView = inflater.inflate(layoutRes, parent, false);
			holder = new FontViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.txtdemo);
			convertView.setTag(holder);
		} else {
			holder = (FontViewHolder) convertView.getTag();
		}

		try {
			// fontDir is joined to the name with no separator, so it needs its trailing slash:
			// "fonts/" plus "a.ttf" gives "fonts/a.ttf".
			holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(),fontDir + items[position]));
			holder.label.setTag(fontDir + items[position]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	public static class FontViewHolder {
		public TextView label;
	}
}
