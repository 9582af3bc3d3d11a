/*
 * Runs the Gallery picker and the album picker against a fake MediaStore provider whose rows point
 * at small JPEG files written to the cache folder before each test. Rows are listed oldest first.
 * The pickers are expected to show the newest first, to keep the two folders named Camera apart by
 * bucket id, and to leave out the row whose file is missing. tap and click lay the window out
 * before touching a row. Each route checks the one-image limit, the toasts, and where the chosen
 * path is handed on.
 */
package brisarex.photo.editor.manphotosuit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.editor.ui.AppConstants;
import app.editor.ui.GalleryAdapter;
import app.media.model.AppConfig;
import brisarex.photo.editor.manphotosuit.blender.BlenderActivity;
import brisarex.photo.editor.manphotosuit.customgellary.ImageInGalleryActivity;
import brisarex.photo.editor.manphotosuit.mediapicker.Gallery;
import brisarex.photo.editor.manphotosuit.pipmodule.PipCemeraActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gallery and the albums picker over MediaStore rows (oldest first) pointing at real files. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /**
     * Static because Robolectric, not the test, creates the provider that reads these rows.
     */
    static String[][] rows;
    /**
     * Paths of the two photos in the phone's Camera bucket, where a is the older one.
     */
    String a, c;

    /**
     * The device's MediaStore: each row is {bucket, path} or {bucket, path, bucket id}; the query
     * keeps the date_added order and selects by the one column its selection names.
     */
    public static class Media extends ContentProvider {
        @Override public Cursor query(Uri u, String[] cols, String sel, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(cols);
            for (String[] r : rows) {
                // Rows without a third column use the bucket name's hash as their id, so the
                // phone's Camera rows share an id while the row with id 7 stands apart.
                String bucketId = r.length > 2 ? r[2] : "" + r[0].hashCode();
                // With selection arguments, a row is kept only if its bucket id (when the
                // selection starts with bucket_id) or else its bucket name equals the first
                // argument.
                if (args != null && !args[0].equals(sel.startsWith("bucket_id") ? bucketId : r[0])) continue;
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String col : cols) {
                    // Columns are filled by name: _data gets the path, bucket_d... columns get the
                    // bucket name, bucket_id gets the id, _id gets the path's hash, and every
                    // other column gets 0. The order argument is ignored, so rows keep their
                    // listed order.
                    row.add(col.equals("_data") ? r[1] : col.startsWith("bucket_d") ? r[0] : col.equals("bucket_id") ? bucketId
                            : col.equals("_id") ? r[1].hashCode() : 0);
                }
            }
            return cursor;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void writeImages() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        a = photo(dir, "a.jpg");
        c = photo(dir, "c.jpg");
        // two buckets are named Camera: the phone's (a, c) and another folder's (d)
        rows = new String[][] {{"Camera", photo(dir, "d.jpg"), "7"}, {"Camera", a}, {"Download", photo(dir, "b.jpg")},
                {"Gone", dir + "/gone.jpg"}, {"Camera", c}};
        // Registers Media under the media authority that MediaStore URIs use, so the pickers'
        // queries reach these rows.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @Test
    public void galleryHandsThePickedPhotoToEachRoute() {
        // Each route pairs a pickSource value with the activity it should open; route 5 opens none
        // and returns the path as a result instead.
        Object[][] routes = {{1, ImageCuttingActivity.class}, {3, BlenderActivity.class}, {4, PipCemeraActivity.class}, {5, null}};
        for (Object[] route : routes) {
            MainActivity.pickSource = (int) route[0];
            AppConfig.selectEnabled = 1;
            Gallery gallery = Robolectric.buildActivity(Gallery.class).setup().visible().get();
            assertEquals(Arrays.asList("Camera", "Download", "Camera"), gallery.imageNames);
            gallery.selectButton.performClick();
            assertEquals("please select atleast one image", ShadowToast.getTextOfLatestToast());
            tap(gallery, gallery.bucketRecycler, 1);
            // Opens Download and goes back, so Camera is then opened from the bucket list a second
            // time.
            gallery.onBackPressed();
            tap(gallery, gallery.bucketRecycler, 0);
            assertEquals("Camera", gallery.titleText.getText().toString());
            // Only the phone's Camera photos appear, newest first, and d from the other Camera
            // folder is excluded.
            assertEquals(Arrays.asList(c, a), gallery.displayedPaths);
            tap(gallery, gallery.imageRecycler, 1);
            // Selecting a shows no new toast, so the latest toast is still the one from the empty
            // select.
            assertEquals("please select atleast one image", ShadowToast.getTextOfLatestToast());
            tap(gallery, gallery.imageRecycler, 0);
            // A second photo is refused while one is chosen, and a stays the result.
            assertEquals("can't select more than 1 image", ShadowToast.getTextOfLatestToast());
            assertEquals(a, shadowOf(gallery).getResultIntent().getStringExtra("filePath"));
            assertEquals(1, gallery.selectedRecycler.getAdapter().getItemCount());
            gallery.selectButton.performClick();
            if (route[1] == null) {
                // Route 5 leaves the path in AppConfig.pickedPath and finishes with result code
                // 100.
                assertEquals(a, AppConfig.pickedPath);
                assertEquals(100, shadowOf(gallery).getResultCode());
            } else {
                Intent next = shadowOf(gallery).getNextStartedActivity();
                assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
                assertEquals(Arrays.asList(a), next.getStringArrayListExtra("mk"));
            }
        }
        GalleryAdapter first = new GalleryAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(a)));
        new GalleryAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(a, c)));
        // Building a second adapter must not change the first adapter's count.
        assertEquals(1, first.getCount());
    }

    @Test
    public void albumsPickerCountsAndRoutesDone() throws Exception {
        ExifInterface exif = new ExifInterface(a);
        // Gives a an EXIF rotation, which the Frame route is expected to apply when it loads the
        // picked image.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_270);
        exif.saveAttributes();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.albums).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        String[][] routes = {{"Frame", ImageCuttingActivity.class.getName()}, {"Blend", BlenderActivity.class.getName()},
                {"BlendGall", BlenderActivity.class.getName()}, {"PIP", PipCemeraActivity.class.getName()}};
        for (String[] route : routes) {
            ImageInGalleryActivity albums = Robolectric.buildActivity(ImageInGalleryActivity.class,
                    intent.putExtra("Gallry", route[0])).setup().visible().get();
            layout(albums);
            // Loading albums must not leave the test thread at a changed priority.
            assertEquals(Process.THREAD_PRIORITY_DEFAULT, Process.getThreadPriority(Process.myTid()));
            View camera = albums.albumList.getChildAt(0);
            assertEquals("Camera", text(camera, R.id.album_name));
            assertEquals("(2)", text(camera, R.id.album_total));
            assertEquals("0/1", albums.counterText.getText().toString());
            albums.counterText.performClick();
            assertEquals("Please select at least 1 image", ShadowToast.getTextOfLatestToast());
            click(albums, albums.albumList, 0);
            assertEquals(2, albums.images.size());
            // The flag is set directly, and after going back and reopening the album it must still
            // read false, true.
            albums.images.get(1).selected = true;
            albums.onBackPressed();
            click(albums, albums.albumList, 0);
            assertEquals(Arrays.asList(false, true), Arrays.asList(albums.images.get(0).selected, albums.images.get(1).selected));
            click(albums, albums.imageGrid, 1);
            // With one image chosen, the counter becomes the Done button.
            assertEquals("Done", albums.counterText.getText().toString());
            click(albums, albums.imageGrid, 0);
            assertEquals("You can select only 1 image", ShadowToast.getTextOfLatestToast());
            albums.counterText.performClick();
            Intent next = shadowOf(albums).getNextStartedActivity();
            assertEquals(route[1], next.getComponent().getClassName());
            assertEquals(Arrays.asList(a), next.getStringArrayListExtra("mk"));
            if (route[0].equals("Frame")) assertEquals(750, AppConstants.selectedBitmap.getWidth()); // turned upright
        }
        // With no rows at all, the album picker shows a message dialog.
        rows = new String[0][];
        Robolectric.buildActivity(ImageInGalleryActivity.class, intent).setup();
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals("No images found on this device.", text(none.getWindow().getDecorView(), android.R.id.message));
    }

    static String photo(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every photo is a 40 by 30 JPEG, so its decoded size is known.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the window at 480 by 800 makes list rows exist as children
        // before they are touched.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, AbsListView list, int position) {
        layout(activity);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** A finger tap on the row at position, as the picker's touch listeners see it. */
    static void tap(Activity activity, RecyclerView list, int position) {
        layout(activity);
        View child = list.getLayoutManager().findViewByPosition(position);
        // Touches the centre of the row, which is found by adapter position rather than by child
        // index.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        // Down, then up 10 ms later at the same point with no move between, so the listeners read
        // it as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
