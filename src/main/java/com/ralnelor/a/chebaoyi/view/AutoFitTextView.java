/*
 * A one-line text view that fits its text to the width. The largest size is read from the layout
 * at construction. Each text or width change measures the text with a copy of the paint, stepping
 * down one pixel at a time until it fits or the minimum is reached, then sets the size in pixels.
 * Setting the size never lowers maxTextSize, so a later shorter text can grow back.
 */
package com.ralnelor.a.chebaoyi.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line TextView that shrinks its text until it fits the width, down to MIN_TEXT_SIZE_SP; the
 * size set in the layout is the largest it uses.
 */
public class AutoFitTextView extends AppCompatTextView {
    /**
     * Given in sp and turned into pixels on each fit, so it follows the user's font scale.
     */
    private static final float MIN_TEXT_SIZE_SP = 9;
    private float maxTextSize;
    /**
     * Trial sizes go on this copy, so measuring does not change or relayout the shown text.
     */
    private final Paint testPaint = new Paint();

    public AutoFitTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    private void refitText(CharSequence text, int viewWidth) {
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0 and nothing is done; onSizeChanged refits once a width
        // arrives.
        if (availableWidth <= 0 || maxTextSize == 0) {
            return;
        }
        // An empty text is fitted by its hint, which shows in its place.
        CharSequence shown = text.length() > 0 ? text : (getHint() != null ? getHint() : "");
        float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float trySize = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(trySize);
        // Each step is one pixel: a text that fits only at 40px, starting from 48px, takes 8
        // passes.
        while (trySize > minTextSize && testPaint.measureText(shown.toString()) > availableWidth) {
            trySize -= 1;
            testPaint.setTextSize(trySize);
        }
        // The loop can step past the minimum: with a 31.5px minimum it stops at 31, and the max
        // brings it back to 31.5.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(trySize, minTextSize));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change can alter the fit, so height-only changes are skipped.
        if (w != oldw) {
            refitText(getText(), w);
        }
    }
}
