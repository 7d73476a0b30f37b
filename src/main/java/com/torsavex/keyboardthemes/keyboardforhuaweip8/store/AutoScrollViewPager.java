/*
 * Extends ViewPager with a main-thread timer that turns one page per interval, wrapping from the
 * last page to the first. Scroll animations are stretched by separate factors for timed turns and
 * for swipes. At construction it swaps ViewPager's private scroller for its own, and the timed
 * runnable switches that scroller's factor around each turn. Touches pause and resume the timer;
 * depending on the border mode, a swipe past the first or last page either jumps to the other end
 * or lets the parent take over. Detaching from the window stops the timer.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager that turns to the next page on a timer. Touching it pauses the timer until the
 * finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * NONE leaves border swipes to ViewPager. CYCLE jumps to the opposite end. TO_PARENT lets the
     * parent intercept the swipe.
     */
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;
    public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    /**
     * The main looper runs the runnable on the UI thread, where page changes must happen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // setCurrentItem starts its scroll right away, so the auto factor applies to the timed
            // turn. Restoring the swipe factor afterwards keeps user swipes at their own speed.
            scroller.factor = autoScrollFactor;
            scrollOnce();
            scroller.factor = swipeScrollFactor;
            // The page rests for the whole interval after its scroll animation ends.
            sendScrollMessage(interval + scroller.getDuration());
        }
    };
    private DurationScroller scroller;
    private int interval;
    private boolean isAutoScroll;
    private boolean isStopByTouch;
    private boolean isBorderAnimation = true;
    private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
    private double autoScrollFactor = 1;
    private double swipeScrollFactor = 1;
    /**
     * How far a finger must move before the border checks count it as a swipe.
     */
    private final int touchSlop;
    private float downX;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The scroller is replaced in the constructor, before any scroll can start.
        installScroller();
    }

    private void installScroller() {
        try {
            // Reflection reaches the private mScroller and static sInterpolator fields, so the new
            // scroller keeps ViewPager's easing curve. If either field is missing, construction
            // fails with IllegalStateException.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("ViewPager scroller not replaceable", e);
        }
    }

    public void startAutoScroll(int intervalMs) {
        interval = intervalMs;
        isAutoScroll = true;
        // The first turn comes after one full interval. Calling this again restarts the wait.
        sendScrollMessage(interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    public void setAutoScrollDurationFactor(double factor) {
        // Takes effect from the next timed turn.
        autoScrollFactor = factor;
    }

    public void setSwipeScrollDurationFactor(double factor) {
        swipeScrollFactor = factor;
        // Also applied to the scroller at once, so the next swipe uses it.
        scroller.factor = factor;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        isBorderAnimation = borderAnimation;
    }

    public void setSlideBorderMode(int mode) {
        slideBorderMode = mode;
    }

    private void sendScrollMessage(long delayMs) {
        // Removing before posting keeps at most one turn pending.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, delayMs);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter, or one page or none, there is nothing to turn to.
        if (adapter == null || adapter.getCount() <= 1) return;
        int next = getCurrentItem() + 1;
        // Example: with 3 pages and page 2 shown, next is 3, so the pager wraps to 0. That jump is
        // animated only when border animation is on.
        if (next == adapter.getCount()) {
            setCurrentItem(0, isBorderAnimation);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            if (isAutoScroll) {
                // Marks that the touch, not a caller, stopped the timer, so only that case
                // restarts it when the finger lifts.
                isStopByTouch = true;
                stopAutoScroll();
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
            isStopByTouch = false;
            // Resumes with the last interval, waiting a full interval again.
            startAutoScroll(interval);
        }

        if (slideBorderMode != SLIDE_BORDER_MODE_NONE && action == MotionEvent.ACTION_MOVE) {
            PagerAdapter adapter = getAdapter();
            int pageCount = adapter == null ? 0 : adapter.getCount();
            int current = getCurrentItem();
            float dx = ev.getX() - downX;
            // A swipe past the first page to the right, or past the last page to the left.
            if ((current == 0 && dx > touchSlop) || (current == pageCount - 1 && dx < -touchSlop)) {
                if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (pageCount > 1) {
                    // Mirrors the position. With 5 pages, a swipe right on page 0 goes to 4 and a
                    // swipe left on page 4 goes to 0.
                    setCurrentItem(pageCount - current - 1, isBorderAnimation);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so no turn is posted for a view that is off screen.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    /**
     * Stretches every scroll ViewPager starts by the current factor.
     */
    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Only this five-argument form is overridden. Example: 600 ms at factor 1.5 becomes
            // 900, and at 0.5 becomes 300, truncated to an int.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
