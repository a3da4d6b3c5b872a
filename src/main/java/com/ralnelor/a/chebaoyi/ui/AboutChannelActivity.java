package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;

import com.ralnelor.a.chebaoyi.util.ServerUrl;

/**
 * About the sales channel: the brand page beside the company page (a/index.html#brand/channel).
 */
public class AboutChannelActivity extends AgentWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", ServerUrl.of("https://m.backend.example/api/") + "a/index.html#brand/channel");
        getIntent().putExtra("title", "关于渠道");
        super.onCreate(savedInstanceState);
    }
}
