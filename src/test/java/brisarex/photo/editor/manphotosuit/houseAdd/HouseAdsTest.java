/*
 * Tests house ads against a local ContentServer that is started before each test from its data
 * folder. install() registers packages in the shadow package manager, because ads for installed
 * apps are left out. await polls the main looper for up to 10 s, and posted waits until the server
 * has recorded one exact click-report form. The grid test covers listing, tap report, the exit
 * dialog and a broken stream. The interstitial test covers the config fetch, an impression, a
 * click, no eligible ad and no data.
 */
package brisarex.photo.editor.manphotosuit.houseAdd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.UrlFetcher;
import app.ads.launch.AdConfig;
import brisarex.photo.editor.manphotosuit.MainActivity;
import brisarex.photo.editor.manphotosuit.R;
import brisarex.photo.editor.manphotosuit.ad.InterstitialAdHome;
import com.android.volley.NetworkDispatcher;
import contentserver.ContentServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** House-ad grid and interstitial against the content server's feeds (stubs/data) and click record. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void serve() throws Exception {
        ContentServer.start(Path.of("target/content-server/data"));
    }

    private void install(String... packages) {
        for (String p : packages) {
            // Only the package name is set, which is all the filtering needs here.
            PackageInfo info = new PackageInfo();
            info.packageName = p;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    private static void await(BooleanSupplier done) throws Exception {
        // The condition is checked before each idle, with 20 ms sleeps between rounds, and the
        // test fails with "timed out" after 10 s.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the content server has received this click-report form. */
    private static void posted(String id, String type, String adType) throws Exception {
        Map<String, String> form = Map.of("ads_id", id, "type", type,
                "app_package_name", "brisarex.photo.editor.manphotosuit", "ad_type", adType);
        // Forms are compared as whole maps. An exception while reading clicks counts as not yet,
        // so polling goes on.
        await(() -> { try { return ContentServer.clicks().contains(form); } catch (Exception e) { return false; } });
    }

    @Test
    public void gridListsNotInstalledAppsAndTapReportsAndOpens() throws Exception {
        // With app1 installed, the grid lists the three remaining entries: app2, app4 with an
        // empty link, and app3.
        install("com.example.app1");
        HouseAds activity = Robolectric.buildActivity(HouseAds.class).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.rv);
        // app4 has no link and its image is missing: it is listed, and its spinner stops too
        await(() -> grid.getAdapter() != null && grid.getChildCount() == 3 && IntStream.range(0, 3)
                .allMatch(i -> grid.getChildAt(i).findViewById(R.id.progressBar).getVisibility() == View.GONE));
        assertEquals("market://details?id=com.example.app2", activity.adItems.get(0).getLinkUrl());
        assertEquals("", activity.adItems.get(1).getLinkUrl());
        assertEquals("market://details?id=com.example.app3", activity.adItems.get(2).getLinkUrl());

        // Tapping the third entry must report id 3 with type 1 and ad type 3, then open its market
        // link.
        grid.getChildAt(2).performClick();
        posted("3", "1", "3");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=com.example.app3", open.getDataString());

        // Back shows a dialog whose exit control opens MainActivity and finishes the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A stream that gives a partial JSON start and then throws must make readStream return
        // null.
        InputStream dropped = new SequenceInputStream(new ByteArrayInputStream("{\"data\": [\n".getBytes()),
                new InputStream() { @Override public int read() throws IOException { throw new IOException("reset"); } });
        assertNull(new UrlFetcher().readStream(dropped));
    }

    @Test
    public void interstitialShowsAnEligibleAdAndClosesWithoutOne() throws Exception {
        // Clearing the static data makes the first fetch actually run.
        AdConfig.remoteData = null;
        new AdConfig(app).fetchRemoteData();
        await(AdConfig::hasRemoteData);
        // A second fetch while data is held must not start more Volley dispatcher threads.
        long dispatchers = dispatchers();
        new AdConfig(app).fetchRemoteData();
        assertEquals(dispatchers, dispatchers());
        // With app1 and app3 installed, app2 is the ad the interstitial shows.
        install("com.example.app1", "com.example.app3");
        AdConfig.openAdHome(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        InterstitialAdHome ad = Robolectric.buildActivity(InterstitialAdHome.class, intent).setup().visible().get();
        await(() -> ad.imageView.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xFFF57C00, ((BitmapDrawable) ad.imageView.getDrawable()).getBitmap().getPixel(0, 0));
        // Showing the ad reports type 2; the click below reports type 1. Both use id 2 and ad type
        // 1.
        posted("2", "2", "1");

        ad.imageView.performClick();
        posted("2", "1", "1");
        assertEquals("market://details?id=com.example.app2", shadowOf(ad).getNextStartedActivity().getDataString());
        // The click opens app2's market link and closes the screen.
        assertTrue(ad.isFinishing());

        install("com.example.app2");
        // With every app installed no ad is eligible, so the screen must finish by itself.
        InterstitialAdHome none = Robolectric.buildActivity(InterstitialAdHome.class, intent).setup().get();
        await(none::isFinishing);
        AdConfig.remoteData = null;
        // With no data held, a loading dialog is shown and must be gone once the screen finishes.
        InterstitialAdHome noData = Robolectric.buildActivity(InterstitialAdHome.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> noData.isFinishing() && !loading.isShowing());
        Thread.sleep(1000); // time for a report that should not be sent
        // No report may name ads_id 0.
        assertTrue(ContentServer.clicks().stream().noneMatch(form -> "0".equals(form.get("ads_id"))));
    }

    /** Volley's network threads alive in this JVM. */
    private static long dispatchers() {
        // Counts live threads that are instances of Volley's NetworkDispatcher.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }
}
