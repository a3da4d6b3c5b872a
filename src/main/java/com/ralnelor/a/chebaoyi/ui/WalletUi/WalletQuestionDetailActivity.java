/*
 * Shows one wallet question and its answer, chosen by the int extra "question" that
 * WalletQuestionActivity sends. onCreate binds the views, reads the number and hands it to
 * setViews, which fills the title and detail text views from a fixed switch. The title bar offers
 * a back icon and a link to MessageSobotActivity.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;

public class WalletQuestionDetailActivity extends BaseInputActivity {

    private TextView mTvTitle,mTvDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        findViews();
        // 0 is the fallback when the extra is absent. Both the hasExtra check and the default of
        // getIntExtra give 0, and 0 matches no case.
        int i = 0;
        Intent intent = getIntent();
        if (intent.hasExtra("question")){
            i=intent.getIntExtra("question", 0);
        }
        setViews(i);

    }

    /**
     * Only numbers with a case change the text; for example i = 5 sets the fee question. Any
     * number without a case, including 0, leaves both views as the layout set them. Cases follow
     * the list row numbers, not the order of the headings, so row 2 shows the first heading.
     */
    private void setViews(int i) {
        switch (i){
            case 2:
                mTvTitle.setText("一、提现什么时候到账");
                mTvDetail.setText("当天15:30前发起提现，预计会在第二个工作日内到账，除法定节假日外。");
                break;
            case 5:
                mTvTitle.setText("二、提现是否收取手续费");
                mTvDetail.setText("目前提现是不收取任何手续费的。");
                break;
            case 6:
                mTvTitle.setText("三、提现额度有限制吗？");
                mTvDetail.setText("提现的额度是有限制的，每人每月累计不能超过50万。");
                break;
            case 7:
                mTvTitle.setText("四、发起提现后可以加急处理吗？");
                mTvDetail.setText("提现发起后不支持加急处理。\n为了保障资金安全，提现发起后是由系统自动对接，人工无法干预。拨打客服电话也是无法加急，还请耐心等待。");
                break;
            case 10:
                mTvTitle.setText("五、提现支持的银行卡");
                mTvDetail.setText("目前我们支持:\n中国银行、中国农业银行、中国工商银行、中国建设银行、交通银行、中国邮政储蓄银行、招商银行、中国民生银行、北京银行、中国光大银行。");
                break;
            case 11:
                mTvTitle.setText("六、钱包扣税说明");
                mTvDetail.setText("您收到的推广费为税后推广费。");
                break;
        }
    }

    private void findViews() {
        View commonTitle = findViewById(R.id.title_question);
        ((TextView)commonTitle.findViewById(R.id.tv_titlecommon)).setText("常见问题");
        ((ImageView)commonTitle.findViewById(R.id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalletQuestionDetailActivity.this.finish();
            }
        });
        ((ImageView)commonTitle.findViewById(R.id.img_titlecommon_sobot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(WalletQuestionDetailActivity.this,MessageSobotActivity.class);
                WalletQuestionDetailActivity.this.startActivity(intent);
            }
        });

        // These must be assigned before setViews runs, which onCreate ensures by calling findViews
        // first.
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvDetail = (TextView) findViewById(R.id.tv_detail);
    }
}
