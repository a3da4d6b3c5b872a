package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;

/**
 * Web page of an event link: the in-app web page, fed the "event" extra as its address; the
 * "title" extra names the page.
 */
public class EventActivity extends AgentWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", getIntent().getStringExtra("event"));
        super.onCreate(savedInstanceState);
    }
}
