/*
 * Stand-in for the QuadFlask colorpicker library (not served by the registries here): a small
 * working colour dialog with only the members the app calls. Own code.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * A grid of colour swatches: one column per hue step (the density), rows of full, medium and dark
 * shades, and a row of greys. A tap selects a swatch.
 */
public class ColorPickerView extends GridLayout {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private static final float[] SHADES = {1f, 0.7f, 0.4f};
    private int selectedColor;
    private View selectedSwatch;

    /**
     * This stub builds a grid of fixed swatches, unlike the library, which draws a colour wheel.
     */
    public ColorPickerView(Context context, int density, int initialColor, OnColorSelectedListener listener) {
        super(context);
        selectedColor = initialColor;
        setColumnCount(density);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        for (float shade : SHADES) {
            for (int i = 0; i < density; i++) {
                addSwatch(Color.HSVToColor(new float[] {360f * i / density, 1f, shade}), size, listener);
            }
        }
        for (int i = 0; i < density; i++) {
            int grey = 255 * i / Math.max(1, density - 1);
            addSwatch(Color.rgb(grey, grey, grey), size, listener);
        }
    }

    private void addSwatch(int color, int size, OnColorSelectedListener listener) {
        View swatch = new View(getContext());
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(v -> {
            if (selectedSwatch != null) {
                selectedSwatch.setScaleX(1f);
                selectedSwatch.setScaleY(1f);
            }
            selectedSwatch = v;
            v.setScaleX(0.7f);
            v.setScaleY(0.7f);
            selectedColor = color;
            if (listener != null) {
                listener.onColorSelected(color);
            }
        });
        addView(swatch, size, size);
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
