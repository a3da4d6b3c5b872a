/*
 * Draws an animated gauge: a fixed 240-degree track, a progress arc over it, a filled inner
 * circle, and three centred text lines (a title, a yuan amount with two decimals and a
 * stopped-days count). setCurrentCount is the entry point: it records the inputs, picks
 * numberTextSize, turns the value into a sweep angle and starts ValueAnimators that move
 * currentAngleLength, amount, stoppedDays and mTitle from 0 toward their targets over
 * animationLength milliseconds. Each animation frame writes its field and calls invalidate(), and
 * onDraw reads those fields, so the picture follows the animation. Until setCurrentCount is
 * called, the fields keep their zero defaults.
 */
package com.ralnelor.a.chebaoyi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.ralnelor.a.chebaoyi.R;

public class StepArcView extends View {
    /**
     * Stroke width in raw pixels, not dp; it also insets the arc's oval so the stroke is not
     * clipped at the view edge.
     */
    private final float borderWidth = 12;

    /**
     * Set by setTextSize and used only as the size passed to getFontHeight, which shifts the title
     * and day lines down; it does not size the drawn amount.
     */
    private float numberTextSize = 0;

    private String stepNumber = "0";

    /**
     * Compared only with 0 in drawTextInfo to choose the title; animated from 0 toward the
     * caller's title.
     */
    private float mTitle;

    /**
     * Android measures angles clockwise from 3 o'clock, so a start of 150 plus a 240 sweep ends at
     * 390, which is 30 degrees, leaving a 120-degree opening at the bottom.
     */
    private final float startAngle = 150;

    private final float angleLength = 240;

    /**
     * Sweep of the progress arc, driven by arcAnimation; 0 draws nothing.
     */
    private float currentAngleLength = 0;

    private final int animationLength = 1000;

    private double amount = 0.00;

    private double stoppedDays = 0.00;

    private int currentDay = 0;

    private final double currentAmount = 0.00;

