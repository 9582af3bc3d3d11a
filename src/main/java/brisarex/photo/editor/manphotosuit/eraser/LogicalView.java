package brisarex.photo.editor.manphotosuit.eraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** The background eraser's canvas. */
public class LogicalView extends ImageView {
    public ProgressDialog progressDialog;

    public LogicalView(Context context) {
        super(context);
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setMODE(int mode) {
    }

    public void setRadius(int radius) {
    }

    public void setOffset(int offset) {
    }

    public int getOffset() {
        return 0;
    }

    public void setThreshold(int threshold) {
    }

    public void applyThreshold() {
    }

    public void setShaderView(ShaderView shaderView) {
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
    }

    public void setActionListener(ActionListener listener) {
    }

    public boolean isRoundBrush() {
        return true;
    }

    public void setRoundBrush(boolean round) {
    }

    public void undo() {
    }

    public void redo() {
    }

    public void setInsideCut(boolean insideCut) {
    }

    public void applyScale(float scale) {
    }

    public Bitmap getFinalBitmap() {
        return null;
    }

    public interface UndoRedoListener {
        void onUndoStateChanged(boolean enable, int count);

        void onRedoStateChanged(boolean enable, int count);
    }

    public interface ActionListener {
        void onStateChanged(int state);

        void onPatternVisibilityChanged(int state);
    }
}
