/*
 * Lets the user read, add and delete follow-up records for the customer whose id arrives in the
 * launching intent, and shows a one-time guide dialog. initParam reads the id before initData asks
 * the view model to load that customer's records. Each resume checks the stored guide list, and
 * the text watcher keeps the confirm button and character counter in step with the input.
 */
package com.ralnelor.a.chebaoyi.ui.followup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityFollowupBinding;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.view.CustomerFollowUpDialog;

import org.json.JSONArray;
import org.json.JSONException;

public class FollowUpActivity extends CcBaseActivity<ActivityFollowupBinding, FollowUpViewModel> {

    /**
     * Read once from the intent; a missing extra leaves it null, and getFollowRecords then returns
     * without fetching.
     */
    private String customerId;

    @Override
    public void initParam() {
        super.initParam();
        customerId = getIntent().getStringExtra("customerId");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_followup;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GUIDANCE_FEATURES holds a JSON array of guide names. An empty or missing value skips the
        // dialog entirely.
        if (!TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("GUIDANCE_FEATURES"))) {
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(SPUtils.getInstance("userCheChe").getString("GUIDANCE_FEATURES"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Only the first "followRecord" entry matters: one dialog is shown and the
                    // method returns.
                    if ("followRecord".equals(jsonArray.getString(i))) {
                        CustomerFollowUpDialog customerFollowUpDialog = new CustomerFollowUpDialog(this);
                        customerFollowUpDialog.show();
                        customerFollowUpDialog.setOnDialogClick(new CustomerFollowUpDialog.OnDialogClick() {
                            @Override
                            public void onClick(View v) {
                                // On success, putCustomerGuideInfo removes "followRecord" from the
                                // stored array, so later resumes stop showing the dialog. Until
                                // then, every resume shows it again.
                                viewModel.putCustomerGuideInfo();
                            }
                        });
                        return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void initData() {
        viewModel.getFollowRecords(customerId);
    }

    @Override
    public void initViewObservable() {
        // 根据输入内容更新确认按钮透明度和字数
        binding.etFollowupMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text dims the button to half opacity. The confirm command in
                // FollowUpViewModel still rejects empty followUpStr on its own.
                if (TextUtils.isEmpty(s)) {
                    binding.btnFollowupConfirm.setAlpha(0.5f);
                    binding.tvFollowupNum.setText("0");
                } else {
                    binding.btnFollowupConfirm.setAlpha(1f);
                    // The counter shows the full length, so typing "abc" displays "3".
                    binding.tvFollowupNum.setText(s.length() + "");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