    public StepArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepArcView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is a square the width of the view, inset by borderWidth on each side, so the
        // arcs fit only when the height is at least the width.
        int center = getWidth() / 2;
        RectF oval = new RectF(borderWidth, borderWidth, center * 2 - borderWidth, center * 2 - borderWidth);
        // Drawing order matters: later calls paint over earlier ones, so the progress arc lies on
        // the track and the text is drawn after the inner circle.
        drawArcYellow(canvas, oval);// 圆弧
        drawArcRed(canvas, oval);// 圆弧
        drawCircle(canvas);// 内圆
        drawTextInfo(canvas, center);
        drawTextNumber(canvas, center);
        drawTextStepString(canvas, center);
    }

    /**
     * 绘制数据说明
     *
     * @param canvas arc画布
     * @param center 画布居中
     */
    private void drawTextInfo(Canvas canvas, float center) {
        Paint p2 = new Paint();
        p2.setTextSize(dipToPx(24));
        p2.setTextAlign(Paint.Align.CENTER);
        p2.setAntiAlias(true);
        p2.setColor(getResources().getColor(R.color.green));

        String stringInfo = "";
        // Exact comparison with 0: only a zero title selects the cumulative-savings label; any
        // other value selects the this-time label.
        if (mTitle == 0) {
            stringInfo = "累计节省";
        } else {
            stringInfo = "本次节省";
        }
        Rect bounds = new Rect();
        p2.getTextBounds(stringInfo, 0, stringInfo.length(), bounds);
        // The baseline starts a quarter of the way down and is pushed lower by this label's own
        // height and by the height of stepNumber at numberTextSize.
        canvas.drawText(stringInfo, center, getHeight() / 4 + bounds.height() + getFontHeight(numberTextSize), p2);
    }

    /**
     * 绘制内圆
     *
     * @param canvas 画布
     */
    private void drawCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.grey_bg));
        // Radius is two fifths of the width, centred on the same point as the arcs, whose radius
        // is about half the width minus borderWidth.
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() * 2 / 5, paint);
    }

    /**
     * 绘制一个不变的底圆弧
     *
     * @param canvas 画布
     * @param oval   画布背景
     */
    private void drawArcYellow(Canvas canvas, RectF oval) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.darkgrey_bg));
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // The track stroke is 4px thinner than the progress stroke, so the progress arc covers it
        // fully where they overlap.
        paint.setStrokeWidth(borderWidth - 4);// 圆弧的宽度
        canvas.drawArc(oval, startAngle, angleLength, false, paint);// 第四个参数是否带圆心
    }

    /**
     * 绘制表示进度的圆弧
     *
     * @param canvas 画布
     * @param oval   画布背景
     */
    private void drawArcRed(Canvas canvas, RectF oval) {
        Paint paint = new Paint();
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth);// 圆弧的宽度
        paint.setColor(getResources().getColor(R.color.green));
        canvas.drawArc(oval, startAngle, currentAngleLength, false, paint);// 第四个参数是否带圆心

    }

    /**
     * 绘制金额
     *
     * @param canvas arc画布
     * @param center 画布居中
     */
    private void drawTextNumber(Canvas canvas, float center) {
        Paint p = new Paint();
        p.setTextAlign(Paint.Align.CENTER);
        p.setAntiAlias(true);
        p.setTextSize(dipToPx(36));
        p.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        p.setColor(getResources().getColor(R.color.quote_text));
        Rect bounds = new Rect();
        // The vertical offset uses the height of stepNumber's text; the drawn string is the
        // animated amount with two decimals, so 12.5 is shown as ¥12.50.
        p.getTextBounds(stepNumber, 0, stepNumber.length(), bounds);
        canvas.drawText("¥" + String.format("%.2f", amount), center, (float) (getHeight() / 1.8 + bounds.height()), p);// 数值

    }

    /**
     * 绘制停驶天数
     *
     * @param canvas arc画布
     * @param center 画布居中
     */
    private void drawTextStepString(Canvas canvas, float center) {
        Paint p2 = new Paint();
        p2.setTextSize(dipToPx(16));
        p2.setTextAlign(Paint.Align.CENTER);
        p2.setAntiAlias(true);
        p2.setColor(getResources().getColor(R.color.black_text));
        String stepString = "停驶" + currentDay + "天";
        Rect bounds = new Rect();
        p2.getTextBounds(stepString, 0, stepString.length(), bounds);
        // The shown count is stoppedDays rounded by %.0f, so an animated 2.6 appears as 3;
        // stepString is only measured to get the offset.
        canvas.drawText("停驶" + String.format("%.0f", stoppedDays) + "天", center, (float) (getHeight() / 1.6 + bounds.height() + getFontHeight(numberTextSize)),
                p2);

    }

    /**
     * 获取字体高
     */
    public int getFontHeight(float fontSize) {
        // Measures the height of stepNumber's glyph bounds at the given size, so the result
        // depends on the last value passed to setCurrentCount.
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Rect bounds = new Rect();
        paint.getTextBounds(stepNumber, 0, stepNumber.length(), bounds);
        return bounds.height();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dipToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: at density 1, 1.5 gives 2 and -1.5 gives -2, instead of
        // truncating toward zero.
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }

    /**
     * maxCount is the value that fills the whole 240-degree track, and a currentCount above it is
     * clamped; for example, max 100 and current 25 give a 60-degree sweep. stepNumber and the text
     * size are taken from the value before clamping.
     */
    public void setCurrentCount(double maxCount, double currentCount, int day,float title) {
        this.stepNumber = "" + currentCount + "";
        this.currentDay = day;
        this.mTitle = title;
        setTextSize(currentCount);
        if (currentCount > maxCount) {
            currentCount = maxCount;
        }
        float rateOfDval = (float) currentCount;
        float rateOfAngle = (float) (rateOfDval / maxCount) * 240;
        // The arc animates only for a zero title with a non-negative count; otherwise
        // currentAngleLength keeps its previous value.
        if (title == 0&&currentCount>=0) {
            arcAnimation(0, rateOfAngle);
        }
        AmountAnimation(0, (float) currentCount);
        DayAnimation(0, day);
        TitleAnimation(0, title);
    }
    /**
     * 标题状态的动画
     */
    private void TitleAnimation(int titleStart, float titleEnd) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(titleStart, titleEnd);
        valueAnimator.setDuration(animationLength);
        valueAnimator.setTarget(mTitle);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTitle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }
    /**
     * 停驶天数正在增长的动画
     */
    private void DayAnimation(float dayStart, int dayEnd) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(dayStart, dayEnd);
        valueAnimator.setDuration(animationLength);
        valueAnimator.setTarget(stoppedDays);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                stoppedDays = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * 金额正在增长的动画
     */
    private void AmountAnimation(float dayStart, float dayEnd) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(dayStart, dayEnd);
        valueAnimator.setDuration(animationLength);
        valueAnimator.setTarget(amount);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                amount = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * 圆弧正在增长的动画
     *
     * @param start 起始弧度
     * @param end   终止弧度
     */
    private void arcAnimation(float start, float end) {
        ValueAnimator valueAnimator;
        // A zero or negative end is replaced by 0.01 degrees, so with round caps the arc ends as a
        // small dot instead of disappearing.
        if (end <= 0) {
            valueAnimator = ValueAnimator.ofFloat(start, Float.valueOf(String.valueOf(0.01)));// 起始弧度
        } else {
            valueAnimator = ValueAnimator.ofFloat(start, end);// 起始弧度
        }
        valueAnimator.setDuration(animationLength);
        valueAnimator.setTarget(currentAngleLength);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat yields Float values, so the cast holds; invalidate() schedules onDraw
                // with the new sweep.
                currentAngleLength = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * 根据数值的长度判断数字字体显示的大小
     */
    public void setTextSize(double maxCount) {
        // Length of the double's string form: 12.5 has 4 characters (50dp), 100.0 has 5 (40dp) and
        // 1234567.0 has 9 (25dp).
        int length = String.valueOf(maxCount).length();
        if (length <= 4) {
            numberTextSize = dipToPx(50);
        } else if (length > 4 && length <= 6) {
            numberTextSize = dipToPx(40);
        } else if (length > 6 && length <= 8) {
            numberTextSize = dipToPx(30);
        } else if (length > 8) {
            numberTextSize = dipToPx(25);
        }
    }
}
