/*
 * Lets the user withdraw wallet balance to a bank card: it loads the user's cards, checks the
 * typed amount against the balance passed in as a WalletBean extra, and submits the amount, card
 * id and a six-character payment password to the withdraw endpoint. Control runs from onCreate
 * through findViews, getBankCardInfo and setLinster; the network callback fills the card views and
 * bankcardID, and child screens update them again through onActivityResult. This class's own code
 * never collects the password: onMessageEvent receives it as an EventBus event, so the activity
 * stays registered from onCreate until onDestroy. A completed request opens WithdrawStatusActivity
 * with the server's verdict.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.model.WalletBankCard;
import com.ralnelor.a.chebaoyi.model.WalletBean;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.KeyboardDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WithdrawalsActivity extends BaseInputActivity {

    /**
     * Id of the card a withdrawal is sent to; it is set from the first loaded card or from a card
     * picked in a child screen, and stays 0 until one is known.
     */
    private int  bankcardID;
    private RelativeLayout mRlayoutAdd, mRlayoutEdit;
    private AppCompatEditText mEditText;
    private TextView mTvAllPayment, mTvCommit, mTvBankName, mTvBankNumber, mTvBalance, mQuestion;
    private ImageView ivBg;
    private SimpleDraweeView mBankLogo;

    /**
     * Read from the intent in onCreate and never replaced; its balance bounds the amount, and its
     * hasPwd flag decides whether submit asks for the password or offers to create one.
     */
    private WalletBean mWalletBean;//更新后的钱包数据
    /**
     * Replaced wholesale by each successful card fetch; only element 0 is ever shown.
     */
    private List<WalletBankCard> mList = new ArrayList<>();
    private ProcessLoading processLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawls);
        // findViews dereferences this bean at once, so the launching intent must carry a
        // "WalletBean" extra.
        mWalletBean = (WalletBean) getIntent().getSerializableExtra("WalletBean");
        findViews();
        getBankCardInfo();
        setLinster();

        // Registration lets password and refresh events reach onMessageEvent; onDestroy undoes it
        // so the bus keeps no reference to a finished activity.
        EventBus.getDefault().register(this);
    }

    private void findViews() {
        processLoading = new ProcessLoading(this, "获取银行卡信息...");
        //标题
        View view = findViewById(R.id.ll_withdrawls_title);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("提现");
        ImageView ivBack = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView ivSobot = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);
        ivSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WithdrawalsActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        //内容
        mRlayoutAdd = (RelativeLayout) findViewById(R.id.rl_add_bankcard);
        mRlayoutEdit = (RelativeLayout) findViewById(R.id.rl_edit_bankcard);
        mTvAllPayment = (TextView) findViewById(R.id.all_payment);
        mTvBankName = (TextView) findViewById(R.id.tv_bank_name);
        mTvBankNumber = (TextView) findViewById(R.id.tv_bank_number);
        mTvBalance = (TextView) findViewById(R.id.tv_balance);
        mBankLogo = (SimpleDraweeView) findViewById(R.id.drawee_bankcard);
        mQuestion = (TextView) findViewById(R.id.tv_question);
        mQuestion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mEditText = (AppCompatEditText) findViewById(R.id.et_amount);
        mTvCommit = (TextView) findViewById(R.id.tv_commit);

        ivBg = (ImageView) findViewById(R.id.iv_bg);

        // Balance is shown with two decimals, e.g. 1234.5 becomes "可用余额1234.50元".
        mTvBalance.setText("可用余额" + String.format("%.2f", mWalletBean.getBalance()) + "元");
    }

    /**
     * With at least one card, the first card fills the card panel, becomes the withdrawal target
     * and enables submit. With none, the add-card panel shows and submit is greyed out and
     * disabled, the same as the error branch of getBankCardInfo.
     */
    private void setBankViews() {
        if (mList != null && mList.size() > 0) {
            //有银行卡id
            mRlayoutAdd.setVisibility(View.GONE);
            mRlayoutEdit.setVisibility(View.VISIBLE);
            mTvBankName.setText(mList.get(0).getBank().getName());
            // Shows the last four characters of the card number, e.g. "6222000012345678" gives
            // "尾号5678储蓄卡".
            mTvBankNumber.setText("尾号" + mList.get(0).getBankNo().substring(mList.get(0).getBankNo().length() - 4, mList.get(0).getBankNo().length()) + "储蓄卡");
            mBankLogo.setImageURI(mList.get(0).getBank().getLogoUrl());
            mTvAllPayment.setVisibility(View.VISIBLE);
            bankcardID = mList.get(0).getId();
            Glide.with(this).load(mList.get(0).getBank().getBackGroundImg()).into(ivBg);
            //修改确定按钮背景为绿色，并使可用
            mTvCommit.setBackgroundResource(R.drawable.btn_green_shape);
            mTvCommit.setEnabled(true);
        } else {
            mTvAllPayment.setVisibility(View.GONE);
            mRlayoutEdit.setVisibility(View.GONE);
            mRlayoutAdd.setVisibility(View.VISIBLE);
            //修改确定按钮背景为灰色，并使不可用
            mTvCommit.setBackgroundResource(R.drawable.btn_grey_shape);
            mTvCommit.setEnabled(false);
        }
    }

    /**
     * 获取银行卡信息列表
     */
    private void getBankCardInfo() {
        processLoading.setTitle("正在获取银行卡...");
        // The loading dialog is dismissed in both callbacks, so every way out of the request
        // closes it.
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurance-app.example:443/v1.9/")
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getBankCardList service = retrofit.create(RetrofitUtils.getBankCardList.class);
        Call<JSONObject> call = service.getList();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        // Only a code of 200 with non-null data replaces mList; any other reply
                        // resets the screen to the no-card state. A JSONException leaves the views
                        // as they were, and a null body changes nothing beyond closing the loading
                        // dialog.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            mList = JsonParser.parserAnXinBankCard(response.body().getJSONArray("data").toString());
                            setBankViews();
                        } else {
                            mTvAllPayment.setVisibility(View.GONE);
                            mRlayoutEdit.setVisibility(View.GONE);
                            mRlayoutAdd.setVisibility(View.VISIBLE);
                            //修改确定按钮背景为灰色，并使不可用
                            mTvCommit.setBackgroundResource(R.drawable.btn_grey_shape);
                            mTvCommit.setEnabled(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A transport failure keeps whatever card state is already on screen and only
                // shows a retry toast.
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setLinster() {
        //提现介绍
        mQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WithdrawalsActivity.this, WithdrawQuestionActivity.class));
            }
        });
        //添加银行卡
        mRlayoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawalsActivity.this, WalletBankCardActivity.class);
                intent.putExtra("activityTag", "WithdrawalsActivity");
                // The request codes passed here do not choose the branch: onActivityResult
                // switches on the result code the child returns.
                startActivityForResult(intent, 4);
            }
        });
        //编辑银行卡
        mRlayoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawalsActivity.this, WalletBankListActivity.class);
                intent.putExtra("activityTag", "WithdrawalsActivity");
                startActivityForResult(intent, 1);
            }
        });
        //输入控制
        mEditText.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        // Typing "." into an empty field inserts "0." instead, so the text never
                        // starts with a dot.
                        if (".".equals(source) && dest.toString().length() == 0) {
                            return "0.";
                        }
                        // Returning "" discards the inserted text, and returning null accepts it
                        // unchanged. Once the part from the dot onward is three characters, e.g.
                        // "12.34", further insertions after the dot are dropped, which caps the
                        // amount at two decimals; input before the dot is still accepted.
                        // Deletions still go through because their source is already empty.
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            if (dest.toString().substring(index).length() == 3 && dstart > index) {
                                return "";
                            }
                        }
                        return null;
                    }
                }
        });
        //提交
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure: empty or lone dot,
                // not positive, above balance, no card panel, no payment password. Only when all
                // pass does the password keyboard open. "0." passes the first check and is caught
                // by the second, because it parses to 0.
                if (TextUtils.isEmpty(mEditText.getText().toString()) || ".".equals(mEditText.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请输入提现金额！", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(mEditText.getText().toString()) <= 0) {
                    Toast.makeText(getApplicationContext(), "提现金额应大于零！", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(mEditText.getText().toString()) > mWalletBean.getBalance()) {
                    Toast.makeText(getApplicationContext(), "提现金额应小于可用余额！", Toast.LENGTH_SHORT).show();
                } else if (mRlayoutEdit.getVisibility() != View.VISIBLE) {
                    Toast.makeText(getApplicationContext(), "请添加银行卡信息！", Toast.LENGTH_SHORT).show();
                } else if (mWalletBean != null && !mWalletBean.isHasPwd()) {
                    CustomConfirmDialog confirmDialog = new CustomConfirmDialog(WithdrawalsActivity.this);
                    confirmDialog.show();
                    confirmDialog.setDialogInfo("设置支付密码", "为了保证您的账户安全，请设置支付密码", "取消", "去设置");
                    confirmDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(WithdrawalsActivity.this, WalletPasswordActivity.class);
                            intent.putExtra("activityTag", "WithdrawalsActivity");
                            startActivityForResult(intent, 2);
                        }
                    });
                } else {
                    //点击事件处理
                    KeyboardDialog dialog = new KeyboardDialog(WithdrawalsActivity.this);
                    // The dialog's own click opens ForgetPasswordActivity; the withdrawal itself
                    // starts only when onMessageEvent gets an "inputFinish" event with a
                    // six-character message.
                    dialog.show();
                    dialog.setOnDialogClick(new KeyboardDialog.OnDialogClick() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(WithdrawalsActivity.this, ForgetPasswordActivity.class));
                        }
                    });
                }
            }
        });
        //提现金额默认为全部提现
        mTvAllPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the field with the full balance in Double.toString form, e.g. 150.5
                // becomes "150.5"; a zero balance leaves the field untouched.
                if (mWalletBean.getBalance() > 0) {
                    mEditText.setText(String.valueOf(mWalletBean.getBalance()));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Case 2 takes the chosen card from the "bank" extra and makes it the target, case 4
        // fetches the card list again, and case 5 records that a payment password now exists; any
        // other result code is ignored.
        switch (resultCode) {
            case 2://更新所选银行卡
                WalletBankCard card = (WalletBankCard) data.getSerializableExtra("bank");
                if (card != null) {
                    Glide.with(this).load(card.getBank().getBackGroundImg()).into(ivBg);
                    mTvBankName.setText(card.getBank().getName());
                    mTvBankNumber.setText("尾号" + card.getBankNo().substring(card.getBankNo().length() - 4, card.getBankNo().length()) + "储蓄卡");
                    mBankLogo.setImageURI(card.getBank().getLogoUrl());
                    // Later submissions send this id, so the picked card replaces the first card
                    // from the fetch as the target.
                    bankcardID = card.getId();
                }
                break;
            case 4://重新获取银行卡信息
                getBankCardInfo();
                break;
            case 5:
                mWalletBean.setHasPwd(true);//修改钱包中是否有密码
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PwdInputCallbackBean eventBean) {
        // An "inputFinish" event whose message is not six characters long is ignored, so no
        // request is sent with a partial password.
        if ("inputFinish".equals(eventBean.getTag()) && eventBean.getMsg().length() == 6) {
            //提走
            doWithDrawals(eventBean.getMsg());
        } else if ("update".equals(eventBean.getTag()) && "0".equals(eventBean.getMsg())) {
            //提走成功，更新银行卡信息
            getBankCardInfo();
        }
    }

    private void doWithDrawals(String msg) {
        processLoading.setTitle("提现中...");
        processLoading.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.insurance-app.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // The amount is sent as the raw field text, not a parsed number, and the card id is
        // whatever bankcardID holds at this moment.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", mEditText.getText().toString());
            jsonObject.put("bankcardId", bankcardID);
            jsonObject.put("paymentPwd", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.withdraw service = retrofit.create(RetrofitUtils.withdraw.class);
        Call<JSONObject> call = service.toWithdraw(jsonObject);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        // A 200 reply with data opens the status screen whatever the boolean is,
                        // passing it as "status" together with the typed amount and the server
                        // message. This screen finishes only when data is true, so after a failed
                        // withdrawal the user comes back here with the amount still typed.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            Intent intent = new Intent(WithdrawalsActivity.this, WithdrawStatusActivity.class);
                            intent.putExtra("status",response.body().getBoolean("data"));//获取提现状态
                            intent.putExtra("amount",mEditText.getText().toString());
                            intent.putExtra("msg",response.body().getString("message"));
                            startActivity(intent);
                            if (response.body().getBoolean("data")){
                                finish();
                            }
                        } else {
                            // A non-200 reply, or one with null data, shows the server's message
                            // as a toast.
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; after this, refresh and password events no
        // longer reach onMessageEvent.
        EventBus.getDefault().unregister(this);
    }
}
