package app.editor.ui;

import brisarex.photo.editor.manphotosuit.ManDreshActivity;

import app.editor.ui.category.CategoryAdapter;

/**
 * Keeps a reference to the activity and declares no methods of its own.
 */
public final class ActivityCallback implements CategoryAdapter.OnCategoryChangeListener {
	public final ManDreshActivity activity;

	public ActivityCallback(ManDreshActivity activity) {
		this.activity = activity;
	}

}
