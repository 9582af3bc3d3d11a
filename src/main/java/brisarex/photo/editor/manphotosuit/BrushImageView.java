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
    public int density;
    public float centerX;
    public float centerY;
    public float offsetY;
    public float outerRadius;
    public int alpha = (int) 200;
    public float innerRadius;

    public BrushImageView(Context context) {
        super(context);

        displayMetrics = getResources().getDisplayMetrics();
        density = (int) displayMetrics.density;
        // Density is truncated to an int first, so on a 1.5x screen every size below uses 1,
        // giving offsetY 100 and outerRadius 33 pixels.
        offsetY = density * 100;

        centerX = density * 166;
        centerY = density * 200;

        outerRadius = density * 33;
        innerRadius = density * 3;
    }

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        displayMetrics = getResources().getDisplayMetrics();
        density = (int) displayMetrics.density;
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
        // A save left over from the previous frame is popped before a new save, so only one extra
        // level is held on the stack per draw.
        if (canvas.getSaveCount()>1){
            //popping
            canvas.restore();
        }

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
    }


}
