/*
 * Shows one withdrawal question and its answer, chosen by the "question" extra from
 * WithdrawQuestionActivity and mapped in setViews. It reuses activity_question_detail, the same
 * layout as WalletQuestionDetailActivity, but extends AppCompatActivity directly and wires only
 * the back icon of the title bar.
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

public class WithdrawQuestionDetailActivity extends AppCompatActivity {

    private TextView mTvTitle, mTvDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        findViews();
        // With no extra, i stays 0, which matches no case in setViews.
        int i = 0;
        Intent intent = getIntent();
        if (intent.hasExtra("question")) {
            i = intent.getIntExtra("question", 0);
        }
        setViews(i);
    }

    /**
     * Cases 1 to 5 match rows 1 to 5 of the list screen; for example row 3 sends 3, which fills in
     * the wrong-card question. Any other value leaves both text views with the layout's own text.
     */
    private void setViews(int i) {
        switch (i) {
            case 1:
                mTvTitle.setText("发起提现后可以加急处理吗？");
                mTvDetail.setText("提现发起后不支持加急处理。\n为了保障资金安全，提现发起后是由系统自动对接，人工无法干预。拨打客服电话也是无法加急，还请耐心等待。");
                break;
            case 2:
                mTvTitle.setText("提现没有到账，我的资金是安全的吗？");
                mTvDetail.setText("1.请您放心，任何提现都是提到您绑定的银行卡里；\n2.提现后，我们会有状态显示，您可以到钱包明细里查询提现状态；");
                break;
            case 3:
                mTvTitle.setText("提现到了错误的银行卡怎么办?");
                mTvDetail.setText("提现是否成功，取决于银行是否入账，你可查看提现的状态：\n1，提现中：\n如果你提现的订单在进行中，请耐心等待银行处理结果。\n2.提现成功：\n请你联系银行查询是否到账，如果没有到账，请你联系银行处理即可；\n3：提现失败：\n款项会退回到你的悦驾钱包账户，建议你查看余额，并重新选择银行卡提现。\n\n温馨提示:\n提现中的资金，不支持撤回，若提现失败，资金会退回钱包账户。");
                break;
            case 4:
                mTvTitle.setText("提现是否收取手续费");
                mTvDetail.setText("目前在悦驾提现是不收取任何手续费的。");
                break;
            case 5:
                mTvTitle.setText("提现额度和次数有限制么？");
                mTvDetail.setText("提现的额度是有限制的，每张卡单笔50万，每天累计提现不得高于100万；\n每天每张卡只能提现5次；");
                break;
        }
    }

    private void findViews() {

        // Only the back icon gets a listener; no listener is set here on the other title bar icon
        // of the shared layout.
        View commonTitle = findViewById(R.id.title_question);
        ((TextView) commonTitle.findViewById(R.id.tv_titlecommon)).setText("提现说明");
        ((ImageView) commonTitle.findViewById(R.id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WithdrawQuestionDetailActivity.this.finish();
            }
        });

        // Assigned before setViews runs, because onCreate calls findViews first.
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDetail = (TextView) findViewById(R.id.tv_detail);
    }
}
