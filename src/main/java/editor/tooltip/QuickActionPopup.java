/*
 * Shows a popup whose triangular arrow points at a screen point, inside a translucent Dialog whose
 * layout is built once in the constructor. Callers chain setters, then call show(), which puts the
 * content view into the container, shows the dialog and runs any show animations. The anchor
 * point, given directly or derived from an edge of a view for the chosen arrow side, is read by a
 * global layout listener that places the arrow and the content on each layout pass and keeps the
 * content on screen. Dismissal runs the dismiss animations first and closes the dialog when they
 * end, and by default a touch on the outside background starts it.
 */
package editor.tooltip;

import brisarex.photo.editor.manphotosuit.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import java.util.ArrayList;
import java.util.List;

public class QuickActionPopup {
    public Context context;
    public LinearLayout content;
    public ImageView arrow;

    /**
     * Anchor point [x, y] in screen coordinates, as from getLocationOnScreen; the array is kept by
     * reference and read by positionViews on every layout pass.
     */
    public int[] anchorPosition;

    public View contentView;
    public RelativeLayout outsideBackground;

    public boolean touchOutsideDismiss;

    /**
     * Default side margins read from dimension resources in initialize and applied by
     * resetDefaults through setMargins.
     */
    public int leftMargin;
    public int rightMargin;
    public Dialog dialog;
    public TooltipDismissListener dismissListener;
    public TooltipShowListener showListener;

    public int arrowColor;
    /**
     * One of TOP, BOTTOM, LEFT or RIGHT, naming the side of the anchor where the content appears;
     * it holds TOP (0) until resetDefaults sets BOTTOM.
     */
    public int arrowPosition;

    public AnimatorSet showAnimator;
    public AnimatorSet dismissAnimator;

    /**
     * Filled by the add*Animation methods; entries accumulate, nothing here clears them, and each
     * list plays together on every show or dismissal.
     */
    public List<Animator> showAnimators;
    public List<Animator> dismissAnimators;

