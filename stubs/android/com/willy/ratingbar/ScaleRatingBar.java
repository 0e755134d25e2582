// Small working replacement for com.willy:ratingbar's ScaleRatingBar (not served by the registry): a
// view that draws numStars stars (android:numStars, default 5) filled up to the rating
// (android:rating), using the empty/filled drawables when set and plain star shapes otherwise.
// Java, so that Kotlin callers can use both rating = x and setRating(x), as with the library.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only shows a rating, because taps and drags never change it. The library's bar can be rated by
 * touch by default and scales its stars as they fill.
 */
public class ScaleRatingBar extends View {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int numStars;
    private final float gap = 2 * getResources().getDisplayMetrics().density;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:numStars and android:rating. The library reads its own srb_numStars and
        // srb_rating attributes.
        numStars = attrs == null ? 5 : Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "numStars", 5));
        rating = attrs == null ? 0f : attrs.getAttributeFloatValue(ANDROID_NS, "rating", 0f);
        emptyPaint.setColor(Color.LTGRAY);
        filledPaint.setColor(0xFFFFC107);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(numStars, rating));
        invalidate();
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        invalidate();
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
                : Math.round(16 * getResources().getDisplayMetrics().density);
        int width = Math.round(numStars * size + (numStars - 1) * gap) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        if (size <= 0) return;
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float r = i % 2 == 0 ? size / 2 : size / 5;
            float x = (float) (size / 2 + r * Math.cos(angle));
            float y = (float) (size / 2 + r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            canvas.save();
            canvas.translate(left, getPaddingTop());
            drawStar(canvas, emptyDrawable, emptyPaint, size);
            canvas.clipRect(0, 0, size * fill, size);
            if (fill > 0) drawStar(canvas, filledDrawable, filledPaint, size);
            canvas.restore();
        }
    }

    private void drawStar(Canvas canvas, Drawable drawable, Paint paint, float size) {
        if (drawable == null) {
            canvas.drawPath(star, paint);
        } else {
            drawable.setBounds(0, 0, Math.round(size), Math.round(size));
            drawable.draw(canvas);
        }
    }
}
