/*
 * Runs the background-eraser screen. It loads an image, pads it with a transparent border, hands
 * it to a LogicalView for erasing, and returns the merged result. onCreate measures the screen
 * and, after a one-second delay, calls loadImage, whose worker thread prepares the padded working
 * bitmap. Dismissing the import progress dialog then calls initEditorView, which builds the editor
 * views and wires their listeners. Toolbar clicks in onClick switch the LogicalView mode (0 zoom,
 * 1 manual, 2 auto, 3 lasso, 4 repair), and updateModeLayout shows the matching seek-bar panel.
 * The Next button writes the final image to BitmapHolder.sourceBitmap and finishes with RESULT_OK.
 */
package brisarex.photo.editor.manphotosuit.eraser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import brisarex.photo.editor.manphotosuit.R;
import app.BitmapHolder;
import app.editor.ui.AppConstants;
import lib.photo.common.core.util.ImageUtils;
import lib.photo.common.core.util.ZoomTouchListener;

/**
 * Acts as the one click listener for every toolbar button and cut-side layout registered in
 * bindViews; onClick dispatches on the view id.
 */
public class EraserActivity extends Activity implements  View.OnClickListener {

    /**
     * Display width in pixels, set in onCreate. Together with usableHeight it bounds every
     * resizeToFit call in this class.
     */
    private int screenWidth;
    /**
     * Mutable copy of the imported image after it is fitted to the screen but before padding.
     * buildBrushPattern draws it, and Next merges the erased result onto it.
     */
    public static Bitmap originalBitmap = null;
    /**
     * Width of the fitted image before the 42dp border is added. Next scales the cropped result
     * back to exactly this width.
     */
    public static int imageWidth;
    /**
     * Height of the fitted image before padding. It pairs with imageWidth when Next restores the
     * unpadded size.
     */
    public static int imageHeight;
    /**
     * Decoded from the intent's path in loadImage, then overwritten by the cropped, merged result
     * when Next is pressed.
     */
    public static Bitmap sourceBitmap;
    /**
     * Display height minus 120dp, set in onCreate; this is the vertical space the image is fitted
     * into.
     */
    private int usableHeight;
    /**
     * Decode of the tbg1 drawable made in the delayed onCreate task. Unlike the copy shown in
     * tbgImage, it is decoded without the screen bounds.
     */
    public static Bitmap backgroundBitmap;
    private String imagePath = null;
    private RelativeLayout colorLayout, bwLayout, zoomLayout, instructionLayout2, descLayout, instructionLayout1, insideCutLayout, mainLayout, seekContainer, offsetLayout;
    private ImageView zoomButton, patternView;
    private LinearLayout instructionLayout, outsideCutLayout;
    private Animation scaleAnimation, slideUpAnimation;
    private ImageView autoButton, lassoButton, manualButton, repairButton,
            brushButton,  backImage,nextImage, tbgImage;
    private LinearLayout lassoLayout,thresholdSeekLayout,offsetSeekLayout;
    private ShaderView shaderView;
    private SeekBar radiusSeekBar, offsetSeekBar, offsetSeekBar1,offsetSeekBar2,thresholdSeekBar;
    /**
     * Working image: the padded, screen-fitted bitmap built by loadImage's worker thread. It is
     * handed to LogicalView and to buildBrushPattern in initEditorView.
     */
    private Bitmap bitmap = null;
    /**
     * Stays null until initEditorView runs after a successful import, so onClick and the seek-bar
     * listeners test it before use.
     */
    private LogicalView logicalView;
    /**
     * When true, loadImage uses the bundled demo image, a tutorial dialog is shown, and
     * LogicalView state changes drive updateViewState's step-by-step hints.
     */
    public static boolean tutorialMode = false;
    private ConstraintLayout  footerLayout;
    private ImageButton undoButton, redoButton;
    /**
     * Shader that repeats on both axes over the padded, unmarked original; each buildBrushPattern
     * call replaces it.
     */
    public static BitmapShader brushShader;
    private TextView descriptionText;
    private Typeface typeface;
    /**
     * Written by the import worker thread and read by the progress dialog's dismiss listener,
     * which uses it to choose between finishing and initEditorView.
     */
    private boolean importFailed = false;

    public EraserActivity() {

    }

