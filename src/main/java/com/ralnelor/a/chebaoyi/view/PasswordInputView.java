/*
 * Draws an EditText as six boxes, with one dot for each typed character instead of the character
 * itself. onDraw never calls super, so the text, hint and cursor are not drawn. The input type and
 * a length filter limit input to six numeric characters.
 */
package com.ralnelor.a.chebaoyi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-box payment password field: digits only, at most six, each typed digit drawn as a dot in
 * its box; the text itself is never shown.
 */
public class PasswordInputView extends AppCompatEditText {
    private static final int PASSWORD_LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Replaces any filters set from layout attributes with the six-character limit alone.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#B0B3B4"));
        // The 2-pixel stroke is centred on the box edge, so the 1-pixel inset in onDraw keeps the
        // border inside the view.
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Splits the width into six equal boxes; a view 600 px wide gives boxes 100 px wide.
        float boxWidth = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Each box is inset by one pixel on every side; box 2 of a 600 by 90 view spans x 201
            // to 299 and y 1 to 89.
            rect.set(i * boxWidth + 1, 1, (i + 1) * boxWidth - 1, height - 1);
            canvas.drawRect(rect, borderPaint);
            if (i < typed) {
                // The dot radius is an eighth of the box's shorter side; a 100 by 90 box gives
                // 11.25.
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(boxWidth, height) / 8, dotPaint);
            }
        }
    }
}
