/*
 * Handles the row's horizontal drag in two steps. onInterceptTouchEvent watches a gesture until it
 * moves past the touch slop, and from then on onTouchEvent moves the last child by translationX,
 * clamped between zero and openTranslation(). On release or cancel, the row snaps open or closed
 * depending on which half of the way it is in. state holds the position the row was last sent to,
 * and onLayout reapplies it. The actions child's width, read at each step, sets how far the
 * content can slide.
 */
package app.jalletia.swipereveallayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.styleable.StyleableIds;

/**
 * A row whose first child holds the revealed actions and whose second child is the main content,
 * drawn over them; dragging (or open/close) slides the main content aside to show the actions.
 */
public class SwipeRevealLayout extends FrameLayout {
    /**
     * open() and close() only ever assign these two values, so isOpened() and isClosed() between
     * them cover every state this class sets.
     */
    public static final int STATE_CLOSE = 0;
    public static final int STATE_OPEN = 2;

    /**
     * Read from the dragEdge XML attribute, with the right edge as the default. Left opens the
     * content towards positive x, and right opens it towards negative x.
     */
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;

    /** STATE_CLOSE or STATE_OPEN. */
    public int state = STATE_CLOSE;
    public boolean lockDrag;
    private int dragEdge = DRAG_EDGE_RIGHT;
    private final int touchSlop;
    private float downX;
    /**
     * The main view's translation at ACTION_DOWN. Finger movement is added to it, so a drag that
     * starts on an open row continues from the open position.
     */
    private float startTranslation;
    /**
     * Set once the finger has moved more than touchSlop sideways. Returning it from
     * onInterceptTouchEvent takes the gesture away from the children.
     */
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.SwipeRevealLayout);
            dragEdge = a.getInt(StyleableIds.SwipeRevealLayout_dragEdge, DRAG_EDGE_RIGHT);
            a.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View actions = getChildAt(0);
        if (actions != null && getChildCount() > 1) {
            // The actions sit at the drag edge, under the main content.
            int w = actions.getMeasuredWidth();
            // Left edge: the actions start at the left padding. Right edge: they end at the right
            // padding. For example, a 300 px wide row with 16 px right padding and a 120 px
            // actions view gives l = 300 - 16 - 120 = 164.
            int l = dragEdge == DRAG_EDGE_LEFT ? getPaddingLeft() : right - left - getPaddingRight() - w;
            // Keeps the top and bottom that super.onLayout gave the actions, and only moves them
            // horizontally.
            actions.layout(l, actions.getTop(), l + w, actions.getBottom());
            // Setting the translation again from state makes an open row follow a changed actions
            // width after relayout.
            mainView().setTranslationX(state == STATE_OPEN ? openTranslation() : 0f);
        }
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public boolean isClosed() {
        return state == STATE_CLOSE;
    }

    public void open(boolean animation) {
        state = STATE_OPEN;
        slideTo(openTranslation(), animation);
    }

    public void close(boolean animation) {
        state = STATE_CLOSE;
        slideTo(0f, animation);
    }

    private View mainView() {
        // The main content is always the last child. With a single child, this is the same view as
        // the actions.
        return getChildAt(getChildCount() - 1);
    }

    private float openTranslation() {
        View actions = getChildAt(0);
        float w = actions == null ? 0f : actions.getWidth();
        // The open offset is the actions' full width, signed by edge. A 120 px actions view gives
        // -120 for the right edge and +120 for the left edge. getWidth() is 0 before the first
        // layout, so an open() call made that early slides by nothing until onLayout reapplies it.
        return dragEdge == DRAG_EDGE_LEFT ? w : -w;
    }

    private void slideTo(float x, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        // Cancelling first stops a running slide from carrying on towards its old target after the
        // new one is set.
        main.animate().cancel();
        if (animation) {
            main.animate().translationX(x).start();
        } else {
            main.setTranslationX(x);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While dragging is locked, or without both an actions view and a main view, every touch
        // goes to the children untouched.
        if (lockDrag || getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = mainView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Once the gesture is a sideways drag, this asks ancestors such as a scrolling
                    // list not to take the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Stays false until the slop is crossed, so taps and short moves still reach the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lockDrag || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        float open = openTranslation();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = mainView().getTranslationX();
                // Claiming ACTION_DOWN keeps the rest of the gesture coming to this view when no
                // child handled it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = startTranslation + ev.getX() - downX;
                // Clamps between closed (0) and fully open. With open = -120, x = -150 gives -120,
                // x = 30 gives 0, and x = -60 stays -60.
                mainView().setTranslationX(open < 0 ? Math.max(open, Math.min(0f, x)) : Math.min(open, Math.max(0f, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps at the halfway point, and a cancelled gesture snaps the same way. With
                // open = -120, a release at -61 opens the row, because 61 > 60. A release at -60
                // closes it.
                if (Math.abs(mainView().getTranslationX()) > Math.abs(open) / 2) {
                    open(true);
                } else {
                    close(true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
