/*
 * Shows a list of Auto records as rows with a plate number and an owner, each row with edit and
 * delete buttons. onCreateViewHolder inflates a row and registers the adapter itself as that row's
 * click listener. The ViewHolder stores itself in the row's tag so onClick can recover the row's
 * current position. Edit opens NewAutoActivity with the row's Auto. Delete and whole-row clicks
 * are passed to optional listeners set from outside, which stay null until set.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.ui.NewAutoActivity;

import java.io.Serializable;
import java.util.List;

public class AutoAdapter extends RecyclerView.Adapter<AutoAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * The constructor keeps the caller's list without copying it, so the caller's changes appear
     * once the adapter is notified.
     */
    private List<Auto> mAutoList;
    private Context mContext;

    public AutoAdapter(Context context, List<Auto> autoList){
        mContext = context;
        mAutoList = autoList;
    }

    /**
     * Both listeners are optional; the click handlers check for null and do nothing when none has
     * been set.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnDeleteListener mDeleteListener = null;


    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public interface OnDeleteListener{
        void onDeleteClick(View view, int position);
    }

    //点击事件的处理
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener){
        mDeleteListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it, since the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_myauto, parent, false);
        ViewHolder holder = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //将position保存在mLayout的Tag中，以便点击时进行获取
        holder.mLayout.setTag(position);
        holder.tvNo.setText(mAutoList.get(position).getLicensePlateNo());
        holder.tvOwner.setText(mAutoList.get(position).getOwner());

        // INVISIBLE keeps the image's space in the row layout while not drawing it.
        holder.imgChoose.setVisibility(View.INVISIBLE);

        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the position at bind time, and the Auto at that position
                // is sent under the key "editauto"; the Auto must implement Serializable or the
                // cast throws ClassCastException.
                Intent in = new Intent();
                in.setClass(mContext,NewAutoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("editauto",(Serializable) mAutoList.get(position));
                in.putExtras(bundle);
                // mContext may not be an Activity, and starting an activity from a non-Activity
                // context needs the new-task flag.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(in);
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mDeleteListener){
                    // Passes the position captured when this row was last bound, not one read at
                    // click time.
                    mDeleteListener.onDeleteClick(view,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mAutoList.size();
    }

    /**
     * 处理item的点击事件
     */
    @Override
    public void onClick(View v) {
        if (null != mOnItemClickListener){
            // The clicked row view's tag is its holder, which knows the row's position.
            mOnItemClickListener.onItemClick(v,((ViewHolder) v.getTag()).getAdapterPosition());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvNo;
        TextView tvOwner;
        ImageView imgChoose;
        Button btnEdit;
        Button btnDelete;
        LinearLayout mLayout;
        public ViewHolder(View view){
            super(view);
            tvNo = (TextView)view.findViewById(R.id.tv_myauto_no);
            tvOwner = (TextView)view.findViewById(R.id.tv_myauto_owner);
            imgChoose = (ImageView)view.findViewById(R.id.img_myauto_choose);
            btnEdit = (Button)view.findViewById(R.id.btn_item_myauto_edit);
            btnDelete = (Button)view.findViewById(R.id.btn_item_myauto_delete);
            mLayout = (LinearLayout)view.findViewById(R.id.ll_auto);
            view.setTag(this);
        }
    }

    /**
     * 加载item的id
     */
    @Override
    public long getItemId(int position){
        // Ids equal positions, so a row's id changes when items are inserted or removed before it.
        return position;
    }
}
