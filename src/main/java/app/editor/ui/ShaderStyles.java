package app.editor.ui;

import brisarex.photo.editor.manphotosuit.R;

/** The ShaderImageView attributes that the masked image views read. */
public class ShaderStyles {
    /**
     * Indices into this array are what obtainStyledAttributes results are read with.
     */
    public static final int[] ShaderImageView = R.styleable.ShaderImageView;
    /** Index of the mask drawable. */
    public static final int siShape = R.styleable.ShaderImageView_siShape;
    /** Index of the flag that keeps the view square. */
    public static final int siSquare = R.styleable.ShaderImageView_siSquare;
}
