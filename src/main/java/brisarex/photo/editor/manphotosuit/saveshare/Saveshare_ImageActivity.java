/*
 * Displays the final edited bitmap held in AppConstants.finalBitmap and, when the share button is
 * pressed, writes it into the device's image store and offers it to other apps through a chooser.
 * Both onCreate and share read that same static bitmap, so it has to be set before this screen
 * starts.
 */
package brisarex.photo.editor.manphotosuit.saveshare;

import brisarex.photo.editor.manphotosuit.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.ui.AppConstants;

/** Shows the saved image (AppConstants.finalBitmap) and shares it. */
public class Saveshare_ImageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saveshare);
        ((ImageView) findViewById(R.id.saved_image)).setImageBitmap(AppConstants.finalBitmap);
        findViewById(R.id.share).setOnClickListener(v -> share());
    }

    public void share() {
        // insertImage returns the new MediaStore entry's content URI as a string, and the send
        // intent passes that URI as its stream.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), AppConstants.finalBitmap,
                getString(R.string.app_name), null);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }
}
