/*
 * Shows one photo inside a chosen picture-in-picture layout and lets the user switch layouts,
 * apply GPU filters, rotate or replace the photo, and save the composed square area as a JPEG.
 * onCreate runs initInterstitialAd, initToolbar and initViews, which loads the first path of the
 * "mk" extra into currentBitmap and the GPUImageView. It then runs initPipList and
 * inflatePipLayout, which adds the selected layout to mainFrame and calls loadPhoto to fill its
 * image view and background. currentBitmap, imagePath, touchImageView and pipContainer are shared
 * state: layout inflation replaces them, and the filter, rotate and picked-image handlers read
 * them. The done menu item starts SaveImageTask, which captures captureLayout, writes the file,
 * opens Saveshare_ImageActivity and then shows an ad when one is ready.
 */
package brisarex.photo.editor.manphotosuit.pipmodule;

import brisarex.photo.editor.manphotosuit.R;
import brisarex.photo.editor.manphotosuit.saveshare.Saveshare_ImageActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.AppConstants;
import app.ads.launch.AdConfig;
import app.image.utils.BitmapUtils;
import editor.core.app.common.pip.FilterHelper;
import editor.tooltip.FilterItem;
import editor.tooltip.PipFilterAdapter;
import editor.core.app.common.pip.PipItem;
import editor.tooltip.PipItemClickListener;
import editor.tooltip.QuickActionPopup;
import editor.core.app.common.ui.PanelVisibility;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * onClick handles taps on the photo view that loadPhoto registers, and onItemSelected is the
 * PipFilterAdapter.OnFilterSelectedListener callback that applies a filter.
 */
public class PipCemeraActivity extends AppCompatActivity implements View.OnClickListener, PipFilterAdapter.OnFilterSelectedListener {
    /**
     * A reference to this activity, used as the Context inside anonymous classes and adapters.
     */
    public Activity activity = this;
    public PercentFrameLayout pipContainer;
    public LinearLayout mainFrame, frameLayout, filterLayout;
    /**
     * The global layout listener in onCreate sets sideLength and sideLengthDp to the same dp
     * value, the smaller of widthDp and heightDp.
     */
    public int sideLength;
    public int sideLengthDp;
    public int widthDp;
    public int heightDp;
    /**
     * Copied from captureLayout in onPreExecute on the UI thread, then written out in
     * doInBackground.
     */
    public Bitmap savedBitmap;
    public LinearLayout topLayer;
    public LinearLayout captureLayout;
    public LinearLayout.LayoutParams layoutParams;
    public ArrayList<FilterItem> filterList = new ArrayList<>();
    public String imagePath;
    public ProgressDialog progressDialog,savingDialog;
    public GPUImageView gpuImageView;
    public LinearLayout rootLayout;
    /**
     * The photo currently shown. loadPhoto replaces it, and onItemSelected replaces it with the
     * filtered result.
     */
    public Bitmap currentBitmap;
    public PipThumbnailAdapter pipAdapter;
    public ArrayList<PipItem> pipItems = new ArrayList<>();
    /**
     * The layout resource that inflatePipLayout inflates. It starts as the first PipItem's layout
     * and changes when a thumbnail is tapped.
     */
    public int pipLayoutRes;
    public View pipView;
    /**
     * Rotation in degrees, accumulated by the rotate button. It is reset to 0 each time a layout
     * is inflated.
     */
    public int rotation;
    public int pipType;
    public RecyclerView pipRecycler, filterRecycler;
    public ImageView touchImageView,pipImage,effectImage;
    public InterstitialAd interstitialAd;
    /**
     * True from onPause until onResume, and also after onStop and onDestroy. onPostExecute shows
     * the interstitial only while this is false.
     */
    public boolean paused;

