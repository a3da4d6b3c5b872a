/*
 * Shows each OptionsBean's text as a RecyclerView row, colouring the row at index selector green
 * and the others grey. Each newly created item view gets this adapter as its click listener, and
 * onClick reads the position from the view's tag and passes it to the registered
 * OnItemClickListener. Clicks do not change the highlight here: callers set it with setSelector
 * and then refresh the adapter. OnCouponItemClick is only stored through its setter.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.OptionsBean;

import java.util.List;

public class SelectAutoModelsAdapter extends RecyclerView.Adapter<SelectAutoModelsAdapter.MyHolder> implements View.OnClickListener {

    private final Context context;
    private List<OptionsBean> list;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * -1 means no row is highlighted, since positions start at 0.
     */
    int selector = -1;
    private OnCouponItemClick onCouponItemClick;

    /**
     * A null list is not stored, so getItemCount then reports no items.
     */
    public SelectAutoModelsAdapter(Context context, List<OptionsBean> list) {
        this.context = context;
        if (list != null) {
            this.list = list;
        }
    }

    public void setOnCouponItemClick(OnCouponItemClick onCouponItemClick) {
        this.onCouponItemClick = onCouponItemClick;
    }

    /**
     * Only stores the index and does not notify, so the new highlight appears after the caller
     * refreshes the adapter.
     */
    public void setSelector(int selector) {
        this.selector = selector;

    }

    public int getSelector() {
        return selector;
    }


    @Override
    public void onClick(View v) {
        // The cast needs the clicked view to carry an Integer tag; onBindViewHolder writes it on
        // linearLayout while the listener is set on the item root, so the two must be the same
        // view.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnCouponItemClick {
        void onClick(View arg0, int arg1);
    }


    //自己定义一个回调接口来实现Click事件
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_selectautomodels, parent, false);
        MyHolder holder = new MyHolder(v);
        //为ItemView设置监听器
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The tag is rewritten on every bind so a recycled row reports its current position, not
        // the one it was created for.
        holder.linearLayout.setTag(position);
        holder.tvInfo.setText(list.get(position).getText());
        // Both branches set the colour so a recycled row never keeps the highlight of its earlier
        // position.
        if (selector == position) {
            holder.tvInfo.setTextColor(Color.parseColor("#02d698"));
        } else {
            holder.tvInfo.setTextColor(Color.parseColor("#999a9f"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound and onBindViewHolder never reads it.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvInfo;
        LinearLayout linearLayout;

        public MyHolder(View view) {
            super(view);
            tvInfo = (TextView) view.findViewById(R.id.tv_item_selectautomodels);
            linearLayout = (LinearLayout) view.findViewById(R.id.layout_item_selectautomodels);
        }
    }

    public long getItemId(int position) {
        return position;
    }

}
