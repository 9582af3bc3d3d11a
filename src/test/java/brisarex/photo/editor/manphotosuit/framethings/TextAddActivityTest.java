package brisarex.photo.editor.manphotosuit.framethings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import app.editor.ui.AppConstants;
import brisarex.photo.editor.manphotosuit.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextAddActivityTest {
    private TextAddActivity start() {
        TextAddActivity activity = Robolectric.buildActivity(TextAddActivity.class, new Intent()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void doneReturnsTextColourAndFont() {
        TextAddActivity activity = start();
        activity.edtxt.setText(" Hello ");
        activity.findViewById(R.id.open_opencolor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        View swatch = picker.getChildAt(2);
        int colour = ((ColorDrawable) swatch.getBackground()).getColor();
        swatch.performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.open_stylegrid);
        assertEquals(3, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        activity.findViewById(R.id.open_img_done).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Hello", result.getStringExtra(AppConstants.KEY_TEXT));
        assertEquals(colour, result.getIntExtra(AppConstants.KEY_COLOR, 0));
        assertEquals("font/english/" + grid.getAdapter().getItem(1), result.getStringExtra(AppConstants.KEY_FONT));
    }

    @Test
    public void blankTextIsRefusedAndCancelGivesNoResult() {
        TextAddActivity activity = start();
        activity.edtxt.setText("   ");
        activity.findViewById(R.id.open_img_done).performClick();
        assertEquals("please enter text", activity.edtxt.getError().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.open_cimg).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
