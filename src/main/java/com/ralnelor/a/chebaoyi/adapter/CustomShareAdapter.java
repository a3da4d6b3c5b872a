/*
 * Lists share templates, each row showing an icon, an optional hot label, the name with the
 * address, a title, a description and two bottom captions. Rows reuse a ShareHolder stored in the
 * row tag, so view lookups happen only when a row is inflated. Both images are set on Fresco
 * SimpleDraweeViews.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.CustomShareBean;
import com.ralnelor.a.chebaoyi.util.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

//自定义model
public class CustomShareAdapter extends BaseAdapter{
    private final Context mContext;

    /**
     * Used as given with no null check, so the list must be non-null.
     */
    private final List<CustomShareBean> mList;


    class ShareHolder {
        TextView tvName, tvTitle, tvDesc, tvSave, tvImport;
        SimpleDraweeView iv, iv_laber;
    }

    public CustomShareAdapter(Context context, List<CustomShareBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareHolder holder = null;
        if (convertView == null) {
            holder = new ShareHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_share, null);

            holder.iv = convertView.findViewById(R.id.iv_logo);
            holder.iv_laber = convertView.findViewById(R.id.iv_laber);
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvTitle = convertView.findViewById(R.id.title);
            holder.tvDesc = convertView.findViewById(R.id.tv_desc);
            holder.tvSave = convertView.findViewById(R.id.tv_left);
            holder.tvImport = convertView.findViewById(R.id.tv_right);
            convertView.setTag(holder);
        } else {
            holder = (ShareHolder) convertView.getTag();
        }
        // setImageURI with the icon url string lets the drawee fetch and show the image itself.
        holder.iv.setImageURI(mList.get(position).getIconUrl());

        // Visibility follows isLabel on every bind, so a recycled row drops a label it showed
        // before. The hot label image is loaded either way and appears only when the view is
        // visible.
        holder.iv_laber.setVisibility(mList.get(position).isLabel() ? View.VISIBLE : View.GONE);
        FrescoUtils.loadDrawable(holder.iv_laber, R.drawable.ic_hot_lable);

        // Name and address are joined by two spaces; for example, name Shop and address Beijing
        // display as Shop  Beijing.
        holder.tvName.setText(mList.get(position).getName() + "  " + mList.get(position).getAddress());
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvDesc.setText(mList.get(position).getContent());
        holder.tvSave.setText(mList.get(position).getBottomLeft());
        holder.tvImport.setText(mList.get(position).getBottomRight());
        return convertView;
    }
}
