/*
 * Runs a photo-editing screen that layers a suit image and a chosen background over the user's
 * photo, and offers brush erasing, color-tolerance fills, undo/redo, opacity and scale sliders,
 * and saving. The photo is scaled to the screen into baseBitmap and copied into editedBitmap.
 * Every change is rendered onto overlayBitmap through overlayCanvas, and drawingImageView displays
 * that bitmap. Strokes are kept in three parallel lists (paths, modes, widths) capped at
 * maxHistorySize, with mirrored redo lists; redrawCanvas replays them over editedBitmap, and when
 * the cap is reached the oldest stroke is painted into editedBitmap for good. Saving captures the
 * frame layout on the main thread, writes a JPEG on a background thread, then opens the share
 * screen and may show an interstitial ad. onCreate must find the views and measure the screen
 * before prepareBitmaps runs.
 */
package brisarex.photo.editor.manphotosuit;

import brisarex.photo.editor.manphotosuit.biketab.BikeTabActivity;
import brisarex.photo.editor.manphotosuit.eraser.EraserActivity;
import brisarex.photo.editor.manphotosuit.saveshare.Saveshare_ImageActivity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.ui.AppConstants;
import app.BitmapHolder;
import app.editor.ui.ActivityCallback;
import app.editor.ui.ImageScaleListener;
import app.editor.ui.OpacitySeekListener;
import app.ads.launch.AdConfig;
import app.background.CategoryPagerFragment;
import app.background.DataRefreshListener;
import app.background.SelectedBackground;
import app.bike.suit.SuitConfig;
import lib.photo.common.core.util.ZoomTouchListener;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import app.editor.ui.VolleyHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;
import java.util.Vector;

/**
 * Serves as the editing screen and as the DataRefreshListener that swaps the frame background when
 * the background selection changes; the static instance field points at the most recently created
 * screen.
 */
public class ManDreshActivity extends AppCompatActivity implements DataRefreshListener {


    /**
     * Snapshot of drawingFrameLayout taken in SaveImageTask.onPreExecute and written to disk in
     * doInBackground; null when the capture threw.
     */
    public Bitmap savedBitmap;
    public static ManDreshActivity instance;
    public CategoryPagerFragment.OnCategoryChangeListener categoryListener;

    public FrameLayout drawingFrameLayout;


    public ImageView frameBackground;
    public ImageView proButton;
    public ImageView zoomButton;
    public CategoryPagerFragment backgroundsPanel;
    public Bitmap sourceBitmap; // set from BitmapHolder.sourceBitmap in onCreate

    public ImageView eraserButton;
    public View bottomLayout;
    public View opacityViewer;
    public ImageView opacityButton, undoButton, redoButton,
            backButton;
    public SeekBar opacitySlider;

    public Bitmap baseBitmap;          //this bitmap holds image without any effects on it
    public Bitmap editedBitmap;        //this bitmap holds edited image
    public Bitmap overlayBitmap;       //this bitmap is responsible for displaying all modifications
    public Canvas overlayCanvas;

    public BrushImageView brushView;
    public ImageView drawingImageView; //holds reference to imageview which draws all the modifications

    public Path currentPath;
    public int strokeWidth;
    /**
     * Vertical offset handed to brushView on every setBrushPosition call.
     */
    public int brushOffset = 250;
    public SeekBar widthSeekBar = null;
    public boolean fillPending;
    public boolean fillActive;
    /**
     * Collects every pixel that floodFill or fillAllMatchingPixels turns transparent; initPaths
     * replaces it with an empty vector.
     */
    public Vector<Point> filledPoints;

    public float brushSize = 70;
    /**
     * Editing mode: 2 turns on the green-tinted preview in redrawCanvas, 3 fills all matching
     * pixels, 4 flood-fills from the touch point, and pushStroke records 3 and 4 as mode 6.
     */
    public int currentMode = 1;
    /**
     * Undo and redo do nothing unless this is 0.
     */
    public int lockState = 0;
    public int touchX, touchY, screenWidth, screenHeight, displayDensity;
    public Point screenSize = null;
    /**
     * strokeWidths, strokeModes and strokePaths are parallel: index i of each describes the same
     * stroke, so every add or remove must touch all three together.
     */
    public Vector<Integer> strokeWidths = new Vector<Integer>();
    public Vector<Integer> strokeModes = new Vector<Integer>();
    public ArrayList<Path> strokePaths = new ArrayList<Path>();
    /**
     * Redo lists mirror the stroke lists; undo moves a stroke's three entries here and redo moves
     * them back.
     */
    public Vector<Integer> redoWidths = new Vector<Integer>();
    public Vector<Integer> redoModes = new Vector<Integer>();
    public ArrayList<Path> redoPaths = new ArrayList<Path>();
    public boolean hasEditedBitmap;
    /**
     * Once this many strokes are stored, pushStroke paints the oldest into editedBitmap and drops
     * it, so only the last 10 can be undone.
     */
    public int maxHistorySize = 10;
    /**
     * Largest per-channel difference, 0 to 255, that colorsMatch still counts as the same color;
     * the width slider overwrites it in modes 3 and 4.
     */
    public int colorTolerance = 50;              //tolerance value for color matching
    public ArrayList<Vector<Point>> pixelRegions = new ArrayList<Vector<Point>>();
    public NetworkInfo networkInfo;
    public ImageView suitImage;
    public ImageView nextBtn;

