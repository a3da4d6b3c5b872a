/*
 * Shows a static payment-agreement screen: onCreate inflates the layout and then wires the shared
 * title bar, giving it its heading text and making its back icon close the activity. The onResume
 * and onPause overrides only call through to the superclass.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

public class PaymentAgreementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentagreement);

        findViews();
    }

    private void findViews() {
        // The title bar is an included layout, so its heading and back icon are looked up inside
        // that view rather than from the activity root.
        View viewTitle = findViewById(R.id.include_paymentagreement_title);
        ((TextView) viewTitle.findViewById(R.id.tv_titlecommon)).setText("支付协议");
        ImageView imgBack = (ImageView) viewTitle.findViewById(R.id.img_titlecommon_back);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
