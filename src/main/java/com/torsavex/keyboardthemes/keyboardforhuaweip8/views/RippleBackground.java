/*
 * Builds a fixed set of ripple circles once and animates them on demand. The constructor adds
 * RIPPLE_COUNT invisible 64dp circle views, centred in the layout and stacked below any XML
 * children. startRippleAnimation shows them and runs one AnimatorSet of scale and alpha animators,
 * staggered so the ripples follow each other evenly. onDetachedFromWindow cancels that set and
 * clears the field, so a later start builds a new one. All circles draw with one shared Paint in
 * the primary colour.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A RelativeLayout with circles behind its children that, once started, keep expanding and
 * fading from the centre.
 */
public class RippleBackground extends RelativeLayout {
    /**
     * Also divides DURATION_MS into the stagger between ripple starts.
     */
    private static final int RIPPLE_COUNT = 3;
    private static final int DURATION_MS = 3000;
    /**
     * Scale at the end of each cycle, so a 64dp circle grows to 384dp across.
     */
    private static final float MAX_SCALE = 6f;

    private final List<View> rippleViews = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Non-null while the ripples run, which also lets it guard against starting twice.
     */
    private AnimatorSet animatorSet;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // 64dp in pixels; for example, density 3 gives 192 px.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            View ripple = new RippleView(context);
            ripple.setVisibility(INVISIBLE);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT, TRUE);
            // Index 0 keeps the ripples behind the children inflated from XML.
            addView(ripple, 0, params);
            rippleViews.add(ripple);
        }
    }

    public void startRippleAnimation() {
        // A second call while the set exists is ignored, so duplicate animators never pile up on
        // the same views.
        if (animatorSet != null) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < rippleViews.size(); i++) {
            View ripple = rippleViews.get(i);
            // Transparent until its own delayed start.
            ripple.setAlpha(0f);
            ripple.setVisibility(VISIBLE);
            // With 3 ripples over 3000 ms the delays are 0, 1000 and 2000 ms, so a new ripple
            // starts each second. Multiplying before dividing keeps the long arithmetic exact.
            long delay = (long) i * DURATION_MS / RIPPLE_COUNT;
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleX", 1f, MAX_SCALE), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleY", 1f, MAX_SCALE), delay));
            // Alpha falls from 0.6 to 0 as the circle reaches full scale, so each ripple has faded
            // out before it restarts small.
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "alpha", 0.6f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        animator.setDuration(DURATION_MS);
        animator.setStartDelay(delay);
        // An Android ValueAnimator applies its start delay only before the first run, so repeats
        // follow with no gap and the stagger is kept.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        return animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animators repeat forever; stop them with the screen.
        if (animatorSet != null) {
            animatorSet.cancel();
            // Cleared so a later startRippleAnimation call is not skipped by the guard.
            animatorSet = null;
        }
        super.onDetachedFromWindow();
    }

    private class RippleView extends View {
        RippleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The circle fills the view's smaller side, a radius of 32dp before scaling. Growth
            // comes from the view's scaleX and scaleY, not from this radius.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
