/*
 * Runs the screen that sets a suspension period on an insurance order and quotes the refund for
 * it. The order arrives as the "data" extra, and the date picker opens at once. A picked range
 * goes through onActivityResult to stopCar. stopCar posts the order number and dates, then stores
 * the returned items in mInsStop and mList, which InsStopAdapter shows. Tapping rows toggles their
 * chosen flag and recomputes total. The submit button gathers the chosen codes and checks total,
 * date order, the agreement box and the damage add-on rule. It then asks for confirmation and
 * calls confirmStopCar, which opens AxStopSuccessActivity on success. The screen state lives in
 * mList, total, mStrDamage and mInsStop, and submit depends on a successful quote having been
 * loaded first.
 */
package com.ralnelor.a.chebaoyi.ui.AnXinUi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.DailyInsDetail;
import com.ralnelor.a.chebaoyi.model.DailyInsStop;
import com.ralnelor.a.chebaoyi.ui.EventActivity;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.util.TimeUtils;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.MyScrollview;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AxStopDateActivity extends Activity {

    /**
     * Both date TextViews are parsed with this pattern in checkDateInfo, so the picker's results
     * are expected as year-month-day text.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private TextView tv_start_time, tv_end_time, tv_date, tv_Total, tv_Protocol;
    private RelativeLayout mRlDate;
    private Button mButton;
    private DailyInsDetail mInsDetail;
    private InsStopAdapter mStopAdapter;
    private CheckBox cb_Protocol;
    /**
     * Holds the most recent successful quote and stays null until stopCar succeeds. confirmStopCar
     * takes the order number and dates from here, not from the text fields.
     */
    private DailyInsStop mInsStop;
    /**
     * Rows of the current quote. Each successful quote replaces the whole list, and each row's
     * chosen flag is what a tap toggles and what getJsonData and sumTotal read.
     */
    private List<DailyInsStop.DailyInsuranceDetailsBean> mList = new ArrayList<>();
    /**
     * Codes of the chosen rows, rebuilt by getJsonData on every submit press and sent by
     * confirmStopCar.
     */
    private ArrayList<String> mStrArray = new ArrayList<>();
    private MyListView mListView;
    private MyScrollview mScrollview;
    private static final int REQUEST_CODE = 100;
    private ProcessLoading processLoading;
    /**
     * Sum of the refund premiums of the chosen rows. A new quote resets it to 0, and each row tap
     * recomputes it from 0. Submit is refused while it is not positive.
     */
    private double total = 0;
    /**
     * Space-separated names of the add-on items found in the last quote, shown in the dialog when
     * checkIopDamage fails.
     */
    private StringBuffer mStrDamage = new StringBuffer();
    /**
     * Mirrors the agreement checkbox, which findViews also starts as checked, so both begin as
     * true.
     */
    private boolean isProtocol = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anxininsdetail);
        // setView reads this order immediately to bound the date picker, so the extra must be
        // present when the screen starts.
        mInsDetail = (DailyInsDetail) getIntent().getSerializableExtra("data");
        findViews();
        setView();
        // Listeners are attached after findViews because they capture the views it assigns.
        setLinster();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the date picker, so the form scrolls
        // back near its top.
        mScrollview.smoothScrollTo(10, 10);
    }

    private void setLinster() {
        mRlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择日期
                Intent intent = new Intent(AxStopDateActivity.this, AxSelectedDateActivity.class);
                // The picker is limited to the policy's effective period through these two extras.
                intent.putExtra("begin", mInsDetail.getEffectiveBeginDate());
                intent.putExtra("end", mInsDetail.getEffectiveEndDate());
                startActivityForResult(intent, REQUEST_CODE);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getJsonData();
                // The checks are ordered so that when no row is chosen (total 0), the error toast
                // appears before checkDateInfo parses the fields or mInsStop is read. For example,
                // with chosen rows refunding 12.5 and 0, total is 12.5 and the dates are checked
                // next.
                if (total <= 0 || !checkDateInfo() || !isProtocol) {
                    Toast.makeText(getApplicationContext(), "请检查输入的信息，是否正确！", Toast
                        .LENGTH_SHORT).show();
                } else {
                    // A chosen damage row with any present add-on left unchosen blocks submission,
                    // and the dialog lists the add-on names collected by stopCar.
                    if (!checkIopDamage()) {
                        new MaterialDialog.Builder(AxStopDateActivity.this).content("选择车损险时，其附加险：" + mStrDamage +
                            "也要投保！").positiveText(R.string.dialog_determine).positiveColorRes(R.color
                            .green).show();
                    } else {
                        // The range named is the one confirmStopCar sends: the last one quoted, which
                        // differs from the fields when the quote for a newer pick failed.
                        new MaterialDialog.Builder(AxStopDateActivity.this).title("确定设置停驶日期为\n" + mInsStop
                            .getBeginDate() + "  至  " + mInsStop.getEndDate())
                            .titleColor(getResources().getColor(R.color.green)).titleGravity
                                (GravityEnum.CENTER)
                            .inputType(InputType.TYPE_CLASS_TEXT).positiveText(R.string.dialog_determine).positiveColorRes(R.color.green)
                            .negativeText(R.string.dialog_cancel).negativeColorRes(R.color.gray_btn)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    confirmStopCar();
                                }
                            })
                            .show();
                    }
                }
            }
        });
        tv_Protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement text in EventActivity, passing a fixed title and the page
                // address as extras.
                Intent intent = new Intent();
                intent.setClass(CheCheApplication.getContext(), EventActivity.class);
                intent.putExtra("title", "安途车险商业险停驶功能告客户书");
                intent.putExtra("event", ServerUrl.of("https://www.carinsure.example/license/suspend-tell.html"));
                startActivity(intent);
            }
        });

        cb_Protocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps isProtocol equal to the box's state on every change, so unticking it makes
                // submit show the error toast.
                cb_Protocol.setChecked(b);
                isProtocol = cb_Protocol.isChecked();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker that carry an Intent are handled, and a missing extra is
        // treated as an empty string.
        if (requestCode == REQUEST_CODE && data != null) {
            String begins = data.hasExtra("begin") ? data.getStringExtra("begin") : "";
            String ends = data.hasExtra("end") ? data.getStringExtra("end") : "";
            if (!"".equals(begins) && !"".equals(ends)) {
                tv_start_time.setText(begins);
                tv_end_time.setText(ends);
                // TimeUtils.getFitTimeSpan gets end first, then start, with precision 1, and its
                // text follows the leading character.
                tv_date.setText("共" + TimeUtils.getFitTimeSpan(tv_end_time.getText().toString(), tv_start_time.getText().toString(), 1));
                stopCar();
            } else if (!"".equals(begins) && "".equals(ends)) {
                tv_date.setText("共1天");
                tv_start_time.setText(begins);
                tv_end_time.setText(begins);
                stopCar();
            }
        }
    }

    /**
     * Sends the final suspension request for the dates and items of the last quote, showing the
     * loading dialog until a callback dismisses it.
     */
    private void confirmStopCar() {
        processLoading.setTitle("确认停驶中...");
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://www.carinsure.example:443/v1.9/"))
            .client(RetrofitUtils.genericClient())
            .addConverterFactory(JsonConverterUtils.create())
            .build();

        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // Order number and dates come from mInsStop, so a quote must have succeeded before
            // this runs. The submit checks guarantee that through total.
            obj.put("orderNo", mInsStop.getOrderNo());
            obj.put("beginDate", mInsStop.getBeginDate());
            obj.put("endDate", mInsStop.getEndDate());
            // Chosen codes are sent in list order, as gathered by getJsonData just before the
            // dialog.
            for (int i = 0; i < mStrArray.size(); i++) {
                array.put(mStrArray.get(i));
            }
            obj.put("dailyInsuranceDetails", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.confirmWallet confirmWallet = retrofit.create(RetrofitUtils.confirmWallet.class);
        Call<JSONObject> productCall = confirmWallet.toConfirm(obj);
        productCall.clone();
        productCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // When the body is null, the loading dialog is dismissed and a busy message is
                // shown.
                if (response.body() != null) {
                    processLoading.dismiss();
                    try {
                        // Success needs code 200 and a non-null data object. Any other code shows
                        // the server's message field as a toast.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            //成功
                            Intent intent = new Intent(getApplicationContext(), AxStopSuccessActivity.class);
                            intent.putExtra("date", response.body().getJSONObject("data").getString("beginDate"));
                            // Share extras are added only when data holds a shareInfo object. The
                            // "shareInfo" extra is then the boolean true, followed by its four
                            // string fields.
                            if (!response.body().getJSONObject("data").isNull("shareInfo")) {
                                intent.putExtra("shareInfo", !response.body().getJSONObject("data").isNull("shareInfo"));
                                intent.putExtra("title", response.body().getJSONObject("data").getJSONObject("shareInfo").getString("title"));
                                intent.putExtra("desc", response.body().getJSONObject("data").getJSONObject("shareInfo").getString("desc"));
                                intent.putExtra("img", response.body().getJSONObject("data").getJSONObject("shareInfo").getString("img"));
                                intent.putExtra("link", response.body().getJSONObject("data").getJSONObject("shareInfo").getString("link"));
                            }
                            // Days become text with a suffix, for example 3 becomes "3天", and the
                            // refund amount gets a currency sign in front.
                            intent.putExtra("days", response.body().getJSONObject("data").getInt("days") + "天");
                            intent.putExtra("amount", "¥" + response.body().getJSONObject("data").getString("totalRefundAmount"));
                            startActivity(intent);
                        } else {
                            //失败
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast
                                .LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A missing key lands here after the dialog has already been dismissed, so
                        // the user sees no message.
                        e.printStackTrace();
                    }
                } else {
                    processLoading.dismiss();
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

    /**
     * Clears first so that repeated submit presses do not duplicate codes, then copies the code of
     * every chosen row in list order.
     */
    private void getJsonData() {
        mStrArray.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChoose()) {
                mStrArray.add(mList.get(i).getCode());
            }
        }
    }

    /**
     * Returns false, with a toast, only when the start date is strictly later than the end date.
     * Equal dates pass, which allows the one-day case.
     */
    private boolean checkDateInfo() {
        Date endTime = null;
        Date startTime = null;
        try {
            format.parse(format.format(Calendar.getInstance().getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            startTime = format.parse(tv_start_time.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endTime = format.parse(tv_end_time.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Compares epoch milliseconds of the two parsed midnights, so a start and end on the same
        // day count as valid.
        if (startTime.getTime() > endTime.getTime()) {
            Toast.makeText(getApplicationContext(), "车辆停驶结束时间应大于开始时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void findViews() {
        // The loading dialog created here is shared by stopCar and confirmStopCar. confirmStopCar
        // changes its title before showing it.
        processLoading = new ProcessLoading(this, "请求停驶险种...");
        View title = findViewById(R.id.include_anxin_title);
        TextView tv_title = (TextView) title.findViewById(R.id.tv_titlecommon);
        tv_title.setText("申请停驶");
        ImageView img_back = (ImageView) title.findViewById(R.id.img_titlecommon_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        tv_Protocol = (TextView) findViewById(R.id.tv_protocol_agreement);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        cb_Protocol = (CheckBox) findViewById(R.id.cb_protocol);
        // Starts checked so the view agrees with isProtocol's initial true.
        cb_Protocol.setChecked(true);
        mButton = (Button) findViewById(R.id.btn_submit);
        mListView = (MyListView) findViewById(R.id.lv_anxin_del);
        tv_Total = (TextView) findViewById(R.id.tv_ins_amount);
        mScrollview = (MyScrollview) findViewById(R.id.scrollview_stop);
        mRlDate = (RelativeLayout) findViewById(R.id.rl_date);
    }

    /**
     * Opens the date picker as soon as the screen is created, so the first quote comes from the
     * user's first choice via onActivityResult.
     */
    private void setView() {
        //计算明日日期
        Date date = new Date();
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        cd.add(Calendar.DATE, 1);

        Intent intent = new Intent(this, AxSelectedDateActivity.class);
        intent.putExtra("begin", mInsDetail.getEffectiveBeginDate());
        intent.putExtra("end", mInsDetail.getEffectiveEndDate());
        startActivityForResult(intent, REQUEST_CODE);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * Requests a refund quote for the range in the text fields. On success it replaces mInsStop
     * and mList, rebuilds mStrDamage and installs a new adapter.
     */
    private void stopCar() {
        // An invalid range stops here before the loading dialog is shown, so no request is sent.
        if (!checkDateInfo()) {
            return;
        }
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrl.of("https://www.carinsure.example:443/v1.9/"))
            .client(RetrofitUtils.genericClient())
            .addConverterFactory(JsonConverterUtils.create())
            .build();

        JSONObject obj = new JSONObject();
        // Emptied before the request so names from an earlier quote never mix with the new one.
        mStrDamage.delete(0, mStrDamage.length());
        try {
            // The quote uses the original order's number and the trimmed field text, not mInsStop.
            obj.put("orderNo", mInsDetail.getOrderNo());
            obj.put("beginDate", tv_start_time.getText().toString().trim());
            obj.put("endDate", tv_end_time.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.stopCar stopCar = retrofit.create(RetrofitUtils.stopCar.class);
        Call<JSONObject> productCall = stopCar.toStop(obj);
        productCall.clone();
        productCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    processLoading.dismiss();
                    try {
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
                            //成功
                            tv_Total.setText("0.0元");
                            total = 0;
                            mInsStop = JsonParser.parserDailyStopIns(response.body().getJSONObject("data").toString());
                            mList = mInsStop.getDailyInsuranceDetails();
                            for (int i = 0; i < mList.size(); i++) {
                                String mCode = mList.get(i).getCode();
                                // These five codes are the add-ons that checkIopDamage ties to the
                                // damage item. Only those actually present in the quote are named
                                // in mStrDamage.
                                if ("engine".equals(mCode) || "scratchAmount".equals(mCode) ||
                                    "glass".equals(mCode) || "spontaneousLoss".equals(mCode) || "unableFindThirdParty".equals(mCode)) {
                                    mStrDamage.append(mList.get(i).getName()).append(" ");
                                }
                            }
                            // A fresh adapter is needed because mList now points to a new list
                            // object.
                            setAdapter();
                        } else {
                            //失败
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast
                                .LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    processLoading.dismiss();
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

    private void setAdapter() {
        mStopAdapter = new InsStopAdapter();
        mListView.setAdapter(mStopAdapter);
    }

    /**
     * Returns false when a chosen "damage" row exists and any of the five add-on rows is present
     * but unchosen. It returns true when damage is absent or unchosen. Example: damage chosen and
     * glass unchosen gives false. Damage chosen with every present add-on chosen gives true.
     */
    private boolean checkIopDamage() {
        boolean f = true;
        for (int i = 0; i < mList.size(); i++) {
            if ("damage".equals(mList.get(i).getCode()) && mList.get(i).isChoose()) {
                for (int j = 0; j < mList.size(); j++) {
                    if (("engine".equals(mList.get(j).getCode()) && !mList.get(j).isChoose()) ||
                        ("scratchAmount".equals(mList.get(j).getCode()) && !mList.get(j).isChoose()) ||
                        ("glass".equals(mList.get(j).getCode()) && !mList.get(j).isChoose()) ||
                        ("spontaneousLoss".equals(mList.get(j).getCode()) && !mList.get(j).isChoose()) ||
                        ("unableFindThirdParty".equals(mList.get(j).getCode()) && !mList.get(j).isChoose())) {
                        f = false;
                    }
                }
            }
        }
        return f;
    }

    /**
     * Caches one row's views, stored as the row's tag so recycled rows skip findViewById.
     */
    class holder {
        private TextView tv_Name, tv_InsCount, tv_Msg;
        private CheckBox mCheckBox;
    }

    /**
     * Reads mList through the enclosing activity, so it always reflects the list assigned by the
     * latest quote.
     */
    class InsStopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            holder mHolder = null;
            if (view == null) {
                // A row is inflated only when no recycled view is passed in. Otherwise its cached
                // holder is reused.
                view = LayoutInflater.from(CheCheApplication.getContext()).inflate(R.layout.item_anxin_insinfo, null);
                mHolder = new holder();
                mHolder.tv_Name = (TextView) view.findViewById(R.id.tv_name);
                mHolder.tv_InsCount = (TextView) view.findViewById(R.id.tv_ins_count);
                mHolder.tv_Msg = (TextView) view.findViewById(R.id.tv_msg);
                mHolder.mCheckBox = (CheckBox) view.findViewById(R.id.cb_ins);
                view.setTag(mHolder);
            } else {
                mHolder = (holder) view.getTag();
            }
            // The name is drawn dark, with a lighter suffix added only for rows whose withIop flag
            // is set.
            mHolder.tv_Name.setText(new SpannableStringUtils.Builder().
                append(mList.get(i).getName()).setForegroundColor(Color.parseColor("#333333"))
                .append(mList.get(i).isWithIop() ? "(包含不计免赔)" : "").setForegroundColor(Color.parseColor("#666666")).create());
            // Glass and theft rows get a red advice line, and every other code gets a grey default
            // line.
            if ("glass".equals(mList.get(i).getCode())) {
                mHolder.tv_Msg.setText("提示，如果没有独立车库的话，建议保留此险种");
                mHolder.tv_Msg.setTextColor(CheCheApplication.getContext().getResources().getColor(R.color.red_msg));
            } else if ("theft".equals(mList.get(i).getCode())) {
                mHolder.tv_Msg.setText("提示，停驶状态下也可能被盗，建议保留此险种");
                mHolder.tv_Msg.setTextColor(CheCheApplication.getContext().getResources().getColor(R.color.red_msg));
            } else {
                mHolder.tv_Msg.setText("此险种建议勾选");
                mHolder.tv_Msg.setTextColor(CheCheApplication.getContext().getResources().getColor(R.color.lightgray_text));
            }
            // The refund line is highlighted for chosen rows and grey for the rest, so a toggle
            // followed by notifyDataSetChanged recolours it.
            mHolder.tv_InsCount.setTextColor(mList.get(i).isChoose() ? CheCheApplication.getContext().getResources()
                .getColor(R.color.quote_text) : CheCheApplication.getContext().getResources().getColor(R.color
                .lightgray_text));
            mHolder.tv_InsCount.setText("应退保费：" + mList.get(i).getRefundPremium() + "元");

            // The listener goes on the whole list, and its own position parameter hides the outer
            // i, so the tapped row is the one toggled. total is zeroed first because sumTotal adds
            // onto it.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    total = 0;
                    mList.get(i).setChoose(!mList.get(i).isChoose());
                    sumTotal();
                    notifyDataSetChanged();
                }
            });
            mHolder.mCheckBox.setChecked(mList.get(i).isChoose());
            return view;
        }

        /**
         * Adds the refund premium of every chosen row, parsed from its string with Double.valueOf,
         * onto the running total.
         */
        private void sumTotal() {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isChoose()) {
                    total = total + Double.valueOf(mList.get(i).getRefundPremium());
                }
            }
            // Rounds half-up to two places and prints the double. For example, 3.456 shows as
            // "3.46元" and 3.5 as "3.5元", because the trailing zero is dropped.
            tv_Total.setText(new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元");
        }
    }

}
