/*
 * Stand-in for the QuadFlask colorpicker library (not served by the registries here): a small
 * working colour dialog with only the members the app calls. Own code.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** The dialog's positive button: gets the picked colour. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
