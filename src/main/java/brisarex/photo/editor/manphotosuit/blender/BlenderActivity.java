/*
 * Lets the user lay a picked photo over a chosen background as movable, semi-transparent layers,
 * add text layers, and save the whole composition as a JPEG. onCreate decodes the first path of
 * the "mk" extra into selectedBitmap. initViews then reads the screen size and adds that photo as
 * the first layer. Buttons start the gallery (request 100), the frame picker (5) and the text
 * editor (7), and onActivityResult turns their results into new layers or a new frame. Two seek
 * bars change the current layer, which is held in the static overlayImage. The done item runs
 * SaveImageTask, which captures the layout on the UI thread, writes it in the background, then
 * opens the share screen and may show an ad.
 */
package brisarex.photo.editor.manphotosuit.blender;

import brisarex.photo.editor.manphotosuit.MainActivity;
import brisarex.photo.editor.manphotosuit.R;
import brisarex.photo.editor.manphotosuit.framethings.MyFramesActivity;
import brisarex.photo.editor.manphotosuit.framethings.TextAddActivity;
import brisarex.photo.editor.manphotosuit.mediapicker.Gallery;
import brisarex.photo.editor.manphotosuit.saveshare.Saveshare_ImageActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.AppConstants;
import app.ads.launch.AdConfig;
import app.media.model.AppConfig;
import app.image.utils.BitmapUtils;
import app.image.utils.MoveScaleRotateListener;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

