/*
 * Lets the user choose a restart date for a daily insurance order, attach the photos the server
 * asks for, upload them, confirm the restart and go on to payment. onCreate reads the order from
 * the "data" extra and starts two independent requests: one fills userOrder, the other fills mPic
 * with image groups and builds the list adapter. Picking a date calls doRestart, which stores
 * payAmount and restartId. Grid cells refuse taps until restartId is set. A tapped cell's id goes
 * into styleCode, and GroupImgAdapter.setUri uses it when a picked or captured path returns in
 * onActivityResult. Submitting runs doUpLoad, then restartConfirm, then getPayChannels, which
 * opens a QR dialog, an H5 page or the pay screen.
 */
package com.ralnelor.a.chebaoyi.ui.AnXinUi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.DailyInsDetail;
import com.ralnelor.a.chebaoyi.model.GroupImagesBean;
import com.ralnelor.a.chebaoyi.model.OrderUploadImg;
import com.ralnelor.a.chebaoyi.model.UserOrder;
import com.ralnelor.a.chebaoyi.ui.H5PayActivity;
import com.ralnelor.a.chebaoyi.ui.PayActivity;
import com.ralnelor.a.chebaoyi.util.FileUtils;
import com.ralnelor.a.chebaoyi.util.Glide4Engine;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.MyGridView;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.MyScrollview;
import com.ralnelor.a.chebaoyi.view.PayQRDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @Desc: 安心保补传照片
 */

