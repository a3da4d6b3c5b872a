package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;

/**
 * A coupon's detail page: the in-app web page of the coupon's link (the "couponurl" extra),
 * under the page's own title.
 */
public class CouponsDetailActivity extends AgentWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("url", getIntent().getStringExtra("couponurl"));
        super.onCreate(savedInstanceState);
    }
}
