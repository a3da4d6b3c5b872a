package com.ralnelor.a.chebaoyi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view built in code for the upload screens; it keeps the aspect ratio of its picture when
 * the width is fixed and the height wraps.
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }
}