    /**
     * Builds two padded copies of originalBitmap, each imageWidth+2·pad by imageHeight+2·pad, and
     * uses brushBitmap only for its Config. The first gets a green rectangle at alpha 80 over the
     * image area and is returned fitted to the screen; it is shown in repair mode. The second
     * stays unmarked and becomes brushShader. loadImage must already have set originalBitmap,
     * imageWidth and imageHeight. Example: with 126 px padding (42dp at density 3) and a 1040x1560
     * image, both canvases are 1292x1812.
     */
    public Bitmap buildBrushPattern(Bitmap brushBitmap) {
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAlpha(80);
        // Same 42dp border as in loadImage, so the pattern lines up with the padded working
        // bitmap.
        int paddin = ImageUtils.dpToPx(this, 42);
        Bitmap patternImage = Bitmap.createBitmap(imageWidth + paddin + paddin, imageHeight+paddin+paddin,
                brushBitmap.getConfig());
        Canvas brushCanvas = new Canvas(patternImage);
        brushCanvas.drawColor(Color.TRANSPARENT);
        brushCanvas.drawBitmap(originalBitmap, paddin, paddin, null);
        // Tints only the image area and leaves the border transparent.
        brushCanvas.drawRect(paddin, paddin, imageWidth + paddin, imageHeight + paddin, paint);

        Bitmap brushImage = Bitmap.createBitmap(imageWidth + paddin + paddin, imageHeight+paddin+paddin,
                brushBitmap.getConfig());


        Canvas brushImageCanvas = new Canvas(brushImage);
        brushImageCanvas.drawColor(Color.TRANSPARENT);
        brushImageCanvas.drawBitmap(originalBitmap, paddin, paddin, null);


        // The shader source is fitted to the same screen bounds as the working bitmap, so it
        // matches the displayed image scale.
        brushShader = new BitmapShader(ImageUtils.resizeToFit(
                brushImage, screenWidth, usableHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        patternImage = ImageUtils.resizeToFit(patternImage, screenWidth, usableHeight);
        return patternImage;
    }

    /**
     * Reads the image path from the intent, then shows a non-cancelable progress dialog while a
     * worker thread fits, copies and pads the working bitmap. Dismissing the dialog hands control
     * back to the UI. Its listener either finishes when importFailed is set or calls
     * initEditorView. The worker dismisses the dialog after the normal path and after either
     * caught error.
     */
    private void loadImage() {
        // Only sourceBitmap is decoded from the path. Editing uses BitmapHolder.sourceBitmap, so a
        // failure here is only logged.
        try {
            imagePath = getIntent()
                    .getExtras().getString(AppConstants.KEY_IMAGE_PATH);
            sourceBitmap = BitmapFactory.decodeFile(imagePath);
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The editable image comes from BitmapHolder, not from the file decoded just above.
        bitmap = BitmapHolder.sourceBitmap;
        // Cleared here so a failure flag from an earlier import cannot carry over into this one.
        importFailed = false;
        final ProgressDialog pdialog = ProgressDialog.show(this, "", getResources().getString(R.string.importing_image), true);
        pdialog.setCancelable(false);
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {

                    // Tutorial mode ignores the supplied image and uses the bundled demo drawable
                    // fitted to the screen.
                    if (tutorialMode) {
                        bitmap = BitmapFactory.decodeResource(EraserActivity.this.getResources(),
                                R.drawable.demo_img);
                        bitmap = ImageUtils.resizeToFit(bitmap,
                                screenWidth, usableHeight);

                    } else {
                        // With nothing in BitmapHolder, bitmap stays null, so the check below also
                        // sets importFailed.
                        if (bitmap == null)
                        {

                            Toast.makeText(EraserActivity.this, getResources().getString(R.string.import_error), Toast.LENGTH_LONG).show();
                            EraserActivity.this.finish();
                        }

                        else
                        {
                            // First caps the image at the larger of screen width and usable
                            // height.
                            bitmap = ImageUtils.scaleToMaxSize(bitmap,
                                    EraserActivity.this, screenWidth > usableHeight ? screenWidth : usableHeight);
                            Log.i("texting", ""+bitmap.getWidth()+" "+screenWidth+" Resizing Image "+ (bitmap.getWidth() > screenWidth
                                    ||bitmap.getHeight() > usableHeight)+" "+bitmap.getHeight()+" "+usableHeight);
                            // Resizes when either side exceeds its bound or when both sides are
                            // smaller. It skips only when one side equals its bound and the other
                            // stays within its own. Example with bounds 1080x1560: 1080x900 is
                            // left as is, while 1200x900 and 800x900 are both resized.
                            if (bitmap.getWidth() > screenWidth
                                    ||bitmap.getHeight() > usableHeight||(bitmap.getWidth()<screenWidth&&bitmap.getHeight()<usableHeight)) {
                                bitmap = ImageUtils.resizeToFit(bitmap,
                                        screenWidth, usableHeight);


                            }
                        }


                    }
                    if (bitmap == null) {
                        importFailed = true;
                    } else {
                        // Unpadded copy kept for the brush pattern and the final merge. It is
                        // taken before padding, so its size matches imageWidth and imageHeight.
                        originalBitmap = bitmap.copy(bitmap.getConfig(), true);
                        int padding = ImageUtils.dpToPx(EraserActivity.this, 42);

                        // Recorded before padding; Next uses them to remove the border and scaling
                        // again.
                        imageWidth = bitmap.getWidth();
                        imageHeight = bitmap.getHeight();

                        // Adds a transparent border of padding pixels on every side. Example:
                        // 1040x1560 with 126 px padding becomes 1292x1812, which is wider than a
                        // 1080 screen, so the check below fits it again.
                        Bitmap paddedImage = Bitmap.createBitmap(bitmap.getWidth() + padding + padding, bitmap.getHeight()+padding+padding,
                                bitmap.getConfig());
                        Canvas canvas = new Canvas(paddedImage);
                        canvas.drawColor(Color.TRANSPARENT);
                        canvas.drawBitmap(bitmap, padding, padding, null);
                        bitmap = paddedImage;

                        if (bitmap.getWidth() > screenWidth
                                ||bitmap.getHeight() > usableHeight||(bitmap.getWidth()<screenWidth&&bitmap.getHeight()<usableHeight)) {
                            bitmap = ImageUtils.resizeToFit(bitmap,
                                    screenWidth, usableHeight);
                        }
                    }


                    // Keeps the dialog up for at least one more second after the bitmap work ends.
                    Thread.sleep(1000L);
                } catch (OutOfMemoryError oome) {
                    oome.printStackTrace();
                    importFailed = true;
                    pdialog.dismiss();
                } catch(Exception e) {
                    e.printStackTrace();
                    importFailed = true;
                    pdialog.dismiss();
                }
                // Dismissal invokes the listener set below, which runs on the UI thread.
                pdialog.dismiss();
            }
        });
        thread.start();

        // The listener, not the worker, decides the outcome, so views are only built on the UI
        // thread.
        pdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                // Failure finishes the activity; success builds the editor views from the prepared
                // bitmap.
                if(importFailed) {
                    Toast.makeText(EraserActivity.this, getResources().getString(R.string.import_error), Toast.LENGTH_LONG).show();
                    EraserActivity.this.finish();
                } else {
                    initEditorView();
                }
                // The tutorial intro dialog is shown whenever tutorialMode is set, whatever
                // importFailed holds.
                if (tutorialMode) {
                    int  builder_theme;
                    // Uses the device-default dialog theme where the platform provides it, and the
                    // older dialog theme otherwise.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                        builder_theme = android.R.style.Theme_DeviceDefault_Dialog;
                    else
                        builder_theme = android.R.style.Theme_Dialog;
                    AlertDialog.Builder builder = new AlertDialog.Builder(EraserActivity.this, builder_theme);
                    builder.setTitle(getResources().getString(R.string.tut_title))
                            .setMessage(getResources().getString(R.string.tut_msg))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.ok), new DismissClickListener());
                    AlertDialog alert = builder.create();
                    alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                    alert.show();
                }
            }

            // Dismiss Button Click Listener
            class DismissClickListener implements DialogInterface.OnClickListener {
                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }

            }
        });
    }

    /**
     * Looks up every control in activity_eraser and registers this activity as click listener for
     * the toolbar and cut-side layouts. Undo and redo start disabled; LogicalView's
     * UndoRedoListener enables them later. The seek-bar listeners check logicalView for null
     * because the bars exist before any image is imported.
     */
    private void bindViews() {
        colorLayout = (RelativeLayout) findViewById(R.id.rel_color);

        bwLayout = (RelativeLayout) findViewById(R.id.rel_bw);

        zoomLayout = (RelativeLayout) findViewById(R.id.rel_zoom);

        descLayout = (RelativeLayout) findViewById(R.id.rel_desc);

        instructionLayout = (LinearLayout) findViewById(R.id.rel_instr);

        instructionLayout1 = (RelativeLayout) findViewById(R.id.rel_instr1);

        instructionLayout2 = (RelativeLayout) findViewById(R.id.rel_instr2);

        offsetLayout = (RelativeLayout) findViewById(R.id.offset_seekbar_lay);

        undoButton = (ImageButton) findViewById(R.id.btn_undo);
        seekContainer = (RelativeLayout) findViewById(R.id.rel_seek_container);
        descriptionText = (TextView) findViewById(R.id.txt_desc);
        redoButton = (ImageButton) findViewById(R.id.btn_redo);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        thresholdSeekLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        offsetSeekLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        lassoLayout = (LinearLayout) findViewById(R.id.lay_lasso_cut);
        insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
        outsideCutLayout = (LinearLayout) findViewById(R.id.outside_cut_lay);
        footerLayout = (ConstraintLayout) findViewById(R.id.footer);
        autoButton = (ImageView) findViewById( R.id.AutoEraserButton );
        manualButton = (ImageView) findViewById( R.id.eraserManualButton);
        repairButton = (ImageView) findViewById( R.id.eraserRepairButton);
        lassoButton = (ImageView) findViewById( R.id.lay_lasso_bnt );
        zoomButton = (ImageView) findViewById( R.id.zoom_btn);
        backImage = (ImageView) findViewById(R.id.ViewBackImg);
        nextImage = (ImageView) findViewById(R.id.ViewNextImg);
        brushButton = (ImageView) findViewById(R.id.brush_btn);
        tbgImage = (ImageView) findViewById( R.id.tbg_img);

        backImage.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        nextImage.setOnClickListener(this);
        manualButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        lassoButton.setOnClickListener(this);
        repairButton.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        brushButton.setOnClickListener(this);
        insideCutLayout.setOnClickListener(this);
        outsideCutLayout.setOnClickListener(this);

        offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
        offsetSeekBar1 = (SeekBar) findViewById(R.id.offset_seekbar1);
        offsetSeekBar2 = (SeekBar) findViewById(R.id.offset_seekbar2);
        // Shared by the three offset bars in the manual, auto and lasso panels. Each maps progress
        // to an offset of progress minus 150, so 225 gives 75 and 0 gives -150. updateModeLayout
        // adds 150 back when it syncs a bar to the current offset.
        class OffsetProgressListener implements SeekBar.OnSeekBarChangeListener{


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(logicalView != null) {
                    logicalView.setOffset(progress - 150);
                    logicalView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        }
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetProgressListener());
        offsetSeekBar1.setOnSeekBarChangeListener(new OffsetProgressListener());
        offsetSeekBar2.setOnSeekBarChangeListener(new OffsetProgressListener());
        radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(logicalView != null) {
                    // The radius is progress plus 2, so the smallest radius is 2 and the initial
                    // progress of 18 gives 20.
                    logicalView.setRadius(progress+2);
                    logicalView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
        thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The threshold is pushed only when the user releases the bar, as progress plus 10,
            // and applyThreshold follows. Programmatic setProgress calls never reach this method.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(logicalView != null) {

                    logicalView.setThreshold(seekBar.getProgress()+10);
                    logicalView.applyThreshold();
                }

            }
        });

        // Returns false so touches on the offset panel are not consumed and still reach its
        // children.
        offsetSeekLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

    }

    /**
     * Posts the background and enabled-state change to the UI thread, so undo and redo callbacks
     * can arrive on any thread and still update the buttons.
     */
    public void setButtonState(final int pcount, final ImageView button, final int backgroundRes, final boolean enabled)
    {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                button.setBackgroundResource(backgroundRes);
                button.setEnabled(enabled);
            }
        });
    }

    /**
     * Runs once on the UI thread after a successful import. It builds the LogicalView and the
     * green pattern ImageView from the padded bitmap and adds a full-size ShaderView to the parent
     * layout. It then stacks the pattern below LogicalView in mainLayout. The view starts in mode
     * 0 with touch disabled, so nothing is erased until a tool is chosen. The undo/redo and action
     * listeners installed here keep the toolbar in step with the view.
     */
    private void initEditorView() {


        logicalView = new LogicalView(this);
        patternView = new ImageView(this);
        logicalView.setImageBitmap(bitmap);
        patternView.setImageBitmap(buildBrushPattern(bitmap));


        logicalView.setTouchEnabled(false);
        logicalView.setMODE(0);
        logicalView.invalidate();
            // setProgress fires the listeners above: offset 225-150=75 and radius 18+2=20. The
            // explicit setters below apply the same values even when a bar already held that
            // position and reported no change.
            offsetSeekBar.setProgress(225);
            radiusSeekBar.setProgress(18);
        // Progress 20 maps to a threshold of 30 only after the user releases the bar; this call
        // does not push it.
        thresholdSeekBar.setProgress(20);

        logicalView.setRadius(20);
        logicalView.setOffset(75);
        logicalView.invalidate();

        RelativeLayout main = (RelativeLayout)findViewById(R.id.main_rel_parent);

        shaderView = new ShaderView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shaderView.setLayoutParams(lp);
        // The ShaderView is sized to match its parent and registered with LogicalView below.
        main.addView(shaderView);
        logicalView.setShaderView(shaderView);

        // Clears any zoom scale or pan left on mainLayout, since ZoomTouchListener acts on this
        // layout.
        mainLayout.setScaleX(1f);
        mainLayout.setScaleY(1f);
        mainLayout.setTranslationX(0);
        mainLayout.setTranslationY(0);


       // Order matters: patternView is added first, so it is drawn beneath LogicalView.
       mainLayout.removeAllViews();
        mainLayout.addView(patternView);
        mainLayout.addView(logicalView);

        logicalView.invalidate();
        // Hidden until repair mode; updateModeLayout toggles it.
        patternView.setVisibility(View.GONE);


        logicalView.setUndoRedoListener(new LogicalView.UndoRedoListener() {
            @Override
            public void onUndoStateChanged(boolean enable, int pcount) {
                // Undo and redo each keep a fixed drawable; only their enabled state follows
                // LogicalView.
                setButtonState(pcount, undoButton, R.drawable.undo_pres_unprs, enable);
            }

            @Override
            public void onRedoStateChanged(boolean enable, int pcount) {
                setButtonState(pcount, redoButton, R.drawable.redo_unpress, enable);
            }
        });


        bitmap.recycle();

        // In tutorial mode, state changes go to updateViewState; otherwise only state 5 is
        // handled.
        if (tutorialMode) {
            logicalView.setActionListener(new LogicalView.ActionListener() {

                @Override
                public void onStateChanged(int state) {
                    updateViewState(state);
                }

                @Override
                public void onPatternVisibilityChanged(final int state) {
                    EraserActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Pattern state 0 hides the seek-bar container and 1 shows it; any
                            // other value leaves it unchanged.
                            if (state == 0)
                                seekContainer.setVisibility(View.GONE);
                            if (state == 1)
                                seekContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }


            });
        } else {
            logicalView.setActionListener(new LogicalView.ActionListener() {

                @Override
                public void onStateChanged(final int state) {
                    EraserActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Outside the tutorial, state 5 hides the offset panel and other
                            // states are ignored.
                            if (state == 5)
                                offsetLayout.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onPatternVisibilityChanged(final int state) {
                    EraserActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (state == 0)
                                seekContainer.setVisibility(View.GONE);
                            if (state == 1)
                                seekContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }

            });
        }
    }



    /**
     * Drives the tutorial one step at a time on the UI thread. Each state hides the current hint,
     * shows and animates the next one, and enables only the tool that step asks for while
     * disabling the one before. State 5 shows the inside/outside cut instructions, 3 moves to the
     * manual eraser, 1 to repair and 4 to zoom, and 2 enables lasso while disabling auto.
     */
    private void updateViewState(final int state) {
        EraserActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (state == 2) {
                    descLayout.setVisibility(View.GONE);
                    descLayout.clearAnimation();
                    lassoButton.setEnabled(true);
                    autoButton.setEnabled(false);

                }
                if (state == 1) {
                    descLayout.setVisibility(View.GONE);
                    descLayout.clearAnimation();
                    bwLayout.setVisibility(View.VISIBLE);
                    bwLayout.startAnimation(scaleAnimation);
                    repairButton.setEnabled(true);
                    manualButton.setEnabled(false);
                }
                if(state == 4) {
                    descLayout.setVisibility(View.GONE);
                    descLayout.clearAnimation();
                    zoomLayout.setVisibility(View.VISIBLE);
                    zoomLayout.startAnimation(scaleAnimation);
                    zoomButton.setEnabled(true);
                    repairButton.setEnabled(false);
                }
                if (state == 3) {
                    instructionLayout.setVisibility(View.GONE);
                    instructionLayout1.clearAnimation();
                    instructionLayout2.clearAnimation();
                    outsideCutLayout.clearAnimation();
                    insideCutLayout.clearAnimation();
                    colorLayout.setVisibility(View.VISIBLE);
                    colorLayout.startAnimation(scaleAnimation);
                    manualButton.setEnabled(true);
                    lassoButton.setEnabled(false);

                }

                else if (state == 5) {
                    descLayout.setVisibility(View.GONE);
                    descLayout.clearAnimation();

                    instructionLayout.setVisibility(View.VISIBLE);
                    instructionLayout1.startAnimation(scaleAnimation);
                    instructionLayout2.startAnimation(scaleAnimation);
                    outsideCutLayout.startAnimation(scaleAnimation);
                    insideCutLayout.startAnimation(scaleAnimation);
                    offsetLayout.setVisibility(View.GONE);
                    zoomLayout.setVisibility(View.GONE);
                    zoomButton.clearAnimation();

                }
            }
        });

    }



    /**
     * Shows the seek-bar panel for the chosen tool: the offset panel for manual and repair, the
     * threshold panel for auto, the lasso panel for lasso, and none for zoom. Auto and lasso copy
     * the current offset into their own bar as offset plus 150, matching the minus 150 in
     * OffsetProgressListener, so an offset of 75 sets the bar to 225. Requires logicalView to be
     * built.
     */
    public void updateModeLayout(int val) {

        if (val == R.id.eraserManualButton) {
            offsetSeekLayout.setVisibility(View.VISIBLE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }
        if (val == R.id.AutoEraserButton) {
            offsetSeekBar1.setProgress(logicalView.getOffset() + 150);
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.VISIBLE);
            lassoLayout.setVisibility(View.GONE);
        }
        if (val == R.id.lay_lasso_bnt) {
            offsetSeekBar2.setProgress(logicalView.getOffset()+150);
            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.VISIBLE);

        }
        if(val == R.id.eraserRepairButton) {
            offsetSeekLayout.setVisibility(View.VISIBLE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }
        if(val == R.id.zoom_btn) {

            offsetSeekLayout.setVisibility(View.GONE);
            thresholdSeekLayout.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }
        // The green pattern view appears only in repair mode.
        if(val == R.id.eraserRepairButton) {
            patternView.setVisibility(View.VISIBLE);
        } else {
            patternView.setVisibility(View.GONE);
        }
        // Every mode except zoom passes mainLayout's current scale to LogicalView, so the view can
        // take any zoom applied earlier into account.
        if(val != R.id.zoom_btn) {
            logicalView.applyScale(mainLayout.getScaleX());
        }

    }

    /**
     * With in true and the footer visible, attaches an end listener to slideUpAnimation; the
     * animation itself is not started here. In tutorial mode that listener reveals the colour hint
     * and enables the manual eraser. With in false, nothing changes.
     */
    private void setFooterAnimation(boolean in) {

        if (in) {
            if (footerLayout.getVisibility() == View.VISIBLE)

                slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (tutorialMode) {
                            colorLayout.setVisibility(View.VISIBLE);
                            colorLayout.startAnimation(scaleAnimation);
                            manualButton.setEnabled(true);
                        }
                    }
                });

        } else {
            if (tutorialMode) {

            } else {

                if (footerLayout.getVisibility() == View.VISIBLE) {

                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 224) {
            setResult(RESULT_OK);
            finish();
        }
    }

    Dialog dialog;

    /**
     * Asks for confirmation before leaving. The negative button carries the "yes" label and
     * finishes the activity; the positive button carries "no" and only cancels the dialog.
     */
    @Override
    public void onBackPressed() {
        int  builder_theme;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            builder_theme = android.R.style.Theme_DeviceDefault_Dialog;
        else
            builder_theme = android.R.style.Theme_Dialog;

        dialog = new AlertDialog.Builder(this, builder_theme).setTitle(getResources().getString(R.string.alert))
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(getResources().getString(R.string.exit_cut_page))
                .setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EraserActivity.this.finish();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create();

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
    }


    @Override
    public void onClick(final View v) {

        if (logicalView == null && v.getId() != R.id.ViewBackImg) {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_LONG)
                    .show();
            return;
        }

        switch (v.getId()) {
            case R.id.brush_btn:
                if(logicalView == null)
                    return;
                // Toggles between the round and rectangular brush and shows the matching icon on
                // the button.
                if (logicalView.isRoundBrush() ) {
                    logicalView.setRoundBrush(false);
                    logicalView.invalidate();
                    brushButton.setBackgroundResource(R.drawable.rectangle);
                } else {
                    logicalView.setRoundBrush(true);
                    brushButton.setBackgroundResource(R.drawable.round);
                    logicalView.invalidate();
                }

                break;
            case R.id.btn_undo:
                // The undo itself runs on the UI thread through runOnUiThread. The worker only
                // waits 500 ms before dismissing, so the dialog stays visible for about that long.
                final ProgressDialog undoDialog = ProgressDialog.show(this, "", getString(R.string.undoing)  + "...", true);
                undoDialog.setCancelable(false);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EraserActivity.this.runOnUiThread(new UndoRunnable());
                            Thread.sleep(500L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        undoDialog.dismiss();
                    }

                    class UndoRunnable implements Runnable{
                        @Override
                        public void run() {
                                logicalView.undo();
                        }
                    }
                });
                thread.start();
                break;
            case R.id.btn_redo:
                // Same pattern as undo: redo runs on the UI thread and the dialog closes after
                // about 500 ms.
                final ProgressDialog redoDialog = ProgressDialog.show(this, "", getString(R.string.redoing)  + "...", true);
                redoDialog.setCancelable(false);
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EraserActivity.this.runOnUiThread(new RedoRunnable());
                            Thread.sleep(500L );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        redoDialog.dismiss();
                    }

                    class RedoRunnable implements Runnable{
                        @Override
                        public void run() {
                               logicalView.redo();
                        }
                    }
                });

                thread.start();

                break;

            // Each tool case sets the pressed icon on its own button and unpressed icons on the
            // others. It enables LogicalView touch and removes the zoom listener from mainLayout
            // before setting the mode; manual is mode 1.
            case R.id.eraserManualButton:
                autoButton.setImageResource(R.drawable.auto_unpress);
                lassoButton.setImageResource(R.drawable.lasso_unpress );
                manualButton.setImageResource( R.drawable.eraser_press);
                repairButton.setImageResource( R.drawable.repair_unpress);
                zoomButton.setImageResource( R.drawable.zoom_unpress);
                updateModeLayout( R.id.eraserManualButton);
                logicalView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                logicalView.setMODE(1);
                logicalView.invalidate();
                if(v.getId() != R.id.eraserManualButton) {
                   setFooterAnimation(false);
                }
                break;

            case R.id.AutoEraserButton:

                updateModeLayout( R.id.AutoEraserButton);
                autoButton.setImageResource( R.drawable.auto);
                lassoButton.setImageResource( R.drawable.lasso_unpress);
                manualButton.setImageResource( R.drawable.eraser_unpress_new);
                repairButton.setImageResource( R.drawable.repair_unpress);
                zoomButton.setImageResource( R.drawable.zoom_unpress);
                logicalView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                // Automatic erasing is mode 2; its panel carries the threshold bar.
                logicalView.setMODE(2);
                logicalView.invalidate();
                if(v.getId() != R.id.AutoEraserButton) {
                    setFooterAnimation(false);
                }
                break;

            case R.id.eraserRepairButton:
                updateModeLayout( R.id.eraserRepairButton);
                autoButton.setImageResource( R.drawable.auto_unpress);
                lassoButton.setImageResource( R.drawable.lasso_unpress);
                manualButton.setImageResource( R.drawable.eraser_unpress_new);
                repairButton.setImageResource( R.drawable.repair_press);
                zoomButton.setImageResource( R.drawable.zoom_unpress);
                logicalView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                // Repair is mode 4; updateModeLayout has already made the green pattern visible.
                logicalView.setMODE(4);
                logicalView.invalidate();
                if(v.getId() != R.id.eraserRepairButton) {
                    setFooterAnimation(false);
                }
                break;
            case R.id.lay_lasso_bnt:
                autoButton.setImageResource( R.drawable.auto_unpress);
                lassoButton.setImageResource( R.drawable.lasso_press);
                manualButton.setImageResource( R.drawable.eraser_unpress_new);
                repairButton.setImageResource( R.drawable.repair_unpress);
                zoomButton.setImageResource( R.drawable.zoom_unpress);
                // Lasso also shows the offset panel directly, before switching to mode 3.
                offsetLayout.setVisibility(View.VISIBLE);
                updateModeLayout( R.id.lay_lasso_bnt);
                logicalView.setTouchEnabled(true);
                mainLayout.setOnTouchListener(null);
                logicalView.setMODE(3);
                logicalView.invalidate();
                if(v.getId() != R.id.lay_lasso_bnt) {
                    setFooterAnimation(false);
                }
                break;
            case R.id.zoom_btn:
                autoButton.setImageResource( R.drawable.auto_unpress);
                lassoButton.setImageResource( R.drawable.lasso_unpress);
                manualButton.setImageResource( R.drawable.eraser_unpress_new);
                repairButton.setImageResource( R.drawable.repair_unpress);
                zoomButton.setImageResource( R.drawable.zoom_press);
                // Zoom turns off LogicalView touch so gestures go to a new ZoomTouchListener on
                // mainLayout, and sets mode 0. The other tools undo this with
                // setOnTouchListener(null).
                logicalView.setTouchEnabled(false);
                ZoomTouchListener touchListener = new ZoomTouchListener();
                mainLayout.setOnTouchListener(touchListener);
                updateModeLayout( R.id.zoom_btn);
                logicalView.setMODE(0);
                logicalView.invalidate();
                if(v.getId() != R.id.zoom_btn)
                    setFooterAnimation(false);
                break;

            // Choosing a cut side stores it in LogicalView, reveals the offset panel and stops the
            // scale animations started in tutorial state 5.
            case R.id.inside_cut_lay:
                offsetLayout.setVisibility( View.VISIBLE);
                logicalView.setInsideCut(true);
                insideCutLayout.clearAnimation();
                outsideCutLayout.clearAnimation();




                break;
            case R.id.outside_cut_lay:
                offsetLayout.setVisibility( View.VISIBLE);
                logicalView.setInsideCut(false);
                insideCutLayout.clearAnimation();
                outsideCutLayout.clearAnimation();
                break;
            case R.id.ViewBackImg:
                onBackPressed();
                break;

            case R.id.ViewNextImg:
                // Reverses the display preparation. The erased result is resized to the padded
                // size, the 42dp border is cropped away, and the rest is scaled to exactly
                // imageWidth by imageHeight before it is merged with originalBitmap. Example:
                // imageWidth 1040, imageHeight 1560 and 126 px padding give a 1292x1812 target.
                // The crop starts at (126,126) and spans the result's size minus 252 on each axis,
                // and the scale then yields 1040x1560.
                sourceBitmap = logicalView.getFinalBitmap();
                    if (sourceBitmap != null) {
                        try {

                            int paddin = ImageUtils.dpToPx(EraserActivity.this, 42);
                                sourceBitmap = ImageUtils.resizeToFit(
                                        sourceBitmap, imageWidth+paddin+paddin, imageHeight+paddin+paddin);

                            sourceBitmap = Bitmap.createBitmap(sourceBitmap, paddin, paddin,
                                            sourceBitmap.getWidth() - paddin-paddin,
                                            sourceBitmap.getHeight() - paddin-paddin);


                            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, imageWidth, imageHeight, true);
                            // The merged result is handed back through BitmapHolder.sourceBitmap before
                            // RESULT_OK is set.
                            BitmapHolder.sourceBitmap = sourceBitmap = ImageUtils.mergeBitmaps(originalBitmap, sourceBitmap);

                            setResult(RESULT_OK);
                            finish();
                        } catch (OutOfMemoryError er) {
                            er.printStackTrace();
                            Toast.makeText(EraserActivity.this, getResources().getString(R.string.finish_error), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        // Without a final bitmap, the screen closes with no result set.
                        finish();
                    }


                break;
            default:
                break;

        }
    }






    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        // From Lollipop on, the app colours the status bar itself instead of using a translucent
        // one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.btncolor));
        }

        // Initializing animations
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
               R.anim.slide_up);
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim);  // Create Scale Animation

        // Must run before loadImage, because initEditorView and its seek-bar calls use the views
        // bound here.
        bindViews();

        ((TextView) findViewById(R.id.txt_offset)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_offset1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_offset2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_radius)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txt_threshold)).setTypeface(typeface);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        usableHeight = deviceHeight - ImageUtils.dpToPx(this, 120);

        mainLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The backdrop shown on screen is decoded against the same bounds used for the
                // image.
                tbgImage.setImageBitmap(ImageUtils.decodeScaledResource(EraserActivity.this, R.drawable.tbg1, screenWidth, usableHeight));
                backgroundBitmap = ImageUtils.decodeResource(EraserActivity.this, R.drawable.tbg1);

                loadImage();
            }
        }, 1000L);
    }

    @Override
    public void onDestroy() {


        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }

        if(!isFinishing()){
            if(logicalView != null && logicalView.progressDialog !=null) {
                if( logicalView.progressDialog.isShowing()){
                    logicalView.progressDialog.dismiss();
                }
            }
        }

        super.onDestroy();
    }
}
