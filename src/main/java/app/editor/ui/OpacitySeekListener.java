/*
 * Applies seek bar progress as the drawing view's opacity, records it in BitmapHolder.opacity, and
 * makes the bottom layout visible when a drag begins.
 */
package app.editor.ui;

import brisarex.photo.editor.manphotosuit.ManDreshActivity;

import android.view.View;
import android.widget.SeekBar;

import app.BitmapHolder;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

	public final ManDreshActivity activity;

	public OpacitySeekListener(ManDreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		BitmapHolder.opacity = progress;
		// Dividing by 255 means progress 255 is fully opaque and 128 is about half; a bar whose
		// max is 255 covers the whole range.
		activity.drawingImageView.setAlpha((float) progress / 255f);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.bottomLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
