/*
 * Tests the blender screen under Robolectric: each test opens it on a one-colour photo written to
 * a temp file, then touches layers, moves sliders, picks photos and frames and saves. Helpers
 * build multi-finger touch events in a layer's own coordinates, read layers by index under relSave
 * and sample a view's centre by drawing it into a bitmap. Background work is awaited by polling
 * with await, which idles the main looper for up to twenty seconds. Several checks read the static
 * fields BlenderActivity.sourceBitmap and overlayImage, which a touch sets and closing clears.
 */
package brisarex.photo.editor.manphotosuit.blender;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import app.editor.base.common.frames.FrameData;
import app.editor.ui.AppConstants;
import app.media.model.AppConfig;
import brisarex.photo.editor.manphotosuit.MainActivity;
import brisarex.photo.editor.manphotosuit.R;
import brisarex.photo.editor.manphotosuit.framethings.MyFramesActivity;
import brisarex.photo.editor.manphotosuit.mediapicker.Gallery;
import brisarex.photo.editor.manphotosuit.saveshare.Saveshare_ImageActivity;
import contentserver.ContentServer;
import java.io.*;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlenderActivityTest {
    /** A 200x100 photo of one colour, as Gallery hands its path on. */
    static String photo(int color) throws IOException {
        // The temp file lives outside the app folders, as a gallery path would.
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Opened as Gallery opens it for pickSource 3. */
    public static BlenderActivity start() throws IOException {
        // The "mk" list carries the paths of the photos to blend.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo(Color.BLUE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlenderActivity.class).putStringArrayListExtra("mk", paths);
        BlenderActivity a = Robolectric.buildActivity(BlenderActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    public static <T> T await(Supplier<T> result) throws InterruptedException {
        // Returns the first non-null value from the supplier, or null after twenty seconds; each
        // turn idles the main looper, then sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = result.get();
            if (t != null) return t;
        }
        return null;
    }

    static ViewGroup layer(BlenderActivity a, int i) {
        // Child 0 of relSave is not a picked photo: the first photo sits at index 1 and the next
        // one added at 2.
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.relSave)).getChildAt(i);
    }

    static Bitmap bitmap(View v, int child) {
        // Child 0 of a layer holds the photo and child 1 the feathered mask.
        return ((BitmapDrawable) ((ImageView) ((ViewGroup) v).getChildAt(child)).getDrawable()).getBitmap();
    }

    /** A touch event in the layer's own coordinates: x, y of each finger. */
    public static MotionEvent touch(int action, float... xy) {
        // Values come in x, y pairs; with an odd count the last value is dropped.
        int n = xy.length / 2;
        PointerProperties[] p = new PointerProperties[n];
        PointerCoords[] c = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            p[i] = new PointerProperties();
            // Pointer ids follow the order of the pairs, 0 for the first finger.
            p[i].id = i;
            c[i] = new PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, with no meta state and precision 1 on both axes.
        return obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static int centre(View v) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void pickedPhotoIsAFeatheredLayerThatATouchMovesAndMakesCurrent() throws Exception {
        BlenderActivity a = start();
        ViewGroup layer = layer(a, 1);
        ImageView mask = (ImageView) layer.getChildAt(1);
        Bitmap m = bitmap(layer, 1);
        // The mask is drawn at alpha 125, fades to nothing at the left edge and keeps the photo's
        // blue in the middle.
        assertEquals(125, mask.getImageAlpha());
        assertEquals(0, Color.alpha(m.getPixel(0, m.getHeight() / 2)));
        assertEquals(Color.BLUE, m.getPixel(m.getWidth() / 2, m.getHeight() / 2));
        // Nulled first, so the touch below is what sets them.
        BlenderActivity.sourceBitmap = null;
        BlenderActivity.overlayImage = null;
        layer.dispatchTouchEvent(touch(ACTION_DOWN, 10, 10));
        assertSame(bitmap(layer, 0), BlenderActivity.sourceBitmap);
        assertSame(mask, BlenderActivity.overlayImage);
        // A move from (10, 10) to (40, 50) shifts the layer by 30 and 40.
        layer.dispatchTouchEvent(touch(ACTION_MOVE, 40, 50));
        assertEquals(30, layer.getTranslationX(), 0.01);
        assertEquals(40, layer.getTranslationY(), 0.01);
        // a second finger; the pinch doubles their span and turns it a quarter
        layer.dispatchTouchEvent(touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 40, 50, 140, 50));
        // The second finger goes from (140, 50) to (40, 250): the span between the fingers grows
        // from 100 to 200, giving a scale of 2, and turns from horizontal to vertical, giving 90
        // degrees; the first finger stays put, so the shift of 30 is kept.
        layer.dispatchTouchEvent(touch(ACTION_MOVE, 40, 50, 40, 250));
        assertEquals(2, layer.getScaleX(), 0.01);
        assertEquals(90, layer.getRotation(), 0.01);
        assertEquals(30, layer.getTranslationX(), 0.01);
    }

    @Test
    public void slidersChangeTheTouchedLayer() throws Exception {
        BlenderActivity a = start();
        // Blend opens the slider panel.
        a.findViewById(R.id.blendLayout).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.seekbarDisplay).getVisibility());
        SeekBar edge = a.findViewById(R.id.opacitySeekbar);
        BlenderActivity.sourceBitmap = null;
        // With no layer touched the slider only shows the toast.
        edge.setProgress(10);
        assertEquals("Please touch on image first.", ShadowToast.getTextOfLatestToast());
        layer(a, 1).dispatchTouchEvent(touch(ACTION_DOWN, 10, 10));
        ((SeekBar) a.findViewById(R.id.borderSeekbar)).setProgress(55);
        assertEquals(200, BlenderActivity.overlayImage.getImageAlpha());
        edge.setProgress(20);
        Bitmap m = bitmap(layer(a, 1), 1);
        // With an edge of 20, the pixel 10 px in from the left edge has alpha 2550 / 20, which is
        // 127.
        assertEquals(255 * 10 / 20, Color.alpha(m.getPixel(10, m.getHeight() / 2)));
        // The edge value is stored on the mask as its content description.
        assertEquals("20", BlenderActivity.overlayImage.getContentDescription());
    }

    @Test
    public void closingReleasesTheLayerAndUnreadablePhotosAddNone() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo(Color.BLUE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlenderActivity.class).putStringArrayListExtra("mk", paths);
        ActivityController<BlenderActivity> first = Robolectric.buildActivity(BlenderActivity.class, intent).setup();
        layer(first.get(), 1).dispatchTouchEvent(touch(ACTION_DOWN, 10, 10));
        // Destroying the screen must null both static fields that the touch set.
        first.destroy();
        assertNull(BlenderActivity.overlayImage);
        assertNull(BlenderActivity.sourceBitmap);
        paths.set(0, "/missing.png"); // the next screen opens on a photo that cannot be read
        // The same intent, whose list now names a missing file.
        BlenderActivity a = Robolectric.buildActivity(BlenderActivity.class, intent).setup().visible().get();
        ViewGroup save = a.findViewById(R.id.relSave);
        int children = save.getChildCount();
        a.findViewById(R.id.blendLayout).performClick();
        ((SeekBar) a.findViewById(R.id.borderSeekbar)).setProgress(55);
        SeekBar edge = a.findViewById(R.id.opacitySeekbar);
        edge.setProgress(10);
        // The toast is reset, so the check below sees one raised after it.
        ShadowToast.reset();
        // No layer was touched on this screen, so even progress 0 shows the toast.
        edge.setProgress(0);
        assertEquals("Please touch on image first.", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.photoLayout).performClick();
        AppConfig.pickedPath = "/missing.png"; // Gallery hands back a path that cannot be read
        // Result code 100 makes the screen read AppConfig.pickedPath; an unreadable path must add
        // no layer.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 100, null);
        assertEquals(children, save.getChildCount());
    }

    @Test
    public void thumbnailSwitchesTheFrame() throws Exception {
        BlenderActivity a = start();
        ImageView frame = a.findViewById(R.id.frameImage);
        int bg3 = BitmapFactory.decodeResource(a.getResources(), R.drawable.bg_3).getPixel(5, 5);
        // Waits until the frame draws something other than 0, then checks it is not yet bg_3.
        assertNotEquals(bg3, (int) await(() -> centre(frame) == 0 ? null : centre(frame)));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The thumbnail at position 2 switches the frame; its centre must then match pixel (5, 5)
        // of bg_3.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView).performClick();
        assertNotNull(await(() -> centre(frame) == bg3 ? true : null));
    }

    @Test
    public void photoButtonAddsALayerThroughGallery() throws Exception {
        BlenderActivity a = start();
        a.findViewById(R.id.photoLayout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Gallery.class.getName(), pick.intent.getComponent().getClassName());
        // The photo button opens Gallery with request 100 and sets pickSource to 5.
        assertEquals(100, pick.requestCode);
        assertEquals(5, MainActivity.pickSource);
        AppConfig.pickedPath = photo(Color.RED);
        // The picked red photo becomes a new layer at index 2.
        shadowOf(a).receiveResult(pick.intent, 100, null);
        Bitmap added = bitmap(layer(a, 2), 0);
        assertEquals(Color.RED, added.getPixel(added.getWidth() / 2, added.getHeight() / 2));
    }

    @Test
    public void doneWritesTheBlendAndOpensTheSaveScreen() throws Exception {
        BlenderActivity a = start();
        File dir = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.save_name));
        dir.mkdirs();
        // Empty files take every name from Blend_1 to Blend_9999.
        for (int i = 1; i < 10000; i++) {
            new File(dir, "Blend_" + i + ".jpg").createNewFile(); // earlier saves hold every name but Blend_0
        }
        shadowOf(a).clickMenuItem(R.id.menu_done);
        Intent next = await(() -> shadowOf(a).getNextStartedActivity());
        for (Intent later = next; later != null; later = shadowOf(a).getNextStartedActivity()) {
            next = later; // the share screen opens first, a house ad after it
        }
        assertEquals(Saveshare_ImageActivity.class.getName(), next.getComponent().getClassName());
        // Ten thousand names in all: the save took the one free name, Blend_0, and left the others
        // empty.
        assertEquals(10000, dir.list().length);
        File[] saved = dir.listFiles(f -> f.length() > 0); // the earlier ones stay empty
        assertEquals(1, saved.length);
        assertEquals("Blend_0.jpg", saved[0].getName());
        View capture = a.findViewById(R.id.captureLayout);
        // The saved file is as wide as the capture layout, and the final bitmap as tall.
        assertEquals(capture.getWidth(), BlenderActivity.decodeBitmapFile(saved[0].getPath()).getWidth());
        assertEquals(capture.getHeight(), AppConstants.finalBitmap.getHeight());
    }

    @Test
    public void frameFromTheServedCatalogueShowsInTheFrameView() throws Exception {
        ContentServer.start(Path.of("target/content-server/data"));
        // Cleared so the await below sees data loaded by MainActivity from the content server.
        FrameData.data = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(await(() -> FrameData.data));
        BlenderActivity a = start();
        ImageView frame = a.findViewById(R.id.frameImage);
        frame.performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyFramesActivity.class.getName(), open.intent.getComponent().getClassName());
        // Tapping the frame opens MyFramesActivity with request 5.
        assertEquals(5, open.requestCode);
        MyFramesActivity frames = Robolectric.buildActivity(MyFramesActivity.class, open.intent).setup().visible().get();
        RecyclerView sale = frames.findViewById(R.id.sale);
        // The first served frame is tapped once its holder exists.
        await(() -> sale.findViewHolderForAdapterPosition(0)).itemView.performClick();
        assertNotNull(await(() -> frames.isFinishing() ? true : null));
        // The frames screen's own result code and intent are passed back.
        shadowOf(a).receiveResult(open.intent, shadowOf(frames).getResultCode(), shadowOf(frames).getResultIntent());
        Bitmap served = BlenderActivity.decodeBitmapFile("target/content-server/data/photoapp.example/images/frame.png");
        // The frame view's centre must match the centre of the served frame.png.
        assertEquals(served.getPixel(served.getWidth() / 2, served.getHeight() / 2), centre(frame));
    }

    @Test
    public void doneDoesNotReportAFailedWrite() throws Exception {
        BlenderActivity a = start();
        File dir = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.save_name));
        // A file in the folder's place makes the write fail.
        assertTrue(dir.createNewFile()); // a file where the folder goes: the write fails
        shadowOf(a).clickMenuItem(R.id.menu_done);
        // Waits until the progress dialog is no longer showing.
        assertNotNull(await(() -> a.progressDialog.isShowing() ? null : true));
        assertNull(shadowOf(a).getNextStartedActivity());
        // After the failed write no screen opens and the success toast is not the latest one.
        assertNotEquals("Saved SeccussFully", ShadowToast.getTextOfLatestToast());
    }
}
