/*
 * Shows the user's profile screen. It sets the title bar and makes the back button close the
 * screen. On every resume it reloads the user's details through UserInfoViewModel and copies a
 * stored user name into the view model. It also reports resume and pause to Umeng analytics.
 */
package com.ralnelor.a.chebaoyi.ui.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityUserinfoBinding;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

public class UserInfoActivity extends CcBaseActivity<ActivityUserinfoBinding, UserInfoViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the status bar colour is set once the window has been
        // created by the base activity.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.green);
    }

    @Override
    public void initViewObservable() {
        ((TextView) binding.includeUserinfoTitle.findViewById(R.id.tv_titlecommon)).setText("个人资料");
        binding.includeUserinfoTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.includeUserinfoTitle.findViewById(R.id.img_titlecommon_sobot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the analytics session covers exactly
        // the time this screen is in front.
        MobclickAgent.onResume(this);
        // Reloads on every resume, not only at creation, so changes made on screens opened from
        // here show up on return.
        viewModel.getUserInfo();
        // The stored name replaces the field only when it is non-empty; otherwise userName keeps
        // its previous value, which starts as "".
        if (!TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("userName"))) {
            viewModel.userName.set(SPUtils.getInstance("userCheChe").getString("userName"));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_userinfo;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