    public View bottomPanelLayout, suitLayout;

    public SeekBar suitSlider;
    public Context ctx;
    public ProgressDialog saveDialog;

    /**
     * Must run before any stroke is pushed, since pushStroke stores currentPath and floodFill
     * appends to filledPoints.
     */
    public final void initPaths() {
        currentPath = new Path();
        filledPoints = new Vector<Point>();
    }

    public ProgressDialog adDialog;

    /**
     * Starts loading the interstitial shown after a save; adDialog is dismissed once loading
     * either succeeds or fails.
     */
    public void initInterstitialAd() {
        adDialog = new ProgressDialog(this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestial));
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("FF3B61B2BDBF3F1C2B30860CBA181673");

        mInterstitialAd.loadAd(adRequestBuilder.build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                adDialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adDialog.dismiss();
            }
        });
    }

    /**
     * Leaving mode 2 redraws the overlay without the green tint, but only when there are strokes
     * to replay; the brush is then centered on the screen.
     */
    public void resetState() {
        // screenSize must already be set by initScreenSize, or centering the brush fails.
        if (currentMode == 2) {
            currentMode = 1;
            if (strokePaths.size() > 0) redrawCanvas(false);
        }
        currentMode = 1;
        setBrushPosition(screenSize.x / 2, screenSize.y / 2);
        drawingImageView.invalidate();
    }

    /**
     * Scanline flood fill: each queued point is widened west and east along its row, every
     * matching pixel is set to replacementColor, and matching pixels directly above and below are
     * queued. Filled pixels become transparent (0), and colorsMatch never matches 0, so no pixel
     * is filled twice and the loop ends. The west scan stops before column 0 and the east scan
     * before the last column.
     */
    public final void floodFill(Bitmap image, Point node, int targetColor,
                                int replacementColor) {
        // A fully transparent seed has nothing to fill; fillActive is cleared so scheduleFill
        // pushes no stroke.
        if (targetColor == 0) {
            fillActive = false;
            return;
        }
        Queue<Point> queue = new LinkedList<Point>();
        queue.add(node);
        while (queue.size() > 0) {
            Point n = queue.poll();
            // A point may be queued more than once or already filled by an earlier row scan; such
            // points are skipped here.
            if (!colorsMatch(image.getPixel(n.x, n.y), targetColor))
                continue;


            // w is the same Point object as n, so w.x-- walks n itself west; e starts one pixel
            // east so the seed is not handled twice.
            Point w = n, e = new Point(n.x + 1, n.y);
            while ((w.x > 0) && colorsMatch(image.getPixel(w.x, w.y), targetColor)) {
                image.setPixel(w.x, w.y, replacementColor);
                filledPoints.add(new Point(w.x, w.y));
                if (w.y > 0 && colorsMatch(image.getPixel(w.x, w.y - 1), targetColor))
                    queue.add(new Point(w.x, w.y - 1));
                if (w.y < image.getHeight() - 1 && colorsMatch(image.getPixel(w.x, w.y + 1), targetColor))
                    queue.add(new Point(w.x, w.y + 1));
                w.x--;
            }
            while ((e.x < image.getWidth() - 1) && colorsMatch(image.getPixel(e.x, e.y), targetColor)) {
                image.setPixel(e.x, e.y, replacementColor);
                filledPoints.add(new Point(e.x, e.y));
                if (e.y > 0 && colorsMatch(image.getPixel(e.x, e.y - 1), targetColor))
                    queue.add(new Point(e.x, e.y - 1));
                if (e.y < image.getHeight() - 1 && colorsMatch(image.getPixel(e.x, e.y + 1), targetColor))
                    queue.add(new Point(e.x, e.y + 1));
                e.x++;
            }
        }
    }

    /**
     * Paints stroke 0, the oldest, into editedBitmap with a transparent SRC stroke, which erases
     * those pixels; pushStroke calls it just before dropping that stroke from history.
     */
    public void drawStrokesToEditedBitmap() {
        Canvas tempCanvas = new Canvas(editedBitmap);
        for (int i = 0; i < 1; i++) {
            int width = strokeWidths.get(i);

            Paint bitmapPaint = new Paint();
            bitmapPaint.setColor(Color.TRANSPARENT);
            bitmapPaint.setStyle(Paint.Style.STROKE);
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setStrokeJoin(Paint.Join.ROUND);
            bitmapPaint.setStrokeCap(Paint.Cap.ROUND);
            // SRC mode with a transparent color writes alpha 0 along the path, so the stroke
            // clears pixels instead of painting over them.
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            bitmapPaint.setStrokeWidth(width);

            tempCanvas.drawPath(strokePaths.get(i), bitmapPaint);
        }
    }

    /**
     * Drops the newest stroke only when it was recorded as mode 6 (a fill), so a re-run fill
     * replaces the previous one instead of stacking on it; the stroke lists must not be empty.
     */
    public void removeLastEraseStroke() {
        int currIndex = strokePaths.size() - 1;
        if (strokeModes.get(currIndex) == 6) {
            strokePaths.remove(currIndex);
            strokeModes.remove(currIndex);
            strokeWidths.remove(currIndex);
        }

    }

    /**
     * Unlike floodFill, this turns every matching pixel in the whole image transparent, connected
     * or not, visiting columns left to right and rows top to bottom.
     */
    public void fillAllMatchingPixels(Bitmap image, int targetColor,
                                      int replacementColor) {
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if (colorsMatch(image.getPixel(x, y), targetColor)) {
                    image.setPixel(x, y, replacementColor);
                    filledPoints.add(new Point(x, y));
                }

            }
        }
        drawingImageView.invalidate();
    }

    /**
     * Per-channel tolerance test that ignores alpha. Example with tolerance 50: (100,100,100)
     * against (140,120,90) gives diffs 40, 20 and 10, so it matches; a red diff of 60 would not. A
     * value of 0 never matches, which keeps filled pixels from being matched again.
     */
    public boolean colorsMatch(int color, int targetColor) {
        if (color == 0 || targetColor == 0)
            return false;
        else if (color == targetColor)
            return true;
        else {
            int redDiff = Math.abs(Color.red(color) - Color.red(targetColor));
            int greenDiff = Math.abs(Color.green(color) - Color.green(targetColor));
            int blueDiff = Math.abs(Color.blue(color) - Color.blue(targetColor));

            if (redDiff > colorTolerance || greenDiff > colorTolerance || blueDiff > colorTolerance)
                return false;
            else
                return true;
        }
    }

    /**
     * brushSize is a diameter and outerRadius a radius, so a size of 70 gives a radius of 35.
     */
    public void updateBrushSize() {
        brushView.outerRadius = brushSize / 2;
        brushView.invalidate();
    }

    //draws editedBitmap and all paths on overlayCanvas and, unless onlyEditedBitmap, refreshes drawingImageView
    public void redrawCanvas(boolean onlyEditedBitmap) {
        // The overlay is cleared and rebuilt from editedBitmap on each call, so stroke history is
        // replayed from scratch and an undone stroke simply disappears.
        overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        overlayCanvas.drawBitmap(editedBitmap, 0, 0, null);
        for (int i = 0; i < strokePaths.size(); i++) {
            int width = strokeWidths.get(i);

            Paint bitmapPaint = new Paint();
            bitmapPaint.setColor(Color.TRANSPARENT);
            bitmapPaint.setStyle(Paint.Style.STROKE);
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setStrokeJoin(Paint.Join.ROUND);
            bitmapPaint.setStrokeCap(Paint.Cap.ROUND);
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            bitmapPaint.setStrokeWidth(width);

            overlayCanvas.drawPath(strokePaths.get(i), bitmapPaint);

        }
        if (!onlyEditedBitmap) {
            if (currentMode == 2) {
                // In mode 2 the erased overlay is snapshotted, the untouched base is drawn, a
                // semi-transparent green (alpha 150) is washed over it, and the snapshot is laid
                // on top, so erased areas show the tinted original.
                Bitmap mutableBitmap = overlayBitmap.copy(overlayBitmap.getConfig(), false);
                overlayCanvas.drawBitmap(baseBitmap, 0, 0, null);
                overlayCanvas.drawColor(Color.argb(150, 0, 255, 20));
                overlayCanvas.drawBitmap(mutableBitmap, 0, 0, null);
            }
            drawingImageView.invalidate();
        }
    }


    //recreates baseBitmap and editedBitmap and recreates overlayBitmap
    public void prepareBitmaps() {
        //release old bitmaps
        if (baseBitmap != null) {
            // Only baseBitmap and overlayBitmap are released here; editedBitmap is reassigned
            // below without being recycled.
            baseBitmap.recycle();
            baseBitmap = null;
        }
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }

        overlayCanvas = null;
        // Depends on sourceBitmap and screenWidth/screenHeight being set first, which onCreate
        // does through BitmapHolder and initScreenSize.
        baseBitmap = createScaledBitmap(true);


        // onCreate sets hasEditedBitmap to true, so a bitmap saved in internal storage is used
        // when it loads; otherwise a fresh copy of the base starts the editing.
        if (hasEditedBitmap) {
            Bitmap loadedEditedBitmap = loadEditedBitmap(); //load edited bitmap from internal storage

            if (loadedEditedBitmap != null) {
                // The loaded bitmap is copied as mutable ARGB_8888 because strokes and fills write
                // into it.
                editedBitmap = loadedEditedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                loadedEditedBitmap.recycle();
            } else editedBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else
            editedBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

        overlayBitmap = Bitmap.createBitmap(editedBitmap.getWidth(), editedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(overlayBitmap);
        overlayCanvas.drawBitmap(editedBitmap, 0, 0, null);
        drawingImageView.setImageBitmap(overlayBitmap);
        drawingImageView.invalidate();

        // History is cleared because the stored strokes were recorded against the bitmaps just
        // replaced.
        clearAllStacks();
        resetState();
    }

    /**
     * Reads the internal file BITMAP_EDITED; returns null when the file is missing or reading
     * fails, and prepareBitmaps then falls back to a copy of the base.
     */
    public Bitmap loadEditedBitmap() {
        try {
            FileInputStream fis = openFileInput("BITMAP_EDITED");
            Bitmap tempBitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            return tempBitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //scales sourceBitmap to fit the screen and returns it
    public Bitmap createScaledBitmap(boolean changeDimensions) {
        // Landscape images are fitted to the screen width and others to the screen height, keeping
        // the aspect ratio. Example: 2000x1000 on a 1080x1920 screen gives 1080x540 with ratio
        // 0.54.
        float bgWidth = sourceBitmap.getWidth();
        float bgHeight = sourceBitmap.getHeight();
        float tempWidth, tempHeight;

        if (bgWidth > bgHeight) {
            tempWidth = screenWidth;
            tempHeight = screenWidth * bgHeight / bgWidth;
        } else {
            tempHeight = screenHeight;
            tempWidth = screenHeight * bgWidth / bgHeight;

        }

        // Images smaller than the fitted size are returned as-is, never upscaled: an 800x600 photo
        // on a 1080-wide screen comes back unchanged, so callers may receive sourceBitmap itself.
        if (tempWidth > bgWidth || tempHeight > bgHeight) {
            return sourceBitmap;
        }


        Bitmap scaledBitmap = Bitmap.createBitmap((int) tempWidth, (int) tempHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);

        float ratio = tempWidth / bgWidth;

        // tempHeight already equals bgHeight times ratio in both branches, so this vertical offset
        // works out to about zero.
        float tempX = 0, tempY = (tempHeight - (bgHeight * ratio)) / 2;
        Matrix transformation = new Matrix();
        transformation.postTranslate(tempX, tempY);
        // preScale runs before the translate, so the source is scaled first and then shifted by
        // tempY.
        transformation.preScale(ratio, ratio);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(sourceBitmap, transformation, paint);

        return scaledBitmap;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void initScreenSize() {
        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Density is truncated to a whole number, so 2.75 becomes 2.
        displayDensity = (int) getResources().getDisplayMetrics().density;

        getWindow().getDecorView().getWindowVisibleDisplayFrame(new Rect());
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;
        setBrushPosition(screenWidth / 2, screenHeight / 2);
    }


    /**
     * Only moves brushView's drawn position and radius; it does not change the brush size.
     */
    public void setBrushPosition(float x, float y) {
        brushView.offsetY = brushOffset;
        brushView.centerX = x;
        brushView.centerY = y;
        brushView.outerRadius = brushSize / 2;
        brushView.invalidate();
    }

    /**
     * Commits currentPath as a new stroke with the current mode and strokeWidth, then starts a
     * fresh path. Pushing an 11th stroke first bakes stroke 0 into editedBitmap and removes it, so
     * the three lists stay the same length and at most 10 long.
     */
    public final void pushStroke() {
        if (strokePaths.size() >= maxHistorySize) {
            drawStrokesToEditedBitmap();

            strokePaths.remove(0);
            strokeModes.remove(0);
            strokeWidths.remove(0);
        }


        int strokeIndex = strokePaths.size();

        // Fill modes 3 and 4 are both stored as 6, the code removeLastEraseStroke looks for.
        if (currentMode == 1) strokeModes.add(1);
        else if (currentMode == 2)
            strokeModes.add(2);
        else if (currentMode == 4 || currentMode == 3)
            strokeModes.add(6);
        else if (currentMode == 7) strokeModes.add(7);

        strokeWidths.add(strokeWidth);
        strokePaths.add(currentPath);

        currentPath = new Path();
    }

    /**
     * Moves the newest stroke's three entries onto the redo lists and redraws; strokes already
     * baked into editedBitmap by pushStroke cannot be undone.
     */
    public void undo() {
        if (lockState == 0) {
            // Clearing fillActive keeps a later tolerance change from re-running the fill after
            // history has moved.
            fillActive = false;
            int size = strokePaths.size();

            if (size != 0) {
                redoPaths.add(strokePaths.remove(size - 1));
                redoModes.add(strokeModes.remove(size - 1));
                redoWidths.add(strokeWidths.remove(size - 1));
                redrawCanvas(false);
            } else
                Toast.makeText(getApplicationContext(), "Can't buttonundo more", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Mirror of undo: restores the most recently undone stroke and redraws.
     */
    public void redo() {
        if (lockState == 0) {
            fillActive = false;
            int size = redoPaths.size();
            if (size != 0) {

                strokePaths.add(redoPaths.remove(size - 1));
                strokeModes.add(redoModes.remove(size - 1));
                strokeWidths.add(redoWidths.remove(size - 1));
                redrawCanvas(false);
            } else
                Toast.makeText(getApplicationContext(), "Can't buttonredo more", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called after a new stroke is committed, since redoing old strokes on top of a new one would
     * break the order of history.
     */
    public void clearRedoStacks() {
        pixelRegions.clear();
        redoPaths.clear();
        redoWidths.clear();
        redoModes.clear();
    }

    public void clearAllStacks() {
        pixelRegions.clear();
        strokePaths.clear();
        strokeWidths.clear();
        strokeModes.clear();
        redoPaths.clear();
        redoWidths.clear();
        redoModes.clear();
    }

    /**
     * Reuses the fragment already added under the tag when there is one, so repeated taps show the
     * same panel instead of adding copies; the category listener is set again in both cases.
     */
    public void showBackgroundsPanel() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        backgroundsPanel = (CategoryPagerFragment) fragmentManager.findFragmentByTag(
                "myStickerFragmentTag");
        if (backgroundsPanel == null) {

            backgroundsPanel = new CategoryPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tabposition", "0");
            bundle.putString("hex", "no");
            backgroundsPanel.setArguments(bundle);
            FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
            fragTransaction.add(R.id.sticker_grid_fragment_container, backgroundsPanel, "myStickerFragmentTag");

            fragTransaction.commit();
            backgroundsPanel.setCategoryListener(getCategoryListener());
        } else {
            backgroundsPanel.setCategoryListener(getCategoryListener());
            FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
            fragTransaction.show(backgroundsPanel);
            fragTransaction.commit();
        }
    }

    /**
     * Created lazily once and reused, so every panel shares one ActivityCallback.
     */
    public CategoryPagerFragment.OnCategoryChangeListener getCategoryListener() {
        if (categoryListener == null) {
            categoryListener = new ActivityCallback(this);

        }
        return categoryListener;
    }


    /**
     * Set by the first back press and reset 2000 ms later, so only a second press inside that
     * window leaves the screen.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(() -> backPressedOnce = false, 2000);
    }

    /**
     * Saves the composed image: onPreExecute shows the progress dialog and captures
     * drawingFrameLayout on the main thread, doInBackground writes it to external storage, and
     * onPostExecute reports the result and opens the share screen.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, String> {

        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(Void... params) {
            // Images go into a folder under external storage named by the save_name string
            // resource; mkdirs is called each time and leaves an existing folder in place.
            String dir = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(dir + "/" + getResources().getString(R.string.save_name));
            myDir.mkdirs();

            Random generator = new Random();
            // Name is random in 0..9999; while that name is taken another number is drawn, so no
            // earlier image is overwritten.
            int n = 10000;
            n = generator.nextInt(n);
            String fname = "Image-" + n + ".jpg";
            File file = new File(myDir, fname);
            Log.e("DDxD", "doInBackground: " + file);
            while (file.exists()) file = new File(myDir, "Image-" + generator.nextInt(10000) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // savedBitmap was drawn in onPreExecute on the main thread; null means it failed.
                savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // The saved bitmap is also published through AppConstants.finalBitmap for the
                // share screen to read.
                AppConstants.finalBitmap = savedBitmap;
                Log.e("IImae", "doInBackground: " + savedBitmap);

                out.flush();
                out.close();

                // the file is only scanned when it was written
                try {
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanFileIntent.setData(Uri.fromFile(file));
                    sendBroadcast(scanFileIntent);
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
                return e.toString();
            }

            try {
                // A media-mounted broadcast is sent after the save; any failure from it is ignored
                // and does not affect the result.
                ManDreshActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + getResources().getString(R.string.app_name))));

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            getSaveDialog(ManDreshActivity.this).dismiss();
            // A result is the save's error: nothing was saved and no share screen opens.
            if (result != null) {
                Toast.makeText(ManDreshActivity.this, "Image Not Saved", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(ManDreshActivity.this, "Saved SeccussFully", Toast.LENGTH_SHORT).show();

            Intent i = new Intent(ManDreshActivity.this, Saveshare_ImageActivity.class);
            startActivity(i);

            try {
                // The ad is shown only when it has loaded and the screen is in the foreground;
                // otherwise AdConfig opens its own ad when remote data exists, or starts fetching
                // that data.
                if (getInterstitialAd(ManDreshActivity.this) != null && getInterstitialAd(ManDreshActivity.this).isLoaded() && !inBackground) {
                    getInterstitialAd(ManDreshActivity.this).show();
                } else {
                    if (AdConfig.hasRemoteData())
                        AdConfig.openAdHome(getApplicationContext());
                    else
                        new AdConfig(getApplicationContext()).fetchRemoteData();

                }
            } catch (Exception ex) {

            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            setSaveDialog(ManDreshActivity.this, new ProgressDialog(ManDreshActivity.this));
            getSaveDialog(ManDreshActivity.this).setMessage("Saving Image...");
            getSaveDialog(ManDreshActivity.this).show();
            try {
                // The drawing cache has to be enabled and built before getDrawingCache returns the
                // rendered frame, and it is disabled again once the copy is made.
                drawingFrameLayout.setDrawingCacheEnabled(true);
                drawingFrameLayout.refreshDrawableState();
                drawingFrameLayout.buildDrawingCache();
                savedBitmap = Bitmap.createBitmap(drawingFrameLayout.getWidth(), drawingFrameLayout.getHeight(), Bitmap.Config.RGB_565);
                savedBitmap = Bitmap.createBitmap(drawingFrameLayout.getDrawingCache());
                drawingFrameLayout.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                savedBitmap = null;
                e.printStackTrace();
            }
        }
    }

    /**
     * Fire-and-forget GET through the shared Volley queue; on success the body replaces
     * SuitConfig.catalogue, and errors are ignored.
     */
    public final void fetchRemoteData(String url) {
        VolleyHelper.getInstance(this).getRequestQueue().add(new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        SuitConfig.catalogue = response;
                    }
                }, error -> {
        }));
    }

    public final String[] listAssets(String path) throws IOException {
        return getAssets().list(path);
    }

    /**
     * Called when the background selection changes; shows the bitmap held in
     * SelectedBackground.selectedBitmap.
     */
    @Override
    public void onDataChanged() {
        frameBackground.setImageBitmap(SelectedBackground.selectedBitmap);
    }

    @SuppressLint({"ClickableViewAccessibility", "SourceLockedOrientationActivity"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_man_dresh);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }

        // inBackground starts false so a save finished while the screen is visible may show the
        // ad.
        inBackground = false;
        instance = this;

        ctx = this;

        // Captures the active network only once, at creation; later connectivity changes are not
        // reflected.
        networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        fetchRemoteData(SuitConfig.suitsUrl);

        frameBackground = findViewById(R.id.frame_background);
        proButton = findViewById(R.id.prosuit);
        eraserButton = findViewById(R.id.Erasermanual);
        undoButton = findViewById(R.id.undobtn);
        backButton = findViewById(R.id.backbtne);
        redoButton = findViewById(R.id.redobtn);
        bottomPanelLayout = findViewById(R.id.third_layot);


//layout
        widthSeekBar = findViewById(R.id.widthSeekBar);
        drawingFrameLayout = findViewById(R.id.framelayout);
        zoomButton = findViewById(R.id.zoom);

        //imageviews
        brushView = findViewById(R.id.brushcontainingview);
        suitImage = findViewById(R.id.suitimage);
        suitImage.setImageResource(R.drawable.a);
        opacityButton = findViewById(R.id.opacity);
        backgroundButton = findViewById(R.id.background);

        bottomLayout = findViewById(R.id.buttom_layout);
        opacityViewer = findViewById(R.id.opacity_viewr);
        opacitySlider = findViewById(R.id.opacity_slider);
        nextBtn = findViewById(R.id.nextbtn);
        drawingImageView = findViewById(R.id.drawingImagetuchview);

        suitLayout = findViewById(R.id.suit_layot);
        suitSlider = findViewById(R.id.suit_slider);

        // The brush indicator starts hidden; the background and opacity buttons hide it again.
        brushView.setVisibility(View.INVISIBLE);

        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Request code 300 is matched in onActivityResult to apply the chosen suit.
                    startActivityForResult(new Intent(ManDreshActivity.this, BikeTabActivity.class), 300);

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please Try Sometime Later", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

            }
        });


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Paths and the ad must be ready before the listeners below can use them.
        initPaths();
        initInterstitialAd();


        // The slider stores brushSize minus 20, so the default size 70 shows as 50, and
        // onProgressChanged adds the 20 back.
        widthSeekBar.setProgress((int) (brushSize - 20));

        widthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brushSize = progress + 20;
                updateBrushSize();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // In fill modes the width slider also sets colorTolerance when released, and re-runs
            // the last fill only if one is active: mode 4 removes the previous fill stroke and
            // floods again, while mode 3 clears every pixel matching the color under the last
            // touch.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //for tolerance
                if (currentMode == 3 || currentMode == 4) {
                    colorTolerance = seekBar.getProgress();
                    if (!fillActive) return;
                    if (currentMode == 4) {
                        fillPending = true;
                        runScheduledFill(ManDreshActivity.this);
                    } else if (currentMode == 3) {
                        fillAllMatchingPixels(overlayBitmap, overlayBitmap.getPixel(touchX, touchY), Color.TRANSPARENT);
                    }
                }
            }
        });



        ZoomTouchListener zoomTouchListener = new ZoomTouchListener();

        //setting passed arguments to zoom listener
        drawingImageView.setOnTouchListener(zoomTouchListener);
        // Zoom is switched on before the listener is attached again, so the touch view handles
        // pinch and drag.
        zoomTouchListener.setZoomEnabled(true);
        drawingImageView.setOnTouchListener(zoomTouchListener);



        hasEditedBitmap = true;
        overlayCanvas = null;
        //at next given code overlayBitmap and baseBitmap are created
        //baseBitmap keeps image without any changes
        //overlayBitmap represents edited image bitmap and it's based on editedBitmap

        initScreenSize();
        // If BitmapHolder has no bitmap or preparation throws, the error is only logged and the
        // editing bitmaps may stay unset.
        try {

            sourceBitmap = BitmapHolder.sourceBitmap;
            prepareBitmaps();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Request code 1212 makes onActivityResult show BitmapHolder.sourceBitmap on return from
        // the eraser.
        eraserButton.setOnClickListener(v -> startActivityForResult(new Intent(ManDreshActivity.this, EraserActivity.class), 1212));

        undoButton.setOnClickListener(v -> undo());

        redoButton.setOnClickListener(v -> redo());

        // Shows the scale slider, range 0 to 320, in place of the opacity panel;
        // ImageScaleListener applies the value.
        zoomButton.setOnClickListener(v -> {
            suitLayout.setVisibility(View.VISIBLE);
            opacityViewer.setVisibility(View.GONE);
            suitSlider.setMax(320);
            suitSlider.setOnSeekBarChangeListener(new ImageScaleListener(ManDreshActivity.this));
        });

        backButton.setOnClickListener(v -> onBackPressed());

        backgroundButton.setOnClickListener(v -> {
            brushView.setVisibility(View.INVISIBLE);
            showBackgroundsPanel();

        });

        // Swaps the other panels for the opacity slider, range 0 to 255, which starts at
        // BitmapHolder.opacity.
        opacityButton.setOnClickListener(v -> {
            suitLayout.setVisibility(View.GONE);
            bottomPanelLayout.setVisibility(View.GONE);
            brushView.setVisibility(View.INVISIBLE);
            opacityViewer.setVisibility(View.VISIBLE);
            opacitySlider.setProgress(BitmapHolder.opacity);
            opacitySlider.setMax(255);
            opacitySlider.setOnSeekBarChangeListener(new OpacitySeekListener(ManDreshActivity.this));
        });

        // A new task is created on each tap, since an AsyncTask can run only once.
        nextBtn.setOnClickListener(v -> new SaveImageTask().execute());
    }

    public ImageView backgroundButton;

    /**
     * Request code 555 needs RESULT_OK to apply the suit; 1212 refreshes the drawing view whatever
     * the result code; 300 applies the suit only when AppConstants.resultFlag is 0, and warns with
     * a toast when no suit bitmap is held.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == 555) {
            suitImage.setImageBitmap(BitmapHolder.suitBitmap);

        }

        if (requestCode == 1212) drawingImageView.setImageBitmap(BitmapHolder.sourceBitmap);


        if (requestCode == 300 && AppConstants.resultFlag == 0)
            try {
                if (BitmapHolder.suitBitmap != null)
                    suitImage.setImageBitmap(BitmapHolder.suitBitmap);
                else
                    Toast.makeText(getApplicationContext(), "Data Not Loded", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True from onPause, onStop and onDestroy until onResume; SaveImageTask checks it before
     * showing the interstitial.
     */
    public boolean inBackground;

    @Override
    public void onStop() {
        super.onStop();
        inBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        inBackground = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        inBackground = true;
    }

    /**
     * Releases the editing bitmaps. sourceBitmap refers to the same object as
     * BitmapHolder.sourceBitmap, so that shared bitmap is recycled as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (editedBitmap != null) {
            editedBitmap.recycle();
            editedBitmap = null;
        }


        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        if (baseBitmap != null) {
            baseBitmap.recycle();
            baseBitmap = null;
        }

        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }

        inBackground = true;
    }

    public ProgressDialog previewDialog;

    @Override
    public Dialog onCreateDialog(int id) {
        // Dialog 0 is the progress shown while scheduleFill runs, kept as previewDialog.
        return previewDialog = new ProgressDialog(this);
    }

    /**
     * After a 100 ms delay that lets the progress dialog appear, this re-runs the flood fill from
     * the last touch point. A pending fill first removes the previous fill stroke, and an active
     * fill is committed as a new stroke that clears redo history. The window flag that blocks
     * touches is cleared 100 ms after the dialog closes.
     */
    public final void scheduleFill() {
        showDialog(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fillPending)
                    removeLastEraseStroke();

                // The seed color is read from the overlay at the stored touch point; if that pixel
                // is already transparent, floodFill clears fillActive and no stroke is pushed.
                floodFill(overlayBitmap, new Point(touchX, touchY), overlayBitmap.getPixel(touchX, touchY), Color.TRANSPARENT);

                if (fillActive) {
                    pushStroke();
                    clearRedoStacks();
                }

                dismissDialog(0);
                getPreviewDialog(ManDreshActivity.this).dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                }, 100);
            }
        }, 100);

    }

    public InterstitialAd mInterstitialAd;

    /**
     * Static accessors below reach the activity's fields and methods from outside, for example
     * from SaveImageTask and the seek-bar listeners.
     */
    public static ProgressDialog setSaveDialog(ManDreshActivity editActivity, ProgressDialog saveDialog) {
        editActivity.saveDialog = saveDialog;
        return saveDialog;
    }

    public static InterstitialAd getInterstitialAd(ManDreshActivity editActivity) {
        return editActivity.mInterstitialAd;
    }

    public static void pushStrokeFor(ManDreshActivity activity) {
        activity.pushStroke();
    }

    public static void floodFillFor(ManDreshActivity activity, Bitmap image, Point node, int targetColor, int replacementColor) {
        activity.floodFill(image, node, targetColor, replacementColor);
    }

    public static void runScheduledFill(ManDreshActivity activity) {
        activity.scheduleFill();
    }

    /**
     * Returns null until onCreateDialog has built dialog 0.
     */
    public static ProgressDialog getPreviewDialog(ManDreshActivity activity) {
        return activity.previewDialog;
    }

    public static ProgressDialog getSaveDialog(ManDreshActivity activity) {
        return activity.saveDialog;
    }
}
