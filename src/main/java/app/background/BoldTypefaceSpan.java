/*
 * Applies the given typeface with synthetic bold to the text paint for both drawing and measuring,
 * so the measured widths match the wider bold glyphs that are drawn.
 */
package app.background;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BoldTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;
    
    public BoldTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }
    
    public final void applyBoldTypeface(Paint paint) {
        paint.setFakeBoldText(true);
        paint.setTypeface(this.typeface);
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        applyBoldTypeface(ds);
    }
    
    @Override
    public void updateMeasureState(TextPaint p) {
        applyBoldTypeface(p);
    }
}
