/*
 * Robolectric tests of the text screen as the blender opens it. start() opens the blender through
 * BlenderActivityTest, taps its Text control and builds TextAddActivity from the recorded intent.
 * backToBlender hands the text screen's result back to the blender. One test picks a colour and a
 * font, then follows the returned layer through dragging and saving. The other checks blank input
 * and cancel.
 */
package brisarex.photo.editor.manphotosuit.framethings;

import static android.view.MotionEvent.*;
import static brisarex.photo.editor.manphotosuit.blender.BlenderActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import app.editor.ui.AppConstants;
import brisarex.photo.editor.manphotosuit.R;
import brisarex.photo.editor.manphotosuit.blender.BlenderActivity;
import brisarex.photo.editor.manphotosuit.blender.BlenderActivityTest;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextAddActivityTest {
    private BlenderActivity blender;
    private ShadowActivity.IntentForResult open;

    /** The text screen, as the blender's Text control opens it. */
    private TextAddActivity start() throws Exception {
        blender = BlenderActivityTest.start();
        blender.findViewById(R.id.textLayout).performClick();
        open = shadowOf(blender).getNextStartedActivityForResult();
        // Built from the blender's own intent, so it receives whatever extras the blender passes.
        TextAddActivity activity = Robolectric.buildActivity(TextAddActivity.class, open.intent).setup().visible().get();
        // Runs the work posted during creation, such as filling the font grid.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void backToBlender(TextAddActivity activity) {
        // Passes on whatever code and intent the screen set, so done and cancel both return along
        // this one path.
        shadowOf(blender).receiveResult(open.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    @Test
    public void doneReturnsTextColourAndFontAndTheBlenderSavesThemAsALayer() throws Exception {
        TextAddActivity activity = start();
        // The layer later reads "Hello", so the spaces around it are dropped.
        activity.edtxt.setText(" Hello ");
        activity.findViewById(R.id.open_opencolor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The swatches are the children of the first child of the dialog's custom view. The third
        // one's background colour is the one expected on the layer.
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        View swatch = picker.getChildAt(2);
        int colour = ((ColorDrawable) swatch.getBackground()).getColor();
        swatch.performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.open_stylegrid);
        assertEquals(3, grid.getChildCount());
        // Picks the second font. Its asset path is "font/english/" plus the adapter item.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        activity.findViewById(R.id.open_img_done).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String font = "font/english/" + grid.getAdapter().getItem(1);
        assertEquals(font, shadowOf(activity).getResultIntent().getStringExtra(AppConstants.KEY_FONT));
        backToBlender(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup save = blender.findViewById(R.id.relSave);
        // The blender's save area already holds two children (the cancel test checks this), so the
        // new layer is the third.
        TextView layer = (TextView) save.getChildAt(2);
        assertEquals("Hello", layer.getText().toString());
        assertEquals(colour, layer.getCurrentTextColor());
        // Both paints share the layer's text size, so equal widths within 0.01 show that the
        // chosen asset typeface was applied.
        Paint fontPaint = new Paint(layer.getPaint());
        fontPaint.setTypeface(Typeface.createFromAsset(blender.getAssets(), font));
        assertEquals(fontPaint.measureText("Hello"), layer.getPaint().measureText("Hello"), 0.01);

        // touch and await come from the static import of BlenderActivityTest.
        layer.dispatchTouchEvent(touch(ACTION_DOWN, 5, 5));
        // Dragging from (5, 5) to (65, 45) moves the layer by 60 in x.
        layer.dispatchTouchEvent(touch(ACTION_MOVE, 65, 45));
        assertEquals(60, layer.getTranslationX(), 0.01);
        File dir = new File(Environment.getExternalStorageDirectory(), blender.getString(R.string.save_name));
        shadowOf(blender).clickMenuItem(R.id.menu_done);
        // Waiting for the next started activity means saving has finished. The JPEG is then read
        // as the first file in the folder.
        assertNotNull(await(() -> shadowOf(blender).getNextStartedActivity()));
        Bitmap jpeg = BlenderActivity.decodeBitmapFile(dir.listFiles()[0].getPath());
        // Scans the layer's area, shifted by its translation, for the pixel closest to the chosen
        // colour by summed channel difference. For example, a pixel 8 off in each channel scores
        // 24 and would fail, which leaves room for JPEG loss.
        int best = Integer.MAX_VALUE;
        for (int x = 60; x < 60 + layer.getWidth(); x++)
            for (int y = 40; y < 40 + layer.getHeight(); y++) {
                int p = jpeg.getPixel(x, y);
                best = Math.min(best, Math.abs(Color.red(p) - Color.red(colour)) + Math.abs(Color.green(p) - Color.green(colour))
                        + Math.abs(Color.blue(p) - Color.blue(colour)));
            }
        assertTrue("closest " + best, best < 24);
    }

    @Test
    public void blankTextIsRefusedAndCancelAddsNothing() throws Exception {
        TextAddActivity activity = start();
        activity.edtxt.setText("   ");
        activity.findViewById(R.id.open_img_done).performClick();
        // Blank text must stay on the screen and set exactly this error on the field.
        assertEquals("please enter text", activity.edtxt.getError().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.open_cimg).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        backToBlender(activity);
        // Still only the two original children, so cancel adds no layer.
        assertEquals(2, ((ViewGroup) blender.findViewById(R.id.relSave)).getChildCount());
    }
}
