/*
 * Shows a full-screen filter dialog with three radio groups and reports the result when it closes.
 * The groups cover time period, sort order and a role-dependent custom choice. Radio callbacks
 * only update the pending choices timeChoice, sortChoice and filterChoice. The overridden dismiss
 * is reached from the confirm button, the cover view or a cancel. It runs doChoiceAction, which
 * copies the pending choices into the applied keys read by the getters and calls the confirm
 * listener. filterChoice packs a time code and a custom code into one string around a dot, and
 * formatFilterParamKey rewrites one half at a time.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.SPUtils;

public class TeamFilterDialog extends Dialog {

    private final Context mContext;
    /**
     * Role key that picks the custom group's labels in setCustomOptions and its codes in the
     * custom listener; the handled values are "team", "manager" and "salesman".
     */
    private String customOption = "";
    /**
     * Only read when customOption is "team", where "1" and "2" choose between two label and code
     * sets; the two-argument constructor keeps "1".
     */
    private String customLevel = "1";
    RadioButton rBtnOptionOne,rBtnOptionTwo,rBtnOptionThree,rBtnOptionFour;
    MyRadioGroup radioGroupTime,radioGroupSort,radioGroupCustom;
    LinearLayout layoutPeople;
    Button btnReset,btnConfirm;
    TextView tvCustom;
    View viewCover;
    /**
     * Pending choices, rewritten by the radio callbacks and copied into the applied keys only on
     * dismiss. filterChoice is time code, dot, custom code, so the default "13.21" means the month
     * button and custom option one.
     */
    private String  timeChoice = "本月",sortChoice = "time",filterChoice = "13.21";
    /**
     * Applied keys returned by the getters; they start equal to the pending defaults, which
     * doChoiceAction treats as the untouched first-open state.
     */
    private String timeParamKey = "本月", filterParamKey = "13.21", sortParamKey = "time";

    OnClickConfirmListener onClickConfirmListener;
    /**
     * Allows one notification on a dismiss where nothing changed; doChoiceAction clears it, and
     * setDoAction or the reset button sets it again.
     */
    private boolean isDoAction = true;

    /**
     * Receives only the new time and sort keys; the combined filter key must be read through
     * getFilterParamKey, which is already updated when onClick runs.
     */
    public interface OnClickConfirmListener{
        public void onClick(View view, String newTimeKey, String newSortKey);
    }
    /**
     * Leaves customLevel at "1", so a "team" option gets the four-button custom layout.
     */
    public TeamFilterDialog(Context context,String option) {
        super(context, R.style.dialog_common_nocorners);
        mContext = context;
        customOption = option;
    }
    public TeamFilterDialog(Context context,String option,String level) {
        super(context, R.style.dialog_common_nocorners);
        mContext = context;
        customOption = option;
        customLevel = level;
    }

    public void setOnClickConfirmListener(OnClickConfirmListener listener) {

        onClickConfirmListener = listener;
    }

    public String getTimeParamKey() {
        return timeParamKey;
    }
    public String getFilterParamKey() {
        return filterParamKey;
    }
    public String getSortParamKey() {
        return sortParamKey;
    }

    /**
     * Passing true re-arms the notification for the next dismiss while all keys are still the
     * defaults.
     */
    public void setDoAction(boolean isDoAction) {
        this.isDoAction = isDoAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_teamfilter);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fills the whole screen so that viewCover can take taps around the panel and close the
        // dialog.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setAttributes(lp);
        setCancelable(true);
        radioGroupTime = (MyRadioGroup) findViewById(R.id.rgroup_dialogfilter_time);
        radioGroupSort = (MyRadioGroup) findViewById(R.id.rgroup_dialogfilter_sort);
        radioGroupCustom = (MyRadioGroup) findViewById(R.id.rgroup_dialogfilter_custom);
        rBtnOptionOne = (RadioButton) findViewById(R.id.rbtn_dialogfilter_optionone);
        rBtnOptionTwo = (RadioButton) findViewById(R.id.rbtn_dialogfilter_optiontwo);
        rBtnOptionThree = (RadioButton) findViewById(R.id.rbtn_dialogfilter_optionthree);
        rBtnOptionFour = (RadioButton) findViewById(R.id.rbtn_dialogfilter_optionfour);
        layoutPeople = (LinearLayout) findViewById(R.id.layout_people);
        // The people section shows only when the stored supportRebateConfig flag in the userCheChe
        // preferences is true; a missing flag hides it.
        layoutPeople.setVisibility(SPUtils.getInstance("userCheChe").getBoolean("supportRebateConfig",false)?View.VISIBLE:View.GONE);
        btnReset = (Button) findViewById(R.id.btn_dialogfilter_reset);
        btnConfirm = (Button) findViewById(R.id.btn_dialogfilter_confirm);
        tvCustom = (TextView) findViewById(R.id.tv_dialogfilter_custom);
        viewCover = findViewById(R.id.view_teamfilter);
        setCustomOptions(customOption);
        setListener();
    }

    private void setListener() {
        radioGroupTime.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Each time button stores a label in timeChoice and writes its code into the left
                // half of filterChoice: day 11, week 12, month 13, year 14.
                switch (checkedId) {
                    case R.id.rbtn_dialogfilter_day:
                        timeChoice = "今日";
                        formatFilterParamKey(radioGroupTime.getId(),"11");
                        break;
                    case R.id.rbtn_dialogfilter_week:
                        timeChoice = "本周";
                        formatFilterParamKey(radioGroupTime.getId(),"12");
                        break;
                    case R.id.rbtn_dialogfilter_month:
                        timeChoice = "本月";
                        formatFilterParamKey(radioGroupTime.getId(),"13");
                        break;
                    case R.id.rbtn_dialogfilter_year:
                        timeChoice = "本年";
                        formatFilterParamKey(radioGroupTime.getId(),"14");
                        break;
                    default:
                        break;
                }
            }
        });

        radioGroupSort.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Sort keys go straight into sortChoice: latest is "time", size is "premium", num
                // is "order"; an unknown id keeps the previous key.
                switch (checkedId) {
                    case R.id.rbtn_dialogfilter_latest:
                        sortChoice = "time";
                        break;
                    case R.id.rbtn_dialogfilter_size:
                        sortChoice = "premium";
                        break;
                    case R.id.rbtn_dialogfilter_num:
                        sortChoice = "order";
                        break;
                    default:
                        break;
                }
            }
        });

        radioGroupCustom.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Writes the right half of filterChoice. Option one is 21 for every handled role.
                // For team level 1, options two, three and four give 23, 24 and 22. For team level
                // 2, options two and three give 24 and 23. For manager, options two and three give
                // 25 and 26. Any other role or level leaves filterChoice unchanged.
                switch (checkedId) {
                    case R.id.rbtn_dialogfilter_optionone:
                        if (customOption.equals("team")) {
                            if (customLevel.equals("1")) {
                                formatFilterParamKey(radioGroupCustom.getId(), "21");
                            } else if (customLevel.equals("2")) {
                                formatFilterParamKey(radioGroupCustom.getId(), "21");
                            }
                        } else if (customOption.equals("manager")) {
                            formatFilterParamKey(radioGroupCustom.getId(),"21");
                        }
                        break;
                    case R.id.rbtn_dialogfilter_optiontwo:
                        if (customOption.equals("team")) {
                            if (customLevel.equals("1")) {
                                formatFilterParamKey(radioGroupCustom.getId(),"23");
                            } else if (customLevel.equals("2")) {
                                formatFilterParamKey(radioGroupCustom.getId(),"24");
                            }
                        } else if (customOption.equals("manager")) {
                            formatFilterParamKey(radioGroupCustom.getId(),"25");
                        }
                        break;
                    case R.id.rbtn_dialogfilter_optionthree:
                        if (customOption.equals("team")) {
                            if (customLevel.equals("1")) {
                                formatFilterParamKey(radioGroupCustom.getId(),"24");
                            } else if (customLevel.equals("2")) {
                                formatFilterParamKey(radioGroupCustom.getId(),"23");
                            }
                        } else if (customOption.equals("manager")) {
                            formatFilterParamKey(radioGroupCustom.getId(),"26");
                        }
                        break;
                    case R.id.rbtn_dialogfilter_optionfour:
                        if (customOption.equals("team")) {
                            if (customLevel.equals("1")) {
                                formatFilterParamKey(radioGroupCustom.getId(),"22");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only resets the radio buttons and the applied keys. The check callbacks update
                // the pending choices, and the listener is not called until dismiss, which then
                // notifies it with the default keys.
                setDefaultKeys();
                setDoAction(true);
            }
        });

        // Confirm and the cover only dismiss; the choices are applied inside the overridden
        // dismiss.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        viewCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        // Runs before the window closes, so every exit applies the pending choices, including a
        // back-press cancel, because Dialog.cancel ends in dismiss.
        doChoiceAction();
        super.dismiss();
    }

    /**
     * If nothing changed, the listener runs only on the first dismiss, or the first after a reset,
     * while all keys are still the defaults and isDoAction is true. Any change always applies and
     * notifies. The view argument
     * passed to the listener is always null.
     */
    private void doChoiceAction() {
        if(timeParamKey.equals(timeChoice)&&sortParamKey.equals(sortChoice)&&filterParamKey.equals(filterChoice)) {
            if (isDoAction && timeParamKey.equals("本月")&&filterParamKey.equals("13.21")&&sortParamKey.equals("time")) {
                isDoAction = false;
                String newTimeKey = timeChoice;
                String newSortKey = sortChoice;
                // The applied fields are set before the listener runs, so getters called inside
                // onClick return the new values.
                timeParamKey = timeChoice;
                sortParamKey = sortChoice;
                filterParamKey = filterChoice;
                if(onClickConfirmListener!=null) {
                    onClickConfirmListener.onClick(null,newTimeKey,newSortKey);
                }
            }
        }else{
            // A change in any key, even only filterChoice, applies all three and notifies. For
            // example, moving time from month to week makes filterChoice "12.21" and sends "本周"
            // with the current sort key.
            String newTimeKey = timeChoice;
            String newSortKey = sortChoice;
            timeParamKey = timeChoice;
            sortParamKey = sortChoice;
            filterParamKey = filterChoice;
            if(onClickConfirmListener!=null) {
                onClickConfirmListener.onClick(null,newTimeKey,newSortKey);
            }
        }
    }

    /**
     * An option outside the three cases keeps the layout's own texts, and "team" with a level
     * other than "1" or "2" also changes nothing. Level 2 hides button four with INVISIBLE, which
     * keeps its space, while manager uses GONE, which collapses it. A null option makes the string
     * switch throw NullPointerException.
     */
    private void setCustomOptions(String option) {

        //控件数量   option为“team”，level为“1”，则控件数量为4；option为“team”，level为“2”:数量为3; option为“manager”数量为3;option为“salesman”数量为0

        switch (option) {
            case "team":
                if (customLevel.equals("1")) {
                    rBtnOptionOne.setText("全部");
                    rBtnOptionTwo.setText("销售经理");
                    rBtnOptionThree.setText("业务员");
                    rBtnOptionFour.setText("本人");
                } else if (customLevel.equals("2")) {
                    rBtnOptionOne.setText("全部");
                    rBtnOptionTwo.setText("业务员");
                    rBtnOptionThree.setText("本人");
                    rBtnOptionFour.setVisibility(View.INVISIBLE);
                }
                break;
            case "manager":
                rBtnOptionOne.setText("全部");
                rBtnOptionTwo.setText("已配交易服务费");
                rBtnOptionThree.setText("未配交易服务费");
                rBtnOptionFour.setVisibility(View.GONE);
                break;
            case "salesman":
                tvCustom.setVisibility(View.GONE);
                radioGroupCustom.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Before onCreate the views are still null, so only the applied keys are reset. After onCreate
     * the month, latest and visible option-one buttons are checked again. The pending choices are
     * not assigned here.
     */
    public void setDefaultKeys() {
        if (radioGroupTime != null) {
            ((RadioButton) radioGroupTime.findViewById(R.id.rbtn_dialogfilter_month)).setChecked(true);
            ((RadioButton) radioGroupSort.findViewById(R.id.rbtn_dialogfilter_latest)).setChecked(true);
            // The custom group is hidden for "salesman", so its buttons are left alone in that
            // case.
            if (radioGroupCustom.getVisibility() == View.VISIBLE) {
                ((RadioButton) radioGroupCustom.findViewById(R.id.rbtn_dialogfilter_optionone)).setChecked(true);
            }
        }
        timeParamKey = "本月";
        filterParamKey = "13.21";
        sortParamKey = "time";
    }

    /**
     * Replaces one half of filterChoice around its dot: the time group swaps the part before it
     * and the custom group the part after it. From "13.21", time key "14" gives "14.21", and
     * custom key "26" then gives "14.26". Both branches keep the dot, so the contains check passes
     * for values built from the default; any other group id does nothing.
     */
    private void formatFilterParamKey(int radioGroupId, String filterKey) {
        //时间清单ID：
        if (radioGroupId == radioGroupTime.getId()) {
            if (filterChoice.contains(".")) {
                filterChoice = filterKey + filterChoice.substring(filterChoice.indexOf('.'));
            }
            //自定义清单ID：
        }else if(radioGroupId == radioGroupCustom.getId()){
            if (filterChoice.contains(".")) {
               filterChoice = filterChoice.substring(0,filterChoice.indexOf('.')+1)+ filterKey ;
            }
        }
    }
}
