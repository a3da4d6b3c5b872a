/*
 * Shows the list of wallet questions. initParam reads an optional title extra, and initData asks
 * WalletQuestionViewModel to fill its row list. initViewObservable then sets up the shared title
 * bar: the title text, a back button that finishes the screen, and an online support button.
 * onResume and onPause report the page to Umeng analytics.
 */
package com.ralnelor.a.chebaoyi.ui.wallet.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityWalletQuestionBinding;
import com.umeng.analytics.MobclickAgent;

public class WalletQuestionActivity extends CcBaseActivity<ActivityWalletQuestionBinding, WalletQuestionViewModel> {
    private String title;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wallet_question;
    }

    @Override
    public int initVariableId() {
        // Binding variable id under which the base class attaches the view model. The list rows in
        // WalletQuestionViewModel use the same id 2.
        return 2;
    }

    @Override
    public void initParam() {
        // This is null when the caller passes no title extra. The default title below then
        // applies.
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initData() {
        // getQuestions appends rows each time it is called, so it must run only once per screen.
        viewModel.getQuestions();
    }

    @Override
    public void initViewObservable() {
        //设置标题
        TextView textView = binding.titleQuestion.findViewById(R.id.tv_titlecommon);
        // A null or empty title falls back to the fixed default text.
        textView.setText(TextUtils.isEmpty(title)?"常见问题":title);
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
        // Umeng pairs this call with onPause to time the page.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
