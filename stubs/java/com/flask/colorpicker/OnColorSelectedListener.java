/*
 * Stand-in for the QuadFlask colorpicker library (not served by the registries here): a small
 * working colour dialog with only the members the app calls. Own code.
 */
package com.flask.colorpicker;

/** Told of each colour the user taps. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
