/*
 * Robolectric tests of the picture-in-picture screen. start() claims OpenGL ES 2 support, writes a
 * 200x200 four-colour PNG to the cache and opens the screen with its path under "mk", keeping the
 * bitmap in photo for comparisons. touch sends a timed down, move and up gesture, and render draws
 * a view into a bitmap. The tests cover templates, panning with the popup, filters, saving to the
 * one free name, a failed save, an unreadable photo, a fitted bitmap mask and the popup's dismiss
 * listener.
 */
package brisarex.photo.editor.manphotosuit.pipmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import app.image.utils.BitmapUtils;
import brisarex.photo.editor.manphotosuit.R;
import brisarex.photo.editor.manphotosuit.pipmodule.grid3d.PorterShapeImageView;
import brisarex.photo.editor.manphotosuit.saveshare.Saveshare_ImageActivity;
import editor.core.app.common.pip.FilterHelper;
import editor.tooltip.QuickActionPopup;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PipCemeraActivityTest {
    /**
     * Set by start() and compared against what the screen shows.
     */
    private Bitmap photo;

    /** Opens the screen as Gallery does, "mk" naming the picked photo: red, green / blue, white quarters. */
    private PipCemeraActivity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000; // GPUImageView needs an OpenGL ES 2 device
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE};
        Paint paint = new Paint();
        for (int i = 0; i < 4; i++) {
            paint.setColor(colors[i]);
            // i % 2 picks the column and i / 2 the row: red top left, green top right, blue bottom
            // left, white bottom right.
            new Canvas(photo).drawRect(i % 2 * 100, i / 2 * 100, i % 2 * 100 + 100, i / 2 * 100 + 100, paint);
        }
        File file = new File(app.getCacheDir(), "photo.png");
        // Closing the stream before the screen opens lets it read the whole file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, PipCemeraActivity.class)
                .putStringArrayListExtra("mk", new ArrayList<>(Collections.singletonList(file.getPath())));
        PipCemeraActivity activity = Robolectric.buildActivity(PipCemeraActivity.class, intent).setup().visible().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Finger down at the first point, moved through the next ones, up at the last. */
    private static void touch(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is down and the last is up, with moves in between. A single pair is
            // checked as down first, so it sends only a down. Times step 20 ms per point.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, xy[i], xy[i + 1], 0));
        }
        idle();
    }

    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The photo, sharp in the template's shaped window, over its blurred copy. */
    private void assertShowsPhoto(PipCemeraActivity activity) {
        // The shaped window inside the first child of mainFrame, the template in use.
        ImageView window = activity.mainFrame.getChildAt(0).findViewById(R.id.touchImageView1);
        assertTrue(((BitmapDrawable) window.getDrawable()).getBitmap().sameAs(photo));
        // Compared by sameAs, so the background must match a fresh blur of the same photo.
        assertTrue(((BitmapDrawable) activity.pipContainer.getBackground()).getBitmap().sameAs(BitmapUtils.blurBitmap(photo, activity)));
        Bitmap shown = render(window);
        assertEquals(0, Color.alpha(shown.getPixel(1, 1))); // outside the mask
        // A third of the way in, both across and down, lies in the red quarter while the photo
        // fills the window unturned.
        assertEquals(Color.RED, shown.getPixel(window.getWidth() / 3, window.getHeight() / 3));
    }

    @Test
    public void showsPhotoInFirstTemplateAndInAPickedOne() throws Exception {
        PipCemeraActivity activity = start();
        assertEquals(new File(activity.getCacheDir(), "photo.png").getPath(), activity.touchImageView.getTag()); // the photo's path, kept
        assertEquals(FilterHelper.getPipItems().get(0).getLayoutRes(), activity.pipLayoutRes);
        assertShowsPhoto(activity);
        View thumbnail = activity.pipRecycler.getChildAt(1);
        // Down and up at the same point on the second thumbnail counts as a tap on it.
        touch(activity.pipRecycler, thumbnail.getLeft() + 10, thumbnail.getTop() + 10, thumbnail.getLeft() + 10, thumbnail.getTop() + 10);
        assertEquals(FilterHelper.getPipItems().get(1).getLayoutRes(), activity.pipLayoutRes);
        // Choosing a template replaces the frame's child instead of adding one.
        assertEquals(1, activity.mainFrame.getChildCount());
        assertShowsPhoto(activity);
    }

    @Test
    public void dragPansPhotoAndTapOpensPopupWhoseRotateTurnsIt() throws Exception {
        PipCemeraActivity activity = start();
        ImageView window = activity.touchImageView;
        int w = window.getWidth(), h = window.getHeight();
        assertEquals(Color.RED, render(window).getPixel(20, h / 3));
        // Moving from x 50 to 110 leaves x 20 with nothing drawn, and no popup opens for a drag.
        touch(window, 50, 50, 80, 60, 110, 70, 110, 70); // 60 px to the right
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, Color.alpha(render(window).getPixel(20, h / 3))); // uncovered: nothing of the last frame
        // A still tap opens the popup.
        touch(window, 90, 90, 90, 90);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btnRotate).performClick();
        popup.findViewById(R.id.btnRotate).performClick();
        Bitmap shown = render(window); // half a turn: the bottom-right quarter is now top left
        assertEquals(Color.WHITE, shown.getPixel(w / 3, h / 3));
        assertEquals(Color.RED, shown.getPixel(2 * w / 3, 2 * h / 3));
        popup.findViewById(R.id.btnPicChange).performClick();
        // After an unreadable pick the turned photo must stay in place.
        Intent picked = new Intent().setData(Uri.fromFile(new File("/missing.png"))); // a photo that cannot be read
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        assertEquals(Color.WHITE, render(window).getPixel(w / 3, h / 3)); // the turned photo stays
    }

    @Test
    public void filterStripMarksChosenFilterAndSetsIt() throws Exception {
        PipCemeraActivity activity = start();
        activity.findViewById(R.id.eff_image).performClick();
        // The effect button swaps the frame layout for the filter strip.
        assertEquals(View.GONE, activity.frameLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.filterLayout.getVisibility());
        idle();
        // Choosing the third filter must show only that item's border and set a filter of the
        // class createFilter(2) makes.
        activity.filterRecycler.getChildAt(2).findViewById(R.id.thumbnail).performClick();
        idle(); // the clock stays: the read-back 100 ms later needs a GPU
        for (int i = 0; i < activity.filterRecycler.getChildCount(); i++) {
            assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, activity.filterRecycler.getChildAt(i).findViewById(R.id.border).getVisibility());
        }
        assertEquals(FilterHelper.createFilter(2, activity).getClass(), activity.gpuImageView.getFilter().getClass());
    }

    @Test
    public void doneWritesPipJpegAndOpensSaveScreen() throws Exception {
        PipCemeraActivity activity = start();
        File dir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.save_name));
        dir.mkdirs();
        // With Pip-1 to Pip-9999 taken, the save must land on Pip-0, giving 10000 entries with
        // only one of them non-empty.
        for (int i = 1; i < 10000; i++) {
            new File(dir, "Pip-" + i + ".jpg").createNewFile(); // earlier saves hold every name but Pip-0
        }
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        Intent next = null;
        // Polls for up to 10 s until saving starts its first activity.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Drains every started activity and keeps the last one.
        for (Intent later = next; later != null; later = shadowOf(activity).getNextStartedActivity()) {
            next = later; // the share screen opens first, a house ad after it
        }
        assertEquals(Saveshare_ImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10000, dir.list().length);
        File[] saved = dir.listFiles(f -> f.length() > 0); // the earlier ones stay empty
        assertEquals(1, saved.length);
        assertEquals("Pip-0.jpg", saved[0].getName());
        Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        // The JPEG has the capture layout's size, and colour ranges rather than exact values allow
        // for JPEG loss.
        assertEquals(activity.captureLayout.getWidth(), jpeg.getWidth());
        assertEquals(activity.captureLayout.getHeight(), jpeg.getHeight());
        int pixel = jpeg.getPixel(jpeg.getWidth() / 3, jpeg.getHeight() / 3); // in the window: red
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    @Test
    public void doneDoesNotReportAFailedWrite() throws Exception {
        PipCemeraActivity activity = start();
        File dir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.save_name));
        // createNewFile returning true also shows that nothing stood there before.
        assertTrue(dir.createNewFile()); // a file where the folder goes: the write fails
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        // Waits until the saving dialog closes.
        for (long end = System.currentTimeMillis() + 10000; activity.savingDialog.isShowing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
        // After a failed write no screen opens and the success toast text is not shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotEquals("Saved SeccussFully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoThatCannotBeReadIsReportedAndTheScreenCloses() throws Exception {
        // The first screen is opened only for its OpenGL setup; the second gets a path that does
        // not exist.
        start(); // a GLES 2 device
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PipCemeraActivity.class)
                .putStringArrayListExtra("mk", new ArrayList<>(Collections.singletonList("/missing.png")));
        PipCemeraActivity activity = Robolectric.buildActivity(PipCemeraActivity.class, intent).setup().get();
        // It must finish during setup and show the import error toast.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bitmapMaskKeepsItsShapeAndPopupKeepsOneDismissListener() throws Exception {
        PipCemeraActivity activity = start();
        PorterShapeImageView view = new PorterShapeImageView(activity);
        Bitmap shape = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        shape.eraseColor(Color.BLACK);
        view.maskDrawable = new BitmapDrawable(activity.getResources(), shape);
        Bitmap mask = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // A 100x50 shape fitted into 300x300 becomes 300x150, centred on rows 75 to 225. So (150,
        // 10) is outside the mask and (150, 150) is inside.
        view.drawMask(new Canvas(mask), new Paint(), 300, 300);
        assertEquals(0, Color.alpha(mask.getPixel(150, 10))); // fitted in the middle, not stretched
        assertEquals(255, Color.alpha(mask.getPixel(150, 150)));
        QuickActionPopup popup = new QuickActionPopup(activity).setContentLayout(R.layout.quickpopup2);
        popup.addDismissAlphaAnimation(400, 1f, 0f);
        // Each round lets the 400 ms fade finish. After two show and dismiss cycles the animator
        // must still hold one listener.
        for (int i = 0; i < 2; i++) {
            popup.show();
            popup.dismiss();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(1, popup.dismissAnimator.getListeners().size());
    }
}
