/*
 * Keeps a reference to the editor activity as a category-change listener; its body declares
 * nothing beyond the constructor.
 */
package app.editor.ui;

import brisarex.photo.editor.manphotosuit.ManDreshActivity;

import app.background.CategoryPagerFragment;

public final class ActivityCallback implements CategoryPagerFragment.OnCategoryChangeListener {
	public final ManDreshActivity activity;

	public ActivityCallback(ManDreshActivity activity) {
		this.activity = activity;
	}

}
