/*
 * Robolectric tests of the eraser screen. Before each test a fresh three-band person bitmap is
 * stored in BitmapHolder.sourceBitmap. open then builds the activity and waits until the eraser
 * view appears as main_rel's second child. The helpers tap controls, send single-finger strokes
 * and read alpha from the view's final bitmap. Each step that posts work is followed by idling the
 * main looper, and work that finishes later is polled with waitFor.
 */
package brisarex.photo.editor.manphotosuit.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import app.BitmapHolder;
import brisarex.photo.editor.manphotosuit.ManDreshActivity;
import brisarex.photo.editor.manphotosuit.R;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The person is 100x100: red, dark red (40 darker) and blue bands. On the 320x470 test screen the
 * eraser shows it padded at 320x320 (view x 33-117 red, 117-203 dark red, 203-287 blue); brush
 * radius 20 and offset 75 by default. The result is 320x320, 1.26 times the view around (160, 160).
 */
@RunWith(RobolectricTestRunner.class)
public class EraserActivityTest {
    /**
     * Results are compared with this exact colour, so it must match what person() paints into the
     * middle band.
     */
    private static final int DARK_RED = Color.rgb(215, 0, 0);
    private EraserActivity eraser;
    private LogicalView view;

    @Before
    public void person() {
        // Painted pixel by pixel: x 0-32 red, 33-66 dark red, 67-99 blue. It is rebuilt before
        // every test because the result test replaces BitmapHolder.sourceBitmap.
        Bitmap person = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++)
            for (int y = 0; y < 100; y++)
                person.setPixel(x, y, x < 33 ? Color.RED : x < 67 ? DARK_RED : Color.BLUE);
        BitmapHolder.sourceBitmap = person;
    }

    private void open() {
        open(null);
    }

    private void open(Intent intent) {
        // setup runs create, start and resume, and visible attaches the window so the views get
        // measured. A null intent opens the screen on its own.
        eraser = Robolectric.buildActivity(EraserActivity.class, intent).setup().visible().get();
        ViewGroup main = eraser.findViewById(R.id.main_rel);
        // The eraser view is added only after some delay, so casting child 1 before the count
        // reaches 2 would fail.
        waitFor(() -> main.getChildCount() == 2);
        view = (LogicalView) main.getChildAt(1);
    }

    /**
     * The condition is checked before any idling, so a condition that is already true returns at
     * once. Otherwise each round advances the main looper's clock by 100 ms and sleeps 20 ms so
     * other threads can run. After 10 s the assertTrue fails the test.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void click(int id) {
        // The click may post work to the main looper, so idle runs it before the next assertion
        // reads state.
        eraser.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger stroke through the points (x0, y0, x1, y1, ...), in the eraser view's pixels. */
    private void stroke(float... p) {
        // Points come in x, y pairs: the first is ACTION_DOWN and the rest are ACTION_MOVE. Then
        // an ACTION_UP repeats the last point, so a single pair makes a tap.
        for (int i = 0; i < p.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p[i], p[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p[p.length - 2], p[p.length - 1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int alpha(int x, int y) {
        // Coordinates are in the final bitmap's pixels, which match the view's 320x320 picture
        // area.
        return Color.alpha(view.getFinalBitmap().getPixel(x, y));
    }

    @Test
    public void squareBrushErasesAboveTheFingerAndNextHandsTheResultBack() {
        // The editor starts the eraser for a result, and its recorded intent is reused so the
        // eraser opens as the editor launched it.
        ManDreshActivity editor = Robolectric.buildActivity(ManDreshActivity.class).setup().visible().get();
        editor.findViewById(R.id.Erasermanual).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        open(request.intent);
        click(R.id.eraserManualButton);
        click(R.id.brush_btn);
        // With offset 75, a finger at y 235 erases around y 160. Radius 20 scaled by 1.26 is about
        // 25 in the result, so (182, 182) lies inside the square and is erased even though it is
        // about 31 px from the centre. (188, 160) is 28 px off and stays.
        stroke(160, 235);
        click(R.id.ViewNextImg);
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        // The result is handed to the editor, which must then show the very bitmap left in
        // BitmapHolder.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, null);
        Bitmap result = BitmapHolder.sourceBitmap;
        assertSame(result, ((BitmapDrawable) editor.drawingImageView.getDrawable()).getBitmap());
        assertEquals(320, result.getWidth());
        assertEquals(0, Color.alpha(result.getPixel(160, 160)));
        assertEquals(0, Color.alpha(result.getPixel(160 + 22, 160 + 22)));
        assertEquals(DARK_RED, result.getPixel(160 + 28, 160));
        // 95 px below the centre in the result is about 75 view px, which is the finger itself at
        // y 235. That point is untouched because erasing happens above the finger.
        assertEquals(DARK_RED, result.getPixel(160, 255));
    }

    @Test
    public void autoErasesTheTouchedColourAndReappliesWithANewThreshold() {
        open();
        click(R.id.AutoEraserButton);
        // The offset 75 puts the touch at view (75, 160), inside the red band.
        stroke(75, 235);
        // Auto erase ends later, so it is polled. (40, 225) is also red and must go as well, while
        // the dark band stays at the default threshold.
        waitFor(() -> alpha(75, 160) == 0);
        assertEquals(0, alpha(40, 300 - 75));
        assertEquals(255, alpha(160, 160));
        SeekBar threshold = eraser.findViewById(R.id.threshold_seekbar);
        threshold.setProgress(40);
        // setProgress alone does not end a drag, so the listener's stop callback is called by hand
        // to reapply the erase.
        shadowOf(threshold).getOnSeekBarChangeListener().onStopTrackingTouch(threshold);
        // Dark red is 40 below red in the red channel. At progress 40 it is erased while blue at
        // (250, 160) stays.
        waitFor(() -> alpha(160, 160) == 0);
        assertEquals(Color.BLUE, view.getFinalBitmap().getPixel(250, 160));
        assertEquals(0, alpha(75, 160));
        // The test expects a single undo to bring back both the red and the dark red band.
        click(R.id.btn_undo);
        waitFor(() -> alpha(75, 160) == 255);
        assertEquals(255, alpha(160, 160));
    }

    @Test
    public void lassoInsideCutKeepsOnlyTheInside() {
        open();
        click(R.id.lay_lasso_bnt);
        // These points sit 75 px below the region that is cut, view x 100-220 and y 100-220. So
        // (105, 105) is kept while (95, 160) and (250, 250) fall outside.
        stroke(100, 175, 220, 175, 220, 295, 100, 295);
        // In lasso mode the offset seekbar is hidden.
        assertEquals(View.GONE, eraser.findViewById(R.id.offset_seekbar_lay).getVisibility());
        click(R.id.inside_cut_lay);
        assertEquals(DARK_RED, view.getFinalBitmap().getPixel(160, 160));
        assertEquals(Color.RED, view.getFinalBitmap().getPixel(105, 105));
        assertEquals(0, alpha(95, 160));
        assertEquals(0, alpha(250, 250));
    }

    /** The eraser view as it draws itself. */
    private Bitmap shown() {
        // Reads what the view draws on screen, as opposed to getFinalBitmap.
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        return shown;
    }

    @Test
    public void afterLassoCutsTheViewShowsTheCutPictureAndTheNextLassoLine() {
        open();
        click(R.id.lay_lasso_bnt);
        // The first cut keeps x 100-290 and y 100-220, so (60, 160) is clear and (250, 160) stays
        // blue.
        stroke(100, 175, 290, 175, 290, 295, 100, 295);
        click(R.id.inside_cut_lay);
        assertEquals(0, shown().getPixel(60, 160));
        assertEquals(Color.BLUE, shown().getPixel(250, 160));
        stroke(200, 175, 300, 175, 300, 295, 200, 295);
        // The second lasso covers x 200-300 and removes it with an outside cut, leaving (160,
        // 160).
        click(R.id.outside_cut_lay);
        assertEquals(0, shown().getPixel(250, 160));
        assertEquals(DARK_RED, shown().getPixel(160, 160));
        // Down and move with no up, so the lasso is still in progress.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 110, 235, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 180, 235, 0));
        // (150, 160) lies in the dark red band, so red there means the unfinished line from (110,
        // 160) to (180, 160) is drawn over the picture. 20 px above it stays dark red.
        assertEquals(Color.RED, shown().getPixel(150, 160));
        assertEquals(DARK_RED, shown().getPixel(150, 140));
    }

    @Test
    public void repairUndoAndRedo() {
        open();
        int[] undo = new int[2], redo = new int[2];
        // Each callback stores the enable flag as 1 or 0 and the count, so both states can be
        // compared as one string.
        view.setUndoRedoListener(new LogicalView.UndoRedoListener() {
            public void onUndoStateChanged(boolean enable, int count) {
                undo[0] = enable ? 1 : 0;
                undo[1] = count;
            }

            public void onRedoStateChanged(boolean enable, int count) {
                redo[0] = enable ? 1 : 0;
                redo[1] = count;
            }
        });
        click(R.id.eraserManualButton);
        // Erases a band around y 160 from about x 140 to 220.
        stroke(160, 235, 200, 235);
        assertEquals(0, alpha(180, 160));
        assertEquals(0, alpha(145, 160));
        click(R.id.eraserRepairButton);
        // Repair at x 180 brings back pixels near 180 only, so x 145 stays clear.
        stroke(180, 235);
        assertEquals(DARK_RED, view.getFinalBitmap().getPixel(180, 160));
        assertEquals(0, alpha(145, 160));
        click(R.id.btn_undo);
        waitFor(() -> alpha(180, 160) == 0);
        // One undo leaves one step to undo and one to redo. A second undo gives [0, 0] and [1, 2],
        // and a redo returns to [1, 1] [1, 1].
        assertEquals("[1, 1] [1, 1]", Arrays.toString(undo) + " " + Arrays.toString(redo));
        click(R.id.btn_undo);
        waitFor(() -> alpha(145, 160) == 255);
        assertEquals("[0, 0] [1, 2]", Arrays.toString(undo) + " " + Arrays.toString(redo));
        click(R.id.btn_redo);
        waitFor(() -> alpha(145, 160) == 0);
        assertEquals(0, alpha(180, 160));
        assertEquals("[1, 1] [1, 1]", Arrays.toString(undo) + " " + Arrays.toString(redo));
    }

    /** Two fingers half apart from (160, 175) of the picture's frame. */
    private static MotionEvent pinch(int action, float half) {
        // Pointer ids 0 and 1 sit at 160 - half and 160 + half, both at y 175. The action must
        // carry the pointer index for POINTER_DOWN.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            ids[i].id = i;
            at[i].x = 160 + (2 * i - 1) * half;
            at[i].y = 175;
        }
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchZoomsAndTheBrushKeepsItsSizeOnScreen() {
        open();
        click(R.id.zoom_btn);
        ViewGroup frame = eraser.findViewById(R.id.main_rel_parent);
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 140, 175, 0));
        // The first finger went down at 140 and the second is added at 180, 40 px apart.
        frame.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 20));
        // Moving to 80 px apart doubles the span, so the expected scale is 2.
        for (int i = 0; i < 4; i++) frame.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 40));
        assertEquals(2, eraser.findViewById(R.id.main_rel).getScaleX(), 0.01);
        click(R.id.eraserManualButton);
        // At scale 2 the 75 px offset spans 37.5 view px. The radius of 20 screen px becomes 10
        // view px, so x 167 (7 off) is erased and x 174 (14 off) is not.
        stroke(160, 160 + 75 / 2f);
        assertEquals(0, alpha(167, 160));
        assertEquals(255, alpha(174, 160));
    }
}
