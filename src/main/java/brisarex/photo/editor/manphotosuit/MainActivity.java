package brisarex.photo.editor.manphotosuit;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.base.common.frames.FrameData;
import app.editor.ui.VolleyHelper;
import app.editor.ui.AppConstants;
import app.media.model.AppConfig;
import brisarex.photo.editor.manphotosuit.customgellary.ImageInGalleryActivity;
import brisarex.photo.editor.manphotosuit.houseAdd.HouseAds;
import brisarex.photo.editor.manphotosuit.mediapicker.Gallery;

import com.android.volley.toolbox.JsonArrayRequest;

/** The home screen: one entry per flow. */
public class MainActivity extends AppCompatActivity {
    /**
     * Where the photo picked in Gallery goes: 1 cut-out and suit, 3 blender, 4 picture in picture,
     * 5 back to the blender that asked for it.
     */
    public static int pickSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.suit).setOnClickListener(v -> pickPhoto(1));
        findViewById(R.id.blend).setOnClickListener(v -> pickPhoto(3));
        findViewById(R.id.pip).setOnClickListener(v -> pickPhoto(4));
        // The extra key "Gallry" is matched exactly as spelled.
        findViewById(R.id.albums).setOnClickListener(v -> startActivity(new Intent(this, ImageInGalleryActivity.class)
                .putExtra("Gallry", "Frame").putExtra(AppConstants.KEY_IMAGE_COUNT, "1")));
        findViewById(R.id.more_apps).setOnClickListener(v -> startActivity(new Intent(this, HouseAds.class)));
        // The blender's frame picker lists this catalogue.
        VolleyHelper.getInstance(this).getRequestQueue().add(new JsonArrayRequest(FrameData.url,
                response -> FrameData.data = response, error -> { }));
    }

    /** Opens the photo picker for a flow; selectEnabled 1 lets its Select button go on. */
    public void pickPhoto(int source) {
        // Static, so the Gallery screen reads it after start without an intent extra.
        pickSource = source;
        AppConfig.selectEnabled = 1;
        startActivity(new Intent(this, Gallery.class));
    }
}
