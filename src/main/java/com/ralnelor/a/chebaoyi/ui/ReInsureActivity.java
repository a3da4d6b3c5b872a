/*
 * Shows a static renewal-reminder screen whose empty-state text is drawn in the app's icon font,
 * with a back arrow that finishes the activity. Apart from layout, its only lifecycle work is
 * reporting resume and pause to MobclickAgent.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.umeng.analytics.MobclickAgent;

public class ReInsureActivity extends BaseInputActivity {//无数据提醒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reinsure);
        findView();
    }

    private void findView() {
        TextView tv_none = (TextView)findViewById(R.id.tv_myorder_none);
        // The shared icon typeface makes this view's text render as a glyph rather than as
        // letters.
        tv_none.setTypeface(Constants.iconfont);
        View view = findViewById(R.id.include_myorderdetail_title);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("续保提醒");
        ImageView img_ycs_list = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        img_ycs_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView iv_zxdh = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);
        iv_zxdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics session that the onPause call closes.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);;
    }

}
