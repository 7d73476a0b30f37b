/*
 * Draws a one-shot burst of dots on a full-screen overlay placed in the activity's content frame.
 * attach2Window finds the overlay or adds one. bang(view) records the target's centre and half its
 * larger side in overlay coordinates, then runs a 0-to-1 ValueAnimator whose updates store
 * progress and trigger a redraw. onDraw places the dots on a circle from those fields. The
 * SmallBangListener callbacks report when the animation starts and ends.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;

/**
 * A transparent overlay over the activity's content that draws a short burst of dots around a
 * view.
 */
public class SmallBang extends View {
    private static final int DOT_COUNT = 12;
    private static final long DURATION_MS = 700;

    /**
     * Dots alternate between these two by index: accent on even dots, primary on odd ones.
     */
    private final Paint[] paints = new Paint[2];
    private final float density;
    private SmallBangListener mListener;
    /**
     * Set by bang() in the overlay's own coordinate space and read by onDraw on every frame.
     */
    private float centerX, centerY, startRadius;
    private float progress;
    private ValueAnimator animator;

    /**
     * Private so instances come only from attach2Window, which also adds them to the window.
     */
    private SmallBang(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        paints[0] = new Paint(Paint.ANTI_ALIAS_FLAG);
        paints[0].setColor(ContextCompat.getColor(context, R.color.colorAccent));
        paints[1] = new Paint(Paint.ANTI_ALIAS_FLAG);
        paints[1].setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public static SmallBang attach2Window(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // One overlay per window: a recreated screen reuses the one already attached.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SmallBang) {
                return (SmallBang) content.getChildAt(i);
            }
        }
        SmallBang smallBang = new SmallBang(activity);
        content.addView(smallBang, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return smallBang;
    }

    public void setmListener(SmallBangListener listener) {
        mListener = listener;
    }

    public void bang(View view) {
        int[] viewLocation = new int[2];
        int[] ownLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        getLocationOnScreen(ownLocation);
        // Subtracting the overlay's screen position turns screen coordinates into overlay
        // coordinates. For example, a view at screen (100, 500) with size 80 by 40, under an
        // overlay at (0, 75), gives a centre of (140, 445).
        centerX = viewLocation[0] - ownLocation[0] + view.getWidth() / 2f;
        centerY = viewLocation[1] - ownLocation[1] + view.getHeight() / 2f;
        // Half the larger side: 40 in the example above, so the dots start at the view's outer
        // edge.
        startRadius = Math.max(view.getWidth(), view.getHeight()) / 2f;
        // Raises the overlay above content children that were added after it.
        bringToFront();

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // The listener is read when each callback fires, since callers may set it after bang().
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) {
                    mListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This last redraw runs after the animator has stopped, so onDraw draws nothing
                // and the final frame is cleared.
                invalidate();
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the first bang or after the animation ends.
        if (animator == null || !animator.isRunning()) {
            return;
        }
        // Dots fly outwards from the view's edge while shrinking and fading.
        float distance = startRadius + progress * 40 * density;
        float dotRadius = (1f - progress) * 4 * density;
        int alpha = (int) (255 * (1f - progress));
        for (int i = 0; i < DOT_COUNT; i++) {
            // Evenly spaced around the circle: 12 dots are 30 degrees apart, starting to the right
            // of the centre.
            double angle = 2 * Math.PI * i / DOT_COUNT;
            Paint paint = paints[i % 2];
            paint.setAlpha(alpha);
            canvas.drawCircle(centerX + (float) (Math.cos(angle) * distance),
                    centerY + (float) (Math.sin(angle) * distance), dotRadius, paint);
        }
    }
}
