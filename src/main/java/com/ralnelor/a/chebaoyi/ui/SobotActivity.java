package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Customer-service chat. The chat runs on an outside service that isn't available here, so the
 * screen only says so.
 */
public class SobotActivity extends BaseInputActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvNotice = new TextView(this);
        tvNotice.setGravity(Gravity.CENTER);
        tvNotice.setText("在线客服暂不可用，请致电客服热线");
        setContentView(tvNotice);
    }
}
