/*
 * Shows push messages with title, content and creation time, styling each row as read or unread.
 * Read rows get lighter text colours and a hidden red dot; unread rows get darker text and a
 * visible dot. Taps and long presses are forwarded with the row's position to one
 * OnItemClickListener. The constructor takes the notification message screen and keeps the message
 * list by reference.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.jpush.PushMessage;
import com.ralnelor.a.chebaoyi.ui.NotificationMessageActivity;

import java.util.ArrayList;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<PushMessage> data;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    /**
     * Both row handlers call this directly, so it must be set before any row can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param list    消息数据
     */
    public NotificationListAdapter(NotificationMessageActivity context, ArrayList<PushMessage> list) {
        mContext = context;
        data = list;
    }

    /**
     * 创建新的view
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_message, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定 view,主要是填充数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.massageTitle.setText(data.get(position).getTitle());
        holder.massageContent.setText(data.get(position).getContent());
        holder.dateTime.setText(data.get(position).getCreateTime());
        // Both branches set every colour and the dot, since a recycled holder may carry the other
        // state. INVISIBLE keeps the dot's space, so the text does not shift between read and
        // unread rows.
        if (data.get(position).isHasRead()) {
            holder.massageTitle.setTextColor(Color.parseColor("#595C65"));
            holder.massageContent.setTextColor(Color.parseColor("#B0B3B4"));
            holder.redPoint.setVisibility(View.INVISIBLE);
        } else {
            holder.massageTitle.setTextColor(Color.parseColor("#191C20"));
            holder.massageContent.setTextColor(Color.parseColor("#595C65"));
            holder.redPoint.setVisibility(View.VISIBLE);
        }

        //为ItemView 设置监听器
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was last bound.
                onItemClickListener.onItemClick(v, position); // 点击事件
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongItemClick(v, position); // 长按事件
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });

    }

    /**
     * 获取存储数据的总数
     *
     * @return return 条目数
     */
    @Override
    public int getItemCount() {
        return data.size() == 0 ? 0 : data.size();
    }

    //自定义viewholder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView massageTitle;
        private final TextView massageContent;
        private final TextView dateTime;
        private final ImageView redPoint;
        private final ImageView rightArrow;

        public ViewHolder(View view) {
            super(view);
            massageTitle = view.findViewById(R.id.tv_messagetitle);
            massageContent = view.findViewById(R.id.tv_massagecontent);
            dateTime = view.findViewById(R.id.tv_datetime);
            redPoint = view.findViewById(R.id.im_redpoint);
            rightArrow = view.findViewById(R.id.im_rightarrow);
        }
    }


}
