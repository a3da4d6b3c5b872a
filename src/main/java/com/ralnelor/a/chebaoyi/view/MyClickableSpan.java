/*
 * A clickable text span that draws its text in a fixed color and starts an activity when tapped. A
 * non-empty url produces a VIEW intent for that address; otherwise an explicit intent is built for
 * intentClass, with the bundle as extras when one was given.
 */
package com.ralnelor.a.chebaoyi.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickableSpan extends ClickableSpan {
    Context context;
    String text;
    String url;
    Class<?> intentClass;
    Bundle bundle;

    public MyClickableSpan(String text, Context context, Class<?> intentClass) {
        this.text = text;
        this.context = context;
        this.intentClass = intentClass;
    }

    public MyClickableSpan(String text, Context context, Class<?> intentClass, Bundle bundle) {
        this.text = text;
        this.context = context;
        this.intentClass = intentClass;
        this.bundle = bundle;
    }

    public MyClickableSpan(String text, Context context, String url) {
        super();
        this.text = text;
        this.context = context;
        this.url=url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the color is set and super is not called, so the span is drawn without
        // ClickableSpan's default underline.
        ds.setColor(Color.parseColor("#02d698"));
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent();
        // The url takes precedence. With a non-empty url, intentClass and bundle are ignored.
        if (!TextUtils.isEmpty(url)) {
            mIntent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            mIntent.setData(content_url);
        } else {
            if (intentClass != null) {
                mIntent.setClass(context, intentClass);
            }
            if (bundle != null) {
                mIntent.putExtras(bundle);
            }
        }
        // The launch uses the context passed to the constructor.
        context.startActivity(mIntent);
    }
}
