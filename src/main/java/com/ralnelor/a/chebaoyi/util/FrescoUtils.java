package com.ralnelor.a.chebaoyi.util;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco 加载
 */
public final class FrescoUtils {

    private FrescoUtils() {
    }

    /** Shows a drawable of the app (a GIF animates) in the view. */
    public static void loadDrawable(SimpleDraweeView view, int drawableId) {
        view.setImageURI(UriUtil.getUriForResourceId(drawableId));
    }
}
