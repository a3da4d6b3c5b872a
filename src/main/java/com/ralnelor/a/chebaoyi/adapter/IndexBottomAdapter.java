/*
 * Shows topic titles in a ListView, one TextView row per TopicInfoDetail, reusing recycled rows
 * through a holder kept in the view's tag.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.TopicInfoDetail;

import java.util.List;

public class IndexBottomAdapter extends BaseAdapter{


    private final Context mContext;
    private final List<TopicInfoDetail> mList;

    public IndexBottomAdapter(Context context, List<TopicInfoDetail> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        bottomHolder mHolder;
        // On first use the row is inflated without a parent and its TextView cached. Later calls
        // take the holder back from the tag.
        if(view==null){
            mHolder = new bottomHolder();
            view = View.inflate(mContext,R.layout.item_bottom,null);
            mHolder.mTextView = view.findViewById(R.id.tv);
            view.setTag(mHolder);
        }else{
            mHolder = (bottomHolder) view.getTag();
        }

        // Only the title is bound, so the item's other fields are not shown in the row.
        mHolder.mTextView.setText(mList.get(i).getTitle());
        return view;
    }

    class bottomHolder{
        private TextView mTextView;
    }
}
