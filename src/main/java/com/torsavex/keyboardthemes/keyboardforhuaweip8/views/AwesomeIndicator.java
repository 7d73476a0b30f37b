/*
 * Draws a row of dots for the pages of a ViewPager and follows the selected page through a
 * page-change listener. setViewPager reads the page count and current item, and the count is read
 * only there, so after the adapter's count changes it must be called again. onMeasure sizes the
 * view to the dots at a fixed pitch, and onDraw centres them horizontally, drawing the current dot
 * larger in the selected colour.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.torsavex.keyboardthemes.keyboardforhuaweip8.R;

/**
 * One dot per page of the bound ViewPager, the current page's dot highlighted.
 */
public class AwesomeIndicator extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius 4dp and centre-to-centre spacing 16dp, converted to pixels once from the display
     * density.
     */
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    private int count;
    private int current;

    /**
     * Only selection is handled, so the highlight jumps when a page settles rather than following
     * the swipe.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    public AwesomeIndicator(Context context) {
        this(context, null);
    }

    public AwesomeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 16 * density;
        dotPaint.setColor(ContextCompat.getColor(context, R.color.indicatorDot));
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.indicatorDotSelected));
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so its page changes stop moving this indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        // The pager must already have an adapter here.
        count = pager.getAdapter().getCount();
        current = pager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five pages at density 2 give 5 × 32 = 160 px wide and 16 px tall, each plus padding;
        // resolveSize then fits that to the parent's constraints.
        int width = (int) (count * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the span between the first and last dot centres: width 200, count 5, spacing 32
        // give a span of 128 and a first dot at 36. With count 0 the loop draws nothing.
        float startX = (getWidth() - (count - 1) * spacing) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The selected dot uses 1.5 times the radius, 6dp against 4dp, and the selected paint.
            canvas.drawCircle(startX + i * spacing, y, i == current ? radius * 1.5f : radius,
                    i == current ? selectedPaint : dotPaint);
        }
    }
}
