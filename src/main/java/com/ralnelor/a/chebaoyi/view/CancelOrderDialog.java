/*
 * Bottom-anchored dialog that lists cancellation reasons, lets the user highlight one, and
 * confirms with the right button. The inner adapter draws each reason. When a row's text is
 * tapped, the adapter writes that position into the dialog's selector field and redraws, so only
 * that row is colored. The right button passes selector to OnDialogClickRight and dismisses the
 * dialog. selector stays -1 until a row is tapped, so confirming without a choice reports -1.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.CancelReason;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:取消意见请选择
 */

public class CancelOrderDialog extends Dialog {
    private Context mContext;
    private ListView listView;
    private Button btnRight;
    private OnDialogClickLeft onDialogClickLeft;
    private OnDialogClickRight onDialogClickRight;
    /**
     * Position of the highlighted reason, written by the adapter and read by the right button; -1
     * means none.
     */
    private int selector = -1;
    private List<CancelReason> listReasons = new ArrayList<>();

    /**
     * Leaves the reason list empty, so the list shows no rows.
     */
    public CancelOrderDialog(Context context) {
        super(context, R.style.cancleorder_dialog);
        mContext = context;
    }

    public CancelOrderDialog(Context context, List<CancelReason> listReason) {
        super(context, R.style.cancleorder_dialog);
        mContext = context;
        // Copies the entries into this dialog's own list, so later additions to the caller's list
        // don't reach the adapter.
        listReasons.addAll(listReason);
    }

    public void setOnDialogClickLeft(OnDialogClickLeft onDialogClickLeft) {
        this.onDialogClickLeft = onDialogClickLeft;
    }

    public void setOnDialogClickRight(OnDialogClickRight onDialogClickRight) {
        this.onDialogClickRight = onDialogClickRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_cancleorder);
        Window window = getWindow();
        WindowManager.LayoutParams converterParams = window.getAttributes();
        // Anchors the window to the bottom of the screen, full width and only as tall as its
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(converterParams);
        listView = (ListView) findViewById(R.id.lv_dialog_cancleorder);
        btnRight = (Button) findViewById(R.id.btn_diglogcancleorder_right);
        //取消原因
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The adapter gets this dialog's own list, the one filled by the constructor.
        listView.setAdapter(new CancleOrderAdapter(mContext, listReasons));
        // Row selection is handled by each row's text listener in the adapter, not by this item
        // listener.
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selector is passed as is, including -1 when nothing was chosen; the dialog is
                // dismissed with or without a callback.
                if (onDialogClickRight != null) {
                    onDialogClickRight.onClick(v, selector);
                    CancelOrderDialog.this.dismiss();
                } else {
                    CancelOrderDialog.this.dismiss();
                }
            }
        });
    }

    public interface OnDialogClickLeft {
        void onClick(View v);
    }

    public interface OnDialogClickRight {
        void onClick(View v, int positon);
    }

    /**
     * Inner class, so getView can read and write the dialog's selector field directly.
     */
    class CancleOrderAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private Context mContext;
        private List<CancelReason> mList;

        public CancleOrderAdapter(Context context, List<CancelReason> list) {
            this.layoutInflater = LayoutInflater.from(context);
            mContext = context;
            mList = list;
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
            viewHolder holder;
            // A recycled row reuses the holder stored in its tag instead of looking the text view
            // up again.
            if (convertView == null) {
                holder = new viewHolder();
                convertView = layoutInflater.inflate(R.layout.item_dialog_cancleorder, null);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_itam_dialog_cancleorder);
                convertView.setTag(holder);
            } else {
                holder = (viewHolder) convertView.getTag();
            }
            holder.textView.setText(mList.get(position).getReason());

            // The selected row is drawn green and every other row grey, so redrawing clears the
            // old highlight.
            if (selector == position) {
                holder.textView.setTextColor(Color.parseColor("#02d698"));
            } else {
                holder.textView.setTextColor(Color.parseColor("#595c65"));
            }

            // A new listener is bound on every getView, so the captured position matches the row
            // that a recycled view now shows.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selector = position;
                    // Redraws all rows so that only the newly tapped one is colored.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class viewHolder {
            public TextView textView;
        }
    }
}
