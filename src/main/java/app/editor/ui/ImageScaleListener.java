/*
 * Turns seek bar progress into a uniform scale on the activity's suit image.
 */
package app.editor.ui;

import brisarex.photo.editor.manphotosuit.ManDreshActivity;

import android.widget.SeekBar;

public class ImageScaleListener implements SeekBar.OnSeekBarChangeListener {

	public final ManDreshActivity activity;

	public ImageScaleListener(ManDreshActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Each 1000 steps add 1.0 to the scale: progress 0 keeps size 1.0, and progress 500 gives
		// 1.5.
		float scale = 1 + ((float)progress/1000f);
		activity.suitImage.setScaleX(scale);
		activity.suitImage.setScaleY(scale);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
