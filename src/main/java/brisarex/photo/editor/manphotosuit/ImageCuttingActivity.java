/*
 * Lets the user trace an outline over a picture and cut it out. onCreate loads the first path in
 * the "mk" string list extra, scales the bitmap in 10% steps to fit the screen, sizes the cutting
 * layout to it and adds a FrelltyCroperView built from it. The next button masks the bitmap with
 * the static FrelltyCroperView.outline points, keeping the inside when
 * FrelltyCroperView.isClosed() is true and the outside otherwise, and shows the result in the
 * overlay. One second later it snapshots the image layout into BitmapHolder.sourceBitmap and moves
 * on to ManDreshActivity. Rotate and reset each rebuild the crop view from the current bitmap.
 */
package brisarex.photo.editor.manphotosuit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.BitmapHolder;

import java.io.File;
import java.io.FileInputStream;

public class ImageCuttingActivity  extends AppCompatActivity {


    public FrelltyCroperView cropView;
    /**
     * Static, so it is held by the class rather than the instance; loading, scaling and rotation
     * each replace it, and each crop view and mask is built from whatever it holds at that moment.
     */
    public static Bitmap originalBitmap;
    public ImageView resetButton, nextButton, clearButton;
    public RelativeLayout clearLayout,imageLayout;
    public RelativeLayout cuttingLayout;
    public ImageView image;
    public int screenWidth;
    public int screenHeight;
    public int imageWidth;
    public int imageHeight;
    public ImageView overlayImage;
    public ProgressDialog progressDialog;
    /**
     * Running total of quarter turns in degrees, cycling through 0, 90, 180 and 270.
     */
    public int rotation = 0;

    public ImageView rotateButton;


    /**
     * A 90 degree turn swaps the sides, so an 800x600 bitmap comes back as 600x800; filtering
     * smooths the resampled pixels.
     */
    public static Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Decodes as ARGB_8888. Any exception is printed and gives null, and decodeStream also gives
     * null for data it cannot decode, so callers must check the result. try-with-resources closes
     * the stream on every path.
     */
    public static Bitmap loadBitmap(String picName) {

        Bitmap b = null;
        try {
            File f = new File(picName);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            try (FileInputStream in = new FileInputStream(f)) {
                b = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }




    public void cropAndSave() {
        // With no traced points nothing is cropped or saved.
        if (FrelltyCroperView.outline.size() == 0) {
            return;
        }
        // The image layout is hidden from onCreate until this point, so it is shown before the
        // mask is drawn and before the delayed snapshot in saveImage.
        imageLayout.setVisibility(View.VISIBLE);

        boolean keepInside = FrelltyCroperView.isClosed();
        drawCropMask(keepInside);

        saveImage();
    }




    public void drawCropMask(boolean keepInside) {
        Bitmap resultBitmap = Bitmap.createBitmap(screenWidth, screenHeight, originalBitmap.getConfig());
        Canvas mCanvas = new Canvas(resultBitmap);

        Paint paint = new Paint();
        // The path is drawn first, in the paint's default opaque black, with a 50 pixel blur so
        // the mask edge fades instead of cutting hard.
        paint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));

        paint.setAntiAlias(true);

        Path path = new Path();

        // With the default fill style the enclosed area is filled even when the last point does
        // not meet the first.
        path.moveTo(FrelltyCroperView.outline.get(0).x, FrelltyCroperView.outline.get(0).y);
        for (int i = 0; i < FrelltyCroperView.outline.size(); i++) {
            path.lineTo(FrelltyCroperView.outline.get(i).x, FrelltyCroperView.outline.get(i).y);
        }

        mCanvas.drawPath(path, paint);

        // SRC_IN shows the bitmap only where the path left alpha, and SRC_OUT only where it left
        // none; the blurred rim gives partial alpha in both modes, so the cut edge is soft.
        if (keepInside) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }

        mCanvas.drawBitmap(originalBitmap, 0, 0, paint);

