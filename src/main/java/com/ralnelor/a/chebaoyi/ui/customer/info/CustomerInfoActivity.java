/*
 * Shows and edits a customer's vehicle and insurance details on top of CustomerInfoViewModel. It
 * starts the insurer request on create, fills the view model from the intent's plate string and
 * AutoInfoEntity, and builds two pickers that write into the view model. The field pickerViewTag
 * records which row opened a picker, 0 for the compulsory policy and 1 for the commercial one.
 * Both pickers' select callbacks branch on that tag, so each row's click handler sets it before
 * calling show. A picked date also rewrites its row label and makes the view model recompute the
 * days-until-expiry banner.
 */
package com.ralnelor.a.chebaoyi.ui.customer.info;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerInfoBinding;
import com.ralnelor.a.chebaoyi.entity.AutoInfoEntity;
import com.ralnelor.a.chebaoyi.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class CustomerInfoActivity extends CcBaseActivity<ActivityCustomerInfoBinding, CustomerInfoViewModel> {

    /**
     * Year-month-day picker shared by both expiry-date rows, built once in initTimePickerView.
     */
    private TimePickerView pvCustomTime;
    /**
     * Which policy the open picker edits: 0 for compulsory, 1 for commercial. Any other value
     * makes both select callbacks change nothing.
     */
    private int pickerViewTag;
    /**
     * Single-column picker over viewModel.companyStrList, shared by both insurer rows.
     */
    private OptionsPickerView<String> mPickerView;
    /**
     * Title view inside the time picker's custom layout. It is assigned only when that layout is
     * inflated during build, so the date-row handlers need initTimePickerView to have run first.
     */
    private TextView tvPvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the asynchronous insurer request. The names arrive later in
        // viewModel.companyStrList, which is the same list object the options picker receives in
        // initPickerView.
        viewModel.getInsCompany();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customer_info;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 2;
    }

    @Override
    public void initData() {
        // Both extras are optional, and a missing one leaves the view model's defaults.
        // setAutoInfoEntity copies the license fields into the view model and recomputes the
        // expiry banner.
        if (getIntent() != null) {
            if (getIntent().hasExtra("auto")) {
                viewModel.autoLicense.set(getIntent().getStringExtra("auto"));
            }
            if (getIntent().hasExtra("autoInfo")) {
                viewModel.setAutoInfoEntity((AutoInfoEntity) getIntent().getSerializableExtra("autoInfo"));
            }
        }
        // Builds both pickers that the row click handlers later show and that the date handlers
        // read tvPvTitle from.
        initPickerView();
        initTimePickerView();
    }


    /**
     * 初始化时间选择器
     */
    private void initTimePickerView() {
        //时间选择器
        Date currentDate = new Date();
        // The picker opens on tomorrow, which is today plus one calendar day. Calendar.add rolls
        // the month and year as needed, so the last day of a month opens on the 1st of the next.
        Calendar instance = Calendar.getInstance();
        instance.setTime(currentDate);
        //当前日期 加一天
        instance.add(Calendar.DATE, 1);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the formatted date in the field for the row that opened the picker and
                // repeats it in that row's label. A tag other than 0 or 1 skips both.
                if (pickerViewTag == 0) {
                    viewModel.compulsoryInsuranceExpireDate.set(TimeUtils.date2String(date));
                    binding.tvCompulsoryDate.setText("到期日期  " + viewModel.compulsoryInsuranceExpireDate.get());
                } else if (pickerViewTag == 1) {
                    viewModel.insuranceExpireDate.set(TimeUtils.date2String(date));
                    binding.tvInsuranceDate.setText("到期日期  " + viewModel.insuranceExpireDate.get());
                }
                // Runs after either branch so the banner reflects the earlier of the two expiry
                // dates.
                viewModel.notifyExpirationDate();

            }
        }).setDate(instance).setTitleText("请选择").setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                // Kept in a field so each date row can set its own title before showing the shared
                // picker.
                tvPvTitle = (TextView) v.findViewById(R.id.tv_title);
                final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheel's current date to onTimeSelect above
                        // before the picker closes. The cancel icon below only dismisses, so
                        // nothing is stored.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomTime.dismiss();
                    }
                });
            }
        })
                .setTextColorCenter(getResources().getColor(R.color.green))//设置选中项文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})//分别代表年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.8f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)//设置每个滚轮之间的左右间隔
                .isCenterLabel(false)//设置标签是否只在中间（位于最后一个item右边），若设为true，则每个item的label都会跟着自己的内容走
                .setDividerColor(0xFF24AD9D)//设置分割线的颜色
                .build();
    }

    /**
     * 自定义选择器
     */
    private void initPickerView() {
        // Single-level insurer picker. The selected index is used in both companyStrList for the
        // display name and companyList for the id, which the view model fills in the same order.
        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= viewModel.companyStrList.size()
                        || options1 >= viewModel.companyList.size()) {
                    // Reached when the index is negative or past either list, such as index 0
                    // while both lists are still empty. The selection is then dropped.
                    return;
                }
                // The name goes to the displayed field and the id goes to the integer field that
                // commitCustomerInfo sends.
                if (pickerViewTag == 0) {
                    viewModel.compulsoryInsuranceCompany.set(viewModel.companyStrList.get(options1));
                    viewModel.intCompulsoryCompany.set(viewModel.companyList.get(options1).getId());
                } else if (pickerViewTag == 1) {
                    viewModel.insuranceCompany.set(viewModel.companyStrList.get(options1));
                    viewModel.intInsuranceCompany.set(viewModel.companyList.get(options1).getId());
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        // Fixed title. Each insurer row's click handler sets the same text again
                        // before showing the picker.
                        tvTitle.setText("请选择保险公司");
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm passes the current wheel index to onOptionsSelect above,
                                // while cancel only closes the picker.
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.dismiss();
                            }
                        });
                    }
                })
                .setTextColorCenter(getResources().getColor(R.color.green))//设置选中项文字颜色
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();

        // Receives the view model's list object itself, which getInsCompany appends to in place
        // rather than replacing.
        mPickerView.setPicker(viewModel.companyStrList);//单级选择器
    }

    @Override
    public void initViewObservable() {
        // 返回按钮
        binding.titleInfo.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and cancel both just close the screen without submitting anything.
                finish();
            }
        });
        // 取消按钮
        binding.titleInfo.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleInfo.tvTitle.setText("客户信息");
        binding.rlBaseCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 0 routes the chosen insurer to the compulsory-policy fields.
                pickerViewTag = 0;
                mPickerView.setTitleText("请选择保险公司");
                mPickerView.show();
            }
        });
        binding.rlBusinessCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 routes the chosen insurer to the commercial-policy fields.
                pickerViewTag = 1;
                mPickerView.setTitleText("请选择保险公司");
                mPickerView.show();
            }
        });
        binding.rlBaseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerViewTag = 0;
                // The title distinguishes the compulsory date from the commercial one, since both
                // rows share one picker.
                tvPvTitle.setText("请选择交强险到期日期");
                pvCustomTime.show(v);
            }
        });
        binding.rlBusinessDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 makes onTimeSelect write the commercial expiry field and label.
                pickerViewTag = 1;
                tvPvTitle.setText("请选择商业险到期日期");
                pvCustomTime.show(v);
            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The floating hint swaps between a prompt that marks the field as optional while
                // it is empty and a short label once text is present. The name and phone watchers
                // below follow the same pattern.
                binding.tlCode.setHint(TextUtils.isEmpty(s) ? "请输入品牌型号（选填）" : "品牌型号");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tlName.setHint(TextUtils.isEmpty(s) ? "请输入车主姓名（选填）" : "车主姓名");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tlPhone.setHint(TextUtils.isEmpty(s) ? "请输入电话号码（选填）" : "电话号码");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
