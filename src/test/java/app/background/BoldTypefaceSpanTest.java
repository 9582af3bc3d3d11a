/*
 * Checks that BoldTypefaceSpan makes the same change when text is measured and when it is drawn:
 * both paints keep the given monospace typeface and get fake bold set, so measured widths agree
 * with what is drawn.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.TextPaint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoldTypefaceSpanTest {
    @Test
    public void measuringAndDrawingBothGetTheBoldTypeface() {
        BoldTypefaceSpan span = new BoldTypefaceSpan(Typeface.MONOSPACE);
        TextPaint measure = new TextPaint();
        TextPaint draw = new TextPaint();
        span.updateMeasureState(measure);
        span.updateDrawState(draw);
        for (TextPaint paint : new TextPaint[] {measure, draw}) {
            assertTrue(paint.isFakeBoldText());
            assertEquals(Typeface.MONOSPACE, paint.getTypeface());
        }
    }
}
