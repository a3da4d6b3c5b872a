/*
 * Shows a bottom-anchored, full-width dialog with a grid of short labels split from one fixed
 * comma-separated string. Tapping a cell passes that label to the registered callback and closes
 * the dialog. The grid is filled in onCreate and the callback is read at click time, so the
 * callback may be set before or after showing.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.DifferentPlacesAreaAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * "异地代办"弹出框，列出各省级行政区简称
 */
public class DifferentPlacesDialog extends Dialog {
    private final Context mContext;
    private OnDialogClick onDialogClick;
    List<String> list;
    /**
     * Splitting on commas gives 31 one-character entries, one per grid cell.
     */
    private final String allProvince = "\u4eac,\u6d25,\u6e1d,\u6caa,\u5180,\u664b,\u8fbd,\u5409,\u9ed1,\u82cf,\u6d59,\u7696,\u95fd,\u8d63,\u9c81,\u8c6b,\u9102,\u6e58,\u7ca4,\u743c,\u5ddd,\u8d35,\u4e91,\u9655,\u7518,\u9752,\u8499,\u6842,\u5b81,\u65b0,\u85cf";

    public interface OnDialogClick {

        void onClick(View view, String province);
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public DifferentPlacesDialog(Context context) {
        super(context, R.style.differentplaces_dialog);
        list = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The no-title feature must be requested before setContentView; the window throws if
        // features are requested after content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setWindowAnimations(R.style.differentplaces_dialog);
        setContentView(R.layout.dialog_place);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The dialog takes the full screen width and a height fitted to the grid, and BOTTOM
        // gravity rests it on the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(params);
        MyGridView gv = (MyGridView) findViewById(R.id.gv);
        String provinces = allProvince;
        String[] name = provinces.split(",");
        // Entries are appended to the list created in the constructor. The adapter and the click
        // handler share that same list, so a grid position maps directly to its label.
        list.addAll(Arrays.asList(name));
        DifferentPlacesAreaAdapter differentPlacesAreaAdapter = new DifferentPlacesAreaAdapter(mContext, list);
        gv.setAdapter(differentPlacesAreaAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onDialogClick != null) {
                    onDialogClick.onClick(view, list.get(position));
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });

        setCancelable(true);
        // Both the back key and a touch outside close the dialog.
        setCanceledOnTouchOutside(true);
    }

}