public class BlenderActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Static, so code outside this instance can reach it. addBlendLayer points it at the mask view
     * of the newest layer, and onDestroy clears it. The alpha slider only touches it when it is
     * non-null. The other slider only reaches it when sourceBitmap is non-null.
     */
    public static ImageView overlayImage;
    public SeekBar opacitySeekBar;
    /**
     * The most recently decoded photo. onCreate fills it from the intent, and a gallery result
     * replaces it. A request 3 result adds it again as another layer.
     */
    public static Bitmap selectedBitmap;
    /**
     * The opacity slider rebuilds the mask from this bitmap. This class only ever sets it to null,
     * so while nothing else assigns it, that slider just shows a toast.
     */
    public static Bitmap sourceBitmap;
    /**
     * Set false in onCreate and onResume, and true in onPause, onStop and onDestroy. SaveImageTask
     * reads it so the interstitial is only shown while the screen is in the foreground.
     */
    public boolean isPaused;
    /**
     * Thumbnails in the background list. Position i here pairs with backgroundResIds[i], so both
     * arrays must keep the same order and length (20 entries each).
     */
    public int[] thumbResIds = {R.drawable.thumb_1, R.drawable.thumb_2, R.drawable.thumb_3,
            R.drawable.thumb_4, R.drawable.thumb_5, R.drawable.thumb_6,
            R.drawable.thumb_7, R.drawable.thumb_8, R.drawable.thumb_9,
            R.drawable.thumb_10, R.drawable.thumb_11, R.drawable.thumb_12,
            R.drawable.thumb_13, R.drawable.thumb_14, R.drawable.thumb_16,
            R.drawable.thumb_17, R.drawable.thumb_18, R.drawable.thumb_19, R.drawable.thumb_20, R.drawable.thumb_21};
    public ImageView blendLayout;
    public ImageView backgroundLayout;
    /**
     * Holds every photo and text layer. Frame results resize it to the frame view's current size.
     */
    public RelativeLayout saveLayout;
    public ImageView photoLayout, frameImage;
    public InterstitialAd interstitialAd;
    /**
     * backgroundDisplay and seekbarDisplay are the two panels swapped by setPanelVisibility.
     * captureContainer is looked up by the same id as captureLayout, so both name one view.
     */
    public LinearLayout backgroundDisplay, seekbarDisplay, captureContainer;
    public LinearLayout captureLayout;
    /**
     * Position of the highlighted thumbnail, kept as text. "0" matches backgroundResIds[0], which
     * initViews loads at start. An empty string highlights no row.
     */
    public String  selectedIndex = "0";
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    /**
     * Full-size backgrounds loaded into frameImage. The index is shared with thumbResIds.
     */
    public int[] backgroundResIds = {
            R.drawable.bg_1,
            R.drawable.bg_2, R.drawable.bg_3,
            R.drawable.bg_4, R.drawable.bg_5,
            R.drawable.bg_6, R.drawable.bg_7,
            R.drawable.bg_8, R.drawable.bg_9,
            R.drawable.bg_10, R.drawable.bg_11,
            R.drawable.bg_12, R.drawable.bg_13,
            R.drawable.bg_14, R.drawable.bg_16,
            R.drawable.bg_17, R.drawable.bg_18,
            R.drawable.bg_19, R.drawable.bg_20, R.drawable.bg_21};
    /**
     * The captured layout, made in onPreExecute and written to disk in doInBackground.
     */
    public Bitmap savedBitmap;
    public BackgroundAdapter backgroundAdapter;
    /**
     * The size value last passed to createBlurredMask. It is also stored as text in the mask
     * view's content description.
     */
    public int overlaySize;
    public SeekBar borderSeekBar;

    /**
     * Static bridge that the click listeners call. The first value sets the background list's
     * visibility, the second the seek bar panel's.
     */
    public static void setLayoutVisibility(BlenderActivity activity, int i, int i2) {
        activity.setPanelVisibility(i, i2);
    }

    /**
     * Read by SaveImageTask to decide whether the loaded interstitial can be shown.
     */
    public static InterstitialAd getInterstitialAd(BlenderActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Returns null on any failure: a missing or unreadable file, or bytes BitmapFactory cannot
     * decode. ARGB_8888 keeps an alpha channel at four bytes per pixel. Try-with-resources closes
     * the stream even when decoding throws.
     */
    public static Bitmap decodeBitmapFile(String str) {
        Bitmap decodeStream = null;
        try {
            File file = new File(str);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream in = new FileInputStream(file)) {
                decodeStream = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeStream;
    }

    /**
     * Creates the interstitial and starts loading it once per onCreate, with the unit id taken
     * from a string resource. The listener callbacks are empty, so the load state is only read
     * later through isLoaded() in onPostExecute.
     */
    public void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            public void onAdOpened() {
            }

            public void onAdClosed() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdFailedToLoad(int i) {
            }

            public void onAdLoaded() {
            }
        });
    }

    /**
     * Each call adds a new RelativeLayout to saveLayout holding two ImageViews. The first is an
     * INVISIBLE copy of the scaled photo, which still takes its layout space and so sizes the
     * container. The second is the visible mask, drawn on top at alpha 125 of 255. The method must
     * run after initViews has read screenWidth and screenHeight, because the photo is scaled
     * against them.
     */
    public void addBlendLayer(Bitmap bitmap) {
        Bitmap scaledBitmap = BitmapUtils.scaleToFit(bitmap, screenWidth, screenHeight);
        RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());
        ImageView imageView2 = new ImageView(getApplicationContext());
        imageView2.setImageBitmap(scaledBitmap);
        imageView2.setVisibility(View.INVISIBLE);
        relativeLayout.addView(imageView2);
        ImageView imageView3 = new ImageView(getApplicationContext());
        int width = scaledBitmap.getWidth();
        int height = scaledBitmap.getHeight();
        // overlaySize is a sixth of the shorter side, using integer division. For example, a
        // 1080x720 scaled bitmap gives 720/3 = 240, then 240/2 = 120.
        if (height < width) {
            this.overlaySize = (height / 3) / 2;
        } else {
            this.overlaySize = (width / 3) / 2;
        }
        imageView3.setImageBitmap(BitmapUtils.createBlurredMask(scaledBitmap, overlaySize));
        // Stores the size as text, such as "120", the same way the opacity slider does when it
        // rebuilds the mask.
        imageView3.setContentDescription("" + this.overlaySize);
        // 125 of 255 is about half opacity. Platform level 16 and below use
        // ImageView.setAlpha(int) for the same effect as setImageAlpha.
        if (Build.VERSION.SDK_INT <= 16) {
            imageView3.setAlpha(125);
        } else {
            imageView3.setImageAlpha(125);
        }
        relativeLayout.addView(imageView3);
        relativeLayout.setOnTouchListener(new MoveScaleRotateListener());
        this.saveLayout.addView(relativeLayout);
        // The seek bars act on the newest layer until a touch on a layer (MoveScaleRotateListener)
        // makes that one current.
        overlayImage = imageView3;

    }

    /** The text, colour and font that TextAddActivity returns, as a layer that moves like the photos. */
    public void addTextLayer(Intent intent) {
        TextView textView = new TextView(getApplicationContext());
        textView.setText(intent.getStringExtra(AppConstants.KEY_TEXT));
        // A missing colour extra falls back to 0, which is fully transparent black.
        // setTextSize(40) is in scaled pixels.
        textView.setTextColor(intent.getIntExtra(AppConstants.KEY_COLOR, 0));
        textView.setTextSize(40);
        String font = intent.getStringExtra(AppConstants.KEY_FONT);
        // An empty font string keeps the default typeface. Any other value is opened as a path
        // inside the app's assets.
        if (!font.equals("")) {
            textView.setTypeface(Typeface.createFromAsset(getAssets(), font));
        }
        textView.setOnTouchListener(new MoveScaleRotateListener());
        this.saveLayout.addView(textView);
    }

    @SuppressLint({"WrongConstant"})
    public final void initViews() {
        captureLayout = (LinearLayout) findViewById(R.id.captureLayout);
        borderSeekBar = (SeekBar) findViewById(R.id.borderSeekbar);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacitySeekbar);
        borderSeekBar.setOnSeekBarChangeListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);
        frameImage = (ImageView) findViewById(R.id.frameImage);
        saveLayout = findViewById(R.id.relSave);
        photoLayout = findViewById(R.id.photoLayout);
        backgroundLayout = findViewById(R.id.backgroundLayout);
        blendLayout = findViewById(R.id.blendLayout);
        seekbarDisplay = findViewById(R.id.seekbarDisplay);
        backgroundDisplay = findViewById(R.id.backgroundDisplay);
        captureContainer = (LinearLayout) findViewById(R.id.captureLayout);

        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        // The screen opens with the background list shown and the seek bars hidden.
        setPanelVisibility(View.VISIBLE, View.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        if (selectedBitmap != null) {
            addBlendLayer(selectedBitmap);
        }

        // The list shows thumbResIds, and a tap loads the matching entry of backgroundResIds into
        // frameImage.
        this.backgroundAdapter = new BackgroundAdapter(getApplicationContext(), this.thumbResIds);
        recyclerView.setAdapter(backgroundAdapter);
        // The first background is shown at start, in step with selectedIndex "0".
        Glide.with(getApplicationContext()).load(backgroundResIds[0]).into(frameImage);

    }

    /**
     * Requires a toolbar in the inflated layout. setSupportActionBar must come first so
     * getSupportActionBar returns it. The visible title is written into the toolbar's own
     * TextView.
     */
    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_presed);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.blend_image));
    }

    /**
     * Every caller passes opposite values, so one of the two panels shows at a time.
     */
    public final void setPanelVisibility(int i, int i2) {
        this.backgroundDisplay.setVisibility(i);
        this.seekbarDisplay.setVisibility(i2);
    }

    /**
     * Must run after initViews, which assigns these views. The request codes 100, 5 and 7 are the
     * ones onActivityResult branches on.
     */
    public final void setClickListeners() {
        photoLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The shared pickSource value is set before the gallery starts. The gallery
                // answers with result code 100.
                MainActivity.pickSource = 5;
                startActivityForResult(new Intent(BlenderActivity.this, Gallery.class), 100);
            }
        });

        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setLayoutVisibility(BlenderActivity.this, View.VISIBLE, View.GONE);
            }
        });

        blendLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setLayoutVisibility(BlenderActivity.this, View.GONE, View.VISIBLE);
            }
        });

        frameImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(BlenderActivity.this, MyFramesActivity.class), 5);
            }
        });

        findViewById(R.id.textLayout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(BlenderActivity.this, TextAddActivity.class), 7);
            }
        });

    }

    /**
     * An inner class, so it reads the activity's selectedIndex, backgroundResIds and frameImage
     * directly. A tap loads the matching background and records its position. notifyDataSetChanged
     * then rebinds every row so only the tapped one shows the visible stroke.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
        public int[] resIds;

        public class BackgroundViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public RelativeLayout borderLayout;

            public BackgroundViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.imageView);
                borderLayout = (RelativeLayout) view.findViewById(R.id.border);
            }
        }

        public Context context;

        public BackgroundAdapter(Context context, int[] resIds ) {
            this.resIds = resIds;
            this.context = context;
        }

        @Override
        public BackgroundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new BackgroundViewHolder(LayoutInflater.from(this.context).inflate(R.layout.sali_adapter_background, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final BackgroundViewHolder backgroundViewHolder, final int i) {
            RelativeLayout relativeLayout;
            Drawable drawable;
            // Short-circuiting keeps parseInt away from an empty string. For example, with
            // selectedIndex "3", row 3 gets stroke_visible and every other row gets
            // stroke_invisible.
            if (selectedIndex.equals("") || i != Integer.parseInt(selectedIndex)) {
                relativeLayout = backgroundViewHolder.borderLayout;
                drawable = getResources().getDrawable(R.drawable.stroke_invisible);
            } else {
                relativeLayout = backgroundViewHolder.borderLayout;
                drawable = getResources().getDrawable(R.drawable.stroke_visible);
            }
            relativeLayout.setBackground(drawable);
            backgroundViewHolder.imageView.setImageResource(resIds[i]);
            // The listener keeps the position i from this bind. Each click rebinds all rows, so
            // the listeners are rebuilt too.
            backgroundViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Glide.with(context).load(backgroundResIds[i]).into(frameImage);
                    selectedIndex=String.valueOf(i);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.resIds.length;
        }
    }

    /**
     * super.onActivityResult is only called for RESULT_OK results. A gallery result with RESULT_OK
     * and request 100 matches no branch in the switch.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 3 adds a blend layer from selectedBitmap, or shows the
        // frame bitmap when there is none. Request 5 only shows the frame bitmap.
        // Request 7 adds the returned text as a layer.
        if (resultCode == RESULT_OK) {
            if (requestCode != 3) {
                switch (requestCode) {
                    case 5:
                        Bitmap bitmap;
                        bitmap = AppConstants.frameBitmap;
                        if (bitmap != null) {
                            frameImage.setImageBitmap(bitmap);
                            // The layer area takes the frame view's pixel size as it is measured
                            // at this moment.
                            this.saveLayout.setLayoutParams(new LinearLayout.LayoutParams(frameImage.getWidth(), frameImage.getHeight()));
                        }
                        break;
                    case 7:
                        addTextLayer(data);
                        break;
                }
            } else if (selectedBitmap != null) {
                addBlendLayer(selectedBitmap);
            } else {
                Bitmap bitmap;
                bitmap = AppConstants.frameBitmap;
                if (bitmap != null) {
                    frameImage.setImageBitmap(bitmap);
                    saveLayout.setLayoutParams(new LinearLayout.LayoutParams(frameImage.getWidth(), frameImage.getHeight()));
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
        // This check sits outside the RESULT_OK block, so it runs on its own when the gallery
        // returns result code 100 for request 100. The picked file path is read from
        // AppConfig.pickedPath.
        if (resultCode == 100 && requestCode == 100 && (selectedBitmap = decodeBitmapFile(AppConfig.pickedPath)) != null) {
            addBlendLayer(selectedBitmap);
        }

    }

    /**
     * super.onBackPressed is not called, so leaving goes only through "Yes", which calls finish().
     * The dialog is not cancelable, so only its two buttons close it.
     */
    public void onBackPressed() {
        AlertDialog.Builder message = new AlertDialog.Builder(this);
        message.setMessage("You have unsaved changes, do you want to exit and return to the previous screen?");
        message.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        message.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        message.setCancelable(false);
        message.show();

    }

    /**
     * Order matters. The layout is inflated first, then selectedBitmap is decoded, so that
     * initViews can add it as the first layer. The intent must carry an "mk" string list with at
     * least one path. The status bar is tinted from platform level 21 on.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.blender_activity_blend);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // The first flag must be set and the second cleared for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }
        this.isPaused = false;
        setupInterstitialAd();

        selectedBitmap = decodeBitmapFile(getIntent().getExtras().getStringArrayList("mk").get(0));
        initToolbar();

        initViews();
        setClickListeners();
    }

    /**
     * The done item inflated here starts the save in onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void onDestroy() {
        this.isPaused = true;
        // The static layer, photo and bitmaps would otherwise keep this closed screen in memory.
        overlayImage = null;
        sourceBitmap = null;
        selectedBitmap = null;
        super.onDestroy();
    }

    /**
     * Returns true for the up arrow and the done item, and false for anything else so the
     * framework can handle it. On done, saveLayoutAsJpeg first receives captureContainer, which is
     * the same view as captureLayout. SaveImageTask then captures that view again and writes its
     * own file.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        boolean handled = true;
        // The toolbar's up arrow goes through the same exit confirmation as the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId != R.id.menu_done) {
            handled = false;
        } else {
            BitmapUtils.saveLayoutAsJpeg(getApplicationContext(), captureContainer);
            new SaveImageTask().execute(new Void[0]);
        }
        return handled;
    }

    /**
     * Together with onResume and onStop, keeps isPaused in step with whether the screen is in the
     * foreground.
     */
    public void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    /**
     * Despite their ids, the seek bar with id borderSeekbar sets the current layer's alpha. The
     * one with id opacitySeekbar rebuilds the mask, passing the slider value as its size.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id != R.id.borderSeekbar) {
            if (id == R.id.opacitySeekbar) {
                // Progress 0 is raised to 1, so the mask size is never 0.
                if (progress == 0 && sourceBitmap != null) {
                    overlayImage.setImageBitmap(BitmapUtils.createBlurredMask(sourceBitmap, 1));
                    overlayImage.setContentDescription("1");
                    this.overlaySize = 1;
                } else if (sourceBitmap != null) {
                    opacitySeekBar.setEnabled(true);
                    overlayImage.setImageBitmap(BitmapUtils.createBlurredMask(sourceBitmap, progress));
                    overlayImage.setContentDescription("" + progress);
                    this.overlaySize = progress;
                } else {
                    opacitySeekBar.setEnabled(true);
                    Toast.makeText(getApplicationContext(), "Please touch on image first.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else if (overlayImage != null) {
            // inverted: a higher slider value makes the overlay more transparent
            int max = borderSeekBar.getMax() - progress;
            if (Build.VERSION.SDK_INT <= 16) {
                overlayImage.setAlpha(max);
            } else {
                overlayImage.setImageAlpha(max);
            }
        }
    }

    public void onResume() {
        super.onResume();
        this.isPaused = false;
    }

    /**
     * Only onProgressChanged reacts to the sliders, so touch start and stop do nothing.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStop() {
        super.onStop();
        this.isPaused = true;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground on a worker thread.
     * The task returns the saved file's path, or null when writing fails.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, String> {
        public void onPreExecute() {
            super.onPreExecute();
            BlenderActivity.this.progressDialog = new ProgressDialog(BlenderActivity.this);
            BlenderActivity.this.progressDialog.setMessage("Saving Image...");
            BlenderActivity.this.progressDialog.show();
            // The layout is captured here, on the UI thread that draws it.
            captureLayout.setDrawingCacheEnabled(true);
            captureLayout.refreshDrawableState();
            // The drawing cache is enabled, built, read, then disabled again, so it is not kept
            // alive after the capture.
            captureLayout.buildDrawingCache();
            savedBitmap = Bitmap.createBitmap(captureLayout.getDrawingCache());
            captureLayout.setDrawingCacheEnabled(false);
        }

        @SuppressLint({"WrongThread"})
        public String doInBackground(Void... voidArr) {
            // The folder sits under the external storage root, named by the save_name string.
            // mkdirs does nothing when the folder already exists.
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/" + getResources().getString(R.string.save_name));
            myDir.mkdirs();
            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            // The name uses a random number from 0 to 9999, drawn again while that file exists, so
            // an earlier save is never replaced.
            String fname = "Blend_"+ n + ".jpg";



            File file2 = new File(myDir, fname);
            Log.e("DDxD", "doInBackground: "+file2 );

            while (file2.exists()) {
                file2 = new File(myDir, "Blend_" + generator.nextInt(10000) + ".jpg");
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);


                // The intent started in onPostExecute carries no extras, so besides the file the
                // image is passed on through this static field.
                AppConstants.finalBitmap = savedBitmap;
                Log.e("IImae", "doInBackground: "+savedBitmap );



                fileOutputStream.flush();
                fileOutputStream.close();
                // the media scan only runs when the image was written
                try {
                    // Asks the media scanner to index the new file so it shows up in gallery apps.
                    // A failure here is ignored and the path is still returned.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(Uri.fromFile(file2));
                    sendBroadcast(mediaScanIntent);
                } catch (Exception e2) {
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            try {
                // Any failure of this second broadcast is ignored, so the save still counts as
                // successful.
                BlenderActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + getResources().getString(R.string.app_name))));
            } catch (Exception e3) {
            }
            return file2.getPath();
        }

        /**
         * After the share screen starts, the ad choice runs in this order. The loaded interstitial
         * is shown if the screen is not paused. Otherwise AdConfig opens its home ad when remote
         * data is present, or else starts fetching that data. Any exception in the ad step is
         * swallowed.
         */
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            BlenderActivity.this.progressDialog.dismiss();
            // A failed write returns no path: nothing was saved to share.
            if (str == null) {
                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getApplicationContext(), "Saved SeccussFully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(BlenderActivity.this, Saveshare_ImageActivity.class);

            BlenderActivity.this.startActivity(intent);

            try {
                if (BlenderActivity.getInterstitialAd(BlenderActivity.this) != null && getInterstitialAd(BlenderActivity.this).isLoaded() && !BlenderActivity.this.isPaused) {
                    getInterstitialAd(BlenderActivity.this).show();
                } else if (AdConfig.hasRemoteData()) {
                            AdConfig.openAdHome(getApplicationContext());
                } else {
                    new AdConfig(getApplicationContext()).fetchRemoteData();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The display size in pixels, set in initViews and used by addBlendLayer to scale each photo.
     */
    public int screenWidth;
    public int screenHeight;
}
