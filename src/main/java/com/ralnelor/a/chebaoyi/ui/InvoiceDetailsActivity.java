/*
 * Shows the invoice state of one order's compulsory and commercial insurance policies and lets the
 * user view or request each invoice. onCreate reads the orderNo intent extra, binds the views,
 * then loads the invoice data with a null insurance type. getInvoiceType fills the shared details
 * field and labels each row's button as either view or get. The click listeners branch on that
 * displayed label: view opens InvoicePdfActivity with details and a type code, and get calls
 * getInvoiceType again with the matching type string. The labels set in getInvoiceType and the
 * strings compared in setListener must therefore stay identical.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.InvoiceDetails;
import com.ralnelor.a.chebaoyi.model.Status;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceDetailsActivity extends BaseInputActivity{

    private LinearLayout ll1;
    private LinearLayout ll2;
    private ImageView imgTitlecommonBack;
    private TextView tvTitlecommon;
    private ImageView imgTitlecommonSobot;
    private TextView tvInvoiceType;
    private TextView tvStrong;
    private TextView tvIsIssue1;
    private TextView tvInvoiceDetails1;
    private TextView tvBusiness;
    private TextView tvIsIssue2;
    private TextView tvInvoiceDetails2;
    /**
     * Order number from the launching intent. It is null if the extra is absent and is passed
     * as-is to every request.
     */
    private String orderNo;
    private ProcessLoading processLoading;
    private View view1;
    private View view2;
    /**
     * Latest parsed reply, replaced on each successful load and passed to InvoicePdfActivity. It
     * is null until a load succeeds.
     */
    private  InvoiceDetails details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoicedetails);
        //获取传递参数
        initParam();
        //初始化布局及设置点击事件
        initView();
        // The first load passes null for the insurance parameter, whereas the get buttons pass a
        // type string.
        getInvoiceType(orderNo,null);
        // Listeners can be attached after the request starts because the call is asynchronous and
        // its reply arrives later.
        setListener();
    }

    private void setListener() {
        tvInvoiceDetails1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label written by getInvoiceType chooses the action. Row 1 sends type
                // code 1 only while tvStrong reads 交强险, which getInvoiceType sets whenever
                // compulsory data is present; otherwise it sends 2.
                if (tvInvoiceDetails1.getText().toString().equals("查看发票详情")){
                    if(tvStrong.getText().toString().equals("交强险")){
                        Intent intent = new Intent();
                        intent.putExtra("insurance",1);
                        intent.putExtra("invoiceDetails",details);
                        intent.setClass(InvoiceDetailsActivity.this,InvoicePdfActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("insurance",2);
                        intent.putExtra("invoiceDetails",details);
                        intent.setClass(InvoiceDetailsActivity.this,InvoicePdfActivity.class);
                        startActivity(intent);
                    }
                }else if(tvInvoiceDetails1.getText().toString().equals("获取发票")){
                    // Requests with the compulsoryInsurance type. The reply goes through the same
                    // callback, which redraws both rows.
                    getInvoiceType(orderNo,"compulsoryInsurance");
                }
            }
        });
        tvInvoiceDetails2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 2 always sends type code 2 with the current details.
                if (tvInvoiceDetails2.getText().toString().equals("查看发票详情")){
                    Intent intent = new Intent();
                    intent.putExtra("insurance",2);
                    intent.putExtra("invoiceDetails",details);
                    intent.setClass(InvoiceDetailsActivity.this,InvoicePdfActivity.class);
                    startActivity(intent);
                }else if(tvInvoiceDetails2.getText().toString().equals("获取发票")){
                    // Requests with the insurance type and redraws both rows from the reply.
                    getInvoiceType(orderNo,"insurance");
                }
            }
        });
    }

    /**
     * 获取Activity传递过来的订单号
     */
    private void initParam() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
    }

    /**
     * 初始化布局及设置点击事件
     */
    private void initView() {
        // One loading view is reused for every request from this screen.
        processLoading = new ProcessLoading(this,"获取中...");
        View view = findViewById(R.id.include_invoice_title);
        //返回按钮
        imgTitlecommonBack = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        imgTitlecommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //发票
        tvTitlecommon = (TextView) view.findViewById(R.id.tv_titlecommon);
        tvTitlecommon.setText("发票");
        imgTitlecommonSobot = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);
        // The title bar's right icon is hidden on this screen.
        imgTitlecommonSobot.setVisibility(View.GONE);
        //保险类型
        tvInvoiceType = (TextView) findViewById(R.id.tv_invoiceType);
        //交强险名称
        tvStrong = (TextView) findViewById(R.id.tv_strong);
        //交强险是否已开票
        tvIsIssue1 = (TextView) findViewById(R.id.tv_isIssue1);
        //交强险发票详情
        tvInvoiceDetails1 = (TextView) findViewById(R.id.tv_invoiceDetails1);
        //商业险名称
        tvBusiness = (TextView) findViewById(R.id.tv_business);
        //商业险是否已开票
        tvIsIssue2 = (TextView) findViewById(R.id.tv_isIssue2);
        //商业险发票详情
        tvInvoiceDetails2 = (TextView) findViewById(R.id.tv_invoiceDetails2);
        //交强险一栏
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        view1 = (View) findViewById(R.id.view1);
        //商业险一栏
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        view2 = (View) findViewById(R.id.view2);

    }

    /**
     * Shows the loading view, fetches the order's invoices asynchronously and redraws both rows
     * from the reply. The loading view is dismissed in every path, including a null body or a JSON
     * parsing error.
     */
    private void getInvoiceType(String orderNo, String insurance) {
        processLoading.show();
        RetrofitUtils.getCashRetrofitService().getInvoices(orderNo,insurance).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body()!=null){
                    try {
                        // Only a 200 code with non-null data is rendered. Anything else, including
                        // 200 with null data, shows the server's message in a confirm dialog. If
                        // message is missing, getString throws and the exception is only logged.
                        if (response.body().getInt("code")==200 && !response.body().isNull("data")){
                            String data = response.body().getString("data");
                            // If parsing yields null, the screen keeps whatever it showed before.
                            details = JsonParser.parserInvoice(data);
                            if (details!=null){
                                InvoiceDetails.InvoiceType invoiceType = details.getInvoiceType();
                                tvInvoiceType.setText(invoiceType.getName());
                                if (details.getCompulsoryInsurance()!=null){
                                    tvStrong.setText("交强险");
                                    Status status = details.getCompulsoryInsurance().getStatus();
                                    tvIsIssue1.setText(status.getName());
                                    // An invoice URL switches the button to the grey view label;
                                    // without one it shows the green get label, and the listeners
                                    // act on that text.
                                    if (details.getCompulsoryInsurance().getInvoiceUrl()!=null){
                                        tvInvoiceDetails1.setText("查看发票详情");
                                        tvInvoiceDetails1.setTextColor(getResources().getColor(R.color.grey_595c65));
                                        tvInvoiceDetails1.setBackground(getResources().getDrawable(R.drawable.btn_light_gray));
                                    }else {
                                        tvInvoiceDetails1.setText("获取发票");
                                        tvInvoiceDetails1.setTextColor(getResources().getColor(R.color.green_text));
                                        tvInvoiceDetails1.setBackground(getResources().getDrawable(R.drawable.btn_green_back));
                                    }
                                }else {
                                    // Missing compulsory data hides its row and divider. Nothing
                                    // in this callback sets them visible again on a later reply.
                                    ll1.setVisibility(View.GONE);
                                    view1.setVisibility(View.GONE);
                                }
                                // Row 2 and its divider are set visible only when commercial data
                                // is present. With no commercial data they keep whatever
                                // visibility they already had.
                                if(details.getInsurance()!=null){
                                    ll2.setVisibility(View.VISIBLE);
                                    view2.setVisibility(View.VISIBLE);
                                    tvBusiness.setText("商业险");
                                    Status status = details.getInsurance().getStatus();
                                    tvIsIssue2.setText(status.getName());
                                    if (details.getInsurance().getInvoiceUrl()!=null){
                                        tvInvoiceDetails2.setText("查看发票详情");
                                        tvInvoiceDetails2.setTextColor(getResources().getColor(R.color.grey_595c65));
                                        tvInvoiceDetails2.setBackground(getResources().getDrawable(R.drawable.btn_light_gray));
                                    }else {
                                        tvInvoiceDetails2.setText("获取发票");
                                        tvInvoiceDetails2.setTextColor(getResources().getColor(R.color.green_text));
                                        tvInvoiceDetails2.setBackground(getResources().getDrawable(R.drawable.btn_green_back));
                                    }
                                }
                            }
                        }else {
                            String message = response.body().getString("message");
                            CustomConfirmDialog dialog = new CustomConfirmDialog(InvoiceDetailsActivity.this);
                            dialog.show();
                            dialog.setDialogInfo("",message,"", "知道了");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Dismissed after the body is handled, also when the body is null, in which case
                // no message is shown.
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
