/*
 * Clicks each home screen entry of MainActivity under Robolectric and reads the activity it
 * started next. The three photo entries all open the Gallery picker, but each records its route in
 * MainActivity.pickSource (1 suit, 3 blend, 4 pip) and sets AppConfig.selectEnabled to 1. The
 * albums entry opens the album picker for the Frame route with an image count of "1", and more
 * apps opens HouseAds.
 */
package brisarex.photo.editor.manphotosuit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.editor.ui.AppConstants;
import app.media.model.AppConfig;
import brisarex.photo.editor.manphotosuit.customgellary.ImageInGalleryActivity;
import brisarex.photo.editor.manphotosuit.houseAdd.HouseAds;
import brisarex.photo.editor.manphotosuit.mediapicker.Gallery;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachHomeEntryOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[][] pickers = {{R.id.suit, 1}, {R.id.blend, 3}, {R.id.pip, 4}};
        for (int[] picker : pickers) {
            // Reset before each click, so the assertion shows that this click set the value to 1.
            AppConfig.selectEnabled = 0;
            activity.findViewById(picker[0]).performClick();
            assertEquals(Gallery.class.getName(), next(activity).getComponent().getClassName());
            assertEquals(picker[1], MainActivity.pickSource);
            assertEquals(1, AppConfig.selectEnabled);
        }
        activity.findViewById(R.id.albums).performClick();
        Intent albums = next(activity);
        assertEquals(ImageInGalleryActivity.class.getName(), albums.getComponent().getClassName());
        assertEquals("Frame", albums.getStringExtra("Gallry"));
        assertEquals("1", albums.getStringExtra(AppConstants.KEY_IMAGE_COUNT));
        activity.findViewById(R.id.more_apps).performClick();
        assertEquals(HouseAds.class.getName(), next(activity).getComponent().getClassName());
    }

    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
