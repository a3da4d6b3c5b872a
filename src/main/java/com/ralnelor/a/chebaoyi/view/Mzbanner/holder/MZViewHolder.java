package com.ralnelor.a.chebaoyi.view.Mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: builds its view, then shows the item at a position of the page list.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
