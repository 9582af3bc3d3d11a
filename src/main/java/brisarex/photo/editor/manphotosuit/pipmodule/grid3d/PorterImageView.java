/*
 * Draws the view's image clipped to a mask shape that subclasses paint in drawMask. Each size
 * change builds two view-sized ARGB bitmaps: the mask, which is drawn once at that point, and an
 * empty frame buffer. When the view is dirty and has a drawable, onDraw redraws the image through
 * the image matrix into the frame and keeps only the pixels under the mask with DST_IN. It then
 * copies the frame to the screen inside a saved layer. invalidate marks the view dirty, but the
 * mask itself changes only when the size does.
 */
package brisarex.photo.editor.manphotosuit.pipmodule.grid3d;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import app.editor.ui.ShaderStyles;

public abstract class PorterImageView extends TouchImageView {

  public static final String TAG = PorterImageView.class.getSimpleName();
  /**
   * DST_IN keeps destination pixels scaled by the source's alpha, so the image survives only where
   * the mask is opaque.
   */
  public static final PorterDuffXfermode dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
  /**
   * Starts true so the first draw builds the frame.
   */
  public boolean dirty = true;
  public Bitmap frameBitmap;
  public Canvas frameCanvas;
  public Paint framePaint;
  public Bitmap maskBitmap;
  public Canvas maskCanvas;
  public Paint maskPaint;
  public boolean square = false;

  public PorterImageView(Context context) {
    super(context);
    initView(context, null, 0);
  }

  public PorterImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs, 0);
  }

  public PorterImageView(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    initView(context, attrs, defStyle);
  }

  /**
   * Buffers are built only for a positive size, and
   * are skipped when they exist and the size is unchanged. Both bitmaps match the view size, so
   * they are drawn at 0,0 with no scaling.
   */
  public final void createBuffers(int width, int height,
       int oldWidth, int oldHeight) {
    boolean dim_changed;
    dim_changed = (width != oldWidth) || (height != oldHeight);
    // Skips a zero or negative size, and skips when buffers exist and the size is unchanged: 0x0
    // does nothing, while a first 300x300 builds both.
    if ((!(width > 0 && height > 0)) || ( (maskCanvas != null) && (!dim_changed)) ) {
      return;
    }
    /* Mask */
    maskCanvas = new Canvas();
    maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    maskCanvas.setBitmap(maskBitmap);
    // Each mask pass starts from a default paint, so settings left by an earlier drawMask do not
    // carry over.
    maskPaint.reset();
    drawMask(maskCanvas, maskPaint, width, height);
    /* Frame */
    frameCanvas = new Canvas();
    frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    frameCanvas.setBitmap(frameBitmap);
    framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Marked dirty because the new frame buffer is empty and must be filled before it is shown.
    dirty = true;
  }

  /**
   * The two ints are the buffer width and height; opaque pixels drawn here mark where the image
   * will show.
   */
  public abstract void drawMask(Canvas canvas, Paint paint, int i, int j);

  public final void initView(Context context,
        AttributeSet attrs, int defStyle) {

    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs,
        ShaderStyles.ShaderImageView, defStyle, 0);
      square = a.getBoolean(ShaderStyles.siSquare, false);

      a.recycle();
    }

    // FIT_CENTER is swapped for CENTER_CROP so the picture fills the whole view; any other scale
    // type that has been set is kept.
    if (getScaleType() == ImageView.ScaleType.FIT_CENTER) {
      setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    maskPaint.setColor(0xFF000000);
  }

  @Override
  public void invalidate() {
    // Every invalidate marks the frame stale, so the next onDraw redraws it from the current
    // drawable and image matrix.
    this.dirty = true;
    super.invalidate();
    return;
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (isInEditMode()) {
      super.onDraw(canvas);
      return;
    }

    int saveCount;
    int frameSaveCount;
    // The whole draw happens on an offscreen layer, which the finally block restores so the canvas
    // save stack stays balanced even if drawing throws.
    saveCount = canvas.saveLayer(0, 0, getWidth(),
            getHeight(), null, Canvas.ALL_SAVE_FLAG);

    try
    {
      if (dirty) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
          // dirty is cleared only once a drawable exists; with no drawable it stays true and
          // nothing is drawn, so the view is blank until an image is set.
          dirty = false;
          // Cleared first, so a moved or zoomed picture leaves nothing of the last frame behind.
          frameCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
          Matrix m = getImageMatrix();
          if (m == null) {
  //        Draw the drawable upon the surface
            drawable.draw(frameCanvas);
          } else {
            // The save count is restored after drawing, so the image matrix is not left on the
            // frame canvas for the mask pass.
            frameSaveCount = frameCanvas.getSaveCount();
            frameCanvas.save();
            frameCanvas.concat(m);
            drawable.draw(frameCanvas);
            frameCanvas.restoreToCount(frameSaveCount);
          }
          framePaint.reset();
          // Filtering is off because the mask matches the frame size and is drawn at 0,0 with no
          // scaling.
          framePaint.setFilterBitmap(false);
          framePaint.setXfermode(dstInXfermode);
          frameCanvas.drawBitmap(maskBitmap, 0, 0, framePaint);
        }
      }
      // Still true only when there is no drawable, and in that case nothing reaches the screen.
      if (!dirty) {
        framePaint.setXfermode(null);
        canvas.drawBitmap(frameBitmap, 0, 0, framePaint);
      }
    } catch (Exception exception) {
      // Any drawing failure is logged with the view id and that frame is skipped.
      Log.e(TAG, "Exception occured while drawing " + getId(), exception);
    } finally {
      canvas.restoreToCount(saveCount);
    }
    return;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (square) {
      // The smaller side wins, so a measured 400x300 becomes 300x300.
      int dimm = Math.min(getMeasuredWidth(), getMeasuredHeight());
      setMeasuredDimension(dimm, dimm);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Buffers, and with them the mask, are rebuilt here on each real size change.
    createBuffers(w, h, oldw, oldh);
  }

  public void setSquare(boolean value) {
    square = value;
  }
}
