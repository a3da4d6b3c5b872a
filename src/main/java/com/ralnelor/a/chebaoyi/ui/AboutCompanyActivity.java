package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;

import com.ralnelor.a.chebaoyi.util.ServerUrl;

/**
 * About the company: the brand page that the home banners link to (a/index.html#brand/about).
 */
public class AboutCompanyActivity extends AgentWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", ServerUrl.of("https://m.backend.example/api/") + "a/index.html#brand/about");
        getIntent().putExtra("title", "关于公司");
        super.onCreate(savedInstanceState);
    }
}
