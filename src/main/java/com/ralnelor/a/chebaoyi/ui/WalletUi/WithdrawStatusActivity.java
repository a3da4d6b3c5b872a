/*
 * Shows the outcome of a withdrawal request, chosen by the boolean "status" extra of the launching
 * intent: true reveals the success icon with a processing-time notice, and false reveals the
 * failure icon with the "amount" and "msg" extras. onCreate binds the views first, then fills them
 * from the intent, then wires the bottom button, because setViews relies on the fields that
 * findViews assigns. The button closes the screen, and when the status is successful it first
 * posts an "update"/"0" PwdInputCallbackBean on the default EventBus so any registered wallet
 * screen can refresh.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;
import com.ralnelor.a.chebaoyi.util.Constants;

import org.greenrobot.eventbus.EventBus;

public class WithdrawStatusActivity extends AppCompatActivity {

    private TextView mTvSuccess, mTvFail, mTvmsg, mTvBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_status);
        findViews();
        setViews();
        setLinster();
    }

    private void setLinster() {
        mTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a "status" extra the button does nothing; the default of true is never
                // used, because the extra is known to exist here.
                if (getIntent()!=null&&getIntent().hasExtra("status")){
                    if (getIntent().getBooleanExtra("status",true)){
                        //刷新钱包页面
                        EventBus.getDefault().post(new PwdInputCallbackBean("update","0"));
                    }
                    finish();
                }
            }
        });
    }

    private void findViews() {
        //标题
        View view = findViewById(R.id.title_eithdraw_status);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        // The title follows the "status" extra, reading as success when the extra is absent.
        tvTitle.setText(getIntent()!=null&&!getIntent().getBooleanExtra("status",true)?"提现失败":"提现成功");
        ImageView ivBack = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView ivSobot = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);
        ivSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WithdrawStatusActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });

        mTvSuccess = (TextView) findViewById(R.id.tv_success);
        mTvFail = (TextView) findViewById(R.id.tv_fail);
        mTvSuccess.setTypeface(Constants.iconfont);
        mTvFail.setTypeface(Constants.iconfont);
        mTvmsg = (TextView) findViewById(R.id.tv_msg);
        mTvBtn = (TextView) findViewById(R.id.btn);
    }

    private void setViews() {
        if (getIntent()!=null&&getIntent().hasExtra("status")){
            // Exactly one of the two icon views is made visible; if "status" is absent neither is,
            // and the message keeps whatever the layout gives it.
            if (getIntent().getBooleanExtra("status",true)){
                mTvSuccess.setVisibility(View.VISIBLE);
                mTvmsg.setText("提现申请已提交，等待银行处理。\n当天15:30前发起提现，预计2个工作日内到账。\n（除法定节假日外）");
            }else{
                mTvFail.setVisibility(View.VISIBLE);
                mTvmsg.setText("提现金额："+getIntent().getStringExtra("amount")+"元\n"+"失败原因："+getIntent().getStringExtra("msg"));
            }
        }
    }
}
