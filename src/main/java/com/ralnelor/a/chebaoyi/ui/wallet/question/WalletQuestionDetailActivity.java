/*
 * Shows one wallet question and its answer. initParam reads the question number from the question
 * extra. initData passes that number to WalletQuestionDetailViewModel, which writes the bound
 * title and detail fields. initViewObservable sets a fixed title bar text and a back button that
 * finishes the screen.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityQuestionDetailBinding;
import com.umeng.analytics.MobclickAgent;

public class WalletQuestionDetailActivity extends CcBaseActivity<ActivityQuestionDetailBinding, WalletQuestionDetailViewModel> {
    private int positionQuestion = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_question_detail;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        // The list sends a 1-based number. The default 0 matches no case in getQuestionDetail, so
        // a missing extra shows empty text.
        positionQuestion = getIntent().getIntExtra("question", 0);
    }

    @Override
    public void initData() {
        viewModel.getQuestionDetail(positionQuestion);
    }

    @Override
    public void initViewObservable() {
        //设置标题
        TextView textView = binding.titleQuestion.findViewById(R.id.tv_titlecommon);
        // Unlike the list screen, this title ignores any title extra and is always the default
        // text.
        textView.setText("常见问题");
        // 给 返回按钮 设置点击事件
        binding.titleQuestion.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 给 在线客服按钮 设置点击事件
        binding.titleQuestion.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This ends the Umeng page timing that onResume started.
        MobclickAgent.onPause(this);
    }
}
