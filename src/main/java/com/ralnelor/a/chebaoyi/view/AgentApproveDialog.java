package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralnelor.a.chebaoyi.R;

/**
 * Asks the agent to finish the practising certification: the right button opens the certification
 * screen, the left one just closes.
 */
public class AgentApproveDialog extends Dialog {
    private final Context mContext;

    public AgentApproveDialog(Context context) {
        super(context, R.style.dialog_common);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agentapprove);
        Button btnLeft = (Button) findViewById(R.id.btn_dialogagentapprove_left);
        Button btnRight = (Button) findViewById(R.id.btn_dialogagentapprove_right);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Named by class name, as the certification screen lives in the ui layer above the
                // views.
                Intent intent = new Intent();
                intent.setClassName(mContext, "com.ralnelor.a.chebaoyi.ui.agent.AgentApproveActivity");
                mContext.startActivity(intent);
                dismiss();
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
