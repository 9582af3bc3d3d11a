package brisarex.photo.editor.manphotosuit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

public class BrushImageView extends AppCompatImageView {
    public DisplayMetrics displayMetrics;
    public float density;
    public float centerX;
    public float centerY;
    public float offsetY;
    public float outerRadius;
    public int alpha = 200;
    public float innerRadius;

    public BrushImageView(Context context) {
        super(context);

        displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
        // Sizes follow the full density, so on a 1.5x screen offsetY is 150 and outerRadius 49.5
        // pixels.
        offsetY = density * 100;

        centerX = density * 166;
        centerY = density * 200;

        outerRadius = density * 33;
        innerRadius = density * 3;
    }

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
        offsetY = density * 100;

        centerX = density * 166;
        centerY = density * 200;

        outerRadius = density * 33;
        innerRadius = density * 3;

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Log.e("SAVE_COUNT", canvas.getSaveCount()+"");

        canvas.save();

        // The red dot marking the touch point is drawn only when the brush is lifted above it;
        // with offsetY at zero only the outer circle shows.
        if (offsetY > 0){

            Paint innerCircle = new Paint();
            innerCircle.setColor(Color.argb(255, 255, 0, 0));
            innerCircle.setAntiAlias(true);
            canvas.drawCircle(centerX, centerY, innerRadius, innerCircle);

        }

        Paint circle = new Paint();
        circle.setColor(Color.argb(alpha, 255, 0, 0));
        circle.setAntiAlias(true);
        // The outer circle sits offsetY above the center so it stays visible above the finger;
        // alpha sets its translucency from 0 to 255.
        canvas.drawCircle(centerX, centerY - offsetY, outerRadius, circle);

        // The save made above is popped again, so the canvas leaves as it came, with the
        // saves, clip and translation of the views drawn around this one untouched.
        if (canvas.getSaveCount()>1){
            //popping
            canvas.restore();
        }
    }


}