    /**
     * Decodes the file at the given path as ARGB_8888. It returns null when the file cannot be
     * opened or read, because exceptions are caught and printed, or when BitmapFactory cannot
     * decode the data. onCreate relies on that null to abort.
     */
    public static Bitmap loadBitmap(String url) {
        Bitmap bm = null;
        try {
            File fileToLoad = new File(url);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // try-with-resources closes the stream even when decoding throws.
            try (FileInputStream in = new FileInputStream(fileToLoad)) {
                bm = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }
    /**
     * Registers a touch listener on the layout strip. Each pick rebuilds the picture-in-picture
     * view from the chosen PipItem and moves the highlight to it.
     */
    public final void initPipList() {
        pipRecycler.addOnItemTouchListener(new PipItemClickListener(getApplicationContext(), new PipItemClickListener.OnPipPickedListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The old layout is removed first. Without this, each pick would add another
                // layout beside the previous one.
                mainFrame.removeAllViews();
                pipLayoutRes = pipItems.get(position).getLayoutRes();
                pipType = pipItems.get(position).getType();
                inflatePipLayout();
                // The index is stored as a string, and notifyDataSetChanged rebinds every row so
                // the previous highlight is cleared.
                pipAdapter.setSelectedIndex(String.valueOf(position));
                pipAdapter.notifyDataSetChanged();
            }
        }));
    }
    /**
     * Compresses the bitmap as PNG, which is lossless, so the quality argument has no effect. It
     * then encodes the bytes with Base64.DEFAULT, which breaks the output into lines.
     */
    public String encodeBitmapToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        return imageEncoded;
    }
    /**
     * Must run after setContentView, because every view here is looked up by id. Preconditions:
     * the intent carries extras, FilterHelper returns at least one PipItem, and the "mk" list
     * holds at least one path.
     */
    public final void initViews() {
        pipItems = FilterHelper.getPipItems();
        filterList=FilterHelper.getFilterItems();
        mainFrame = findViewById(R.id.mainFrameLayout);
        captureLayout=findViewById(R.id.captureLayout);
        topLayer=findViewById(R.id.topLayer);
        pipImage=findViewById(R.id.pip_image);
        effectImage=findViewById(R.id.eff_image);
        pipRecycler = findViewById(R.id.recyclerViewPip);
        filterRecycler = findViewById(R.id.recyclerViewPipFilter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pipRecycler.setLayoutManager(layoutManager);
        filterRecycler.setLayoutManager(filterLayoutManager);
        frameLayout=findViewById(R.id.layout_pip_frame);
        filterLayout=findViewById(R.id.layout_pip_filter);
        imagePath = getIntent().getExtras().getString(AppConstants.KEY_IMAGE_PATH);
        // The first layout is the default until the user picks another thumbnail.
        pipLayoutRes = pipItems.get(0).getLayoutRes();
        pipAdapter = new PipThumbnailAdapter(getApplicationContext(), pipItems);
        pipRecycler.setAdapter(pipAdapter);
        PipFilterAdapter pipFilterAdapter = new PipFilterAdapter(activity, filterList);
        filterRecycler.setAdapter(pipFilterAdapter);
        gpuImageView = findViewById(R.id.gpuImageView);
        // Only the first path in the "mk" list is used. If it cannot be decoded, currentBitmap
        // stays null and onCreate finishes the activity.
        ArrayList<String> photopath = getIntent().getExtras().getStringArrayList("mk");
        String img = photopath.get(0);
        currentBitmap = loadBitmap(img);
        gpuImageView.setImage(currentBitmap);
        // imagePath first holds the intent extra, then the path of the loaded photo, which
        // loadPhoto reads until a new photo is picked.
        imagePath = img;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        rootLayout = findViewById(R.id.mainLayout);
        rootLayout.setVisibility(View.VISIBLE);
        // The screen opens with the layout panel visible and the filter panel hidden.
        setPanelVisibility(PanelVisibility.shown, PanelVisibility.hidden);
    }
    /**
     * Creates the interstitial and starts loading it at once. The listener callbacks do nothing,
     * and whether the ad has loaded is checked only after a save.
     */
    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(PipCemeraActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }
    /**
     * Passes both values straight to setVisibility. filterclick and pipclick choose which pair to
     * pass.
     */
    public final void setPanelVisibility(int framesVisibility, int filterVisibility) {
        frameLayout.setVisibility(framesVisibility);
        filterLayout.setVisibility(filterVisibility);
    }
    /**
     * Must run after setContentView so the toolbar can be found. The title is set on the custom
     * TextView inside the toolbar.
     */
    public final void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_presed);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setText(getResources().getString(R.string.PipActivity_Title));

    }
    /**
     * Requires inflatePipLayout to have set touchImageView and pipContainer first. If decodeFile
     * returns null and scaleToMaxSize then throws NullPointerException, the assignment is skipped
     * and currentBitmap keeps the previous photo.
     */
    public void loadPhoto(String imagePath) {
        Log.e("TAG", "setup: mkp");
        try {
            currentBitmap = BitmapUtils.scaleToMaxSize(BitmapFactory.decodeFile(imagePath));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        touchImageView.setImageBitmap(currentBitmap);
        touchImageView.setTag(imagePath);
        // Each new image view gets this activity as its click listener, so a tap opens the
        // quick-action popup for that view.
        touchImageView.setOnClickListener(this);
        Bitmap background;

        // The background helper is chosen by SDK_INT: releases below 17 use fastBlur, and later
        // releases use blurBitmap with the activity as context.
        if (Build.VERSION.SDK_INT < 17){
            background =BitmapUtils.fastBlur(currentBitmap);
        }else {
            background =BitmapUtils.blurBitmap(currentBitmap,activity);
        }
        pipContainer.setBackgroundDrawable(new BitmapDrawable(background));

    }
    /**
     * The layout is inflated with attachToRoot false and then added to mainFrame explicitly.
     * pipContainer and touchImageView are looked up in the new view, so they always refer to the
     * current layout.
     */
    public void inflatePipLayout() {
        pipView = getLayoutInflater().inflate(pipLayoutRes, mainFrame, false);
        mainFrame.addView(pipView);
        pipContainer = (PercentFrameLayout) pipView.findViewById(R.id.pipImage);
        rotation = 0;
        touchImageView = (ImageView) pipView.findViewById(R.id.touchImageView1);
        // The photo is decoded again from imagePath, so the new layout shows the file's pixels,
        // not the last filtered bitmap.
        loadPhoto(imagePath);
    }
    /**
     * Sets the filter for this position on gpuImageView, whose source is the photo from initViews
     * or the last picked image. A Handler created on the UI thread reads the filtered bitmap back
     * 100 ms later.
     */
    @Override
    public void onItemSelected(int position) {
        gpuImageView.setFilter(FilterHelper.createFilter(position, activity));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // rotation is not reset here, so the next rotate tap applies the accumulated angle
                // plus 90 to this filtered bitmap.
                currentBitmap = gpuImageView.getGPUImage().getBitmapWithFilterApplied();
                touchImageView.setImageBitmap(currentBitmap);
                // Unlike loadPhoto, the background here is built from a square thumbnail of the
                // filtered bitmap.
                Bitmap scaledcurrentbitmap=BitmapUtils.extractSquareThumbnail(currentBitmap);
                Bitmap background;

                if (Build.VERSION.SDK_INT < 17){
                    background =BitmapUtils.fastBlur(scaledcurrentbitmap);
                }else {
                    background =BitmapUtils.blurBitmap(scaledcurrentbitmap,activity);
                }
                pipContainer.setBackgroundDrawable(new BitmapDrawable(background));
            }
        }, 100L);
    }
    /**
     * Shows the filter panel in place of the layout panel. The View argument is not read.
     */
    public void filterclick(View view){
        setPanelVisibility(PanelVisibility.hidden, PanelVisibility.shown);
        pipImage.setImageResource(R.drawable.pip_presed_01);
        effectImage.setImageResource(R.drawable.effect_01);

    }
    /**
     * Shows the layout panel again and hides the filter panel. The View argument is not read.
     */
    public void pipclick(View view){
        setPanelVisibility(PanelVisibility.shown, PanelVisibility.hidden);
        pipImage.setImageResource(R.drawable.pip_presed_01);
        effectImage.setImageResource(R.drawable.effect_01);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and super is called only in that case. A picked
        // image that can be read replaces the GPU source, the foreground and the blurred background.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 matches the picker started from the quick-action popup. The path is
            // resolved and decoded once here, only to check that it is readable.
            if (requestCode == 1 && BitmapFactory.decodeFile(BitmapUtils.getRealPathFromUri(getApplicationContext(), data.getData())) != null) {
                imagePath = BitmapUtils.getRealPathFromUri(getApplicationContext(), data.getData());
                // The GPU view gets the new photo, so later filters work on it and not on the
                // first image.
                gpuImageView.setImage(BitmapUtils.scaleToMaxSize(BitmapFactory.decodeFile(imagePath)));
                touchImageView.setImageBitmap(BitmapUtils.scaleToMaxSize(BitmapFactory.decodeFile(imagePath)));
                loadPhoto(imagePath);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Only the photo view's id is handled. Any other id falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.touchImageView1:
                openQuickAction(v);
                break;
        }
    }
    /**
     * The order matters: views exist only after setContentView, and initViews must run before the
     * null check, initPipList and inflatePipLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fianl_pip_activity_pip);
        // Colouring the status bar needs Lollipop or later, with system bar backgrounds drawn and
        // translucent status cleared.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }
        initInterstitialAd();
        initToolbar();
        initViews();
        // A photo that cannot be read leaves nothing to show.
        if (currentBitmap == null) {
            Toast.makeText(activity, getResources().getString(R.string.import_error), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        initPipList();
        inflatePipLayout();
        paused = false;

        // Make the capture area a square sized to the smaller side of the top layer.
        topLayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the square is sized once, after the first
                // layout pass.
                topLayer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Pixel sizes are divided by density and truncated to whole dp. For example, 1081
                // by 1500 px at density 3 gives 360 by 500 dp, so the side is 360 dp, which
                // converts back to 1080 px.
                widthDp = (int) (topLayer.getMeasuredWidth() / Resources.getSystem().getDisplayMetrics().density);
                heightDp = (int) (topLayer.getMeasuredHeight() / Resources.getSystem().getDisplayMetrics().density);
                // When the sides are equal, the else branch takes heightDp, which is the same
                // value.
                if(widthDp< heightDp){
                    sideLengthDp =widthDp;
                    sideLength =widthDp;
                }else{
                    sideLengthDp=heightDp;
                    sideLength =heightDp;
                }
                // width and height come from the same dp value, so captureLayout is always a
                // square.
                final int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sideLengthDp, activity.getResources().getDisplayMetrics());
                final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sideLength, activity.getResources().getDisplayMetrics());

                layoutParams = new LinearLayout.LayoutParams(width, height);
                captureLayout.setLayoutParams(layoutParams);

            }
        });
    }
    /**
     * Adds the done item from menu_done and returns whatever the superclass returns.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onDestroy() {
        paused = true;
        super.onDestroy();
    }
    /**
     * Home acts as back, and done starts the save. Any other item returns false without reaching
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_done:
                captureLayout.setDrawingCacheEnabled(true);
                // The task takes no parameters. Its result is the saved path, or null on failure.
                new SaveImageTask().execute(new Void[0]);
                return true;
        }
        return false;
    }
    @Override
    public void onPause() {
        // Setting paused stops a save that finishes in the background from showing the
        // interstitial.
        paused = true;
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        paused = false;

    }
    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }
    /**
     * Opens a popup anchored to the tapped photo view. Its buttons get handlers only when the
     * popup has a dialog to search, so with no dialog the popup has no actions.
     */
    public void openQuickAction(final View view) {
        final QuickActionPopup menu = new QuickActionPopup(PipCemeraActivity.this);
        menu.setContentLayout(R.layout.quickpopup2);
        menu.setArrowColor(getResources().getColor(R.color.yeello));
        menu.setAnchorView(view);
        menu.addShowTranslationAnimation(QuickActionPopup.TRANSLATION_Y, 1000, -800.0f, 100.0f, -50f, 50.0f, 0f);
        menu.addDismissAlphaAnimation(400, 1f, 0f);
        menu.setArrowPosition(QuickActionPopup.TOP);
        menu.setTouchOutsideDismiss(true);
        menu.setFullWidth(false);
        menu.setMargins(24, 24);
        menu.setOutsideBackgroundColor(Color.parseColor("#66444444"));
        menu.show();
        if (menu.getDialog() != null) {
            LinearLayout btnPicChange = (LinearLayout) menu.getDialog().findViewById(R.id.btnPicChange);
            LinearLayout btnClose = (LinearLayout) menu.getDialog().findViewById(R.id.btnClose);
            View btnRotate = menu.getDialog().findViewById(R.id.btnRotate);
            btnRotate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // rotation grows by 90 on every tap, and the whole accumulated angle is
                    // applied to the current photo.
                    rotation += 90;
                    touchImageView.setImageBitmap(BitmapUtils.rotateBitmap(currentBitmap, rotation));
                }
            });
            // Starts an image picker with request code 1, which onActivityResult handles, and
            // dismisses the popup if it is still showing.
            btnPicChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_PICK);
                    i.setType("image/*");
                    PipCemeraActivity.this.startActivityForResult(i, 1);
                    if (menu.getDialog().isShowing())
                        menu.dismiss();
                }
            });
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu.dismiss();
                }
            });
        }
    }
    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground does the file work
     * in between.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // savingDialog is shown here and dismissed in onPostExecute on both the success and
            // failure paths.
            savingDialog = new ProgressDialog(PipCemeraActivity.this);
            savingDialog.setMessage("Saving Image...");
            savingDialog.show();
            // The layout is captured here, on the UI thread that draws it.
            captureLayout.setDrawingCacheEnabled(true);
            captureLayout.refreshDrawableState();
            captureLayout.buildDrawingCache();
            // A copy of the drawing cache is saved. It is taken before the cache is disabled,
            // because disabling the cache releases the cached bitmap.
            savedBitmap = Bitmap.createBitmap(captureLayout.getDrawingCache());
            captureLayout.setDrawingCacheEnabled(false);
        }

        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(Void... params) {
            // Files go into a folder named by the save_name string under external storage. The
            // mkdirs result is not checked, so a folder that cannot be made shows up as a failed
            // write.
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/" + getResources().getString(R.string.save_name));
            myDir.mkdirs();
            Random generator = new Random();
            // File names are "Pip-" plus a random number from 0 to 9999. A name that already
            // exists is drawn again, so a save never replaces an earlier one.
            int n = 10000;
            n = generator.nextInt(n);
            String fname = "Pip-" + n + ".jpg";
            File file = new File(myDir, fname);
            String path = file.toString();
            File file2 = new File(path);
            Log.e("DDxD", "doInBackground: " + file2);
            // The chained assignment keeps file and file2 on the same path, so the written file,
            // the scan broadcast and the returned path all name one file.
            while (file2.exists()) {
                file2 = file = new File(myDir, "Pip-" + generator.nextInt(10000) + ".jpg");
            }
            // Any exception while writing returns null, which onPostExecute turns into the failure
            // toast.
            try (FileOutputStream out = new FileOutputStream(file)) {
                savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // The saved bitmap is also published through AppConstants.finalBitmap for the
                // next screen.
                AppConstants.finalBitmap = savedBitmap;
                Log.e("IImae", "doInBackground: " + savedBitmap);
                out.flush();
                out.close();
                try {
                    // Asks the media scanner to index the new file so it can appear in galleries.
                    // Failures here are ignored and do not undo the save.
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanFileIntent.setData(Uri.fromFile(file2));
                    sendBroadcast(scanFileIntent);
                } catch (Exception e) {

                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }

            try {
                // This broadcast is sent only after a save that succeeded, and its failures are
                // ignored.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + getResources().getString(R.string.app_name))));
            } catch (Exception e4) {

            }
            // A non-null path is the signal of success.
            return file2.getPath();
        }

        @Override
        public void onPostExecute(String recentTitle) {
            super.onPostExecute(recentTitle);
            // Runs after the save attempt. A failed write returns no path, and then only a
            // failure toast appears.
            savingDialog.dismiss();
            if (recentTitle == null) {
                Toast.makeText(PipCemeraActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(PipCemeraActivity.this, "Saved SeccussFully", Toast.LENGTH_SHORT).show();
            // The next screen is started with no extras.
            Intent intent=new Intent(PipCemeraActivity.this, Saveshare_ImageActivity.class);
            startActivity(intent);
            // The interstitial is shown only if it has loaded and the activity is not paused.
            // Otherwise AdConfig opens its ad when remote data is present, or fetches that data.
            // Any exception is swallowed, so ad errors never affect the save result.
            try{ if (interstitialAd != null && interstitialAd.isLoaded() && !paused) {
                interstitialAd.show();
            } else {
                if (AdConfig.hasRemoteData()) {
                    AdConfig.openAdHome(getApplicationContext());
                } else {
                    AdConfig mAdConfig = new AdConfig(getApplicationContext());

                    mAdConfig.fetchRemoteData();
                }
            }}catch (Exception e){

            }
        }
    }
    /**
     * An inner class, so it uses the activity's getResources. An empty selectedIndex means no row
     * is highlighted, which is the state until the first pick.
     */
    public class PipThumbnailAdapter extends RecyclerView.Adapter<PipThumbnailAdapter.ThumbnailViewHolder> {
        public String selectedIndex = "";
        public ArrayList<PipItem> pipItems;
        public Context context;
        public PipThumbnailAdapter(Context context, ArrayList<PipItem> pipItems) {
            this.pipItems = pipItems;
            this.context = context;
        }
        @Override
        public int getItemCount() {
            return pipItems.size();
        }
        @Override
        public void onBindViewHolder(ThumbnailViewHolder thumbnailViewHolder, int i) {
            // The stored string is parsed on every bind. For example, after tapping row 2, only
            // position 2 gets the visible stroke and every other row gets the invisible one.
            if (!selectedIndex.equals("") && i == Integer.parseInt(selectedIndex)) {
                thumbnailViewHolder.borderLayout.setBackground(getResources().getDrawable(R.drawable.stroke_visible));
            } else
                thumbnailViewHolder.borderLayout.setBackground(getResources().getDrawable(R.drawable.stroke_invisible));
            // Glide loads whatever getThumbnail returns into the row's image view.
            Glide.with(context).load(pipItems.get(i).getThumbnail()).into(thumbnailViewHolder.thumbnail);
        }
        @Override
        public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each row is inflated against the parent for layout parameters but not attached, as
            // RecyclerView requires.
            return new ThumbnailViewHolder(LayoutInflater.from(context).inflate(R.layout.adpt_masking_image, viewGroup, false));
        }
        public void setSelectedIndex(String selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
        /**
         * Holds the row's thumbnail and the border layout whose background marks the selection.
         */
        public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public RelativeLayout borderLayout;
            public ThumbnailViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.imageView);
                borderLayout = itemView.findViewById(R.id.border);
            }
        }
    }
}
