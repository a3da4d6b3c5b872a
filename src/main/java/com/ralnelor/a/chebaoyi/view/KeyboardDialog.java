/*
 * Shows a full-width dialog at the bottom of the screen with a numeric pad for entering a
 * six-digit code. Digits 1–9 come from a three-column RecyclerView, while zero and undo are
 * separate views. The digits typed so far are kept in psw, and each one is echoed into one of six
 * TextViews by its position. When the sixth digit arrives, a PwdInputCallbackBean tagged
 * "inputFinish" and carrying the digits is posted on the default EventBus, and the dialog closes.
 * onCreate must call findViews, initData and setLinster in that order, because the listeners are
 * attached to the adapter that initData creates.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.KeyboardAdapter;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class KeyboardDialog extends Dialog {
    private final Context context;
    private RecyclerView rvKeyboard;
    private TextView tvZero, tvPsd;
    private RelativeLayout rlUndo;
    private TextView tvFirstNum, tvSecondNum, tvThirdNum, tvFourthNum, tvFifthNum, tvSixthNum;
    private ArrayList<String> keyboardList;
    /**
     * Its length is the number of filled slots, from 0 to 6. inputNum and deleteNum keep it in
     * step with the six TextViews.
     */
    private String psw = "";
    private KeyboardAdapter adapter;
    private OnDialogClick mDialogClick;

    public interface OnDialogClick {
        void onClick(View v);
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        mDialogClick = onDialogClick;
    }

    public KeyboardDialog(Context context) {
        super(context, R.style.keyboard_dialog);
        this.context = context;
        this.setCanceledOnTouchOutside(true);//设置该dialog.setCanceledOnTouchOutside()为true时，在dialog周围的空白部分点击, dialog会自动消失
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置动画
        window.setWindowAnimations(R.style.keyboard_dialog_anim);
        //设置对话框布局
        setContentView(R.layout.dialog_keyboard);

        // 设置宽度为屏宽、靠近屏幕底部。
        WindowManager.LayoutParams layLayoutParams = window.getAttributes();
        layLayoutParams.gravity = Gravity.BOTTOM;
        layLayoutParams.width = ScreenUtils.getScreenWidth();
        layLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        findViews();
        initData();
        setLinster();
    }

    private void findViews() {
        rvKeyboard = findViewById(R.id.rv_keyboard);
        tvZero = findViewById(R.id.tv_zero);
        rlUndo = findViewById(R.id.rl_undo);
        tvFirstNum = findViewById(R.id.tv_first_num);
        tvSecondNum = findViewById(R.id.tv_second_num);
        tvThirdNum = findViewById(R.id.tv_third_num);
        tvFourthNum = findViewById(R.id.tv_fourth_num);
        tvFifthNum = findViewById(R.id.tv_fifth_num);
        tvSixthNum = findViewById(R.id.tv_sixth_num);
        tvPsd = findViewById(R.id.tv_forget_psw);
    }

    private void initData() {
        keyboardList = new ArrayList<>();
        // Holds "1" to "9" at positions 0 to 8, so a clicked position plus one is the digit.
        for (int i = 1; i < 10; i++) {
            keyboardList.add("" + i);
        }
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        rvKeyboard.setLayoutManager(manager);
        adapter = new KeyboardAdapter(keyboardList);
        rvKeyboard.setAdapter(adapter);
        rvKeyboard.addItemDecoration(new MyItemDecoration());
    }

    private void setLinster() {
        adapter.setOnItemClickListener(new KeyboardAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // For example, position 4 in the grid enters "5".
                inputNum(position + 1 + "");
            }
        });
        tvZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputNum("0");
            }
        });
        rlUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteNum();
            }
        });
        tvPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set it runs instead of dismiss, so closing the dialog is then
                // up to the listener.
                if (mDialogClick != null) {
                    mDialogClick.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    private void deleteNum() {
        // Clears the most recently filled slot and drops the last character of psw. Lengths 1 to 5
        // are handled. Length 0, and any other length, changes nothing.
        switch (psw.length()) {
            case 1:
                tvFirstNum.setText("");
                psw = "";
                break;
            case 2:
                tvSecondNum.setText("");
                psw = psw.substring(0, 1);
                break;
            case 3:
                tvThirdNum.setText("");
                psw = psw.substring(0, 2);
                break;
            case 4:
                tvFourthNum.setText("");
                psw = psw.substring(0, 3);
                break;
            case 5:
                tvFifthNum.setText("");
                psw = psw.substring(0, 4);
                break;
            default:
                break;
        }
    }

    private void inputNum(String s) {
        // Fills the slot whose index equals the current length, then appends the digit. For
        // example, with "12" entered, a "7" goes into the third view and psw becomes "127".
        switch (psw.length()) {
            case 0:
                tvFirstNum.setText(s);
                break;
            case 1:
                tvSecondNum.setText(s);
                break;
            case 2:
                tvThirdNum.setText(s);
                break;
            case 3:
                tvFourthNum.setText(s);
                break;
            case 4:
                tvFifthNum.setText(s);
                break;
            case 5:
                tvSixthNum.setText(s);
                break;
            default:
                break;
        }
        psw = psw + s;
        // Fires exactly when the sixth digit lands, sending the full code and then closing.
        if (psw.length() == 6) {
            EventBus.getDefault().post(new PwdInputCallbackBean("inputFinish", psw));
            dismiss();
        }
    }
}
