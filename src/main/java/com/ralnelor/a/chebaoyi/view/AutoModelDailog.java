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

/**
 * Titled list dialog of options. Picking an item reports its position and closes the dialog.
 */
public class AutoModelDailog extends Dialog {
    private Context mContext;
    private String myTitle;
    private TextView tvTitle;
    private List<OptionsBean> mList;
    private MyListView myListView;
    private OnDialogClick onDialogClick;
    private OnDialogClickLeft onDialogClickLeft;

    /**
     * The list is kept by reference and handed to the adapter in onCreate, so it must be filled
     * before the dialog is shown.
     */
    public AutoModelDailog(Context context, List<OptionsBean> listDatas, String title) {
        super(context, R.style.share_dialog);
        mContext = context;
        mList = listDatas;
        myTitle = title;
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public void setOnDialogClickLeft(OnDialogClickLeft onDialogClickLeft) {
        this.onDialogClickLeft = onDialogClickLeft;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_car_model);
        myListView = (MyListView) findViewById(R.id.lv);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(myTitle);
        SpinerAdapter spinerAdapter = new SpinerAdapter(mContext, mList);
        myListView.setAdapter(spinerAdapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // With no OnDialogClick set, a tap neither reports nor dismisses; the dialog stays
                // open.
                if (onDialogClick != null) {
                    onDialogClick.onClick(view, position);
                    AutoModelDailog.this.dismiss();
                }
            }
        });
        // Selects index 0 up front, so the first option shows as chosen before any tap.
        spinerAdapter.refreshData(mList, 0);
    }

    public interface OnDialogClickLeft {
        void onClick(View view);
    }

    public interface OnDialogClick {
        void onClick(View view, int position);
    }
}
