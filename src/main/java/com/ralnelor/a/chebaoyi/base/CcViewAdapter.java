/*
 * Data-binding adapters that let layout XML set a view's enabled state, connect SmartRefreshLayout
 * refresh and load-more to BindingCommands, and load images by resource id or by URL through Glide
 * or Fresco's SimpleDraweeView.
 */
package com.ralnelor.a.chebaoyi.base;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CcViewAdapter {
    @BindingAdapter(value = "enableCommand")
    public static void enableCommand(View view, Boolean enable) {
        // A null binding value throws a NullPointerException when unboxed here, so the bound
        // expression has to yield true or false.
        view.setEnabled(enable);
    }

    /**
     * 刷新和加载的监听
     *
     * @param smartRefreshLayout
     * @param onRefreshCommand
     * @param onLoadMoreCommand
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void onRefreshAndLoadMoreCommand(SmartRefreshLayout smartRefreshLayout,
                                                   final BindingCommand onRefreshCommand,
                                                   final BindingCommand onLoadMoreCommand) {
        // One listener covers both events. With requireAll = false, either command may be unbound
        // and arrive as null, and the checks below then skip it.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute();
                }
            }
        });
    }


    @BindingAdapter(value = "drawableId")
    public static void setImageRes(ImageView iv, int res) {
        Glide.with(iv.getContext()).load(res).into(iv);
    }

    /**
     * Both this method and setGlideUrl bind imageUrl. Data binding picks the adapter whose view
     * type matches most closely, so a SimpleDraweeView loads through Fresco and any other
     * ImageView through Glide.
     */
    @BindingAdapter(value = "imageUrl")
    public static void setSimpleDraweeViewUrl(SimpleDraweeView iv, String url) {
        iv.setImageURI(url);
    }

    @BindingAdapter(value = "imageUrl")
    public static void setGlideUrl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
