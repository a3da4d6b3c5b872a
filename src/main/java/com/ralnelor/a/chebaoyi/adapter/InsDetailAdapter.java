/*
 * Binds one group of insurance items to list rows and writes the user's choices back into each
 * item as defSelect and quotestr strings. Each row is either a checkbox for on/off cover or a box
 * that opens a wheel picker of options. getView builds or reuses the row, plays a one-time
 * highlight on items not yet flagged reInsure, and attaches listeners that look up the item by its
 * captured position. The rules tying the damage cover to its add-ons scan every group in the
 * shared Constants.mInsData, not only this adapter's list. Every change ends in
 * notifyDataSetChanged, so rows rebind from the updated items.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.InsData;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.view.AutoFitTextView;
import com.ralnelor.a.chebaoyi.view.CustomAutoInsFormDialog;
import com.ralnelor.a.chebaoyi.view.CustomAutoTipDialog;

import java.util.List;

/**
 * Items are read and changed in place through the list given to the constructor. The dialog and
 * picker fields hold only the most recently opened instance, so their button handlers can dismiss
 * it.
 */
public class InsDetailAdapter extends BaseAdapter {
    private final Context context;
    private final List<InsData.InsuranceList> mInsuranceLists;
    private CustomAutoTipDialog customAutoTipDialog;
    private CustomAutoInsFormDialog customAutoInsFormDialog;
    private OptionsPickerView<String> mPickerView;
    private final boolean isBase;
    /**
     * Always true, so every isBusinessIns test in the rules below passes and the outcome rests on
     * the other conditions.
     */
    private final boolean isBusinessIns = true;
    /**
     * ARGB colors for the highlight animation: opaque white, and a pale green with full alpha.
     */
    int WHITE = 0xFFFFFFFF;
    int GREEN = 0xFFD0F6ED;

    public InsDetailAdapter(Context context, List<InsData.InsuranceList> mInsuranceLists, boolean isBase) {
        this.context = context;
        this.mInsuranceLists = mInsuranceLists;
        this.isBase = isBase;
    }

