/*
 * Builds the quote screen for the current vehicle. On creation it fetches the insurance company
 * list for the current open area and resets each company's quote fields. It then shows the
 * companies in a collapsible list that starts at three rows. The summary of chosen coverages is
 * rebuilt from the shared Constants.mInsData on every resume and after some child results, while
 * owner, plate and start dates are read from Constants.quoteObj. The inner adapter reads
 * listCompany directly, so the activity and adapter share that list. Tapping a row's quote button
 * either routes through AutoElementsActivity or starts a quote via QuoteUtils.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.QuoteResult;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.QuoteUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QuoteActivity extends BaseInputActivity {//报价界面

    private TextView tvEdit, tvLicensePlateNo, tvAutoName, tvInsInfo;
    private TextView tvSelect, tvBusiness, tvCompulsory, tvChange;//已选的险种
    private Button btnService;
    private MyListView lvQuote;
    private ImageView ivFooter;
    private RelativeLayout rlFooter;
    private QuoteAdapter lvAdapter;
    /**
     * Filled once from the company-list response; the adapter indexes into it by row position, and
     * rows past companyVisibleCount stay hidden until the footer is tapped.
     */
    private final List<InsuranceCompany> listCompany = new ArrayList<InsuranceCompany>();//保险公司列表
    /**
     * Only ever cleared here, whenever the quote display is reset.
     */
    private final List<QuoteResult> listQuoteResult = new ArrayList<QuoteResult>();
    /**
     * Number of selected coverages found by setDefaultInsView, shown in orange inside tvSelect.
     */
    private int count = 0;
    /**
     * Threshold for both the footer's visibility and the adapter's row cap: more companies than
     * this means the list starts collapsed.
     */
    private final int companyVisibleCount = 3;//listview 显示的个数
    /**
     * Read from the launching intent with a default of 0; the row whose company id equals it shows
     * the triangle marker.
     */
    private int insuranceCompanyId = 0;
    /**
     * Built up with a separator after every selected coverage, then trimmed before display.
     */
    private String insInfoStr = "";
    /**
     * Id of the company last quoted directly from a row, kept so result code 2026 can repeat that
     * quote; empty until such a tap.
     */
    private String mCompanyId = "";
    //弹框风格加载框
    private ProcessLoading processLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        findViews();
        // Listeners are attached to views looked up in findViews, so this must come after it.
        setListener();
        insuranceCompanyId = getIntent().getIntExtra("insuranceCompanyId", 0);
        // The request is asynchronous, and the adapter is only created once a successful response
        // arrives.
        getInsCompany();
        L.e("进入QuoteActivity",Constants.mInsData.toString());
    }

    private void findViews() {
        // Created with one title here; getInsCompany shows it and changes the title to "加载中...".
        processLoading = new ProcessLoading(this, "获取险种...");
        View view = findViewById(R.id.include_quote_title);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("精准报价");
        ImageView img_ycs_list = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        img_ycs_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView iv_zxdh = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);
        iv_zxdh.setVisibility(View.VISIBLE);
        iv_zxdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvEdit = (TextView) findViewById(R.id.tv_edits);
        tvLicensePlateNo = (TextView) findViewById(R.id.tv_autoinfo_autono);
        tvAutoName = (TextView) findViewById(R.id.tv_autoinfo_name);
        tvInsInfo = (TextView) findViewById(R.id.tv_autoinfo_message);
        tvSelect = (TextView) findViewById(R.id.tv_tabautoinfo_select);
        tvBusiness = (TextView) findViewById(R.id.tv_business);
        tvCompulsory = (TextView) findViewById(R.id.tv_compulsory);
        tvChange = (TextView) findViewById(R.id.btn_autoinfo_change);
        rlFooter = (RelativeLayout) findViewById(R.id.rl_footer);
        ivFooter = (ImageView) findViewById(R.id.iv_footer);
        btnService = (Button) findViewById(R.id.btn_autoinfo_service);
        lvQuote = (MyListView) findViewById(R.id.lv_autoinfo_quote);
        lvQuote.setFocusable(false);
    }

    private void setListener() {
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuoteActivity.this, AutoElementsActivity.class);
                // tvChange and tvEdit open the same screen with the same open area; only this
                // doScrolling value differs (1 here, 0 for tvEdit).
                intent.putExtra("doScrolling", 1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("insuranceOpenArea", Constants.insuranceOpenArea);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        btnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                startActivity(intent);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuoteActivity.this, AutoElementsActivity.class);
                intent.putExtra("doScrolling", 0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("insuranceOpenArea", Constants.insuranceOpenArea);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rlFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between collapsed and expanded. With 7 companies, a count of 3 means
                // collapsed, so the cap becomes 7 and the up arrow shows. On the next tap the
                // count is 7, not 3, so the cap returns to 3 with the down arrow.
                if (lvAdapter.getCount() == 3) {
                    lvAdapter.addItemNum(listCompany.size());
                    ivFooter.setImageDrawable(getResources().getDrawable(R.drawable.ins_up));
                    lvAdapter.notifyDataSetChanged();
                } else {
                    lvAdapter.addItemNum(3);
                    ivFooter.setImageDrawable(getResources().getDrawable(R.drawable.ins_down));
                    lvAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setAdapter() {
        // Built with the application context, which the adapter uses for inflating rows.
        lvAdapter = new QuoteAdapter(CheCheApplication.getContext());
        lvQuote.setAdapter(lvAdapter);
    }

    /**
     * Shows the loading dialog, builds a Retrofit client with the cache client and JSON converter,
     * and requests the companies for the open area's id, or for the fixed id 110000 when no open
     * area is set.
     */
    private void getInsCompany() {
        processLoading.show();
        processLoading.setTitle("加载中...");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.backend.example/api/"))
                .client(RetrofitUtils.getCacheClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        RetrofitUtils.getInsCompany service = retrofit.create(RetrofitUtils.getInsCompany.class);
        Call<JSONObject> call = service.getList(Constants.insuranceOpenArea != null ? Constants.insuranceOpenArea.getId() : 110000);//所有保险公司列表
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Only a body with code 200 and a non-null data field fills the list. A null body,
                // another code or a JSONException just dismisses the loading dialog and leaves the
                // screen with no adapter.
                if (response.body() != null) {
                    try {
                        if (200 == response.body().getInt("code") && !response.body().isNull("data")) {
                            List<InsuranceCompany> list = JsonParser.parserCompanyList(response.body().getString("data"));
                            if (list != null) {
                                // With 5 companies the footer shows and the list starts at 3 rows;
                                // with 2 the footer is hidden and both rows show.
                                if (list.size() > companyVisibleCount) {
                                    rlFooter.setVisibility(View.VISIBLE);
                                } else {
                                    rlFooter.setVisibility(View.GONE);
                                }
                                // Appends to the list; in this code getInsCompany is only called
                                // from onCreate, so the list is filled once.
                                listCompany.addAll(list);
                            }
                            // Resets every company's quote fields before the adapter exists, so
                            // the notify inside setDefaultInsView is skipped on this first call.
                            setDefaultInsView(true);
                            setAdapter();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the body is handled, whether it was used, null or failed to parse.
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
            }
        });
    }

    /**
     * With show true, first puts each company back to a placeholder "connecting" state with no
     * prices or marketing data and clears the results. In every case it then recounts the selected
     * coverages from Constants.mInsData and redraws the summary and the count.
     */
    private void setDefaultInsView(boolean show) {
        if (show) {
            for (int i = 0; i < listCompany.size(); i++) {
                listCompany.get(i).setConnectStatus("连接官网中...");
                listCompany.get(i).setQuetePrice(null);
                listCompany.get(i).setCustomPrice(null);
                listCompany.get(i).setDone(false);
                listCompany.get(i).setMarketingList(null);
                listCompany.get(i).setDiscountPrice("");
                listCompany.get(i).setMarketDiscountOpend(false);
                listCompany.get(i).setOpenRedBag(false);
            }
            listQuoteResult.clear();
            if (lvAdapter != null) {
                lvAdapter.notifyDataSetChanged();
            }
        }
        insInfoStr = "";
        count = 0;
        // An entry with id "compulsory" counts once, by its full name, when selected. Any other
        // entry contributes each sub-insurance whose defSelect is "true" or a positive number, and
        // only while the entry itself is selected.
        for (int i = 0; i < Constants.mInsData.size(); i++) {
            if (Constants.mInsData.get(i).getId() != null && Constants.mInsData.get(i).getId().equals("compulsory")) {
                if (Constants.mInsData.get(i).isSelected()) {//已经选择险种信息
                    insInfoStr += Constants.mInsData.get(i).getName() + " | ";
                    count++;
                }
            } else {
                for (int j = 0; j < Constants.mInsData.get(i).getInsuranceList().size(); j++) {
                    if (Constants.mInsData.get(i).isSelected() && Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect() != null) {
                        if ("true".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect())) {
                            insInfoStr += Constants.mInsData.get(i).getInsuranceList().get(j).getShortName() + " | ";
                            count++;
                        } else if (!"null".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect()) && !"false".equals(Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect())) {
                            if (Integer.parseInt(Constants.mInsData.get(i).getInsuranceList().get(j).getDefSelect()) > 0) {
                                insInfoStr += Constants.mInsData.get(i).getInsuranceList().get(j).getShortName() + "（" + Constants.mInsData.get(i).getInsuranceList().get(j).getQuotestr() + "）" + "| ";
                                count++;
                            }
                        }
                    }
                }
            }
        }
        // When nothing is selected, the summary text is cleared and the count drops to 0.
        if (!TextUtils.isEmpty(insInfoStr)) {
            // Trims the trailing separator. "A | " loses two characters and becomes "A ", while
            // "B（5万）| " loses only the final space and becomes "B（5万）|". The result is then
            // formatted by Constants.showInsPackageInfo.
            if (insInfoStr.endsWith("）| ")) {
                tvInsInfo.setText(Constants.showInsPackageInfo(insInfoStr.substring(0, insInfoStr.length() - 1)));
            } else {
                tvInsInfo.setText(Constants.showInsPackageInfo(insInfoStr.substring(0, insInfoStr.length() - 2)));
            }
        } else {
            tvInsInfo.setText("");
        }
        // With count 3 this shows 已选险种 in dark grey followed by （3） in orange.
        tvSelect.setText(new SpannableStringUtils.Builder()
                .append("已选险种")
                .setForegroundColor(Color.parseColor("#333333"))
                .append("（" + count + "）")
                .setForegroundColor(Color.parseColor("#ff7e00"))
                .create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode. Codes 1 and 2, and 4 when the "complete" extra is "done", clear
        // the results and rebuild the summary without resetting company states. Code 2026 re-runs
        // the quote for mCompanyId. Any other code is ignored.
        switch (resultCode) {
            case 1:
                listQuoteResult.clear();
                setDefaultInsView(false);
                lvAdapter.notifyDataSetChanged();
                break;
            case 2:
                listQuoteResult.clear();
                setDefaultInsView(false);
                lvAdapter.notifyDataSetChanged();
                break;
            case 4:
                // Reads extras from data, so a result with code 4 must carry an intent.
                if ("done".equals(data.getStringExtra("complete"))) {
                    listQuoteResult.clear();
                    setDefaultInsView(false);
                    lvAdapter.notifyDataSetChanged();
                }
                break;
            case 2026:
                QuoteUtils.doWsDefaultQuotes(this, mCompanyId);
                break;
        }
    }

    @Override
    public void onResume() {
        // Refreshes the header from the shared quoteObj each time the screen returns, so edits
        // made in AutoElementsActivity appear here. It then rebuilds the coverage summary.
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            tvAutoName.setText(Constants.quoteObj.getJSONObject("auto").getString("owner"));
            tvLicensePlateNo.setText(Constants.getPlateNoFromQuoteObj(Constants.quoteObj));
            Date date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, 1);
            // The dotted path is looked up in quoteObj; a missing start date shows as dashes
            // instead of a value.
            if (JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", Constants.quoteObj) == null) {
                tvCompulsory.setText("------");
            } else {
                tvCompulsory.setText("" + JsonParser.getJsonObj("additionalParameters.supplementInfo.compulsoryStartDate", Constants.quoteObj));
            }
            if (JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", Constants.quoteObj) == null) {
                tvBusiness.setText("------");
            } else {
                tvBusiness.setText("" + JsonParser.getJsonObj("additionalParameters.supplementInfo.commercialStartDate", Constants.quoteObj));
            }
            setDefaultInsView(false);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the outer listCompany directly and caps the row count at itemCount, but only while
     * there are more companies than companyVisibleCount.
     */
    class QuoteAdapter extends BaseAdapter {

        private final Context mContext;
        private int itemCount = 3;

        public QuoteAdapter(Context mContexts) {
            mContext = mContexts;
        }

        @Override
        public int getCount() {
            // With 5 companies and itemCount 3 this returns 3; with 2 companies it returns 2
            // whatever itemCount is.
            return listCompany.size() > companyVisibleCount ? itemCount : listCompany.size();
        }

        /**
         * Replaces the row cap rather than adding to it; the caller must call notifyDataSetChanged
         * for the list to redraw.
         */
        public void addItemNum(int currCount) {
            itemCount = currCount;
        }

        @Override
        public Object getItem(int position) {
            return listCompany.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Inflates and caches child views only for new rows; recycled rows reuse the Holder
            // from their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_quote, null);
                holder = new Holder();
                holder.imgLogo = (ImageView) convertView.findViewById(R.id.img_item_quote_logo);
                holder.imgTriangle = (ImageView) convertView.findViewById(R.id.img_triangle);
                holder.tvBuy = (TextView) convertView.findViewById(R.id.tv_quote);
                holder.tvPolicy = (TextView) convertView.findViewById(R.id.tv_policy);
                holder.tvQuoteType = (TextView) convertView.findViewById(R.id.tv_quote_type);
                convertView.setTag(holder);
            } else holder = (Holder) convertView.getTag();

            // The quote-type tag is hidden for displayColor 0 and otherwise tinted by
            // switchDisplayColor.
            holder.tvQuoteType.setVisibility(listCompany.get(position).getDisplayColor() == 0 ? View.GONE : View.VISIBLE);
            holder.tvQuoteType.setBackgroundColor(switchDisplayColor(listCompany.get(position).getDisplayColor()));
            holder.imgTriangle.setVisibility(insuranceCompanyId == listCompany.get(position).getId() ? View.VISIBLE : View.GONE);
            holder.tvPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
            holder.tvPolicy.getPaint().setAntiAlias(true);// 抗锯齿
            Glide.with(getApplicationContext()).load(listCompany.get(position).getLogoUrl()).into(holder.imgLogo);
            // Listeners are rebound on every getView so a recycled row acts on its current
            // position, not the one it was built for.
            holder.tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", listCompany.get(position).getCode());
                    MobclickAgent.onEvent(QuoteActivity.this, "quote_list", map);
                    // When the company requires personal details before quoting, its id is stored
                    // in Constants.BeforeQuoteCompanyId and AutoElementsActivity opens with it.
                    // Otherwise that shared id is cleared, the id is kept in mCompanyId, autoModel
                    // in quoteObj is blanked, and the quote starts at once.
                    if (listCompany.get(position).getAttrs() != null && listCompany.get(position).getAttrs().getPersonBeforeQuote()) {
                        Constants.BeforeQuoteCompanyId = String.valueOf(listCompany.get(position).getId());
                        Intent intent = new Intent();
                        intent.setClass(QuoteActivity.this, AutoElementsActivity.class);
                        intent.putExtra("beforeQuoteCompanyId", String.valueOf(listCompany.get(position).getId()));
                        intent.putExtra("showMobile", listCompany.get(position).getAttrs().getShowMobile());
                        startActivity(intent);
                    } else {
                        Constants.BeforeQuoteCompanyId = null;
                        mCompanyId = String.valueOf(listCompany.get(position).getId());
                        JsonParser.setJsonObj("additionalParameters.supplementInfo.autoModel", "", Constants.quoteObj);
                        QuoteUtils.doWsDefaultQuotes(QuoteActivity.this, mCompanyId);
                    }
                }
            });

            holder.tvPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CustomSingleDialog customSingleDialog = new CustomSingleDialog(QuoteActivity.this);
                    customSingleDialog.show();
                    // Falls back to "暂无核保政策" when the company has no policy text.
                    customSingleDialog.setDialogInfo(null, TextUtils.isEmpty(listCompany.get(position).getPolicy()) ? "暂无核保政策" : listCompany.get(position).getPolicy(), "确定");

                    customSingleDialog.setOnDialogClickRight(new CustomSingleDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }
            });

            return convertView;
        }

        class Holder {
            ImageView imgLogo, imgTriangle;
            TextView tvBuy, tvPolicy, tvQuoteType;
        }

    }

    /**
     * Maps display codes 1 to 3 to resolved colors; any other code returns 0, which as an ARGB
     * color is fully transparent. drawableId holds a color value, not a resource id.
     */
    private int switchDisplayColor(int num) {
        int drawableId = 0;
        switch (num) {
            case 1:
                drawableId = getResources().getColor(R.color.green);
                break;
            case 2:
                drawableId = getResources().getColor(R.color.color_FB9823);
                break;
            case 3:
                drawableId = getResources().getColor(R.color.color_A7A7A7);
                break;
        }

        return drawableId;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the MobclickAgent.onResume call in onResume to close the analytics session
        // for this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intents) {
        super.onNewIntent(intents);
        // Replaces the stored intent so later getIntent calls see the new extras;
        // insuranceCompanyId is only read in onCreate, so it keeps its old value.
        setIntent(intents);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
