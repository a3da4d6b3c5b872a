/*
 * Shows a list of eleven wallet question rows; tapping row N starts WalletQuestionDetailActivity
 * with the int extra "question" set to N, and the detail screen maps that number to a title and an
 * answer. The shared title bar gets its text here, and its back icon closes the screen while its
 * other icon opens MessageSobotActivity. findViews must run before setLinster, because setLinster
 * attaches listeners to the row fields that findViews fills. In the other order every row field
 * would still be null, and the first setOnClickListener would throw a NullPointerException.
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

public class WalletQuestionActivity extends BaseInputActivity {

    /**
     * The eleven question rows, filled by findViews from llayout_question1 through
     * llayout_question11; mLayoutN is the row that sends question number N.
     */
    private LinearLayout mLayout10, mLayout9, mLayout8, mLayout7, mLayout6, mLayout5, mLayout4, mLayout3, mLayout2, mLayout1,mLayout11;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViews, since findViewById searches this layout
        // and returns null for every id without it.
        setContentView(R.layout.activity_wallet_question);
        findViews();
        setLinster();
    }

    /**
     * Gives each row a listener that opens the detail screen with the row's own number. These
     * numbers are the keys WalletQuestionDetailActivity switches on, so renumbering a row changes
     * which answer it shows.
     */
    private void setLinster() {
        mLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                // The key "question" must match the one the detail screen reads with getIntExtra;
                // with any other key the detail screen falls back to 0.
                intent.putExtra("question", 1);
                startActivity(intent);
            }
        });
        mLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                intent.putExtra("question", 2);
                startActivity(intent);
            }
        });
        mLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                intent.putExtra("question", 3);
                startActivity(intent);
            }
        });
        mLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                intent.putExtra("question", 4);
                startActivity(intent);
            }
        });
        mLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                intent.putExtra("question", 5);
                startActivity(intent);
            }
        });
        mLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                intent.putExtra("question", 6);
                startActivity(intent);
            }
        });
        mLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                intent.putExtra("question", 7);
                startActivity(intent);
            }
        });
        mLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                intent.putExtra("question", 8);
                startActivity(intent);
            }
        });
        mLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                intent.putExtra("question", 9);
                startActivity(intent);
            }
        });
        mLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                intent.putExtra("question", 10);
                startActivity(intent);
            }
        });
        mLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletQuestionActivity.this, WalletQuestionDetailActivity.class);
                // Row 11 sends 11, which the detail screen maps to its last case.
                intent.putExtra("question", 11);
                startActivity(intent);
            }
        });
    }

    /**
     * Looks up the shared title bar under title_question and then the eleven rows. The title text
     * and icons are searched inside that title bar view, so a layout without title_question leaves
     * commonTitle null and makes the next line throw.
     */
    private void findViews() {
        View commonTitle = findViewById(R.id.title_question);
        ((TextView)commonTitle.findViewById(R.id.tv_titlecommon)).setText("常见问题");
        ((ImageView)commonTitle.findViewById(R.id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing removes this screen and returns to whichever activity started it.
                WalletQuestionActivity.this.finish();
            }
        });
        ((ImageView)commonTitle.findViewById(R.id.img_titlecommon_sobot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MessageSobotActivity through an explicit class, with no extras.
                Intent intent = new Intent();
                intent.setClass(WalletQuestionActivity.this,MessageSobotActivity.class);
                WalletQuestionActivity.this.startActivity(intent);
            }
        });

        // Each cast assumes the id names a LinearLayout in activity_wallet_question; any other
        // view type there would throw ClassCastException.
        mLayout1 = (LinearLayout) findViewById(R.id.llayout_question1);
        mLayout2 = (LinearLayout) findViewById(R.id.llayout_question2);
        mLayout3 = (LinearLayout) findViewById(R.id.llayout_question3);
        mLayout4 = (LinearLayout) findViewById(R.id.llayout_question4);
        mLayout5 = (LinearLayout) findViewById(R.id.llayout_question5);
        mLayout6 = (LinearLayout) findViewById(R.id.llayout_question6);
        mLayout7 = (LinearLayout) findViewById(R.id.llayout_question7);
        mLayout8 = (LinearLayout) findViewById(R.id.llayout_question8);
        mLayout9 = (LinearLayout) findViewById(R.id.llayout_question9);
        mLayout10 = (LinearLayout) findViewById(R.id.llayout_question10);
        mLayout11 = (LinearLayout) findViewById(R.id.llayout_question11);
    }
}
