/*
 * Opens an agreement page in the in-app web view. The "type" extra picks both the address fragment
 * and the title before the parent's onCreate reads them. The screen uses its own layout, which
 * must hold the views the parent looks up.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

/**
 * An agreement page, chosen by the "type" extra: 1 agency contract, 2 promotion service agreement,
 * 3 compliance pledge, 4 registration service agreement, 99 payment agreement, 100 privacy policy.
 */
public class CommonAgreementActivity extends AgentWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing type defaults to 0, which gives the fragment agreement/0 and an empty title,
        // so the page's own title shows.
        int type = getIntent().getIntExtra("type", 0);
        getIntent().putExtra("url", ServerUrl.of("https://m.backend.example/api/") + "a/index.html#agreement/" + type);
        getIntent().putExtra("title", title(type));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int layout() {
        return R.layout.activity_common_agreement;
    }

    private static String title(int type) {
        switch (type) {
            case 1:
                return "保险代理合同";
            case 2:
                return "产品推广用户服务协议";
            case 3:
                return "守规承诺书";
            case 4:
                return "协助投保用户的产品注册与使用服务协议";
            case 99:
                return "支付协议";
            case 100:
                return "隐私政策";
            default:
                // Unknown types get an empty title, which AgentWebActivity treats as no title and
                // replaces with the page title.
                return "";
        }
    }
}
