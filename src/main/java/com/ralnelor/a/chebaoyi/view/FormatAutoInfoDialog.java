/*
 * Shows a titled dialog that lists option items and reports the tapped position to a callback
 * before closing. The list and title are fixed at construction and bound to views in onCreate, so
 * they cannot be changed afterwards through this class.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.SpinerAdapter;
import com.ralnelor.a.chebaoyi.model.OptionsBean;

import java.util.List;

public class FormatAutoInfoDialog extends Dialog {
    private final Context mContext;
    private TextView tvTitle;
    private MyListView myListView;
    private final List<OptionsBean> mList;
    private final String myTitle;
    private OnDialogClick onDialogClick;
    private OnDialogClickLeft onDialogClickLeft;

    public interface OnDialogClickLeft {
        void onClick(View view);
    }

    public interface OnDialogClick {
        void onClick(View view, int position);
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public void setOnDialogClickLeft(OnDialogClickLeft onDialogClickLeft) {
        this.onDialogClickLeft = onDialogClickLeft;
    }


    /**
     * The caller's list reference is stored and passed to the adapter, so positions reported later
     * index into that same list.
     */
    public FormatAutoInfoDialog(Context context, List<OptionsBean> list, String title) {
        super(context, R.style.share_dialog);
        this.mContext = context;
        this.mList = list;
        this.myTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_model);
        myListView = (MyListView) findViewById(R.id.lv);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(myTitle);
        SpinerAdapter sa = new SpinerAdapter(mContext, mList);
        myListView.setAdapter(sa);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a callback, a tap does nothing and the dialog stays open. With one, the
                // callback receives the row index within mList before dismissal: tapping the third
                // row reports 2.
                if (onDialogClick != null) {
                    onDialogClick.onClick(view, position);
                    dismiss();
                }
            }
        });
        // The adapter is refreshed with the same list after the click handler is in place.
        sa.refreshData(mList, 0);
    }
}
