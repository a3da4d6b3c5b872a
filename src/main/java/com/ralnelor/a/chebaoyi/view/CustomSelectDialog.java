/*
 * A bottom sheet list of strings that reports the tapped position and then closes. The strings are
 * copied into listData at construction. onCreate pins the window to the bottom at full width, then
 * feeds listData to SelectAdapter, which inflates one row per string and reuses rows through a
 * ViewHolder tag. Tapping a row calls the optional OnDialogItemSelectListener with that row's
 * index and then dismisses. The cancel text, back presses and outside touches only dismiss.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSelectDialog extends Dialog {

    private TextView tvCancel;
    private ListView listView;

    private OnDialogItemSelectListener onDialogItemSelectListener;

    /**
     * Owned copy of the caller's list. The adapter reads this same instance, so later changes to
     * the caller's list do not reach the rows.
     */
    List<String> listData = new ArrayList<String>();
    private int selector = -1;

    public CustomSelectDialog(Context context) {
        super(context, R.style.topleft_topright_corners_dialog);
    }

    /**
     * A null list leaves listData empty, which gives a sheet with no rows but a working cancel
     * text.
     */
    public CustomSelectDialog(Context context, List<String> listData) {
        super(context, R.style.topleft_topright_corners_dialog);
        if (listData != null) {
            this.listData.addAll(listData);
        }
    }

    public void setOnDialogItemSelectListener(OnDialogItemSelectListener onDialogItemSelectListener) {
        this.onDialogItemSelectListener = onDialogItemSelectListener;
    }

    public void setSelectPosition(int position) {
        this.selector = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_select);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the sheet span the
        // screen width and grow with the number of rows.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(wl);
        tvCancel = (TextView) findViewById(R.id.tv_dialogselect_cancel);
        listView = (ListView) findViewById(R.id.lv_dialogselect);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        SelectAdapter adapter = new SelectAdapter(getContext(), listData);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onDialogItemSelectListener != null) {
                    // position is the index into the list given at construction; for example,
                    // tapping the first row passes 0.
                    onDialogItemSelectListener.onClick(view, position);
                }
                // Dismiss follows the callback, so a selection always closes the sheet, whether or
                // not a listener is set.
                CustomSelectDialog.this.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSelectDialog.this.dismiss();
            }
        });
    }

    public interface OnDialogItemSelectListener {
        void onClick(View view, int position);
    }

    public interface OnDialogClickLeft {
        void onClick(View view);
    }

    class SelectAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private final List<String> mList;
        private final Context mContext;
        /**
         * Keeps the list reference without copying it, so getCount and getView always reflect
         * listData.
         */
        public SelectAdapter(Context context, List<String> list) {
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
            // Row ids are just positions; for example, the third row gets id 2.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no recycled row, so one is inflated and its
            // TextView is cached in the tag. Otherwise the cached holder is reused, which avoids
            // findViewById on every scroll.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.item_dialog_customselect, null);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_item_dialogselect);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(mList.get(position));
            return convertView;
        }
        class ViewHolder{
            public TextView textView;
        }
    }
}
