/*
 * Shows a list of OptionsBean in a dialog and hands the tapped one to the caller through
 * OnDialogClick. The constructors only keep the lists and the title. The views are found and the
 * adapter is built in onCreate, which runs on the first show(). mList always holds the list on
 * screen and mOtherList the hidden one, so the switch link swaps them and the tap handler reads
 * from whichever is shown.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.SpinerAdapter;
import com.ralnelor.a.chebaoyi.model.OptionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Titled list dialog of options. Picking an item reports its position and option and closes the
 * dialog. Given a second list (models matched the other way), a link switches between the two.
 */
public class AutoModelDialog extends Dialog {
    private Context mContext;
    private String myTitle;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvSwitch;
    private List<OptionsBean> mList;
    /**
     * Starts empty so that, without a second list, the switch link stays hidden and a swap has
     * nothing to bring in.
     */
    private List<OptionsBean> mOtherList = new ArrayList<>();
    private MyListView myListView;
    private OnDialogClick onDialogClick;
    private OnDialogClickLeft onDialogClickLeft;

    public AutoModelDialog(Context context, List<OptionsBean> listDatas, String title) {
        super(context, R.style.share_dialog);
        mContext = context;
        mList = listDatas;
        myTitle = title;
    }

    public AutoModelDialog(Context context, List<OptionsBean> listDatas) {
        this(context, listDatas, "请选择车型");
    }

    public AutoModelDialog(Context context, List<OptionsBean> listDatas, List<OptionsBean> listOthers) {
        this(context, listDatas);
        // A null second list keeps the empty default, so the dialog behaves as if it were built
        // with one list.
        if (listOthers != null) {
            mOtherList = listOthers;
        }
    }

    /**
     * Call after show(): the views are looked up in onCreate. An empty message hides its line.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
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
        tvMessage = (TextView) findViewById(R.id.tv_message);
        tvSwitch = (TextView) findViewById(R.id.tv_switch);
        // The adapter starts with the current mList; refreshData later hands it the swapped list
        // together with the index to mark.
        final SpinerAdapter spinerAdapter = new SpinerAdapter(mContext, mList);
        myListView.setAdapter(spinerAdapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Without a listener, a tap neither reports the option nor closes the dialog.
                if (onDialogClick != null) {
                    onDialogClick.onClick(view, position, mList.get(position));
                    AutoModelDialog.this.dismiss();
                }
            }
        });
        // The option marked selected shows as chosen before any tap, else index 0.
        spinerAdapter.refreshData(mList, selectedIndex(mList));
        tvSwitch.setVisibility(mOtherList.isEmpty() ? View.GONE : View.VISIBLE);
        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swapping rather than copying means a second tap brings the first list back, and
                // mList.get(position) in the tap handler keeps reading the list now shown.
                List<OptionsBean> shown = mList;
                mList = mOtherList;
                mOtherList = shown;
                spinerAdapter.refreshData(mList, selectedIndex(mList));
            }
        });
    }

    /**
     * The first option marked selected wins; with none marked, or with an empty list, index 0 is
     * returned.
     */
    private static int selectedIndex(List<OptionsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    public interface OnDialogClickLeft {
        void onClick(View view);
    }

    public interface OnDialogClick {
        void onClick(View view, int position, OptionsBean optionsBean);
    }
}
