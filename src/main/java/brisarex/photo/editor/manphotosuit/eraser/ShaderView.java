package brisarex.photo.editor.manphotosuit.eraser;

import android.content.Context;
import android.view.View;

/** Magnified preview of the brush area, driven by LogicalView. */
public class ShaderView extends View {
    public ShaderView(Context context) {
        super(context);
    }
}