        overlayImage.setImageBitmap(resultBitmap);
    }

    /**
     * Draws the image layout at its measured size into a new ARGB_8888 bitmap after setting its
     * background to 0, which is fully transparent. Any exception, such as createBitmap rejecting a
     * zero measured width or height, is swallowed and null is returned.
     */
    public Bitmap captureLayout() {
        Bitmap bitmap = null;
        try {
            View v = findViewById(R.id.imglayout);

            v.setBackgroundColor(Color.alpha(Color.TRANSPARENT));
            bitmap = Bitmap.createBitmap(
                    v.getMeasuredWidth(), v.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            v.draw(c);

        } catch (Exception e) {
        }
        return bitmap;
    }




    /**
     * Clears the overlay, resizes the cutting layout to the current bitmap and swaps the old crop
     * view for a new one. onCreate ends with this call, so the crop view it adds earlier is
     * replaced at once.
     */
    public void resetCrop() {
        overlayImage.setImageBitmap(null);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cuttingLayout.getLayoutParams();
        layoutParams.height = originalBitmap.getHeight();
        layoutParams.width = originalBitmap.getWidth();
        cuttingLayout.setLayoutParams(layoutParams);

        cuttingLayout.removeView(cropView);
        cropView = new FrelltyCroperView(this, originalBitmap);
        cuttingLayout.addView(cropView);
    }







    public void saveImage() {


        progressDialog = ProgressDialog.show(ImageCuttingActivity.this, "Please Wait", "Image is saving");
        // The work runs one second later on a Handler bound to the current thread's looper while
        // the dialog shows, giving the overlay and the newly visible layout time to be drawn
        // before the snapshot.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                try {

                     // The snapshot is taken before the overlay is cleared below. A null from
                     // captureLayout is stored as it is, and the next activity starts either way.
                     BitmapHolder.sourceBitmap = captureLayout();


                } catch (Throwable e) {
                    e.printStackTrace();
                }

                Intent i = new Intent(ImageCuttingActivity.this, ManDreshActivity.class);

               startActivity(i);
                overlayImage.setImageBitmap(null);
                progressDialog.dismiss();
                finish();

            }
        },1000);




    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_cutting);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }

        cuttingLayout = (RelativeLayout) findViewById(R.id.imagecutting_lay);

        resetButton = (ImageView) findViewById(R.id.btnreset);
        nextButton = (ImageView) findViewById(R.id.nextbtn);
        clearLayout = (RelativeLayout) findViewById(R.id.clearlay);
        clearButton = (ImageView) findViewById(R.id.clearbutton);
        image = (ImageView) findViewById(R.id.displayimg);
        overlayImage = (ImageView) findViewById(R.id.img_over);
         rotateButton = findViewById(R.id.btnrotate);


        imageLayout = findViewById(R.id.imglayout);

        imageLayout.setVisibility(View.INVISIBLE);



        String path = getIntent().getExtras().getStringArrayList("mk").get(0);

            // loadBitmap returns null when the file cannot be opened or decoded; the screen then
            // closes with a message.
            originalBitmap = loadBitmap(path);
            if (originalBitmap == null) {
                Toast.makeText(this, R.string.import_error, Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            imageWidth = originalBitmap.getWidth();
            imageHeight = originalBitmap.getHeight();

            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;


        final float scale = getResources().getDisplayMetrics().density;
        // The fit limits are the screen width less 1 dp and the screen height less 60 dp; on a
        // 1080x1920 screen at density 3 these are 1077 and 1740.
        int wPadding = (int) (1 * scale);
        wPadding = screenWidth - wPadding;

        int hPadding = (int) (60 * scale);
        hPadding = screenHeight - hPadding;

        // Growth is tried only when both sides are under their limits; if either side is over, the
        // shrink branch runs.
        if (imageWidth < wPadding && imageHeight < hPadding) {
            // The grown size is checked before each step, so neither side passes its limit; the
            // width keeps a 20 pixel margin.
            while (imageWidth * 1.1 < (wPadding - 20) && imageHeight * 1.1 < hPadding) {
                // With those limits, 500x400 grows to 550x440, then 605x484, and so on, stopping
                // at 972x777 because the next width, 1069, would pass 1057.
                imageWidth = (int) (imageWidth * 1.1);
                imageHeight = (int) (imageHeight * 1.1);
            }
            originalBitmap = Bitmap.createScaledBitmap(originalBitmap, imageWidth, imageHeight, true);
        } else {
            // Each pass cuts both sides by 10% with truncation until both fit, so 4000x3000 goes
            // to 3600x2700, then 3240x2430, and onward until the width drops under 1077.
            while (imageWidth > wPadding || imageHeight > hPadding) {
                imageWidth = (int) (imageWidth * 0.9);
                imageHeight = (int) (imageHeight * 0.9);
            }
            originalBitmap = Bitmap.createScaledBitmap(originalBitmap, imageWidth, imageHeight, true);
        }

            // The cutting layout takes the scaled bitmap's exact width and height.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cuttingLayout.getLayoutParams();
            layoutParams.height = originalBitmap.getHeight();
            layoutParams.width = originalBitmap.getWidth();
            cuttingLayout.setLayoutParams(layoutParams);
            cropView = new FrelltyCroperView(this, originalBitmap);
            cuttingLayout.addView(cropView);

        rotateButton.setOnClickListener(v -> {
            rotation += 90;
            // rotation builds up (90, 180, 270, 0) as the total turn; the bitmap is already
            // turned by the earlier taps, so each tap turns it 90 more.
            if (rotation == 360) {
                rotation = 0;
            }

            // The overlay is cleared because a mask made for the earlier orientation no longer
            // lines up with the turned bitmap.
            originalBitmap = rotateBitmap(originalBitmap, 90);
            overlayImage.setImageBitmap(null);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) cuttingLayout.getLayoutParams();
            layoutParams1.height = originalBitmap.getHeight();
            layoutParams1.width = originalBitmap.getWidth();

            cuttingLayout.setLayoutParams(layoutParams1);

            // The earlier crop view leaves the layout, so only the rotated one stays.
            cuttingLayout.removeView(cropView);
            cropView = new FrelltyCroperView(this, originalBitmap);
            cuttingLayout.addView(cropView);
        });






        // Reset keeps the current bitmap, including any rotation, and only clears the overlay and
        // replaces the crop view.
        resetButton.setOnClickListener(v -> resetCrop());

        // This button only hides clearLayout; the outline and the overlay stay as they are.
        clearButton.setOnClickListener(v -> clearLayout.setVisibility(View.INVISIBLE));

        nextButton.setOnClickListener(v -> {


            cropAndSave();



        });

        resetCrop();
    }

    /**
     * These lifecycle overrides only pass the call on to the superclass.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onStop() {

        super.onStop();

    }
}
