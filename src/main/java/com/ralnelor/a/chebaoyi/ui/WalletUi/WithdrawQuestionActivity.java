/*
 * Lists five withdrawal questions; tapping row N starts WithdrawQuestionDetailActivity with the
 * int extra "question" set to N. It works the same way as the wallet question list, but with its
 * own layout, title bar id and title text. findViews runs first to fill the row fields that
 * setLinster then attaches listeners to.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;

public class WithdrawQuestionActivity extends BaseInputActivity {

    /**
     * Rows llayout_question1 through llayout_question5 from activity_wuthdraw_question; mLayoutN
     * is the row that sends N.
     */
    private LinearLayout mLayout5, mLayout4, mLayout3, mLayout2, mLayout1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuthdraw_question);
        findViews();
        setLinster();
    }

    /**
     * The numbers 1 to 5 are exactly the cases WithdrawQuestionDetailActivity handles, so every
     * row here opens a filled-in answer.
     */
    private void setLinster() {
        mLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawQuestionActivity.this, WithdrawQuestionDetailActivity.class);
                // "question" is the key the detail screen reads, and this number picks its switch
                // case.
                intent.putExtra("question", 1);
                startActivity(intent);
            }
        });
        mLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawQuestionActivity.this, WithdrawQuestionDetailActivity.class);
                intent.putExtra("question", 2);
                startActivity(intent);
            }
        });
        mLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawQuestionActivity.this, WithdrawQuestionDetailActivity.class);
                intent.putExtra("question", 3);
                startActivity(intent);
            }
        });
        mLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawQuestionActivity.this, WithdrawQuestionDetailActivity.class);
                intent.putExtra("question", 4);
                startActivity(intent);
            }
        });
        mLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawQuestionActivity.this, WithdrawQuestionDetailActivity.class);
                intent.putExtra("question", 5);
                startActivity(intent);
            }
        });
    }

    private void findViews() {
        // The title bar is found under ll_withdrawls_title here, while the detail screen looks for
        // title_question in its own layout. Each id therefore only has to exist in the layout of
        // the screen that uses it.
        View commonTitle = findViewById(R.id.ll_withdrawls_title);
        ((TextView)commonTitle.findViewById(R.id.tv_titlecommon)).setText("提现说明");
        ((ImageView)commonTitle.findViewById(R.id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon closes this list and returns to the screen that opened it.
                WithdrawQuestionActivity.this.finish();
            }
        });
        ((ImageView)commonTitle.findViewById(R.id.img_titlecommon_sobot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Opens MessageSobotActivity with no extras, the same as the wallet question
                // screens.
                intent.setClass(WithdrawQuestionActivity.this,MessageSobotActivity.class);
                WithdrawQuestionActivity.this.startActivity(intent);
            }
        });

        // Each cast assumes a LinearLayout with that id in activity_wuthdraw_question; a missing
        // id leaves the field null, and setLinster would then throw.
        mLayout1 = (LinearLayout) findViewById(R.id.llayout_question1);
        mLayout2 = (LinearLayout) findViewById(R.id.llayout_question2);
        mLayout3 = (LinearLayout) findViewById(R.id.llayout_question3);
        mLayout4 = (LinearLayout) findViewById(R.id.llayout_question4);
        mLayout5 = (LinearLayout) findViewById(R.id.llayout_question5);
    }
}
