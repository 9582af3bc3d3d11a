/*
 * Drives the cut-out, suit editor, suit chooser, save and share screens under Robolectric, feeding
 * each screen the intent or static state the screen before it would leave. Cut-out tests trace
 * finger outlines on a generated red photo and press Next. Editor tests seed BitmapHolder, pick a
 * suit through BikeTabActivity and hand the result back by hand, then save and check the JPEG on
 * external storage. Background work is awaited by idling the main looper in loops bounded by ten
 * seconds of wall time. One test reads the suit catalogue from the local content server.
 */
package brisarex.photo.editor.manphotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import app.BitmapHolder;
import app.bike.suit.SuitConfig;
import app.editor.ui.AppConstants;
import app.editor.ui.OfflineSuitAdapter;
import brisarex.photo.editor.manphotosuit.biketab.BikeTabActivity;
import brisarex.photo.editor.manphotosuit.saveshare.Saveshare_ImageActivity;
import java.io.ByteArrayOutputStream;
import contentserver.ContentServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuitFlowTest {
    /** The cut-out screen on a red 200x300 photo (shown at 292x438). */
    private static ImageCuttingActivity cutOut() throws Exception {
        // The photo is written to the app's cache as a PNG, because the screen is handed a file
        // path in the "mk" list, not a bitmap.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        Bitmap red = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putStringArrayListExtra("mk", new ArrayList<>(Arrays.asList(photo.getPath())));
        return Robolectric.buildActivity(ImageCuttingActivity.class, intent).setup().visible().get();
    }

    /** A finger traces the points and lifts at the last, then Next is pressed. */
    private static void traceAndNext(ImageCuttingActivity cut, int[][] outline) {
        for (int i = 0; i < outline.length; i++) {
            // The first point is a press, the last a lift and every point between a move; with one
            // point only the press is sent, and with none the loop sends nothing and only Next is
            // pressed.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == outline.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            cut.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, outline[i][0], outline[i][1], 0));
        }
        cut.findViewById(R.id.nextbtn).performClick();
    }

    /** Next is pressed in the editor; returns the screen that the save opens (null after 10 s). */
    private static Intent saveAndWait(ManDreshActivity editor) throws InterruptedException {
        editor.findViewById(R.id.nextbtn).performClick();
        Intent saved = null;
        // Polls every 20 ms, idling the main looper each time so posted work runs, until an
        // activity is started or ten seconds pass; the save runs off the main thread, so one idle
        // is not enough.
        for (long end = System.currentTimeMillis() + 10000; saved == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            saved = shadowOf(editor).getNextStartedActivity();
        }
        // Takes every intent left in the queue and keeps the last, so that nothing from this save
        // is left behind for a later check.
        for (Intent later = saved; later != null; later = shadowOf(editor).getNextStartedActivity()) {
            saved = later; // the share screen opens first, a house ad after it
        }
        return saved;
    }

    @Test
    public void tracedOutlineCutsThePersonOutForTheEditor() throws Exception {
        ImageCuttingActivity cut = cutOut();
        // Next with no trace at all must start nothing and leave the image layout hidden.
        traceAndNext(cut, new int[0][]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(cut).getNextStartedActivity());
        assertEquals(View.INVISIBLE, cut.findViewById(R.id.imglayout).getVisibility());
        // A closed square: the last point comes back near the first.
        traceAndNext(cut, new int[][] {{10, 10}, {190, 10}, {190, 190}, {10, 190}, {14, 14}});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(cut).getNextStartedActivity();
        assertEquals(ManDreshActivity.class.getName(), next.getComponent().getClassName());
        ManDreshActivity editor = Robolectric.buildActivity(ManDreshActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = ((BitmapDrawable) editor.drawingImageView.getDrawable()).getBitmap();
        // The centre of the traced square keeps the photo's red, while a point outside it is fully
        // transparent.
        assertEquals(Color.RED, shown.getPixel(100, 100));
        assertEquals(0, Color.alpha(shown.getPixel(285, 345)));
    }

    @Test
    public void openStrokeKeepsItsOutsideWithNoWedgeFromTheCorner() throws Exception {
        ImageCuttingActivity cut = cutOut();
        // An open stroke of two sides that is never closed; the checks use bounds, not exact
        // alphas.
        traceAndNext(cut, new int[][] {{250, 20}, {250, 400}, {20, 400}});
        Bitmap result = ((BitmapDrawable) cut.overlayImage.getDrawable()).getBitmap();
        assertTrue(Color.alpha(result.getPixel(90, 120)) > 240);
        assertTrue(Color.alpha(result.getPixel(200, 330)) < 32);
    }

    @Test
    public void cutOutFitsTheScreenWithOneCropViewThroughRotateAndReset() throws Exception {
        ImageCuttingActivity cut = cutOut();
        // The cut-out screen scales the loaded photo to this width.
        assertEquals(266, ImageCuttingActivity.originalBitmap.getWidth());
        // The height must leave 60 dp of the screen free, converted to pixels with the density.
        assertTrue(ImageCuttingActivity.originalBitmap.getHeight() <= cut.screenHeight - 60 * cut.getResources().getDisplayMetrics().density);
        assertEquals(1, cut.cuttingLayout.getChildCount());
        cut.rotateButton.performClick();
        cut.rotateButton.performClick();
        // Two quarter turns make a half turn, so the width is back where it started.
        assertEquals(266, ImageCuttingActivity.originalBitmap.getWidth()); // two quarter turns
        assertEquals(1, cut.cuttingLayout.getChildCount());
        cut.resetButton.performClick();
        assertEquals(1, cut.cuttingLayout.getChildCount());
        // Reset keeps the same crop view instance, not a new one.
        assertSame(cut.cropView, cut.cuttingLayout.getChildAt(0));

        // A path with no file behind it: the screen shows the toast and finishes itself.
        Intent missing = new Intent().putStringArrayListExtra("mk", new ArrayList<>(Arrays.asList("/no/such/photo.png")));
        ImageCuttingActivity none = Robolectric.buildActivity(ImageCuttingActivity.class, missing).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("The image could not be loaded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineSuitSlidersAndSave() throws Exception {
        // Static fields the editor reads when it starts; both are set so that no bitmap from
        // another test carries over.
        BitmapHolder.sourceBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        BitmapHolder.suitBitmap = null;
        ManDreshActivity editor = Robolectric.buildActivity(ManDreshActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.prosuit).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(editor).getNextStartedActivityForResult();
        // Cleared so that the later wait for the save screen sees only intents started by the
        // save.
        shadowOf(editor).clearNextStartedActivities();
        assertEquals(300, chooser.requestCode);
        BikeTabActivity tab = Robolectric.buildActivity(BikeTabActivity.class, chooser.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment holds the offline suits from the assets.
        RecyclerView grid = tab.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        GradientDrawable square = new GradientDrawable();
        square.setColor(Color.BLUE);
        square.setSize(40, 40);
        // A 40x40 blue drawable must come out of the adapter's conversion blue.
        assertEquals(Color.BLUE, ((OfflineSuitAdapter) grid.getAdapter()).drawableToBitmap(square).getPixel(2, 2));
        // A list naming an asset that does not exist: tapping it must not close the chooser.
        OfflineSuitAdapter missing = new OfflineSuitAdapter(tab, new ArrayList<>(Arrays.asList("missing.png")));
        OfflineSuitAdapter.FrameViewHolder item = missing.onCreateViewHolder(grid, 0);
        missing.onBindViewHolder(item, 0);
        item.itemView.performClick();
        assertFalse(tab.isFinishing());
        // The first real suit closes the chooser with RESULT_OK.
        grid.getChildAt(0).performClick();
        assertTrue(tab.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tab).getResultCode());
        // The result is delivered with null data, so the editor has to learn the chosen suit some
        // other way than the result intent.
        shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        Bitmap suit = BitmapFactory.decodeStream(tab.getAssets().open("mansuit/suit_black.png"));
        assertTrue(suit.sameAs(((BitmapDrawable) editor.suitImage.getDrawable()).getBitmap()));

        editor.findViewById(R.id.zoom).performClick();
        ((SeekBar) editor.findViewById(R.id.suit_slider)).setProgress(200);
        assertEquals(1.2f, editor.suitImage.getScaleX(), 1e-4);
        editor.findViewById(R.id.opacity).performClick();
        ((SeekBar) editor.findViewById(R.id.opacity_slider)).setProgress(51);
        assertEquals(0.2f, editor.drawingImageView.getAlpha(), 1e-4);
        assertEquals(51, BitmapHolder.opacity);

        Intent saved = saveAndWait(editor);
        assertEquals(Saveshare_ImageActivity.class.getName(), saved.getComponent().getClassName());
        // Exactly one JPEG, named Image- plus digits, must appear in the ManPhotoSuit folder.
        File[] jpegs = new File(Environment.getExternalStorageDirectory(), "ManPhotoSuit").listFiles();
        assertEquals(1, jpegs.length);
        assertTrue(jpegs[0].getName().matches("Image-\\d+\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(jpegs[0]));
        View frame = editor.findViewById(R.id.framelayout);
        // The saved image is as wide as the frame layout it was captured from.
        assertEquals(frame.getWidth(), jpeg.getWidth());
        // Samples the JPEG at the centre of the suit view, in frame layout coordinates.
        int suitColor = jpeg.getPixel(editor.suitImage.getLeft() + editor.suitImage.getWidth() / 2,
                editor.suitImage.getTop() + editor.suitImage.getHeight() / 2);
        // Only the blue byte is compared, with a tolerance of 8.
        assertEquals(suit.getPixel(100, 130) & 0xff, suitColor & 0xff, 8); // the suit's grey, JPEG-encoded

        Saveshare_ImageActivity share = Robolectric.buildActivity(Saveshare_ImageActivity.class, saved).setup().get();
        // The share screen shows the very bitmap object held in AppConstants.finalBitmap.
        assertSame(AppConstants.finalBitmap, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.saved_image)).getDrawable()).getBitmap());
        // The phone's media store, which Robolectric lacks: the next inserted image's stream.
        ByteArrayOutputStream media = new ByteArrayOutputStream();
        // These fix which URI the next insert returns and capture the bytes written to it; the
        // send intent must carry that URI.
        Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        shadowOf(share.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(share.getContentResolver()).registerOutputStream(uri, media);
        share.findViewById(R.id.share).performClick();
        // The share opens a chooser, which wraps the send intent in EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The bytes handed to the media store decode to an image as wide as the saved JPEG.
        assertEquals(jpeg.getWidth(), BitmapFactory.decodeByteArray(media.toByteArray(), 0, media.size()).getWidth());
    }

    @Test
    public void fillThenSaveReportsAFailedSaveAndKeepsEarlierImages() throws Exception {
        BitmapHolder.sourceBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        BitmapHolder.sourceBitmap.eraseColor(Color.RED);
        ManDreshActivity editor = Robolectric.buildActivity(ManDreshActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor.touchX = 50;
        editor.touchY = 50;
        // The fill is scheduled, not run at once, so the looper is advanced 300 ms before the
        // overlay is read; the touched pixel must end as 0.
        editor.scheduleFill();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, editor.overlayBitmap.getPixel(50, 50));

        File dir = new File(Environment.getExternalStorageDirectory(), "ManPhotoSuit");
        // A plain file in the folder's place keeps the folder from being made, so the save must
        // fail.
        assertTrue(dir.createNewFile()); // a file where the save folder goes
        editor.findViewById(R.id.nextbtn).performClick();
        // Waits up to ten seconds for any toast to appear.
        for (long end = System.currentTimeMillis() + 10000; ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A failed save shows this toast and opens no next screen.
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // The file is replaced by a real folder holding every name from Image-0 to Image-9999 but
        // Image-1234, each empty.
        assertTrue(dir.delete() && dir.mkdir());
        for (int i = 0; i < 10000; i++) {
            if (i != 1234) new File(dir, "Image-" + i + ".jpg").createNewFile();
        }
        Intent saved = saveAndWait(editor);
        assertEquals(Saveshare_ImageActivity.class.getName(), saved.getComponent().getClassName());
        // The earlier empty file is left as it was, and the one free name receives the decodable
        // image.
        assertEquals(0, new File(dir, "Image-0.jpg").length());
        assertNotNull(BitmapFactory.decodeFile(new File(dir, "Image-1234.jpg").getPath()));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void brushDotFollowsTheDensityAndTheCanvasItIsDrawnOn() {
        // hdpi gives a density of 1.5.
        BrushImageView brush = new BrushImageView(RuntimeEnvironment.getApplication());
        brush.centerX = 100;
        brush.centerY = 200;
        Bitmap drawn = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        canvas.save();
        // Shifts drawing 50 px right, so the dot centred at x 100 lands at x 150.
        canvas.translate(50, 0); // where a parent places the view
        brush.draw(canvas);
        // 153 is 3 px from the centre, inside the 4.5 px radius.
        assertEquals(Color.RED, drawn.getPixel(150, 200));
        assertEquals(Color.RED, drawn.getPixel(153, 200)); // the dot's radius is 3dp, 4.5 px here
    }

    @Test
    public void onlineTabListsTheServedCatalogueAndReturnsTheTappedSuit() throws Exception {
        // The content server serves files from this folder; the catalogue is cleared so that the
        // wait below sees the editor's own load.
        ContentServer.start(Path.of("target/content-server/data"));
        SuitConfig.catalogue = null;
        BitmapHolder.sourceBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ManDreshActivity editor = Robolectric.buildActivity(ManDreshActivity.class).setup().visible().get();
        // Waits until the editor has filled SuitConfig.catalogue from the server.
        for (long end = System.currentTimeMillis() + 10000; SuitConfig.catalogue == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        editor.findViewById(R.id.prosuit).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(editor).getNextStartedActivityForResult();
        BikeTabActivity tab = Robolectric.buildActivity(BikeTabActivity.class, chooser.intent).setup().visible().get();
        // Tab 1 holds the served suits, shown by the second fragment.
        tab.tabLayout.getTabAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = tab.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerview);
        // The served catalogue lists two suits.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(1).performClick();
        // The tapped suit is fetched in the background, so the chooser finishes only later.
        for (long end = System.currentTimeMillis() + 10000; !tab.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(tab).getResultCode());
        shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        // The bitmap in the editor must match the suit2 file the server serves.
        Bitmap suit = BitmapFactory.decodeStream(new FileInputStream("target/content-server/data/photoapp.example/images/suit2.png"));
        assertTrue(suit.sameAs(((BitmapDrawable) editor.suitImage.getDrawable()).getBitmap()));
    }
}