    @Override
    public int getCount() {

        // When isBase is false the adapter reports no rows, so the list stays empty even though
        // the items are held.
        return this.isBase ? mInsuranceLists.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mInsuranceLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it changes whenever the list order changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Reused rows keep their holder in the view tag, which lets a recycled view skip inflation
        // and the findViewById calls.
        final insHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_ins, null);
            holder = new insHolder();
            holder.tv_ins_name = (TextView) view.findViewById(R.id.tv_ins_name);
            holder.tv_ins_option = (AutoFitTextView) view.findViewById(R.id.tv_ins_option);
            holder.tv_option = (TextView) view.findViewById(R.id.tv_option);
            holder.mRlayot = (RelativeLayout) view.findViewById(R.id.rl_option);
            holder.mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
            holder.mCheckBox = (CheckBox) view.findViewById(R.id.cb_ins);
            view.setTag(holder);
        } else {
            holder = (insHolder) view.getTag();
        }
        insHolder finalHolder = holder;
        // Rows not yet flagged reInsure flash white to green over 1000 ms, then back to white over
        // 500 ms. Only after that do they get flagged, so they flash once. Scrolling the row again
        // before the flash finishes can start it again; a rebind first stops the flash the view
        // was showing, so it does not play on another item's row.
        if (finalHolder.mAnim != null) {
            finalHolder.mAnim.removeAllListeners();
            finalHolder.mAnim.cancel();
            finalHolder.mLinearLayout.setBackgroundColor(WHITE);
            finalHolder.mAnim = null;
        }
        // The colour change runs through the view's backgroundColor property, and ArgbEvaluator
        // blends each channel so the fade passes through real intermediate colours.
        if (!mInsuranceLists.get(position).isReInsure()) {
            ValueAnimator va = ObjectAnimator.ofInt(finalHolder.mLinearLayout, "backgroundColor", new int[]{WHITE, GREEN});
            finalHolder.mAnim = va;
            va.setDuration(1000);
            va.setEvaluator(new ArgbEvaluator());
            va.start();
            // This listener is added after start(), which works because the animator ends on a
            // later frame, not during start().
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ValueAnimator va = ObjectAnimator.ofInt(finalHolder.mLinearLayout, "backgroundColor", new int[]{GREEN, WHITE});
                    finalHolder.mAnim = va;
                    va.setDuration(500);
                    va.setEvaluator(new ArgbEvaluator());
                    va.start();
                    va.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Because the flag is set on the item, not on the view, a finished
                            // flash is never played again for this item, even in a different row.
                            mInsuranceLists.get(position).setReInsure(true);
                        }
                    });
                }
            });
        }

        // Only items whose showtitle flag is set show their name; the others hide the title line
        // with GONE, so it takes no space.
        holder.tv_ins_name.setVisibility(mInsuranceLists.get(position).isShowtitle() ? View.VISIBLE : View.GONE);
        holder.tv_ins_name.setText(" · "+mInsuranceLists.get(position).getName());

        // Items of type "radio" show only the checkbox, and items of type "select" show only the
        // option box. Any other type leaves both views as the recycled row had them.
        if ("radio".equals(mInsuranceLists.get(position).getType())) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mRlayot.setVisibility(View.GONE);
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked from code, including the rebind at the end of this branch, also
                    // fires this listener. The isPressed test lets only a real tap change the
                    // model.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    // Both fields store the strings "true" or "false". Other code compares these
                    // strings, not booleans.
                    mInsuranceLists.get(position).setDefSelect(isChecked ? "true" : "false");
                    mInsuranceLists.get(position).setQuotestr(isChecked ? "true" : "false");

                    // Unticking the damage cover while any add-on is still chosen asks for
                    // confirmation. If no add-on is chosen, the untick simply stands, with both
                    // fields already set to "false" above.
                    if (!isChecked && "damage".equals(mInsuranceLists.get(position).getId()) && isBusinessIns && checkDamage()) {
                        customAutoInsFormDialog = new CustomAutoInsFormDialog(context);
                        customAutoInsFormDialog.show();
                        customAutoInsFormDialog.setTipInfo("提示", "取消投保车损险时，其玻璃险、车身划痕险、涉水险、自然损失险、无法找到第三方、指定专修厂特约险也将取消投保，是否取消？");
                        // The left button keeps the damage cover: it restores both fields to
                        // "true" and ticks the box again.
                        customAutoInsFormDialog.setOnDialogClickLeft(new CustomAutoInsFormDialog.OnDialogClickLeft() {
                            @Override
                            public void onClick(View v) {
                                mInsuranceLists.get(position).setDefSelect("true");
                                mInsuranceLists.get(position).setQuotestr("true");
                                finalHolder.mCheckBox.setChecked(true);
                                notifyDataSetChanged();
                                customAutoInsFormDialog.dismiss();
                            }
                        });
                        // The right button confirms dropping the damage cover and resets every
                        // add-on in every group through checkIopDamage before the rows rebind.
                        customAutoInsFormDialog.setOnDialogClickRight(new CustomAutoInsFormDialog.OnDialogClickRight() {
                            @Override
                            public void onClick(View v) {
                                mInsuranceLists.get(position).setDefSelect("false");
                                finalHolder.mCheckBox.setChecked(false);
                                checkIopDamage();
                                notifyDataSetChanged();
                                customAutoInsFormDialog.dismiss();
                            }
                        });
                    }

                    // The add-ons engine, spontaneousLoss, unableFindThirdParty and
                    // designatedRepairShop can't be ticked while damage is unticked.
                    // checkDamageInfo shows the tip dialog, and the tick is undone here.
                    if (isChecked && "engine".equals(mInsuranceLists.get(position).getId()) && isBusinessIns && checkDamageInfo()) {
                        mInsuranceLists.get(position).setDefSelect("false");
                        finalHolder.mCheckBox.setChecked(false);
                        notifyDataSetChanged();
                    }

                    if (isChecked && "spontaneousLoss".equals(mInsuranceLists.get(position).getId()) && isBusinessIns && checkDamageInfo()) {
                        mInsuranceLists.get(position).setDefSelect("false");
                        finalHolder.mCheckBox.setChecked(false);
                        notifyDataSetChanged();
                    }
                    if (isChecked && "unableFindThirdParty".equals(mInsuranceLists.get(position).getId()) && isBusinessIns && checkDamageInfo()) {
                        mInsuranceLists.get(position).setDefSelect("false");
                        finalHolder.mCheckBox.setChecked(false);
                        notifyDataSetChanged();
                    }
                    if (isChecked && "designatedRepairShop".equals(mInsuranceLists.get(position).getId()) && isBusinessIns && checkDamageInfo()) {
                        mInsuranceLists.get(position).setDefSelect("false");
                        finalHolder.mCheckBox.setChecked(false);
                        notifyDataSetChanged();
                    }
                }
            });
            // The box is ticked only when defSelect is not null and not the exact string "false".
            // For example, null or "false" leaves it unticked, and "true" ticks it.
            holder.mCheckBox.setChecked(mInsuranceLists.get(position).getDefSelect() == null || "false".equals(mInsuranceLists.get(position).getDefSelect()) ? false : true);
        } else if ("select".equals(mInsuranceLists.get(position).getType())) {

            holder.mCheckBox.setVisibility(View.GONE);
            holder.mRlayot.setVisibility(View.VISIBLE);


            // A select item counts as chosen when defSelect is neither null nor the string "null".
            // Its value is then matched against the options to find the text to display.
            if (mInsuranceLists.get(position).getDefSelect() != null && !"null".equals(mInsuranceLists.get(position).getDefSelect())) {
                for (int i = 0; i < mInsuranceLists.get(position).getOptions().size(); i++) {
                    if (mInsuranceLists.get(position).getOptions().get(i).getValue().equals(mInsuranceLists.get(position).getDefSelect())) {
                        holder.tv_ins_option.setText(mInsuranceLists.get(position).getOptions().get(i).getText());
                    }
                }
                // A chosen option is shown with green styling and white text. The else branch
                // shows grey styling with the "不投" label.
                holder.mRlayot.setBackground(context.getResources().getDrawable(R.drawable.bg_green_ins));
                holder.tv_option.setBackground(context.getResources().getDrawable(R.drawable.ic_ins_white));
                holder.tv_ins_option.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tv_ins_option.setTextColor(context.getResources().getColor(R.color.grey_595c65));
                holder.tv_option.setBackground(context.getResources().getDrawable(R.drawable.ic_ins_grey));
                holder.mRlayot.setBackground(context.getResources().getDrawable(R.drawable.bg_grey_ins));
                holder.tv_ins_option.setText("不投");
            }

            // quotestr follows the displayed text on every bind. It is the option text when one is
            // chosen, and "false" when the label reads "不投".
            mInsuranceLists.get(position).setQuotestr((!"不投".equals(holder.tv_ins_option.getText().toString())) ? holder.tv_ins_option.getText().toString() : "false");

            holder.mRlayot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // glassTypeId and scratchAmount depend on the damage cover. With damage
                    // unticked, a tap clears their choice to "null" and shows the tip instead of
                    // opening the picker.
                    if (isBusinessIns && "glassTypeId".equals(mInsuranceLists.get(position).getId()) && checkDamageInfo()) {
                        mInsuranceLists.get(position).setDefSelect("null");
                        notifyDataSetChanged();
                    } else if (isBusinessIns && "scratchAmount".equals(mInsuranceLists.get(position).getId()) && checkDamageInfo()) {
                        mInsuranceLists.get(position).setDefSelect("null");
                        notifyDataSetChanged();
                    } else {
                        // The picker lists getPickerViewOption strings. A choice is mapped back to
                        // an option value by matching the display text against getOptions.
                        mPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                holder.tv_ins_option.setText(mInsuranceLists.get(position).getPickerViewOption().get(options1));
                                for (int i = 0; i < mInsuranceLists.get(position).getOptions().size(); i++) {
                                    if (mInsuranceLists.get(position).getOptions().get(i).getText().equals(holder.tv_ins_option.getText().toString())) {
                                        mInsuranceLists.get(position).setDefSelect(mInsuranceLists.get(position).getOptions().get(i).getValue());
                                        mInsuranceLists.get(position).setQuotestr(mInsuranceLists.get(position).getOptions().get(i).getText());
                                    } else if ("不投".equals(holder.tv_ins_option.getText().toString())) {
                                        mInsuranceLists.get(position).setDefSelect("null");
                                    }
                                }
                                // Rebinding rereads defSelect, which updates the row's colours and
                                // recomputes quotestr at the select-row binding.
                                notifyDataSetChanged();
                            }
                        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                                final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                                tvTitle.setText("请选择" + mInsuranceLists.get(position).getShortName());
                                final ImageView tvCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                                tv_finish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // returnData delivers the current wheel position to
                                        // onOptionsSelect above. Cancel only dismisses, so the
                                        // item is not changed.
                                        mPickerView.returnData();
                                        mPickerView.dismiss();
                                    }
                                });
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mPickerView.dismiss();
                                    }
                                });
                            }
                        }).setTextColorCenter(context.getResources().getColor(R.color.green))

                                .setOutSideCancelable(false)
                                .build();

                        mPickerView.setPicker(mInsuranceLists.get(position).getPickerViewOption());
                        // The wheel starts on the entry whose text equals the row's label. If none
                        // matches, no starting position is set here.
                        for (int i = 0; i < mInsuranceLists.get(position).getPickerViewOption().size(); i++) {
                            if (mInsuranceLists.get(position).getPickerViewOption().get(i).equals(holder.tv_ins_option.getText().toString())) {
                                mPickerView.setSelectOptions(i);
                            }
                        }
                        mPickerView.show();
                    }
                }
            });
        }


        return view;
    }

    /**
     * Returns true when any damage add-on in any group of Constants.mInsData is still chosen.
     * Items with a null defSelect are skipped. The checkbox add-ons count unless their defSelect
     * is "false". scratchAmount and glassTypeId count unless it is "null". For example, engine
     * with "true" gives true, while glassTypeId with "null" alone gives false. The loop does not
     * stop early; it only ever sets the flag to true.
     */
    private boolean checkDamage() {
        boolean isFlag = false;
        for (int i = 0; i < Constants.mInsData.size(); i++) {
            for (int j = 0; j < Constants.mInsData.get(i).getInsuranceList().size(); j++) {
                if (Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect() != null) {
                    if ("engine".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId()) ? !Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("false") : "scratchAmount".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId()) ?
                            !Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("null") : "glassTypeId".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId()) ? !Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("null") :
                            "spontaneousLoss".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId()) ? !Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("false") : "unableFindThirdParty".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId()) ?
                            !Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("false") : "designatedRepairShop".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId()) ?
                            !Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect().equals("false") : false) {
                        isFlag = true;
                    }
                }
            }
        }
        return isFlag;
    }

    /**
     * Clears every damage add-on in all groups. Checkbox add-ons get "false" in both defSelect and
     * quotestr. The picker add-ons get only defSelect "null", and their quotestr is recomputed
     * when their row binds again.
     */
    private void checkIopDamage() {
        for (int i = 0; i < Constants.mInsData.size(); i++) {
            for (int j = 0; j < Constants.mInsData.get(i).getInsuranceList().size(); j++) {
                if ("engine".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId())) {
                    Constants.mInsData.get(i).getInsuranceList().get(j).setDefSelect("false");
                    Constants.mInsData.get(i).getInsuranceList().get(j).setQuotestr("false");
                } else if ("scratchAmount".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId())) {
                    Constants.mInsData.get(i).getInsuranceList().get(j).setDefSelect("null");
                } else if ("glassTypeId".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId())) {
                    Constants.mInsData.get(i).getInsuranceList().get(j).setDefSelect("null");
                } else if ("spontaneousLoss".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId())) {
                    Constants.mInsData.get(i).getInsuranceList().get(j).setDefSelect("false");
                    Constants.mInsData.get(i).getInsuranceList().get(j).setQuotestr("false");
                } else if ("unableFindThirdParty".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId())) {
                    Constants.mInsData.get(i).getInsuranceList().get(j).setDefSelect("false");
                    Constants.mInsData.get(i).getInsuranceList().get(j).setQuotestr("false");
                } else if ("designatedRepairShop".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId())) {
                    Constants.mInsData.get(i).getInsuranceList().get(j).setDefSelect("false");
                    Constants.mInsData.get(i).getInsuranceList().get(j).setQuotestr("false");
                }
            }
        }
    }

    /**
     * Returns true if any item with id "damage" has defSelect exactly "false". A null defSelect
     * does not count. It also shows the tip dialog once for each match, so callers only need to
     * undo the user's action.
     */
    private boolean checkDamageInfo() {
        boolean isDamageInfo = false;
        for (int i = 0; i < Constants.mInsData.size(); i++) {
            for (int j = 0; j < Constants.mInsData.get(i).getInsuranceList().size(); j++) {
                if ("damage".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getId()) && "false".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect())) {
                    isDamageInfo = true;
                    showDamageDialog();
                }
            }
        }
        return isDamageInfo;
    }

    /**
     * The tip says the add-on requires the damage cover first. Both buttons only dismiss it.
     */
    private void showDamageDialog() {
        customAutoTipDialog = new CustomAutoTipDialog(context);
        customAutoTipDialog.show();
        customAutoTipDialog.setTipInfo("提示", "此险为车损的附加险，只有先投保了车损，才能选择此险");
        customAutoTipDialog.setOnDialogClickLeft(new CustomAutoTipDialog.OnDialogClickLeft() {
            @Override
            public void onClick(View v) {
                customAutoTipDialog.dismiss();
            }
        });
        customAutoTipDialog.setOnDialogClickRight(new CustomAutoTipDialog.OnDialogClickRight() {
            @Override
            public void onClick(View v) {
                customAutoTipDialog.dismiss();
            }
        });

    }

    /**
     * Caches the row's views and the highlight animator running on it, so a rebind can cancel the
     * flash that belongs to the item that used the view before.
     */
    class insHolder {
        private TextView tv_ins_name;
        private AutoFitTextView tv_ins_option;
        private TextView tv_option;
        private RelativeLayout mRlayot;
        private LinearLayout mLinearLayout;
        private CheckBox mCheckBox;
        private ValueAnimator mAnim;

    }
}
