/*
 * Shows the payment settings menu with two rows. "Edit" opens WalletPasswordActivity with "reSet"
 * true, so the old password is checked before a new one is set. "Forgot" opens
 * ForgetPasswordActivity with no extras. The title bar's back button finishes the screen, and its
 * other icon opens MessageSobotActivity. Unlike the other wallet screens it extends
 * AppCompatActivity directly.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;

public class WalletPaymentSetActivity extends AppCompatActivity {
    private RelativeLayout mLayoutedit;
    private RelativeLayout mLayoutfoget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentset);
        // findViews must run first, since setLinster attaches listeners to the two rows it looks
        // up.
        findViews();
        setLinster();


    }

    private void setLinster() {
        mLayoutedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletPaymentSetActivity.this, WalletPasswordActivity.class);
                // This flag makes WalletPasswordActivity start in its check-old-password layout
                // instead of the set layout.
                intent.putExtra("reSet", true);
                startActivity(intent);
            }
        });
        mLayoutfoget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletPaymentSetActivity.this, ForgetPasswordActivity.class));
            }
        });
    }

    private void findViews() {
        View view = findViewById(R.id.title_paymentset);
        // 放置的页面的名字
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("支付设置");
        // 返回按钮
        ImageView imgBack = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView img_titlecommon_sobot = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);

        img_titlecommon_sobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WalletPaymentSetActivity.this, MessageSobotActivity.class);

                startActivity(intent);
            }
        });
        mLayoutedit = (RelativeLayout) findViewById(R.id.rl_edit);
        mLayoutfoget = (RelativeLayout) findViewById(R.id.rl_foget);
    }
}
