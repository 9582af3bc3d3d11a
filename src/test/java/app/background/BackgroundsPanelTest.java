/*
 * Drives the editor's background panel under Robolectric against a local content server that
 * serves catalogue files from the DATA folder. openPanel starts the server, clears the Volley
 * cache, gives the editor a source bitmap, opens the panel and looks up its fragment. Each test
 * writes its catalogues before calling openPanel. The tests judge grid cells and the backdrop by
 * the colour of the first pixel, and await polls while draining the main looper, because images
 * arrive from other threads.
 */
package app.background;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.BitmapHolder;
import app.editor.ui.VolleyHelper;
import app.editor.ui.VolleyManager;
import brisarex.photo.editor.manphotosuit.ManDreshActivity;
import brisarex.photo.editor.manphotosuit.R;
import com.android.volley.NetworkDispatcher;
import contentserver.ContentServer;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The backgrounds panel as the suit editor's background button opens it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundsPanelTest {
    static final Path DATA = Path.of("target/content-server/data");
    /**
     * The catalogue of tab t (1 to 8) is at index t - 1, written as host/name, and serve splits it
     * into a host folder and a JSON file name.
     */
    static final String[] CATALOGUES = {"photo-assets.example/beach", "photoapp.example/car", "photoapp.example/farmous",
        "bgserver.example/laxuries", "photo-assets.example/architecture", "photoapp.example/city", "bgserver.example/function",
        "bgserver.example/stree"};
    ManDreshActivity editor;
    CategoryPagerFragment panel;

    void openPanel() throws Exception {
        ContentServer.start(DATA);
        VolleyHelper.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().getCache().clear(); // the shared queue outlives a test: no catalogue cached by another
        // The editor reads its source picture from this static holder, so it is set before the
        // activity is built.
        BitmapHolder.sourceBitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(ManDreshActivity.class).setup().visible().get();
        editor.findViewById(R.id.background).performClick();
        // Idling runs the fragment transaction posted by the click, so the panel is attached
        // before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        panel = (CategoryPagerFragment) editor.getSupportFragmentManager().findFragmentByTag("myStickerFragmentTag");
    }

    Fragment page(int tab) {
        panel.tabLayout.getTabAt(tab).select();
        // Selecting the tab first, then asking the adapter for that index, yields the page
        // fragment the pager holds for the tab.
        return (Fragment) panel.pagerAdapter.instantiateItem(panel.viewPager, tab);
    }

    static RecyclerView grid(Fragment page) {
        return page.getView().findViewById(R.id.recyclerview);
    }

    static int pixel(View view) {
        Object d = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        // A view without a bitmap drawable compares as 0.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
    }

    static boolean near(int a, int b) {
        // Compares each of the four 8-bit channels with a tolerance of 8. For example, 0xFF102030
        // and 0xFF142A30 differ by 4 and by 10 in two channels, so they are not near.
        for (int shift = 0; shift < 32; shift += 8) if (Math.abs((a >> shift & 255) - (b >> shift & 255)) > 8) return false;
        return true;
    }

    static void await(BooleanSupplier done) throws Exception {
        // Polls every 20 ms for up to 10 seconds, idling the main looper each round so results
        // posted back from loader threads are delivered, and fails the test once the deadline
        // passes.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static long dispatchers() {
        // Counts the live Volley network dispatcher threads, and each started request queue adds
        // its own.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void assetTabListsBundledImagesAndTapSetsBackdrop() throws Exception {
        openPanel();
        // Tab 0 is the bundled Trading tab, and tabs 1 to 8 follow CATALOGUES in order.
        String[] titles = {"Trading", "Beach", "Car", "FarmHouse", "Luxuries", "Architecture", "City", "Function", "Street"};
        for (int t = 0; t < titles.length; t++) assertEquals(titles[t], panel.tabLayout.getTabAt(t).getText().toString());
        String[] names = editor.getAssets().list("background");
        int[] colours = new int[names.length];
        for (int i = 0; i < names.length; i++) colours[i] = BitmapFactory.decodeStream(editor.getAssets().open("background/" + names[i])).getPixel(0, 0);
        Fragment trading = page(0);
        RecyclerView grid = grid(trading);
        await(() -> {
            for (int i = 0; i < names.length; i++)
                if (grid.getChildCount() != names.length || !near(colours[i], pixel(grid.getChildAt(i).findViewById(R.id.clothitems)))) return false;
            return true;
        });

        grid.getChildAt(2).performClick();
        assertEquals(colours[2], pixel(editor.findViewById(R.id.frame_background)));
        editor.findViewById(R.id.btn_s_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After done, the panel's done button is gone from the hierarchy and the page fragment is
        // no longer added.
        assertNull(editor.findViewById(R.id.btn_s_done));
        assertFalse(trading.isAdded());
        long dispatchers = dispatchers();
        editor.findViewById(R.id.background).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening the panel must reuse the running request queue, so the dispatcher thread count
        // does not grow.
        assertEquals(dispatchers, dispatchers());
        assertSame(VolleyManager.getInstance(editor).getRequestQueue(), VolleyManager.getInstance(editor).getRequestQueue());
    }

    static void serve(String catalogue, String json) throws Exception {
        String[] hostName = catalogue.split("/");
        Path file = DATA.resolve(hostName[0] + "/application/backgrounds/bgjson/" + hostName[1] + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
    }

    @Test
    public void onlineTabsListServedCatalogueAndTapSetsDownloadedBackdrop() throws Exception {
        Files.createDirectories(DATA.resolve("photoapp.example/images"));
        for (int t = 1; t <= 8; t++) {
            String json = "[";
            for (int i = 0; i < 2; i++) {
                Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
                // Each image's colour is unique to its tab and index, so the cell or backdrop
                // shows which file it came from; for example, tab 2, item 1 is rgb(60, 100, 50).
                image.eraseColor(Color.rgb(30 * t, 100 * i, 50));
                try (OutputStream out = Files.newOutputStream(DATA.resolve("photoapp.example/images/tab" + t + i + ".png"))) {
                    image.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                json += (i > 0 ? "," : "") + "{\"title\": \"https://photoapp.example/images/tab" + t + i + ".png\"}";
            }
            serve(CATALOGUES[t - 1], json + "]");
        }
        openPanel();
        for (int t = 1; t <= 8; t++) {
            int tab = t;
            RecyclerView grid = grid(page(tab));
            // Cells follow catalogue order: cell 0 is item 0 with green 0, and cell 1 is item 1
            // with green 100.
            await(() -> grid.getChildCount() == 2
                && pixel(grid.getChildAt(0).findViewById(R.id.customeimageview)) == Color.rgb(30 * tab, 0, 50)
                && pixel(grid.getChildAt(1).findViewById(R.id.customeimageview)) == Color.rgb(30 * tab, 100, 50));
            grid.getChildAt(1).performClick();
            await(() -> pixel(editor.findViewById(R.id.frame_background)) == Color.rgb(30 * tab, 100, 50));
        }
    }

    @Test
    public void catalogueItemWithoutTitleStopsTheList() throws Exception {
        // Tabs 2, 4 and 7 get a list whose second entry has no title, and the assertions expect
        // the list to stop there, leaving only the first entry.
        for (int t : new int[] {2, 4, 7})
            serve(CATALOGUES[t - 1], "[{\"title\": \"https://photoapp.example/images/bg1.png\"}, {\"name\": \"x\"},"
                + " {\"title\": \"https://photoapp.example/images/bg2.png\"}]");
        openPanel();
        CarBackgroundFragment car = (CarBackgroundFragment) page(2);
        OnlineBackgroundAdapter shown = car.adapter;
        await(() -> !car.items.isEmpty());
        assertEquals(1, car.items.size());
        assertEquals("https://photoapp.example/images/bg1.png", car.items.get(0).getTitle());
        // The fragment keeps the adapter it set before loading, rather than installing a new one.
        assertSame(shown, car.recyclerView.getAdapter());
        await(() -> car.recyclerView.getChildCount() == 1);
        for (int t : new int[] {4, 7}) {
            RecyclerView grid = grid(page(t));
            await(() -> grid.getChildCount() == 1);
        }
    }

    @Test
    public void failedCatalogueOrDownloadShowsMessageAndKeepsBackdrop() throws Exception {
        for (int t : new int[] {3, 6, 8}) serve(CATALOGUES[t - 1], "not json");
        // CATALOGUES[6] is tab 7's catalogue: one image that can load and one, none.png, whose
        // download is expected to fail.
        serve(CATALOGUES[6], "[{\"title\": \"https://photoapp.example/images/bg1.png\"}, {\"title\": \"https://photoapp.example/images/none.png\"}]");
        openPanel();
        for (int t : new int[] {3, 6, 8}) {
            ShadowToast.reset();
            page(t);
            // Toasts are reset before each tab, so an earlier message cannot satisfy the wait.
            await(() -> "Data Not Loaded".equals(ShadowToast.getTextOfLatestToast()));
        }
        RecyclerView grid = grid(page(7));
        await(() -> grid.getChildCount() == 2);
        ImageView backdrop = editor.findViewById(R.id.frame_background);
        int bg1 = BitmapFactory.decodeFile(DATA.resolve("photoapp.example/images/bg1.png").toString()).getPixel(0, 0);
        grid.getChildAt(0).performClick();
        await(() -> pixel(backdrop) == bg1);
        ShadowToast.reset();
        grid.getChildAt(1).performClick();
        await(() -> "Background Not Loaded".equals(ShadowToast.getTextOfLatestToast()));
        // The failed download leaves the backdrop at bg1's colour.
        assertEquals(bg1, pixel(backdrop));
    }
}