    /**
     * Returns false so the touch is not consumed; dismissal runs only while touchOutsideDismiss is
     * set and the dialog still exists.
     */
    public final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override public boolean onTouch(View view, MotionEvent motionEvent) {
            if (touchOutsideDismiss && dialog != null) {
                dismissWithAnimation();
            }
            return false;
        }
    };
    public View anchorView = null;

    public QuickActionPopup(Context context){
        // All setup happens in initialize, so a new instance can be shown as soon as a content
        // view is set.
        initialize(context);
    }

    public QuickActionPopup setContentView(View view) {
        // A null view is ignored and leaves any earlier content view in place.
        if (view != null) this.contentView = view;
        return this;
    }

    public QuickActionPopup setContentLayout(int res) {
        // Needs an Activity context for its inflater; with a null root the layout's own root
        // layout_* attributes are not applied.
        setContentView(((Activity) this.context).getLayoutInflater().inflate(res, null));
        return this;
    }

    public QuickActionPopup setAnchorPosition(int[] position) {
        anchorPosition = position;
        return this;
    }
    /**
     * Computes the anchor on the edge of the view that faces the current arrow side: a view at
     * (100, 200) sized 300x80 gives (250, 280) for BOTTOM, (250, 200) for TOP, (100, 240) for LEFT
     * and (400, 240) for RIGHT. The location is read once, at call time. The view is kept so
     * setArrowPosition can recompute the point, so either call order gives the same anchor.
     */
    public QuickActionPopup setAnchorView(View view) {
        if (view != null) {
            anchorView = view;
            int[] position = new int[2];
            view.getLocationOnScreen(position);
            switch (this.arrowPosition) {
                case LEFT:
                    position[1] += view.getHeight() / 2;
                    break;
                case RIGHT:
                    position[0] += view.getWidth();
                    position[1] += view.getHeight() / 2;
                    break;
                case BOTTOM:
                    position[0] += view.getWidth() / 2;
                    position[1] += view.getHeight();
                    break;
                case TOP:
                    position[0] += view.getWidth() / 2;
            }
            this.setAnchorPosition(position);
        }
        return this;
    }
    public QuickActionPopup setMargins(int left, int right) {
        // Requires content to sit in a RelativeLayout; top and bottom margins become 0, and
        // positionViews reads those margins for vertical clamping.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content.getLayoutParams();
        params.setMargins(left, 0, right, 0);
        content.setLayoutParams(params);
        return this;
    }
    public QuickActionPopup setFullWidth(boolean fullWidth) {
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // The width chosen here sets content.getWidth(), which positionViews uses to centre and
        // clamp the content horizontally.
        params.width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(params);
        return this;
    }

    public QuickActionPopup setOutsideBackgroundColor(@ColorInt int color) {
        outsideBackground.setBackgroundColor(color);
        return this;
    }

    public QuickActionPopup setTouchOutsideDismiss(boolean reaction) {
        touchOutsideDismiss = reaction;
        // With dismissal disabled the listener is removed, so outside touches do nothing.
        outsideBackground.setOnTouchListener(touchOutsideDismiss ? outsideTouchListener : null);
        return this;
    }
    public QuickActionPopup show() {
        if (dialog != null) {
            // Throws unless a content view was set; if dialog is null, as after an animated
            // dismissal below API 17, show does nothing.
            if (contentView == null) {
                throw new RuntimeException("Exception");
            }
            // Clearing the container first lets show run again with the same view, which would
            // otherwise already have a parent.
            if (content.getChildCount() > 0) {
                content.removeAllViews();
            }
            content.addView(contentView);
            // Show animations start right after the dialog appears; the arrow and content are
            // placed separately by the global layout listener.
            dialog.show();
            playShowAnimation();
        }
        return this;
    }
    public void dismiss(){
        // Does nothing when the dialog is absent or hidden; otherwise dismissal goes through the
        // animation path.
        if (dialog != null && dialog.isShowing()) {
            dismissWithAnimation();
        }
    }
    public Dialog getDialog(){
        return dialog;
    }
    /* Get screen available height */

    public final int getAvailableHeight() {
        // In fullscreen the status bar takes no room, so the whole display height is available.
        int statusBarHeight = isFullscreen() ? 0 : getStatusBarHeight();
        return context.getResources().getDisplayMetrics().heightPixels - statusBarHeight;
    }


    public final int getScreenWidth() {
        return this.context.getResources().getDisplayMetrics().widthPixels;
    }

    public final int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension by name; an identifier of 0 means it
        // was not found and the height stays 0.
        int resourceId = this.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = this.context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    public final void resetDefaults() {
        // Order matters: setArrowPosition reapplies the current arrowColor before setArrowColor
        // sets blue, and setMargins uses the margins that initialize reads just before calling
        // this.
        setAnchorPosition(new int[] {0, 0});
        setArrowPosition(BOTTOM);
        setTouchOutsideDismiss(true);
        setOutsideBackgroundColor(Color.TRANSPARENT);
        setArrowColor(Color.BLUE);
        setFullWidth(true);
        setMargins(leftMargin, rightMargin);
    }
    public interface TooltipShowListener {
        void onShow();
    }
    public interface TooltipDismissListener {
        void onDismiss();
    }
    public final void initialize(Context context) {
        this.context = context;
        // Requires an Activity context; the view is inflated without a parent and becomes the
        // dialog's content.
        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.layout_dialog, null);
        // Runs on each layout pass of the dialog view, so arrow and content are placed at the
        // stored anchor using sizes measured by then.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                positionViews(anchorPosition);
            }
        });
        // Setting up touch outside the Dialog
        outsideBackground = view.findViewById(R.id.rlOutsideBackground);
        // Must come after outsideBackground is looked up, because the touch listener is attached
        // to it.
        setTouchOutsideDismiss(true);
        arrow = view.findViewById(R.id.ivTriangle);
        content = view.findViewById(R.id.llContent);
        // The theme follows the activity's fullscreen flag, the same check positionViews uses to
        // decide whether to subtract the status bar height.
        dialog = new Dialog(context, this.isFullscreen() ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                : android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(view);
        // Both dialog listeners forward to the optional show and dismiss listener fields, read
        // when the event fires, so those fields can be set after construction.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialogInterface) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    if (showListener != null) {
                        showListener.onShow();
                    }
                }
        });

        showAnimator = new AnimatorSet();
        dismissAnimator = new AnimatorSet();
        showAnimators = new ArrayList<>();
        dismissAnimators = new ArrayList<>();
        // Read before resetDefaults, which passes them to setMargins.
        leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.easy_dialog_default_left_margin);
        rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.easy_dialog_default_right_margin);
        resetDefaults();
    }

    /* Checks if current window is in fullscreen mode */

    public boolean isFullscreen() {
        Window window = ((Activity) context).getWindow();
        // True only when the FLAG_FULLSCREEN bit is set in the window's attribute flags.
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
    /* Play the dismiss animations, then dismiss the Dialog */

    @SuppressLint("NewApi")
    public final void dismissWithAnimation() {
        // A call during a running dismissal is ignored, such as an outside touch while the dismiss
        // animations play.
        if (dismissAnimator.isRunning()) {
            return;
        }
        // With no dismiss animators the dialog closes at once, without animation.
        if (dismissAnimator == null || dismissAnimators == null || dismissAnimators.size() <= 0) {
           dialog.dismiss();
            return;
        }

        dismissAnimator.playTogether(dismissAnimators);
        dismissAnimator.start();
        // The listener of an earlier dismissal goes first, so only one fires at the end.
        dismissAnimator.removeAllListeners();
        dismissAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {
            }
            @Override public void onAnimationEnd(Animator animator) {
                if (context != null && context instanceof Activity) {
                    // From API 17 on, the dialog is dismissed at animation end only while the
                    // activity is not destroyed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!((Activity) context).isDestroyed()) {
                            dialog.dismiss();
                        }
                    } else {
                        // Below API 17 isDestroyed is not available, so any exception from dismiss
                        // is swallowed and the dialog reference is dropped, which leaves later
                        // show and dismiss calls with nothing to act on.
                        try {

                            dialog.dismiss();
                        } catch (Exception ee) {
                        } finally {
                            dialog = null;
                        }
                    }
                }
            }

            @Override public void onAnimationCancel(Animator animator) {
            }

            @Override public void onAnimationRepeat(Animator animator) {
            }
        });
    }
    /* Play the show animations */

    public final void playShowAnimation() {
        // Show animators play together on each show; with none added the content just appears.
        if (showAnimator != null && showAnimators != null && showAnimators.size() > 0) {
            showAnimator.playTogether(showAnimators);
            showAnimator.start();
        }
    }

    // Arrow positions
    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    // Translation axes
    public static final int TRANSLATION_X = 0;
    public static final int TRANSLATION_Y = 1;

    public final void positionViews(int[] anchorPosition) {

        // Anchor coordinates come from screen positions, so unless in fullscreen the status bar
        // height is subtracted from every y value.
        float statusBarAdjustment = isFullscreen() ? 0 : getStatusBarHeight();
        // Centres the arrow on the anchor: with anchor (500, 800), a 40x20 arrow and a 60 px
        // status bar, the arrow goes to x 480 and y 800 - 10 - 60 = 730.
        arrow.setX(anchorPosition[0] - (arrow.getWidth() / 2));
        arrow.setY(anchorPosition[1] - (arrow.getHeight() / 2) - statusBarAdjustment);
        switch (arrowPosition) {
            case TOP:
                // TOP puts the content's bottom at the arrow's centre (y 740 in the example), so
                // the content sits above the anchor.
                content.setY(anchorPosition[1] - content.getHeight() - statusBarAdjustment - (arrow.getHeight() / 2));
                break;
            case BOTTOM:
                // BOTTOM puts the content's top at the arrow's bottom edge, 730 + 20 = 750 in the
                // example.
                content.setY(anchorPosition[1] - (arrow.getHeight() / 2) - statusBarAdjustment + arrow.getHeight());
                break;
            case RIGHT:
                // RIGHT starts the content half an arrow width right of the anchor; LEFT ends it
                // half an arrow width to the left.
                content.setX(anchorPosition[0] + (arrow.getWidth() / 2));
                break;
            case LEFT:
                content.setX(anchorPosition[0] - content.getWidth() - (arrow.getWidth() / 2));
                break;
        }
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
        // Logic that handles the position of content of popup, if it goes out of screen
        switch (arrowPosition) {
            case BOTTOM:

            case TOP:
                // The arrow centre x equals the anchor x. availableLeft works out to arrowx minus
                // the left margin, and availableRight to the screen width minus arrowx and the
                // right margin. For example, screen 1080, arrowx 100, content 400 and margins 16
                // give left 84 and right 964; half the width (200) fits only on the right, so the
                // content is pinned at x 16.
                int arrowx = (int) (arrow.getX() + (arrow.getWidth() / 2));
                int contentWidth = content.getWidth();
                int availableRight = getScreenWidth() - arrowx;
                int availableLeft = getScreenWidth() - availableRight - contentParams.leftMargin;
                availableRight = availableRight - contentParams.rightMargin;
                if (contentWidth / 2 <= availableLeft && contentWidth / 2 <= availableRight) {
                    content.setX(arrowx - (contentWidth / 2)); // Normal case

                }

                else if (availableLeft <= availableRight) {
                    content.setX(contentParams.leftMargin); // There is Horizontal shortage of space to the left
                }
                else {
                    content.setX(getScreenWidth() - (contentWidth + contentParams.rightMargin));  // There is Horizontal shortage of space to the right
                }
                break;
            case LEFT:

            case RIGHT:
                // The arrow centre y uses the same shifted coordinates; availableTop is the room
                // above it and availableBottom the room below it down to the available height,
                // each less its margin, which setMargins leaves at 0.
                int arrowy = (int) (arrow.getY() + (arrow.getHeight() / 2));
                int contentHeight = content.getHeight();
                int availableBottom = getAvailableHeight() - arrowy; // Space available to the Bottom of popup arrow
                int availableTop = arrowy - contentParams.topMargin;        // Space available above the top of popup arrow
                availableBottom -= contentParams.bottomMargin;

                // Same three-way choice as horizontally: centred on the arrow when half the height
                // fits on both sides, otherwise pushed against the side that has less room.
                if (contentHeight / 2 <= availableTop && contentHeight / 2 <= availableBottom) {
                    content.setY(arrowy - (contentHeight / 2)); // Normal case

                }
                else if (availableTop <= availableBottom) {
                    content.setY(contentParams.topMargin);    // There is Vertical shortage of space to the Top

                }
                else {
                    content.setY(getAvailableHeight() - (contentHeight + contentParams.topMargin));  // There is Vertical shortage of space to the Bottom

                }
                break;
        }
    }
    public final QuickActionPopup addAlphaAnimation(boolean show, @IntRange(from = 0) int duration,
                                      @FloatRange(from = 0.0f, to = 1.0f) float... alphas) {
        // Animates the rlParentForAnimate view inside the outside background with alphas as
        // keyframes, and adds the animator to the show or dismiss list chosen by show.
        ObjectAnimator animator = ObjectAnimator.ofFloat(outsideBackground.findViewById(R.id.rlParentForAnimate), "alpha", alphas).setDuration(duration);
        (show ? showAnimators : dismissAnimators).add(animator);
        return this;
    }
    public QuickActionPopup addDismissAlphaAnimation(@IntRange(from = 0) int duration,
                                            @FloatRange(from = 0.0f, to = 1.0f) float... alphas) {
        this.addAlphaAnimation(false, duration, alphas);
        return this;
    }
    public final QuickActionPopup addTranslationAnimation(boolean show, int translation,
                                            @IntRange(from = 0) int duration, float... values) {
        String property = null;
        // Any translation value other than TRANSLATION_Y animates translationX, because
        // TRANSLATION_X shares the default branch.
        switch (translation) {
            case TRANSLATION_X:
            default:
                property = "translationX";
                break;
            case TRANSLATION_Y:
                property = "translationY";
                break;
        }

        // values are pixel keyframes for the chosen property, applied to the same view the alpha
        // animations use.
        ObjectAnimator animator = ObjectAnimator.ofFloat(outsideBackground.findViewById(R.id.rlParentForAnimate), property, values).setDuration(duration);
        (show ? showAnimators : dismissAnimators).add(animator);
        return this;
    }
    public QuickActionPopup addShowTranslationAnimation(int translation,
                                               @IntRange(from = 0) int duration, float... values) {
        this.addTranslationAnimation(true, translation, duration, values);
        return this;
    }

    public QuickActionPopup setArrowColor(int color) {
        this.arrowColor = color;
        // Expects the arrow background to be a LayerDrawable whose shape_id layer is a
        // RotateDrawable wrapping a GradientDrawable, as the triangle drawables from
        // setArrowPosition must be; any other structure makes these casts throw
        // ClassCastException.
        GradientDrawable shape = (GradientDrawable) ((RotateDrawable) ((LayerDrawable)arrow.getBackground()).findDrawableByLayerId(R.id.shape_id)).getDrawable();
        if (shape != null) {
            shape.setColor(color);
        } else {
            Toast.makeText(context, "shape is null", Toast.LENGTH_SHORT).show();
        }
        // The content background, set to round_corner_bg by setArrowPosition, gets the same colour
        // so the arrow and the body match.
        GradientDrawable backgroundShape = (GradientDrawable) content.getBackground();
        if (backgroundShape != null)
            backgroundShape.setColor(color);
        return this;
    }

    public QuickActionPopup setArrowPosition(int arrowPosition) {
        // Any value other than TOP, LEFT or RIGHT falls back to BOTTOM; for example, 7 becomes
        // BOTTOM.
        arrowPosition = (arrowPosition == TOP || arrowPosition == LEFT ||
                arrowPosition == RIGHT) ? arrowPosition : BOTTOM;
        this.arrowPosition = arrowPosition;

        switch (arrowPosition) {
            case TOP:
                arrow.setBackgroundResource(R.drawable.triangle_top);
                break;
            case BOTTOM:
                arrow.setBackgroundResource(R.drawable.triangle_bottom);
                break;
            case LEFT:
                arrow.setBackgroundResource(R.drawable.triangle_left);
                break;
            case RIGHT:
                arrow.setBackgroundResource(R.drawable.triangle_right);
                break;
        }
        // Both backgrounds are set fresh from resources here, and setArrowColor below colours them
        // with the stored arrowColor.
        content.setBackgroundResource(R.drawable.round_corner_bg);
        // Recomputes the anchor for the new side, because the offsets in setAnchorView depend on
        // arrowPosition.
        if (anchorView != null) {
            setAnchorView(anchorView);
        }
        setArrowColor(arrowColor);
        return this;
    }
}