public class AxReatartPicActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private TextView tvTakePhoto;
    private TextView tvChoose;
    private TextView tvCancel;
    private TextView tvEditTakephoto;
    private TextView tvEditCancel;
    private TextView tvPaid;
    private TextView tvRestartDate;
    private TextView tvTitle;
    /**
     * Bottom panel with take-photo, choose and cancel actions. It opens for a cell that has no
     * picture yet.
     */
    private RelativeLayout rlayoutUpload;
    /**
     * Panel that previews a cell's current picture. It shows a retake action unless the image has
     * status 2.
     */
    private RelativeLayout rlModify;
    private MyListView tabpicLv;
    private MyScrollview mScrollview;
    private ImageView ivEditUpload;
    /**
     * Fresco view that shows the sample picture for the tapped cell. It is hidden when the cell
     * has no sample URL.
     */
    private SimpleDraweeView ivUploaddocumentsUpload;
    /**
     * Submit button. It is hidden while either panel is open, and each panel button shows it
     * again.
     */
    private Button mButton;
    //自定义选择框
    private DatePickerDialog datePickerDialog;
    /**
     * Order passed in through the "data" extra. onCreate and setLinster dereference it, and
     * several methods read getDailyInsurances().get(0), so the extra and at least one daily
     * insurance entry must be present.
     */
    private DailyInsDetail mInsDetail;
    /**
     * Image groups from the server. uploadRestartImg replaces the whole list. Both adapters read
     * it directly, so they follow the current list rather than a snapshot.
     */
    private ArrayList<GroupImagesBean> mPic = new ArrayList<>();
    /**
     * Holds the adapter built for the most recent image list. onActivityResult
     * writes the picked or captured path through it.
     */
    private GroupImgAdapter mGroupImg;
    /**
     * QR payment link, set only by getPayChannels. saveQrImage loads the image from it.
     */
    private String qrUrl;
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Zero-based month, as in Calendar and DatePicker. findViews sets these fields to tomorrow,
     * and onDateSet then keeps them at the last chosen date so the dialog reopens there.
     */
    private int year, dayofmonth, monthOfYear;
    /**
     * Price string from the last successful doRestart. getPayChannels passes it to PayActivity as
     * "price".
     */
    private String payAmount;
    private UserOrder userOrder = null;
    /**
     * Id returned by doRestart. The value -1 means no restart date has been accepted yet, and grid
     * cells refuse taps until it changes. It is sent with the upload and used for confirmation.
     */
    private int restartId = -1;
    /**
     * Incremented once per image that setUri fills and decremented nowhere in this class. Submit
     * only needs it above zero, so retaking the same cell adds to the count again.
     */
    private int allPic = 0;
    /**
     * Id of the image cell tapped last. setUri writes the new path into every image whose id
     * equals it.
     */
    private int styleCode = 0;// 点击的类型
    /**
     * Request code for the system camera intent. It differs from REQUEST_CODE_CHOOSE, so
     * onActivityResult can tell the two sources apart.
     */
    private static final int TAKE_PHOTO = 1;
    /**
     * The Matisse picker and both EasyPermissions requests use this code.
     * onActivityResult tells them apart only by this value and RESULT_OK.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;
    /**
     * Public capture storage under the app's FileProvider authority. Matisse's in-app capture and
     * FileUtils.createImageFile share it, so both write into the same provider space.
     */
    private CaptureStrategy mCaptureStrategy = new CaptureStrategy(true, "com.ralnelor.a.chebaoyi.fileProvider");
    private Uri imageUri;
    /**
     * The camera writes to this file. It is kept in a field because ACTION_IMAGE_CAPTURE with
     * EXTRA_OUTPUT returns no path, so onActivityResult reads the path from here.
     */
    private String imagePath;
    /**
     * Dialog for upload progress and, with a new title, for the confirm step.
     */
    private ProcessLoading processLoading;
    /**
     * Dialog shown only while doRestart fetches the price.
     */
    private ProcessLoading mLoading;
    // IWXAPI 是第三方app和微信通信的openapi接口
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below. findViews sets the date fields and views that setLinster reads.
        // setLinster creates datePickerDialog, which the divider tint then needs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_axcarpic);
        mInsDetail = (DailyInsDetail) getIntent().getSerializableExtra("data");
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        findViews();
        setLinster();
        // The reflection-based divider tint runs only below Android N, after the dialog exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            setDatePickerDividerColor(datePickerDialog);
        }
        // 获取订单详情
        getOrderDetail(mInsDetail.getOrderNo());
        // 获取需要上传的图片列表
        uploadRestartImg(mInsDetail.getOrderNo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScrollview.smoothScrollBy(10, 10);
    }

    /**
     * Each panel button hides its panel and shows the submit button at once, whether or not a
     * picker opens after the permission check.
     */
    private void setLinster() {
        //相册选取
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false turns off Matisse's capture cell, so this path only picks from the
                // gallery.
                checkPermission(false);
                rlayoutUpload.setVisibility(View.GONE);
                mButton.setVisibility(View.VISIBLE);
            }
        });
        //拍照
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the system camera, and the result comes back under TAKE_PHOTO.
                checkPermissionCamera();
                rlayoutUpload.setVisibility(View.GONE);
                mButton.setVisibility(View.VISIBLE);
            }
        });
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlayoutUpload.setVisibility(View.GONE);
                mButton.setVisibility(View.VISIBLE);
            }
        });
        //拍照修改
        tvEditTakephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake goes through Matisse with its capture cell on, not the system camera, so
                // the result returns under REQUEST_CODE_CHOOSE.
                checkPermission(true);
                rlModify.setVisibility(View.GONE);
                mButton.setVisibility(View.VISIBLE);
            }
        });
        //取消修改
        tvEditCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlModify.setVisibility(View.GONE);
                mButton.setVisibility(View.VISIBLE);
            }
        });
        //提交上传
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every image with status 0 or 3 needs a local path, and at least one picture must
                // have been set. For example, if all required images are filled by the server,
                // checkNesNember passes, but allPic stays 0 until the user adds one.
                if (!checkNesNember() || allPic <= 0) {//必传照片未上传或者照片还都没有传
                    Toast.makeText(getApplicationContext(), "请检查并完整上传所需的资料", Toast.LENGTH_SHORT).show();
                } else {
                    // doUpLoad shows the same dialog again, so one dismiss in a callback closes
                    // it.
                    processLoading.show();
                    doUpLoad(mInsDetail.getOrderNo());
                }
            }
        });
        //选择日期
        tvRestartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first, then moved to the stored date, so reopening starts
                // where the user last left it.
                datePickerDialog.show();
                datePickerDialog.updateDate(year, monthOfYear, dayofmonth);
                // Looks up the platform title divider by name; material dialogs have none, and
                // then there is nothing to tint.
                int divierId = datePickerDialog.getContext().getResources()
                        .getIdentifier("android:id/titleDivider", null, null);
                View divider = datePickerDialog.findViewById(divierId);
                if (divider != null) divider.setBackgroundColor(Color.parseColor("#02d698"));
            }
        });
        // The click listener above reads datePickerDialog only when tapped, so creating it here,
        // after that listener is set, still works. The first date shown is tomorrow.
        datePickerDialog = new DatePickerDialog(this, R.style.DatePicker_Dialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month is zero-based, so 1 is added. Month and day are zero-padded to two
                // digits: month 2 and day 5 become "03" and "05", which matches format.
                tvRestartDate.setText(year + "-"
                        + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-"
                        + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
                // doRestart reads the date from tvRestartDate, which is already set, so calling it
                // before the fields are stored does not change the request.
                doRestart();
                // The picker's parameters shadow the fields, so the qualified this is needed to
                // store them.
                AxReatartPicActivity.this.year = year;
                AxReatartPicActivity.this.monthOfYear = month;
                AxReatartPicActivity.this.dayofmonth = dayOfMonth;
            }
        }, year, monthOfYear, dayofmonth);
        try {
            // The minimum is the later of the first daily insurance's begin date and tomorrow, so
            // the user cannot pick today or earlier. Each side is parsed from "yyyy-MM-dd", and
            // the two times are compared in milliseconds.
            datePickerDialog.getDatePicker().setMinDate((format.parse(mInsDetail.getDailyInsurances().get(0).getBeginDate()).getTime() > format.parse(year + "-"
                    + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-"
                    + (dayofmonth < 10 ? "0" + dayofmonth : dayofmonth)).getTime()) ? format.parse(mInsDetail.getDailyInsurances().get(0).getBeginDate()).getTime() : format.parse(year + "-"
                    + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-"
                    + (dayofmonth < 10 ? "0" + dayofmonth : dayofmonth)).getTime());
            // The maximum is that entry's end date. If either parse fails, the catch below leaves
            // the remaining bound unset.
            datePickerDialog.getDatePicker().setMaxDate(format.parse(mInsDetail.getDailyInsurances().get(0).getEndDate()).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides binding views, this creates both loading dialogs and sets the default date to
     * tomorrow.
     */
    private void findViews() {
        //init 自定义
        processLoading = new ProcessLoading(this, "正在上传...");
        mLoading = new ProcessLoading(this, "获取支付金额...");
        // The title views live inside an included layout, so they are looked up through it.
        View include = this.findViewById(R.id.include_anxin_title);
        tvTitle = include.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("提前复驶");
        ImageView imgBack = include.findViewById(R.id.img_titlecommon_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTakePhoto = findViewById(R.id.tv_uploaddocuments_takephoto);
        tvChoose = findViewById(R.id.tv_uploaddocuments_choose);
        tvCancel = findViewById(R.id.tv_uploaddocuments_cancel);
        tvEditTakephoto = findViewById(R.id.tv_edit_takephoto);
        tvEditCancel = findViewById(R.id.tv_edit_cancel);
        tvPaid = findViewById(R.id.tv_paid);
        tvRestartDate = findViewById(R.id.tv_restart_date);
        rlayoutUpload = findViewById(R.id.rlayout_uploaddocuments_upload);
        rlModify = findViewById(R.id.rlayout_edit_upload);
        tabpicLv = findViewById(R.id.tabpic_lv);
        mScrollview = findViewById(R.id.scroolview_restart);
        ivEditUpload = findViewById(R.id.iv_edit_upload);
        ivUploaddocumentsUpload = findViewById(R.id.iv_uploaddocuments_upload);
        mButton = findViewById(R.id.btn_next);
        //init 获取日期
        Date date = new Date();//获取当前的系统时间。
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding one day rolls over month and year ends, so the last day of a month becomes the
        // 1st of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayofmonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取图片列表
     *
     * @param orderNo 订单 号
     */
    private void uploadRestartImg(String orderNo) {
        // 创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insurer.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // 创建 网络请求接口 的实例
        RetrofitUtils.toAnxinUpload request = retrofit.create(RetrofitUtils.toAnxinUpload.class);
        //对 发送请求 进行封装
        Call<JSONObject> call = request.toLoad(orderNo);
        //发送网络请求(异步)
        call.clone().enqueue(new Callback<JSONObject>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null body, which Retrofit gives for non-2xx replies, ends the callback with no
                // message.
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // The "data" object is turned back into text for JsonParser. A null
                            // result leaves mPic and the list as they were.
                            OrderUploadImg.DataBean orderUploadImg = JsonParser.parserOrderUpload(response.body().getJSONObject("data").toString());
                            if (orderUploadImg != null) {
                                // setView builds a new GroupImgAdapter, which also replaces
                                // mGroupImg.
                                mPic = orderUploadImg.getGroupImages();
                                setView();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 提前复驶
     */
    private void doRestart() {
        // Dismissed at the end of every path of both callbacks, including after a caught
        // JSONException in onResponse.
        mLoading.show();
        // 创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insurer.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // Request body: the first daily insurance id, the order number and the date text from
        // tvRestartDate. A failed put is only logged, and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mInsDetail.getDailyInsurances().get(0).getId());
            jsonObject.put("orderNo", mInsDetail.getOrderNo());
            jsonObject.put("restartDate", tvRestartDate.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 创建 网络请求接口 的实例
        RetrofitUtils.doRestart request = retrofit.create(RetrofitUtils.doRestart.class);
        //对 发送请求 进行封装
        Call<JSONObject> call = request.toRestart(jsonObject);
        //发送网络请求(异步)
        call.clone().enqueue(new Callback<JSONObject>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // The price is shown with a ¥ sign and also kept raw in payAmount for
                            // PayActivity.
                            tvPaid.setText(("¥" + response.body().getJSONObject("data").getString("paidAmount")));
                            payAmount = response.body().getJSONObject("data").getString("paidAmount");
                            // A non -1 id unlocks the grid cells. Each newly picked date that
                            // succeeds overwrites the price and the id.
                            restartId = response.body().getJSONObject("data").getInt("id");
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                mLoading.dismiss();
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                mLoading.dismiss();
            }
        });
    }

    /**
     * 获取订单详情
     *
     * @param id
     */
    private void getOrderDetail(String id) {
        //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insurer.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        //创建 网络请求接口 的实例
        RetrofitUtils.getOrderDetail request = retrofit.create(RetrofitUtils.getOrderDetail.class);
        //对 发送请求 进行封装
        Call<JSONObject> call = request.getDetail(id);
        //发送网络请求(异步)
        call.clone().enqueue(new Callback<JSONObject>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // userOrder is filled only for code 200 with non-null data. Other codes
                        // leave it null without a message.
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                userOrder = JsonParser.parserUserOrder(response.body().get("data").toString());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {
                // The application context is used, so the toast does not depend on this activity.
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * If permission is missing, a request is made. No code here resumes the camera after a grant,
     * because onPermissionsGranted is empty and nothing is annotated for EasyPermissions, so the
     * user has to tap again.
     */
    private void checkPermissionCamera() {
        String permission = Manifest.permission.CAMERA;
        if (EasyPermissions.hasPermissions(this, permission)) {
            startCamera();
        } else {
            // Literal 16 is API JELLY_BEAN. REQUEST_CODE_CHOOSE is reported back through
            // EasyPermissions callbacks.
            if (Build.VERSION.SDK_INT >= 16) {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "是否允许应用使用相机",
                        REQUEST_CODE_CHOOSE, permission);
            }
        }
    }

    /**
     * feature turns on Matisse's capture cell. The picker allows one image and returns under
     * REQUEST_CODE_CHOOSE, so onActivityResult takes element 0.
     */
    private void checkPermission(boolean feature) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(this, permission)) {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(feature)
                    .captureStrategy(mCaptureStrategy)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new Glide4Engine())
                    .forResult(REQUEST_CODE_CHOOSE);
        } else {
            // As with the camera, a grant does not reopen the picker; the user taps again.
            if (Build.VERSION.SDK_INT >= 16) {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "读取相册需要权限",
                        REQUEST_CODE_CHOOSE, permission);
            }
        }
    }


    private void startCamera() {
        try {
            // Any file already at the generated path is deleted and recreated empty, so the camera
            // writes to a fresh file. On IOException the camera is not started.
            imagePath = FileUtils.createImageFile(getApplicationContext(), mCaptureStrategy).getPath();
            File file = new File(imagePath);
            //判断是否已经存在，存在就删除
            if (file.exists()) {
                file.delete();
            }
            //创建新的文件
            file.createNewFile();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.ralnelor.a.chebaoyi.fileProvider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //启动相机界面
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image into the file, which onActivityResult
        // then passes to setUri through imagePath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * 上传图片
     *
     * @param orderNo
     */
    private void doUpLoad(String orderNo) {
        // One callback serves two roles. Each FileRequestBody reports progress to it, and enqueue
        // reports the final result to it. Only code 200 moves on to restartConfirm with restartId.
        RetrofitUtils.UpLoadCallback mCallback = new RetrofitUtils.UpLoadCallback<JSONObject>() {

            @Override
            public void onSuccess(Call<JSONObject> call, Response<JSONObject> body) {
                if (body.body() != null) {
                    try {
                        processLoading.dismiss();
                        if (200 == body.body().getInt("code")) {
                            L.e("订单需上传的照片", "上传成功");
                            Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                            restartConfirm(String.valueOf(restartId));
                        } else {
                            Toast.makeText(getApplicationContext(), body.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    processLoading.dismiss();
                    Toast.makeText(getApplicationContext(), "上传失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoading(final long total, final long current) {
                // Progress comes from the request body as it is written on a network thread, so
                // the dialog is updated on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (current != 0) {
                            // The percentage is computed as current over total. For example, 512
                            // of 2048 gives 25. At 100 the title is cleared.
                            int progress = (int) ((float) current / total * 100);
                            processLoading.show();
                            processLoading.setTitle(progress== 100?"":"当前进度" + progress + "%");
                        }
                        L.e("picTotal", FileUtils.covertStorage(total)+"");
                    }
                });
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "上传失败，请重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        };
        // Pictures are compressed off the UI thread, under the loading dialog, so that many of them
        // don't freeze the screen.
        processLoading.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 创建Retrofit对象
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(ServerUrl.of("https://www.insurer.example:443/v1.9/"))
                        .client(RetrofitUtils.genericClient())
                        .addConverterFactory(JsonConverterUtils.create())
                        .build();
                // Each key packs the image id, a closing quote, a filename clause and the file
                // name. Images that share an id replace one another in the map.
                Map<String, RequestBody> fileMap = new HashMap<>();
                for (int j = 0; j < mPic.size(); j++) {
                    for (int i = 0; i < mPic.get(j).getImages().size(); i++) {
                        // Images with status 2 cannot be retaken here. They and images with no
                        // local path are left out, so only newly set pictures are sent.
                        if (mPic.get(j).getImages().get(i).getStatus() != 2 && mPic.get(j).getImages().get(i).getImgUrl() != null) {
                            // Each picture is compressed synchronously to at most 600 by 800, as a
                            // JPEG at quality 80, and the compressed file is sent instead of the
                            // original.
                            fileMap.put(mPic.get(j).getImages().get(i).getId() + "\"; filename=\"" + new File(mPic.get(j).getImages().get(i).getImgUrl()).getName(),
                                    new RetrofitUtils.FileRequestBody<>(
                                            RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"),
                                                    new Compressor.Builder(AxReatartPicActivity.this)
                                                            .setMaxWidth(600)
                                                            .setMaxHeight(800)
                                                            .setQuality(80)
                                                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                            .build().compressToFile(new File(mPic.get(j).getImages().get(i).getImgUrl()))), mCallback));
                        }
                    }
                }
                // 创建 网络请求接口 的实例
                RetrofitUtils.restartUpLoadImg request = retrofit.create(RetrofitUtils.restartUpLoadImg.class);
                //对 发送请求 进行封装
                Call<JSONObject> call = request.toUpLoad("6", orderNo, String.valueOf(restartId), fileMap);
                // Enqueue runs from the worker thread. Retrofit's Android callbacks then arrive on
                // the main thread, so onSuccess can touch views.
                call.clone().enqueue(mCallback);
            }
        }).start();
    }

    /**
     * 安心保补确认订单信息
     *
     * @param id
     */
    private void restartConfirm(String id) {
        // The upload dialog is reused with a new title, so the user sees one continuous dialog
        // across both steps.
        processLoading.setTitle("正在确认...");
        processLoading.show();
        //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insurer.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        //创建 网络请求接口 的实例
        RetrofitUtils.restartConfirm request = retrofit.create(RetrofitUtils.restartConfirm.class);
        //对 发送请求 进行封装
        Call<JSONObject> call = request.toConfirm(id);
        //发送网络请求(异步)
        call.clone().enqueue(new Callback<JSONObject>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // After confirmation, pay channels are fetched by order number, not by
                            // restart id.
                            getPayChannels(mInsDetail.getOrderNo());
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {
                processLoading.dismiss();
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取对应订单的支付渠道
     *
     * @param orderId
     */
    private void getPayChannels(final String orderId) {
        // 创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insurer.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // 创建 网络请求接口 的实例
        RetrofitUtils.PayChannels request = retrofit.create(RetrofitUtils.PayChannels.class);
        //对 发送请求 进行封装
        Call<JSONObject> call = request.getPayChannels(orderId);
        //发送网络请求(异步)
        call.clone().enqueue(new Callback<JSONObject>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            // Re-tokenising the "data" text shows whether it is an object or an
                            // array. An object means a QR link or an H5 form. An array means a
                            // channel list for PayActivity. Any other type does nothing.
                            Object object = new JSONTokener(response.body().get("data").toString()).nextValue();
                            //判断data对象，调用不同的3种支付渠道
                            if (object instanceof JSONObject) {
                                // A non-null qrCodePayUrl opens the QR dialog. Otherwise the
                                // object's "form" field is sent to H5PayActivity.
                                if (!((JSONObject) object).isNull("qrCodePayUrl")) {
                                    qrUrl = response.body().getJSONObject("data").getString("qrCodePayUrl");
                                    PayQRDialog dialog = new PayQRDialog(msgApi, AxReatartPicActivity.this, qrUrl);
                                    dialog.show();
                                    dialog.setOnDialogClickRight(new PayQRDialog.OnDialogClickRight() {
                                        @Override
                                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                        public void onClick(View v) {
                                            // Saving the QR image needs storage write permission.
                                            // Request code 1 is handled in
                                            // onRequestPermissionsResult, which saves the image
                                            // once permission is granted.
                                            if (ContextCompat.checkSelfPermission(AxReatartPicActivity.this,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(AxReatartPicActivity.this,
                                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                        1);
                                            } else {
                                                saveQrImage();
                                            }
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(CheCheApplication.getContext(), H5PayActivity.class);
                                    intent.putExtra("data", response.body().getJSONObject("data").getString("form"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            } else if (object instanceof JSONArray) {
                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), PayActivity.class);
                                intent.putExtra("orderId", orderId);
                                // The logo comes from userOrder, filled by getOrderDetail. It is
                                // left null when the order detail is not available.
                                intent.putExtra("companyLogo", userOrder != null ? userOrder.getQuoteRecord().getInsuranceCompany().getLogoUrl() : null);
                                intent.putExtra("price", payAmount);
                                intent.putExtra("data", response.body().getJSONArray("data").toString());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        } else if (response.body().getInt("code") == 2021) {
                            new MaterialDialog.Builder(AxReatartPicActivity.this)
                                    .content(response.body().getString("message"))
                                    .positiveText(R.string.dialog_determine)
                                    .positiveColorRes(R.color.green)
                                    .show();
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<JSONObject> call, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Left empty, so granted permissions do not restart the camera or picker.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the QR-save request made directly through ActivityCompat. Every other code,
        // including REQUEST_CODE_CHOOSE, goes to EasyPermissions, which calls onPermissionsGranted
        // or onPermissionsDenied.
        switch (requestCode) {
            case 1:
                // The array is assumed non-empty.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveQrImage();
                } else {
                    Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
        }
    }

    private void saveQrImage() {
        // Glide loads the bitmap asynchronously. onResourceReady runs only when loading succeeds,
        // so a failed load shows no toast.
        Glide.with(this)
                .asBitmap()
                .load(qrUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (ImageUtils.saveImageToGallery(getApplicationContext(), resource)) {
                            Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Only permanent denials lead to the settings dialog. A plain denial does nothing, and the
     * user can tap again to be asked again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
//         (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
//         This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 用户拒绝了权限的申请，权限的申请失败
            new AppSettingsDialog.Builder(this)
                    .setTitle("申请权限")
                    .setRationale("您是否允许当前应用使用相机和相册？")
                    .build()
                    .show();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the settings screen always shows this toast, whatever the user changed
        // there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // 权限申请返回
            Toast.makeText(this, "权限设置成功！", Toast.LENGTH_SHORT).show();
        } else {
            if (resultCode == RESULT_OK) {
                // obtainPathResult reads the picker's result intent. mGroupImg is set by now,
                // because the pickers open only from panels that grid cells open, and those cells
                // exist only after setView.
                if (requestCode == REQUEST_CODE_CHOOSE && Matisse.obtainPathResult(data).size() > 0) {
                    mGroupImg.setUri(Matisse.obtainPathResult(data).get(0));
                    L.e("Matisse.obtainPathResult===" + Matisse.obtainPathResult(data).get(0));
                } else if (requestCode == TAKE_PHOTO) {
                    // The camera result carries no path, so the file prepared in startCamera is
                    // used.
                    mGroupImg.setUri(imagePath);
                    L.e("imagePath===" + imagePath);
                }
            }
        }
    }

    /**
     * Grid adapter for one group. mList holds that group's image objects, which are the same
     * objects setUri changes, so a notifyDataSetChanged on the outer list shows new pictures.
     * mPosition is only logged.
     */
    public class MyGvAdapter extends BaseAdapter {
        private Context mContext;
        private List<GroupImagesBean.ImagesBean> mList;
        GvHolder holder;
        private int mPosition;

        public MyGvAdapter(Context context, ArrayList<GroupImagesBean.ImagesBean> mPic, int position) {
            this.mContext = context;
            this.mList = mPic;
            this.mPosition = position;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Standard holder reuse: a recycled row keeps its holder in the tag. The shared holder
            // field is overwritten on each call.
            if (convertView == null) {
                holder = new GvHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_pic_gv, null);
                holder.iv = convertView.findViewById(R.id.iv_gvitem);
                holder.tv = convertView.findViewById(R.id.tv_gvitem);
                holder.rl = convertView.findViewById(R.id.rl_audit_bg);
                convertView.setTag(holder);
            } else {
                holder = (GvHolder) convertView.getTag();
            }
            // url is the display source and can be a server address or a local path set by setUri.
            // An empty url shows the add icon instead.
            if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())) {
                Glide.with(AxReatartPicActivity.this).load(mList.get(position).getUrl()).into(holder.iv);
            } else {
                // The two-argument getDrawable exists only from Lollipop, so older versions skip
                // setting the icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_green, null));
                }
            }
            holder.tv.setText(mList.get(position).getName());
            // The overlay marks an image with status 3 that still has no local path. setUri clears
            // it by setting imgUrl and changing the status to 0.
            if (mList.get(position).getStatus() == 3 && mList.get(position).getImgUrl() == null) {
                holder.rl.setVisibility(View.VISIBLE);
            } else {
                holder.rl.setVisibility(View.GONE);
            }
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    L.e("position", mPosition + "-----");
                    // Cells stay locked until doRestart has returned an id, so photos are always
                    // tied to a restart record.
                    if (restartId == -1) {
                        Toast.makeText(getApplicationContext(), "请先填写复驶日期！", Toast.LENGTH_SHORT).show();
                    } else {
                        // There are three cases. Status 2 with a picture only previews it, with
                        // retake hidden and styleCode unchanged. Another status with a picture
                        // previews it and offers retake. No picture opens the upload panel.
                        if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())) {
                            //获取图片添加状态
                            if (mList.get(position).getStatus() == 2) {
                                Glide.with(AxReatartPicActivity.this).load(mList.get(position).getUrl()).into(ivEditUpload);
                                tvEditTakephoto.setVisibility(View.GONE);
                                rlModify.setVisibility(View.VISIBLE);
                                mButton.setVisibility(View.GONE);
                            } else {
                                Glide.with(AxReatartPicActivity.this).load(mList.get(position).getUrl()).into(ivEditUpload);
                                if (mList.get(position).getSampleUrl() != null) {
                                    ivUploaddocumentsUpload.setVisibility(View.VISIBLE);
                                    // SimpleDraweeView takes the sample URL as a string and loads
                                    // it itself.
                                    ivUploaddocumentsUpload.setImageURI(mList.get(position).getSampleUrl());
                                } else {
                                    ivUploaddocumentsUpload.setVisibility(View.GONE);
                                }
                                // Recorded before the panel opens, so the picker result is written
                                // to this image's id.
                                styleCode = mList.get(position).getId();
                                tvEditTakephoto.setVisibility(View.VISIBLE);
                                rlModify.setVisibility(View.VISIBLE);
                                mButton.setVisibility(View.GONE);
                            }
                        } else {
                            if (mList.get(position).getSampleUrl() != null) {
                                ivUploaddocumentsUpload.setVisibility(View.VISIBLE);
                                ivUploaddocumentsUpload.setImageURI(mList.get(position).getSampleUrl());
                            } else {
                                ivUploaddocumentsUpload.setVisibility(View.GONE);
                            }
                            styleCode = mList.get(position).getId();
                            rlayoutUpload.setVisibility(View.VISIBLE);
                            mButton.setVisibility(View.GONE);
                        }
                    }

                }
            });
            return convertView;
        }
    }


    class GvHolder {
        ImageView iv;
        TextView tv;
        RelativeLayout rl;
    }

    /**
     * Outer list adapter. It reads mPic directly instead of copying it, so replacing mPic and
     * calling notifyDataSetChanged is enough to refresh.
     */
    class GroupImgAdapter extends BaseAdapter {

        private Context mContext;
        LvHolder holder;

        public GroupImgAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mPic.size();
        }

        @Override
        public Object getItem(int position) {
            return mPic.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        /**
         * Holds only the grid adapter built for the most recent row, because each getView builds a
         * new one.
         */
        private MyGvAdapter mGvAdapter;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new LvHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_tabpic_lv, null);
                holder.tv = convertView.findViewById(R.id.tv_group1);
                holder.gv = convertView.findViewById(R.id.fg_gridView1);
                convertView.setTag(holder);

            } else {
                holder = (LvHolder) convertView.getTag();
            }
            // The description is added in brackets only when it is not empty, so title A with
            // description B shows "A(B)". getDesc must not be null.
            holder.tv.setText(mPic.get(position).getTitle() + (!mPic.get(position).getDesc().isEmpty() ? "(" + mPic.get(position).getDesc() + ")" : ""));
            // A new grid adapter is built on every bind, so the grid picks up changes made by
            // setUri.
            mGvAdapter = new MyGvAdapter(mContext, mPic.get(position).getImages(), position);
            holder.gv.setAdapter(mGvAdapter);
            return convertView;
        }

        public void setUri(String imagePath) {
            // A null path is ignored, and allPic is not changed.
            if (imagePath != null) {
                // 存入图片
                for (int j = 0; j < mPic.size(); j++) {
                    for (int i = 0; i < mPic.get(j).getImages().size(); i++) {
                        if (mPic.get(j).getImages().get(i).getId() == styleCode) {
                            // The same path goes to url for display and to imgUrl as the upload
                            // source, which doUpLoad and checkNesNember read.
                            mPic.get(j).getImages().get(i).setUrl(imagePath);
                            mPic.get(j).getImages().get(i).setImgUrl(imagePath);
                            // Status 3 becomes 0. That hides the overlay, and checkNesNember still
                            // requires the image through status 0.
                            if (mPic.get(j).getImages().get(i).getStatus() == 3) {// 需要传的照片传好后，修改状态
                                mPic.get(j).getImages().get(i).setStatus(0);
                            }
                            // allPic is raised once per matching image. If styleCode is 5 and one
                            // image has id 5, it grows by one.
                            allPic = allPic + 1;
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    class LvHolder {
        TextView tv;
        MyGridView gv;
    }

    private void setView() {
        // A group list may come back null from the parser. Then no adapter is set and the list
        // stays empty.
        if (mPic != null) {
            mGroupImg = new GroupImgAdapter(CheCheApplication.getContext());
            tabpicLv.setAdapter(mGroupImg);
        }
    }

    /**
     * Returns false if any image with status 0 or 3 lacks a non-empty imgUrl. Other statuses are
     * ignored, and an empty mPic gives true. For example, a group holding a status-0 image with a
     * path and a status-3 image without one gives false.
     */
    private boolean checkNesNember() {
        boolean isTheSame = true;
        for (int j = 0; j < mPic.size(); j++) {
            for (int i = 0; i < mPic.get(j).getImages().size(); i++) {
                if (mPic.get(j).getImages().get(i).getStatus() == 0 || mPic.get(j).getImages().get(i).getStatus() == 3) {
                    if (mPic.get(j).getImages().get(i).getImgUrl() == null || "".equals(mPic.get(j).getImages().get(i).getImgUrl())) {
                        isTheSame = false;
                    }
                }
            }
        }
        return isTheSame;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish is called for Back and the key is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Depends on the platform spinner layout: the DatePicker's first child holds a row whose
     * children are the year, month and day NumberPickers. Each picker's private mSelectionDivider
     * field is replaced by reflection.
     */
    private void setDatePickerDividerColor(DatePickerDialog datePicker) {
        // 获取 mSpinners
        LinearLayout llFirst = (LinearLayout) datePicker.getDatePicker().getChildAt(0);
        // 获取 NumberPicker
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if ("mSelectionDivider".equals(pf.getName())) {// 选择器间的分隔线（就是两根线）
                    pf.setAccessible(true);
                    try {
                        // Uses the same colour as the title divider tint in the date click
                        // handler, and gives each picker its own drawable.
                        pf.set(picker, new ColorDrawable(Color.parseColor("#02d698")));
                    } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stops scanning fields once the divider field of this picker has been set.
                    break;
                }
            }
        }
    }

}
