/*
 * Takes the mask for PorterImageView from the drawable given by the shape style attribute. A
 * bitmap mask whose intrinsic size differs from the view is scaled uniformly to fit and centred.
 * Any other drawable, or a bitmap already at view size, is stretched over the full view. With no
 * shape set, the mask stays transparent and DST_IN leaves nothing of the image visible.
 */
package brisarex.photo.editor.manphotosuit.pipmodule.grid3d;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import app.editor.ui.ShaderStyles;

public class PorterShapeImageView extends PorterImageView {

  public Drawable maskDrawable;
  /**
   * Reused across calls; fitMatrix points to it only when fitting applies and is null otherwise.
   */
  public Matrix scaleMatrix;
  public Matrix fitMatrix;

  public PorterShapeImageView(Context context) {
      super(context);
      initShape(context, null, 0);
  }

  public PorterShapeImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initShape(context, attrs, 0);
  }

  public PorterShapeImageView(Context context, AttributeSet attrs,
      int defStyle) {
      super(context, attrs, defStyle);
      initShape(context, attrs, defStyle);
  }

  private void initShape(Context context, AttributeSet attrs, int defStyle) {

      if (attrs != null) {
          TypedArray a = context.obtainStyledAttributes(attrs, ShaderStyles.ShaderImageView, defStyle, 0);

          maskDrawable = a.getDrawable(ShaderStyles.siShape);
          a.recycle();
      }

      scaleMatrix = new Matrix();
  }

  @Override
  public void drawMask(Canvas canvas, Paint paint, int i, int j) {
      if (maskDrawable != null) {
          if (maskDrawable instanceof BitmapDrawable) {
              computeFit(i, j);
              // fitMatrix is null when the bitmap has no positive intrinsic size or already
              // matches the view, and the code then falls through to stretching.
              if (fitMatrix != null) {
                  int count = canvas.getSaveCount();
                  canvas.save();
                  canvas.concat(scaleMatrix);
                  maskDrawable.draw(canvas);
                  canvas.restoreToCount(count);
                  return;
              }
          }
          maskDrawable.setBounds(0, 0, i, j);
          maskDrawable.draw(canvas);
      }
  }

  public final void computeFit(int i, int j) {
      // Reset on each call so a fit from an earlier size never lingers.
      fitMatrix = null;
      int w = maskDrawable.getIntrinsicWidth();
      int h = maskDrawable.getIntrinsicHeight();
      if (w > 0 && h > 0) {
          if (i != w || j != h) {
              // Bounds are set to the intrinsic size so the matrix scales the mask from its native
              // pixels.
              maskDrawable.setBounds(0, 0, w, h);
              float xFactor = (float) i / (float) w;
              float yFactor = (float) j / (float) h;
              // The smaller factor keeps the whole mask inside the view. For a 300x200 view and a
              // 100x100 mask the factors are 3 and 2, so fit is 2; dx is (int)(0.5 + (300 - 200) *
              // 0.5) = 50 and dy is 0, which centres a 200x200 mask horizontally.
              float fit = Math.min(xFactor, yFactor);
              scaleMatrix.setScale(fit, fit);
              // The 0.5 added before the int cast rounds the centring offset to the nearest pixel
              // instead of truncating it.
              int dx = (int) ((0.5F + ((float) i - (float) w * fit) * 0.5F));
              int dy = (int) ((0.5F + ((float) j - (float) h * fit) * 0.5F));
              scaleMatrix.postTranslate(dx, dy);
              fitMatrix = scaleMatrix;
          }
      }
  }

}
