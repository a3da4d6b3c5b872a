/*
 * Collects a set of cities, insurance companies and subordinates plus two percentage values
 * (commercial and compulsory), which the view model then submits. A click in the view model flips
 * a trigger flag that this activity watches. Each flip opens a shared selection screen for one
 * kind of item and passes the current list, so earlier choices carry over. The returned list is
 * written back into the view model, whose summary text and visibility fields the layout shows.
 * Both percentage fields get an input filter and a watcher that caps values above 100.
 */
package com.ralnelor.a.chebaoyi.ui.team.update;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.Observable;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityUpdataRebateBinding;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.TeamMember;
import com.ralnelor.a.chebaoyi.ui.team.choosefactor.RebateSelectActivity;
import com.ralnelor.a.chebaoyi.util.DecimalDigitsInputFilter;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;

import java.io.Serializable;
import java.util.List;

public class UpdateRebateActivity extends CcBaseActivity<ActivityUpdataRebateBinding, UpdateRebateViewModel> {


    /**
     * Each trigger is an ObservableBoolean that the view model inverts rather than sets, so every
     * click fires the callback whatever the current value is.
     */
    @Override
    public void initViewObservable() {
        viewModel.uc.selectCity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                gotoSelect("city");
            }
        });
        viewModel.uc.selectCompany.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                gotoSelect("company");
            }
        });
        viewModel.uc.selectUnder.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                gotoSelect("member");
            }
        });
        // Fired by the view model after the server rejects a submission; by then viewModel.message
        // holds the server's text or the default failure text.
        viewModel.uc.errorObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                CustomSingleDialog customSingleDialog = new CustomSingleDialog(UpdateRebateActivity.this);
                customSingleDialog.show();
                customSingleDialog.setDialogInfo("提示",viewModel.message,"知道了");
            }
        });

    }

    /**
     * Runs the view model setup before the rebate request, because getNoConfigAgentCount may
     * replace the subordinate placeholder set here.
     */
    @Override
    public void initData() {
        viewModel.initActionBar();
        // The city and company placeholders are Strings, so toString drops the 14dip size span;
        // only the subordinate placeholder keeps its span.
        viewModel.selectCity.set(viewModel.getSpannableString("请选择城市").toString());
        viewModel.selectCompany.set(viewModel.getSpannableString("请选择保险公司").toString());
        viewModel.selectUnder.set(viewModel.getSpannableString("请选择下级"));
        binding.etUpdaterebateCompulsory.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        binding.etUpdaterebateCommercial.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        binding.etUpdaterebateCommercial.addTextChangedListener(getRebateTextWatcher(binding.etUpdaterebateCommercial));
        binding.etUpdaterebateCompulsory.addTextChangedListener(getRebateTextWatcher(binding.etUpdaterebateCompulsory));
        // Loads the number of subordinates without a configured fee and, if it is positive,
        // replaces the subordinate prompt with a highlighted one.
        viewModel.getNoConfigAgentCount();
    }

    /**
     * The returned watcher captures the given EditText, so each of the two fields needs its own
     * instance.
     */
    private TextWatcher getRebateTextWatcher(EditText editText) {
        TextWatcher textWatcher = new TextWatcher() {
            int editStart;
            int editEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                editStart = s.length();
                editEnd = editText.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start >= 0) {
                    try {
                        // Empty text or a lone "." makes parseDouble throw, which lands in the
                        // catch and leaves the text unchanged.
                        double a = Double.parseDouble(s.toString());
                        // Typing "150" sets the text to "100.0"; that setText runs this watcher
                        // again, and 100.0 is not above 100, so the reset does not repeat.
                        if (a > 100.0) {
                            String cs = String.valueOf(100.0);
                            editText.setText(cs);
                            Toast.makeText(getApplicationContext(), "扣取比例不能超过" + 100d + "%", Toast.LENGTH_SHORT).show();
                        } else if (a < 0.0) {
                            String cs = String.valueOf(0.0);
                        }
                    } catch (NumberFormatException e) {
                        // Parse failures are only logged, so partial input such as "" stays
                        // editable.
                        L.e("ontextchanged", "==" + e.toString());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the text after every change, including the
                // programmatic reset to "100.0".
                editText.setSelection(editText.getText().length());//将光标置于末尾
            }
        };
        return textWatcher;
    }

    /**
     * The selectType extra tells RebateSelectActivity which list to show, and "selectedData" is
     * added only when the matching list is non-empty, so the first visit starts without prior
     * selections.
     */
    private void gotoSelect(String selectType) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), RebateSelectActivity.class);
        intent.putExtra("selectType", selectType);
        if (selectType.equals("city") && viewModel.listOpenArea != null && viewModel.listOpenArea.size() > 0) {
            intent.putExtra("selectedData", (Serializable) viewModel.listOpenArea);
        } else if (selectType.equals("company") && viewModel.listCompany != null && viewModel.listCompany.size() > 0) {
            intent.putExtra("selectedData", (Serializable) viewModel.listCompany);
        } else if (selectType.equals("member") && viewModel.listTeamMember != null && viewModel.listTeamMember.size() > 0) {
            intent.putExtra("selectedData", (Serializable) viewModel.listTeamMember);
        }
        // Request code 100 is the value onActivityResult checks.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with a non-empty "selected" list changes state; any other result
        // keeps the previous selections.
        if (requestCode == 100 && resultCode == 200) {
            List list = (List) data.getSerializableExtra("selected");
            if (list != null && list.size() > 0) {
                // The kind of list is taken from the simple class name of its first element, which
                // is why an empty result cannot be handled and is skipped above.
                if (list.get(0).getClass().getSimpleName().equals(OpenArea.class.getSimpleName())) {
                    viewModel.listOpenArea.clear();
                    viewModel.listOpenArea.addAll(list);
                    viewModel.cityObservable.set(viewModel.getListInfo("name", list));
                    // getListInfo returns "" when no item is marked selected, which hides the
                    // summary row; with all items selected it returns "全部" and the row stays
                    // visible.
                    viewModel.cityVisible.set(viewModel.cityObservable.get().equals("") ? View.GONE : View.VISIBLE);
                } else if (list.get(0).getClass().getSimpleName().equals(InsuranceCompany.class.getSimpleName())) {
                    viewModel.listCompany.clear();
                    viewModel.listCompany.addAll(list);
                    viewModel.insuranceCompany.set(viewModel.getListInfo("name", list));
                    viewModel.companyVisible.set(viewModel.insuranceCompany.get().equals("") ? View.GONE : View.VISIBLE);
                } else if (list.get(0).getClass().getSimpleName().equals(TeamMember.class.getSimpleName())) {
                    viewModel.listTeamMember.clear();
                    viewModel.listTeamMember.addAll(list);
                    viewModel.underObservable.set(new SpannableString(viewModel.getListInfo("name", list)));
                    viewModel.underVisible.set(viewModel.underObservable.get().toString().equals("") ? View.GONE : View.VISIBLE);
                }
            }

        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_updata_rebate;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}
