/*
 * Lets the user fill the photo slots an order needs, uploads them, and then drives the order's
 * re-underwriting and payment steps. On create it loads the slot groups for orderNo into mPic and
 * binds GroupImgAdapter. Each group row gets a MyGvAdapter, whose cells open either the pick/shoot
 * sheet or the edit sheet and record the tapped index in styleCode. A picked or shot image comes
 * back through onActivityResult and is written into mPic by setUri. The submit button then chooses
 * between doUpLoad, doReInsure or a toast. doReInsure's reply can ask for more input
 * (additionalInfo, which may start this activity again), open pay dialogs leading to
 * getPayChannels or sendPaySms, or offer support contacts.
 */
package com.ralnelor.a.chebaoyi.ui.AnXinUi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.GroupImagesBean;
import com.ralnelor.a.chebaoyi.model.Order;
import com.ralnelor.a.chebaoyi.model.OrderUploadImg;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.ui.H5PayActivity;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;
import com.ralnelor.a.chebaoyi.ui.OrderActivity;
import com.ralnelor.a.chebaoyi.ui.PayActivity;
import com.ralnelor.a.chebaoyi.ui.SobotActivity;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.FileUtils;
import com.ralnelor.a.chebaoyi.util.Glide4Engine;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.AutoInfoDialog;
import com.ralnelor.a.chebaoyi.view.CallServiceDialog;
import com.ralnelor.a.chebaoyi.view.InputDialog;
import com.ralnelor.a.chebaoyi.view.MyGridView;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.NoInsureDialog;
import com.ralnelor.a.chebaoyi.view.PayOrderDialog;
import com.ralnelor.a.chebaoyi.view.PayQRDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.ReInsureDilog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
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
 * 上传证件
 */
public class AxUploadActivity extends BaseInputActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Used both as the EasyPermissions request code and as the Matisse result code;
     * onActivityResult reads Matisse paths only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;
    /**
     * Result code for the system camera intent started by startCamera; the photo is read from
     * imagePath, not from the returned Intent.
     */
    private static final int TAKE_PHOTO = 1;
    private PayOrderDialog payOrderDialog; //二次确认付款信息弹窗
    private CallServiceDialog dialogTip;
    private NoInsureDialog noInsureDialog;
    private TextView tvTakePhoto;
    private TextView tvChoose;
    private TextView tvCancel;
    @SuppressLint("StaticFieldLeak")
    private GroupImgAdapter mGroupImg;
    private ProcessLoading processLoading;
    private SimpleDraweeView iv_uploaddocuments_upload;
    private RelativeLayout rlayoutUpload;
    private String imagePath; //拍照的图片路径
    /**
     * Order whose photo slots are loaded and uploaded; read from the launching Intent in onCreate
     * and passed to every request.
     */
    private String orderNo;
    /**
     * Index of the last tapped grid cell within its group, set by MyGvAdapter clicks and read by
     * GroupImgAdapter.setUri; -1 until a cell is tapped, so setUri matches no image before that.
     */
    private int styleCode = -1;
    /**
     * Group of the last tapped grid cell, set together with styleCode; -1 until a cell is tapped.
     */
    private int styleGroup = -1;
    /**
     * Upper bound on images per group when custom upload appends extra slots in setUri; once a
     * group holds 20 images no further empty slot is added.
     */
    private final int INTMAXPIC = 20;
    /**
     * Field path from the launcher; doUpLoad's success hands it to doReInsure so the upload reply
     * is placed into the request body under it.
     */
    private String fieldPath;
    /**
     * Whole parsed reply of the slot query, whose status drives setView; it starts as an empty
     * bean and is replaced only by a non-null parse result, so it is never null.
     */
    private OrderUploadImg.DataBean mImagesBeen = new OrderUploadImg.DataBean();
    /**
     * Slot groups shown in the list. Each group's images list is the same object handed to its
     * MyGvAdapter, so changes made by setUri or by the grid's delete are seen by both.
     */
    private ArrayList<GroupImagesBean> mPic = new ArrayList<GroupImagesBean>();
    /**
     * Counts images set through setUri; the submit button takes the required-photo upload path
     * only once this is above zero.
     */
    private int allPic = 0;
    /**
     * Stays true only while every slot from the server already has a URL. checkUrl clears it and
     * nothing sets it back; while true, the submit button can go straight to doReInsure without
     * uploading.
     */
    private boolean isUrl = true;
    /**
     * URI handed to the camera as EXTRA_OUTPUT; if creating the file fails it keeps its previous
     * value.
     */
    private Uri imageUri;
    private MyListView tabpic_lv;
    private LinearLayout ll_fgtop;
    private TextView tv_Audit;
    private TextView tv_Audit_about;
    private LinearLayout rl_Audit_status;
    private ImageView iv_Audit_status;
    /**
     * Lets Matisse save captured photos through the same FileProvider authority that startCamera
     * uses.
     */
    private CaptureStrategy mCaptureStrategy = new CaptureStrategy(true, "com.ralnelor.a.chebaoyi.fileProvider");
    /**
     * Set from the slot query reply; when true, slots with id 6001 can be deleted and refilled,
     * and submit can pass through checkCustom.
     */
    private Boolean isCustomUpload = false;

    private Button btn_upload_img;
    private String qrUrl;
    /**
     * Data of the reInsure reply that opened the pay dialog. Once this and mSuccessOrderId are
     * set, the submit button reopens payment instead of uploading again.
     */
    private JSONObject mSuccessResspone = null;
    private String mSuccessOrderId = null;
    /**
     * Messaging SDK handle created with this activity and later handed to PayQRDialog.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    private RelativeLayout rlModify;
    private ImageView iv_edit_upload;
    private TextView tv_edit_takephoto;
    private TextView tv_edit_cancel;
    /**
     * Order passed by the launcher; forwarded to any nested upload screen and read for a gift id
     * when opening PayActivity.
     */
    private Order mUserOrder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anxin_upload);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        orderNo = getIntent().getStringExtra("orderNo");
        fieldPath = getIntent().getStringExtra("fieldPath");
        mUserOrder = (Order) getIntent().getSerializableExtra("userOrder");
        findViews();
        getOrderPicView(orderNo);
        setListener();
    }

    /**
     * Binds the title bar and all sheet views, and creates the loading and dialog objects reused
     * by the network callbacks; every later method relies on this having run first.
     */
    private void findViews() {
        View view = this.findViewById(R.id.include_event_title);
        TextView tv_upload_title = (TextView) view.findViewById(R.id.tv_titlecommon);
        tv_upload_title.setText("\u4e0a\u4f20\u56fe\u7247");

        ImageView iv_upload_back = (ImageView) view.findViewById(R.id.img_titlecommon_back);
        iv_upload_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AxUploadActivity.this.finish();
            }
        });
        ImageView iv_upload_sobot = (ImageView) view.findViewById(R.id.img_titlecommon_sobot);
        iv_upload_sobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSobot = new Intent();
                intentSobot.setClass(AxUploadActivity.this, MessageSobotActivity.class);
                AxUploadActivity.this.startActivity(intentSobot);
            }
        });

        // One loading dialog is shared by doUpLoad and doReInsure, which each retitle it before
        // showing.
        this.processLoading = new ProcessLoading(this, "正在上传...");

        this.payOrderDialog = new PayOrderDialog(AxUploadActivity.this);
        dialogTip = new CallServiceDialog(AxUploadActivity.this);
        noInsureDialog = new NoInsureDialog(AxUploadActivity.this);

        tabpic_lv = (MyListView) findViewById(R.id.tabpic_lv);
        iv_edit_upload = findViewById(R.id.iv_edit_upload);
        rlayoutUpload = (RelativeLayout) findViewById(R.id.rlayout_uploaddocuments_upload);
        rlModify = (RelativeLayout) findViewById(R.id.rlayout_edit_upload);
        iv_uploaddocuments_upload = (SimpleDraweeView) findViewById(R.id.iv_uploaddocuments_upload);
        tv_Audit = findViewById(R.id.tv_Audit);
        tv_Audit_about = findViewById(R.id.tv_Audit_about);
        ll_fgtop = findViewById(R.id.ll_fgtop);
        rl_Audit_status = findViewById(R.id.rl_Audit_status);
        iv_Audit_status = findViewById(R.id.iv_Audit_status);
        this.tvTakePhoto = findViewById(R.id.tv_uploaddocuments_takephoto);
        this.tvChoose = findViewById(R.id.tv_uploaddocuments_choose);
        this.tvCancel = findViewById(R.id.tv_uploaddocuments_cancel);
        this.tv_edit_takephoto = findViewById(R.id.tv_edit_takephoto);
        this.tv_edit_cancel = findViewById(R.id.tv_edit_cancel);
        this.btn_upload_img = (Button) findViewById(R.id.btn_buyautoins_buy);
    }

    /**
     * Wires the two bottom sheets and the submit button. The pick/shoot sheet (rlayoutUpload) and
     * the edit sheet (rlModify) are hidden as soon as an action starts, while styleCode keeps the
     * cell that the result will go into.
     */
    private void setListener() {
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false keeps Matisse to gallery picking only, without its capture entry.
                checkPermission(false);
                rlayoutUpload.setVisibility(View.GONE);
            }
        });
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shooting from this sheet uses the system camera directly rather than Matisse
                // capture.
                checkPermissionCamera();
                rlayoutUpload.setVisibility(View.GONE);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlayoutUpload.setVisibility(View.GONE);
            }
        });
        tv_edit_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true turns on Matisse's capture entry, so retaking from the edit sheet offers
                // gallery and camera in one picker.
                checkPermission(true);
                rlModify.setVisibility(View.GONE);
            }
        });
        tv_edit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlModify.setVisibility(View.GONE);
            }
        });
        btn_upload_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A previous doReInsure already returned payable data, so the button only reopens
                // the payment choice: left fetches pay channels, right sends a pay link by SMS.
                if (null != mSuccessResspone && null != mSuccessOrderId) {
                    PayOrderDialog dialogPay = new PayOrderDialog(AxUploadActivity.this);
                    dialogPay.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                        @Override
                        public void onClick(View view) {
                            getPayChannels(mSuccessResspone);
                        }
                    });

                    dialogPay.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                            sendPaySms(mSuccessOrderId);
                        }
                    });
                    dialogPay.show();
                    return;
                } else if (checkNesNember() && allPic > 0) {
                    doUpLoad(orderNo);
                } else if (isCustomUpload && checkCustom()) {
                    doUpLoad(orderNo);
                } else if (isUrl) {
                    JSONArray imgAry = new JSONArray();
                    for (int i = 0; i < mPic.size(); i++) {
                        for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
                            if (mPic.get(i).getImages().get(j).getStatus() != 2 && mPic.get(i).getImages().get(j).getUrl() != null) {
                                imgAry.put(mPic.get(i).getImages().get(j).getUrl());
                            }
                        }
                    }
                    doReInsure(orderNo, null, null);
                } else {
                    Toast.makeText(getApplicationContext(), "请检查并完整上传所需的资料", Toast.LENGTH_SHORT).show();
                }
                Map<String, String> map = new HashMap<>();
                map.put("Android-Channel", CheCheApplication.channel);

            }
        });
    }

    /**
     * Starts the camera when CAMERA is already granted, else asks through EasyPermissions.
     * onPermissionsGranted is empty, so after granting, the user taps again. Below API 16 neither
     * branch runs and nothing happens.
     */
    private void checkPermissionCamera() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startCamera();
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            EasyPermissions.requestPermissions(this, "是否允许应用使用相机", REQUEST_CODE_CHOOSE, Manifest.permission.CAMERA);
        }
    }

    /**
     * Creates an empty target file, exposes it as a URI and starts the camera; the photo lands at
     * imagePath, which onActivityResult passes to setUri when TAKE_PHOTO returns.
     */
    private void startCamera() {
        File image = null;
        try {
            image = FileUtils.createImageFile(getApplicationContext(), mCaptureStrategy);
            imagePath = image.getPath();
            File file = new File(imagePath);
            // Any old file at that path is removed and a fresh empty one created, so the camera
            // writes into a new file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(AxUploadActivity.this, "com.ralnelor.a.chebaoyi.fileProvider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // If creating the file threw, the camera is not started.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }


    /**
     * Compresses every slot image that has a local path and isn't status 2, then posts them as one
     * multipart request for orderNo. On a 200 reply with data, that data goes to doReInsure under
     * fieldPath. The same callback object also receives upload progress from each wrapped part.
     */
    private void doUpLoad(final String orderNo) {
        processLoading.setTitle("加载中...");
        processLoading.show();
        RetrofitUtils.UpLoadCallback callback = new RetrofitUtils.UpLoadCallback<JSONObject>() {
            @Override
            public void onSuccess(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        processLoading.dismiss();
                        // Only code 200 with non-null data goes on to reInsure; any other reply
                        // shows the server message and leaves the slots unchanged.
                        if (200 == response.body().getInt("code") && !response.body().isNull("data")) {
                            L.e("订单需上传的照片", "上传成功");
                            Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                            // Uses the activity's orderNo field, not the parameter; from the
                            // submit button both hold the same value.
                            doReInsure(AxUploadActivity.this.orderNo, fieldPath, response.body().getJSONArray("data"));
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    processLoading.dismiss();
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoading(long total, final long current) {
                // Posted to the main thread because progress may be reported while the body is
                // being written, outside the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (current != 0) {
                            // For current 512 and total 1024, progress is 512/1024*100 = 50 and
                            // the title reads the progress text with 50%; at 100 the title is
                            // blanked, and current 0 skips the update entirely.
                            int progress = (int) ((float) current / (float) total * 100.0f);
                            processLoading.show();
                            processLoading.setTitle(progress == 100 ? "" : "当前进度" + progress + "%");
                        }
                        L.e("picTotal", FileUtils.covertStorage(total) + "");
                    }
                });
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "上传失败，请重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        };
        // Pictures are compressed off the UI thread, under the loading dialog, so that many of them
        // don't freeze the screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each request builds its own Retrofit with the same base URL, shared client and JSON
                // converter.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(ServerUrl.of("https://www.insure-api.example:443/v1.9/"))
                        .client(RetrofitUtils.genericClient())
                        .addConverterFactory(JsonConverterUtils.create())
                        .build();
                Map<String, RequestBody> map = new HashMap<>();
                // Skips status 2 slots and slots with no local path in imgUrl, so only new or redone
                // images are sent.
                for (int i = 0; i < mPic.size(); i++) {
                    for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
                        if (mPic.get(i).getImages().get(j).getStatus() != 2 && mPic.get(i).getImages().get(j).getImgUrl() != null) {
                            File file = new File(mPic.get(i).getImages().get(j).getImgUrl());
                            // Each image is scaled to fit within 600x800 and re-encoded as JPEG at quality
                            // 80, so the request carries the compressed copy rather than the original
                            // file.
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), new Compressor.Builder(AxUploadActivity.this)
                                    .setMaxWidth(600)
                                    .setMaxHeight(800)
                                    .setQuality(80)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .build()
                                    .compressToFile(file));
                            // The part key closes the part name and appends a filename: for image id 12
                            // and file a.jpg the key is 12"; filename="a.jpg, which inside a multipart
                            // header yields name="12"; filename="a.jpg". Wrapping in FileRequestBody ties
                            // each part to the callback's onLoading.
                            map.put(String.valueOf(mPic.get(i).getImages().get(j).getId()) + "\"; filename=\"" + file.getName(), new RetrofitUtils.FileRequestBody<>(fileBody, callback));
                        }
                    }
                }
                RetrofitUtils.doUpLoadImg doUpLoadImg = retrofit.create(RetrofitUtils.doUpLoadImg.class);
                Call<JSONObject> call = doUpLoadImg.getUpLoad("5", orderNo, map);
                call.clone();
                // Enqueued asynchronously; Retrofit on Android delivers onSuccess and onFailure on the
                // main thread, which is why they touch views directly.
                call.enqueue(callback);
            }
        }).start();
    }

    /**
     * Sends the reInsure flow for orderNo and routes the reply by code: 200 ends in a
     * re-underwrite prompt, an error tip or the pay dialog; 2008 and 2013 ask for more input
     * through additionalInfo; 2009 shows the no-insure dialog; anything else shows the message
     * with support and dial options.
     */
    private void doReInsure(String orderNo, String fieldPath, Object obj) {
        processLoading.setTitle("核保中..");
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insure-api.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        JSONObject jsonObj = new JSONObject();
        try {
            // The body always carries flow=reInsure; when both fieldPath and obj are given, they
            // are passed with the body to JsonParser.setJsonObj, as with the upload reply or text
            // typed in additionalInfo.
            jsonObj.put("flow", "reInsure");
            if (null != obj && null != fieldPath) {
                JsonParser.setJsonObj(fieldPath, obj, jsonObj);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        RetrofitUtils.doReInsureOrder doReInsureOrder = retrofit.create(RetrofitUtils.doReInsureOrder.class);
        Call<JSONObject> call = doReInsureOrder.doReInsure(orderNo, jsonObj);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                // The loader is dismissed before parsing, so every branch below runs with it
                // hidden, including the JSON-error path.
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        switch (response.body().getInt("code")) {
                            case 200:
                                // reinsure true plus a message asks for a repeat under the
                                // returned purchaseOrderNo: the right button runs doReInsure again
                                // for that number, the left opens SobotActivity.
                                if (!response.body().getJSONObject("data").isNull("reinsure") && response.body().getJSONObject("data").getBoolean("reinsure")
                                        && !response.body().isNull("message")) {
                                    mSuccessOrderId = response.body().getJSONObject("data").getString("purchaseOrderNo");
                                    final ReInsureDilog insuredialog = new ReInsureDilog(AxUploadActivity.this, response.body().getString("message"));
                                    insuredialog.show();
                                    insuredialog.setOnDialogClickRight(new ReInsureDilog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View view) {
                                            doReInsure(mSuccessOrderId, null, null);
                                            insuredialog.dismiss();
                                        }
                                    });
                                    insuredialog.setOnDialogClickLeft(new ReInsureDilog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intentSobot = new Intent();
                                            intentSobot.setClass(AxUploadActivity.this, SobotActivity.class);
                                            AxUploadActivity.this.startActivity(intentSobot);
                                            insuredialog.dismiss();
                                        }
                                    });
                                } else if (response.body().getJSONObject("data").getBoolean("insureFailure")) {
                                    dialogTip.show();
                                    // In this tip the photo element is hidden and only the left
                                    // button is wired, opening SobotActivity.
                                    dialogTip.setPhotoVisible(false);
                                    dialogTip.setTitle(response.body().getString("message"));
                                    dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intentSobot = new Intent();
                                            intentSobot.setClass(AxUploadActivity.this, SobotActivity.class);
                                            AxUploadActivity.this.startActivity(intentSobot);
                                        }
                                    });
                                } else if (!response.body().isNull("message")) {
                                    dialogTip.show();
                                    dialogTip.setTitle(response.body().getString("message"));
                                    dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intentSobot = new Intent();
                                            intentSobot.setClass(AxUploadActivity.this, SobotActivity.class);
                                            AxUploadActivity.this.startActivity(intentSobot);
                                        }
                                    });
                                    dialogTip.setOnDialogClickRight(new CallServiceDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_DIAL);
                                            intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    // No reinsure prompt, no failure flag and no message means the
                                    // reply is payable; it is kept in mSuccessResspone and
                                    // mSuccessOrderId so the submit button can reopen payment
                                    // later.
                                    mSuccessResspone = response.body().getJSONObject("data");
                                    mSuccessOrderId = response.body().getJSONObject("data").getString("purchaseOrderNo");
                                    final PayOrderDialog dialogPay = new PayOrderDialog(AxUploadActivity.this);
                                    dialogPay.setOnDialogClickLeft(new PayOrderDialog.OnDialogClickLeft() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                // Reads data from this response again; getJSONObject
                                                // returns the same stored object that
                                                // mSuccessResspone holds.
                                                getPayChannels(response.body().getJSONObject("data"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                    dialogPay.setOnDialogClickRight(new PayOrderDialog.OnDialogClickRight() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                sendPaySms(response.body().getJSONObject("data").getString("purchaseOrderNo"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    dialogPay.show();
                                }
                                break;
                            // 2008 and 2013 are handled alike, by prompting for each item listed
                            // in data.
                            case 2008:
                                // 获取需要补充的信息
                                additionalInfo(response);
                                break;
                            case 2013:
                                // 同上
                                additionalInfo(response);
                                break;
                            case 2009:
                                // 无法核保信息弹窗
                                noInsureDialog.show();
                                noInsureDialog.setOnDialogClickRight(new NoInsureDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                        startActivity(intent);
                                    }
                                });
                                noInsureDialog.setOnDialogClickLeft(new NoInsureDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(AxUploadActivity.this, OrderActivity.class);
                                        intent.putExtra("isfromquote", true);
                                        startActivity(intent);
                                    }
                                });
                                break;
                            default:
                                // Any other code shows the server message with support and dial
                                // choices.
                                dialogTip.show();
                                dialogTip.setTitle(response.body().getString("message"));
                                dialogTip.setOnDialogClickLeft(new CallServiceDialog.OnDialogClickLeft() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intentSobot = new Intent();
                                        intentSobot.setClass(AxUploadActivity.this, SobotActivity.class);
                                        AxUploadActivity.this.startActivity(intentSobot);
                                    }
                                });
                                dialogTip.setOnDialogClickRight(new CallServiceDialog.OnDialogClickRight() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + Constants.ServicePhoneNum));
                                        startActivity(intent);
                                    }
                                });
                                break;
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

    /**
     * Walks the data array of a 2008/2013 reply and opens one prompt per item: an image item
     * starts a new AxUploadActivity for its meta.orderNo and fieldPath, a text item shows an
     * InputDialog, and a captcha item shows an AutoInfoDialog. Each confirm feeds back into
     * doReInsure with that item's orderNo and fieldPath. Several items open several prompts at
     * once.
     */
    private void additionalInfo(final Response<JSONObject> response) throws JSONException {
        for (int i = 0; i < response.body().getJSONArray("data").length(); i++) {
            // validationType decides image and captcha while text is matched on fieldType; an item
            // takes the first branch it matches in this order, and items matching none are
            // skipped.
            if ("image".equals(response.body().getJSONArray("data").getJSONObject(i).get("validationType"))) {
                Intent intentUpLoad = new Intent();
                intentUpLoad.setClass(AxUploadActivity.this, AxUploadActivity.class);
                Bundle bundle = new Bundle();
                // userOrder is passed on so the nested screen can still fill PayActivity extras.
                bundle.putSerializable("userOrder", mUserOrder);
                intentUpLoad.putExtras(bundle);
                intentUpLoad.putExtra("orderNo", response.body().getJSONArray("data").getJSONObject(i).getJSONObject("meta").getString("orderNo")); //订单Id
                intentUpLoad.putExtra("fieldPath", response.body().getJSONArray("data").getJSONObject(i).getString("fieldPath")); //类型
                AxUploadActivity.this.startActivity(intentUpLoad);
            } else if ("text".equals(response.body().getJSONArray("data").getJSONObject(i).get("fieldType"))) {
                StringBuilder fieldLabel = new StringBuilder();
                // With hints, the label is fieldLabel followed by the hints in brackets: for label
                // Name and hints a and b the builder holds Name(a,b, and the trailing comma is
                // replaced to give Name(a,b).
                if (!response.body().getJSONArray("data").getJSONObject(i).isNull("hints")) {
                    fieldLabel.append(response.body().getJSONArray("data").getJSONObject(i).getString("fieldLabel"));
                    fieldLabel.append("(");
                    for (int j = 0; j < response.body().getJSONArray("data").getJSONObject(i).getJSONArray("hints").length(); j++) {
                        fieldLabel.append(response.body().getJSONArray("data").getJSONObject(i).getJSONArray("hints").get(j));
                        fieldLabel.append(",");
                    }
                    fieldLabel.replace(fieldLabel.length() - 1, fieldLabel.length(), response.body().getJSONArray("data").getJSONObject(i).getJSONArray("hints").length() > 0 ? ")" : "");
                } else {
                    fieldLabel.append(response.body().getJSONArray("data").getJSONObject(i).getString("fieldLabel"));
                }
                // i is copied to a final local so the listener can read the same item when the
                // dialog is confirmed.
                final int finalI = i;
                final InputDialog inputDialog = new InputDialog(AxUploadActivity.this);
                inputDialog.show();
                inputDialog.setDialogInfo(fieldLabel.toString(),

                        response.body().getJSONArray("data").getJSONObject(i).isNull("originalValue") ? "" : response.body().getJSONArray("data").getJSONObject(i).getString("originalValue"),
                        response.body().getJSONArray("data").getJSONObject(i).getString("key")
                        , "确定");
                // Confirm sends the typed text as the value for this item's fieldPath and order
                // number.
                inputDialog.setOnDialogClickRight(new InputDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view, String text) {

                        try {
                            doReInsure(response.body().getJSONArray("data").getJSONObject(finalI).getJSONObject("meta").getString("orderNo"),
                                    response.body().getJSONArray("data").getJSONObject(finalI).getString("fieldPath"),
                                    text);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else if ("captcha".equals(response.body().getJSONArray("data").getJSONObject(i).get("validationType"))) {
                final int finalI1 = i;
                // The dialog receives the whole data array, not only item i.
                final AutoInfoDialog autoInfoDialog = new AutoInfoDialog(AxUploadActivity.this, response.body().getJSONArray("data"));
                autoInfoDialog.setOnDialogClick(new AutoInfoDialog.OnDialogClick() {
                    @Override
                    public void onClick(View view) {


                        try {
                            autoInfoDialog.dismiss();
                            // The value sent is the string form of what JsonParser.getJsonObj
                            // returns for this item's fieldPath from Constants.quoteObj.
                            doReInsure(response.body().getJSONArray("data").getJSONObject(finalI1).getJSONObject("meta").getString("orderNo"),
                                    response.body().getJSONArray("data").getJSONObject(finalI1).getString("fieldPath"),
                                    JsonParser.getJsonObj(response.body().getJSONArray("data").getJSONObject(finalI1).getString("fieldPath"), Constants.quoteObj).toString());
                            // The shared Constants.quoteAry is then updated: an entry whose
                            // fieldPath matches a data item is removed, the data item appended in
                            // its place and dropped from data, and whatever is left in data is
                            // appended afterwards.
                            JSONArray data = response.body().getJSONArray("data");
                            for (int i = 0; i < Constants.quoteAry.length(); i++) {
                                if (data.length() > 0) {
                                    for (int j = 0; j < data.length(); j++) {
                                        if (
                                                Constants.quoteAry.getJSONObject(i).getString("fieldPath")
                                                        .equals(
                                                                data.getJSONObject(j).getString("fieldPath")
                                                        )
                                                ) {
                                            // JSONArray.remove exists only from API 19, so below
                                            // KitKat no entry is removed and the later loop
                                            // appends every data item.
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                                Constants.quoteAry.remove(i);
                                                Constants.quoteAry.put(data.get(j));
                                                data.remove(j);
                                                i--;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (data.length() > 0) {
                                for (int k = 0; k < data.length(); k++) {
                                    Constants.quoteAry.put(data.get(k));
                                }
                            }
                            // Posted after quoteAry has changed, so EventBus subscribers see the
                            // new contents.
                            EventBus.getDefault().post(new PwdInputCallbackBean("update", "2"));


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                autoInfoDialog.show();
            }

        }
    }


    /**
     * Asks the server to send the pay link for orderNo by SMS. Only a 200 reply whose data is the
     * string success shows the confirmation toast; other codes show the server message. No loader
     * is shown for this call.
     */
    private void sendPaySms(String orderNo) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insure-api.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.SendPaySMS toSendPaySms = retrofit.create(RetrofitUtils.SendPaySMS.class);
        Call<JSONObject> call = toSendPaySms.toSend(jsonObj);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (200 == response.body().getInt("code") && !response.body().isNull("data")) {
                            // A 200 reply with any other data text shows nothing.
                            if (response.body().getString("data").equals("success")) {
                                Toast.makeText(getApplicationContext(), "支付链接已发送至客户手机号，请注意查收！", Toast.LENGTH_SHORT).show();
                            }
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

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fetches pay channels for obj's purchaseOrderNo and picks the pay screen from the shape of
     * data: an object with qrCodePayUrl shows PayQRDialog, an object without it opens
     * H5PayActivity with its form, and an array opens PayActivity with price, times and logo taken
     * from obj. Code 2021 shows its message in a MaterialDialog.
     */
    private void getPayChannels(final JSONObject obj) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insure-api.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.PayChannels toPay = retrofit.create(RetrofitUtils.PayChannels.class);
        Call<JSONObject> call = null;
        try {
            call = toPay.getPayChannels(obj.getString("purchaseOrderNo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
                if (response.body() != null) {
                    L.e("补充照片-下单=", response.body().toString());
                    try {
                        if (200 == response.body().getInt("code") && !response.body().isNull("data")) {
                            // data is re-parsed with JSONTokener only to learn whether it is an
                            // object or an array.
                            final Object json = new JSONTokener(response.body().get("data").toString()).nextValue();
                            if (json instanceof JSONObject) {
                                if (!((JSONObject) json).isNull("qrCodePayUrl")) {
                                    qrUrl = response.body().getJSONObject("data").getString("qrCodePayUrl");
                                    PayQRDialog dialog = new PayQRDialog(msgApi, AxUploadActivity.this, qrUrl);
                                    dialog.show();
                                    dialog.setOnDialogClickRight(new PayQRDialog.OnDialogClickRight() {
                                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                                        @Override
                                        public void onClick(View view) {
                                            // Saving the QR code needs WRITE_EXTERNAL_STORAGE;
                                            // request code 1 brings the answer back to
                                            // onRequestPermissionsResult, which then calls
                                            // saveQrImage.
                                            if (ContextCompat.checkSelfPermission(AxUploadActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(AxUploadActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                            } else {
                                                saveQrImage();
                                            }
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(getApplicationContext(), H5PayActivity.class);
                                    intent.putExtra("data", response.body().getJSONObject("data").getString("form"));
                                    // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the pay
                                    // activity already in the task is brought forward and the
                                    // activities above it are closed.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }

                            } else if (json instanceof JSONArray) {
                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), PayActivity.class);
                                intent.putExtra("orderId", obj.getString("purchaseOrderNo"));
                                intent.putExtra("companyLogo", obj.getJSONObject("insurance").getJSONObject("insuranceCompany").getString("logoUrl"));
                                intent.putExtra("price", obj.getString("paidAmount"));
                                // giftId is passed only when the order carries a non-empty one.
                                if (mUserOrder.getGiftId() != null && !"".equals(mUserOrder.getGiftId())) {
                                    intent.putExtra("giftId", mUserOrder.getGiftId());
                                }
                                intent.putExtra("createTime", obj.getString("createTime"));
                                intent.putExtra("expireTime", obj.getString("expireTime"));
                                intent.putExtra("data", response.body().getJSONArray("data").toString());
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        } else if (2021 == response.body().getInt("code")) {
                            new MaterialDialog.Builder(AxUploadActivity.this)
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

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 1, from the QR save button, is handled below; other codes, such as the
        // camera and album requests, go on to EasyPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrImage();
            } else {
                Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }

    }

    /**
     * Loads qrUrl as a Bitmap with Glide and hands it to ImageUtils.saveImageToGallery, toasting
     * the outcome; if loading fails, onResourceReady never runs and no toast appears.
     */
    private void saveQrImage() {
        Glide.with(AxUploadActivity.this)
                .asBitmap()
                .load(qrUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        boolean isSuccess = ImageUtils.saveImageToGallery(getApplicationContext(), resource);
                        if (isSuccess) {
                            Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Loads the slot groups for orderNo. On a 200 reply the parsed bean replaces mImagesBeen and
     * mPic, sets isCustomUpload, lets checkUrl clear isUrl, and binds the list; another code, a
     * null body or a null parse result leaves the screen empty with no message.
     */
    private void getOrderPicView(String orderNo) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.insure-api.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        Call<JSONObject> call = retrofit.create(RetrofitUtils.toAnxinUpload.class).toLoad(orderNo);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (200 == response.body().getInt("code")) {
                            OrderUploadImg.DataBean imagesBeen = JsonParser.parserOrderUpload(response.body().getJSONObject("data").toString());
                            if (null != imagesBeen) {
                                isCustomUpload = imagesBeen.getCustomUpload();
                                mImagesBeen = imagesBeen;
                                mPic = imagesBeen.getGroupImages();
                                checkUrl();
                                setView();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears isUrl if any image in any group has a null or empty URL; an empty mPic leaves it
     * true.
     */
    private void checkUrl() {
        for (int i = 0; i < mPic.size(); i++) {
            for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
                if (mPic.get(i).getImages().get(j).getUrl() == null || "".equals(mPic.get(i).getImages().get(j).getUrl())) {
                    isUrl = false;
                }
            }
        }
    }

    /**
     * Builds the list adapter and sets the header by order status: 0 shows the top tip; 1, 2 and 3
     * hide it and show the audit_doing, audit_success or audit_failure icon with its text; 2 also
     * hides the submit button. Other values change nothing.
     */
    private void setView() {
        if (null != mPic) {
            // The adapter reads mPic directly, so later edits to mPic appear after
            // notifyDataSetChanged.
            mGroupImg = new GroupImgAdapter(CheCheApplication.getContext());
            tabpic_lv.setAdapter(mGroupImg);
        }

        if (mImagesBeen.getStatus() == 0) {
            ll_fgtop.setVisibility(View.VISIBLE);
        } else if (mImagesBeen.getStatus() == 1) {
            ll_fgtop.setVisibility(View.GONE);
            rl_Audit_status.setVisibility(View.VISIBLE);
            iv_Audit_status.setImageDrawable(CheCheApplication.getContext().getResources().getDrawable(R.mipmap.audit_doing));
            tv_Audit.setText("审核中...");
            tv_Audit_about.setText("请耐心等待，若有问题客服会与您联系！");
        } else if (mImagesBeen.getStatus() == 2) {
            ll_fgtop.setVisibility(View.GONE);
            rl_Audit_status.setVisibility(View.VISIBLE);
            iv_Audit_status.setImageDrawable(CheCheApplication.getContext().getResources().getDrawable(R.mipmap.audit_success));
            tv_Audit.setText("审核成功...");
            tv_Audit_about.setText("审核成功，我们会为您尽快出单！");
            btn_upload_img.setVisibility(View.GONE);
        } else if (mImagesBeen.getStatus() == 3) {
            ll_fgtop.setVisibility(View.GONE);
            rl_Audit_status.setVisibility(View.VISIBLE);
            iv_Audit_status.setImageDrawable(CheCheApplication.getContext().getResources().getDrawable(R.mipmap.audit_failure));
            tv_Audit.setText("审核失败...");
            tv_Audit_about.setText("审核未通过照片，请您请及时上传，以使我们为您尽快出单！");
        }
    }

    /**
     * View holder for one grid cell: image, label, status overlay and delete control.
     */
    class GvHolder {
        RelativeLayout rl;
        RelativeLayout rlDelete;
        TextView tv;
        ImageView iv;
        ImageView ivDelete;
    }

    /**
     * View holder for one group row: its title and the grid of its slots.
     */
    class LvHolder {
        TextView tv;
        MyGridView gv;
    }


    /**
     * One row per group in mPic. A row's grid adapter is rebuilt on each getView, and the adapter
     * also holds setUri, which writes a chosen image back into mPic.
     */
    class GroupImgAdapter extends BaseAdapter {
        private MyGvAdapter mGvAdapter;
        private Context mContext;

        public GroupImgAdapter(Context context) {
            mContext = context;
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            View view;
            LvHolder holder;
            if (convertView == null) {
                holder = new LvHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.fragment_tabpic_lv, null);
                holder.tv = (TextView) view.findViewById(R.id.tv_group1);
                holder.gv = (MyGridView) view.findViewById(R.id.fg_gridView1);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (LvHolder) view.getTag();
            }
            // Title followed by desc in brackets when desc isn't empty: title A and desc B give
            // A(B).
            holder.tv.setText(mPic.get(position).getTitle() + (mPic.get(position).getDesc().isEmpty() ? "" : "(" + mPic.get(position).getDesc() + ")"));
            mGvAdapter = new MyGvAdapter(mContext, mPic.get(position).getImages(), position);
            holder.gv.setAdapter(mGvAdapter);
            return view;

        }


        /**
         * In the tapped group styleGroup, at index styleCode, stores url as both url and imgUrl,
         * bumps allPic and refreshes the list. With custom upload, filling an id 6001 slot in a
         * group below 20 images appends a new empty id 6001 slot. A null url changes nothing.
         */
        public void setUri(String url) {
            if (null != url) {
                for (int j = 0; j < mPic.size(); j++) {
                    for (int k = 0; k < mPic.get(j).getImages().size(); k++) {
                        if (j == styleGroup && k == styleCode) {
                            mPic.get(j).getImages().get(k).setUrl(url);
                            mPic.get(j).getImages().get(k).setImgUrl(url);
                            // Status 3 goes back to 0; checkNesNember and checkCustom then require
                            // a local path for it, which was just set.
                            if (mPic.get(j).getImages().get(k).getStatus() == 3) {
                                mPic.get(j).getImages().get(k).setStatus(0);
                            }
                            allPic++;
                            if (isCustomUpload) {
                                // For a group of 5 images whose filled slot has id 6001, a sixth
                                // empty slot is added; a group already at 20 gets none.
                                if (mPic.get(j).getImages().size() < INTMAXPIC) {
                                    if (mPic.get(j).getImages().get(k).getId() == 6001) {
                                        GroupImagesBean.ImagesBean images1 = new GroupImagesBean.ImagesBean();
                                        images1.setName("自定义系列");
                                        images1.setId(6001);
                                        mPic.get(j).getImages().add(images1);
                                    }
                                }
                            }
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Grid of one group's images. mList is the group's own list from mPic, so a delete here
     * changes mPic too. A cell shows an add icon or its image plus a status overlay, and a tap
     * opens the pick sheet or the edit sheet.
     */
    public class MyGvAdapter extends BaseAdapter {
        /**
         * The holder is an adapter field overwritten on every getView; the listeners below use
         * position rather than this field.
         */
        GvHolder holder;
        private Context mContext;
        private List<GroupImagesBean.ImagesBean> mList;
        private int mPosition;

        public MyGvAdapter(Context mContext, ArrayList<GroupImagesBean.ImagesBean> mList, int position) {
            this.mContext = mContext;
            this.mList = mList;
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

            if (convertView == null) {
                holder = new GvHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_pic_gv, null);
                holder.iv = (ImageView) convertView.findViewById(R.id.iv_gvitem);
                holder.ivDelete = convertView.findViewById(R.id.ic_delete);
                holder.tv = (TextView) convertView.findViewById(R.id.tv_gvitem);
                holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl_audit_bg);
                holder.rlDelete = convertView.findViewById(R.id.rl_delete);
                convertView.setTag(holder);
            } else {
                holder = (GvHolder) convertView.getTag();
            }
            // The delete control appears only with custom upload, on a filled slot whose id is
            // 6001.
            holder.rlDelete.setVisibility(isCustomUpload && !TextUtils.isEmpty(mList.get(position).getUrl()) && mList.get(position).getId() == 6001 ? View.VISIBLE : View.GONE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes the slot from the group list shared with mPic and redraws the grid.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
            if (mList.get(position).getUrl() == null || "".equals(mList.get(position).getUrl())) {
                // The two-argument getDrawable exists only from API 21.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    holder.iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_green, null));
                }
            } else {
                Glide.with(AxUploadActivity.this).load(mList.get(position).getUrl()).into(holder.iv);
            }
            holder.tv.setText(mList.get(position).getName());
            // The overlay is shown for status 3 slots that have no local image chosen yet.
            holder.rl.setVisibility(mList.get(position).getStatus() == 3 && mList.get(position).getImgUrl() == null ? View.VISIBLE : View.GONE);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    L.e("position", mPosition + "-----");
                    // Tapping an empty slot shows its sample, if any, and the pick/shoot sheet;
                    // styleCode records position so the result lands in this slot.
                    if (mList.get(position).getUrl() == null || "".equals(mList.get(position).getUrl())) {
                        if (null != mList.get(position).getSampleUrl()) {
                            iv_uploaddocuments_upload.setVisibility(View.VISIBLE);
                            iv_uploaddocuments_upload.setImageURI(mList.get(position).getSampleUrl());
                        } else {
                            iv_uploaddocuments_upload.setVisibility(View.GONE);
                        }

                        styleCode = position;
                        styleGroup = mPosition;
                        rlayoutUpload.setVisibility(View.VISIBLE);
                    } else {
                        // Status 2 slots only open a preview; the retake action is hidden and
                        // styleCode is left unchanged.
                        if (mList.get(position).getStatus() == 2) {
                            Glide.with(AxUploadActivity.this).load(mList.get(position).getUrl()).into(iv_edit_upload);
                            tv_edit_takephoto.setVisibility(View.GONE);
                            rlModify.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(AxUploadActivity.this).load(mList.get(position).getUrl()).into(iv_edit_upload);
                            if (null != mList.get(position).getSampleUrl()) {
                                iv_uploaddocuments_upload.setVisibility(View.VISIBLE);
                                iv_uploaddocuments_upload.setImageURI(mList.get(position).getSampleUrl());
                            } else {
                                iv_uploaddocuments_upload.setVisibility(View.GONE);
                            }
                            // Other filled slots can be redone through the edit sheet, whose
                            // retake opens Matisse with capture.
                            styleCode = position;
                            styleGroup = mPosition;
                            tv_edit_takephoto.setVisibility(View.VISIBLE);
                            rlModify.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            return convertView;
        }


    }

    /**
     * Same rule as checkNesNember but skips the last image of each group, so the empty slot that
     * setUri appends can stay empty. For a group of three images only indices 0 and 1 are checked.
     */
    private boolean checkCustom() {
        boolean status = true;
        for (int i = 0; i < mPic.size(); i++) {
            for (int j = 0; j < mPic.get(i).getImages().size() - 1; j++) {
                if (mPic.get(i).getImages().get(j).getStatus() == 0 || mPic.get(i).getImages().get(j).getStatus() == 3) {
                    if (null == mPic.get(i).getImages().get(j).getImgUrl() || "".equals(mPic.get(i).getImages().get(j).getImgUrl())) {
                        status = false;
                    }
                }
            }
        }
        return status;

    }

    /**
     * True when every image with status 0 or 3 has a non-empty imgUrl, which setUri fills; images
     * with other statuses are ignored, and an empty mPic gives true.
     */
    private boolean checkNesNember() {
        boolean status = true;
        for (int i = 0; i < mPic.size(); i++) {
            for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
                if (mPic.get(i).getImages().get(j).getStatus() == 0 || mPic.get(i).getImages().get(j).getStatus() == 3) {
                    if (null == mPic.get(i).getImages().get(j).getImgUrl() || "".equals(mPic.get(i).getImages().get(j).getImgUrl())) {
                        status = false;
                    }
                }
            }
        }
        return status;
    }

    /**
     * With storage access, opens Matisse for a single image, saving captures through
     * mCaptureStrategy; the path returns to onActivityResult under REQUEST_CODE_CHOOSE. Otherwise
     * it asks for the permission, and the user taps again after granting it.
     */
    private void checkPermission(boolean isTakePhoto) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(isTakePhoto)
                    .captureStrategy(mCaptureStrategy)
                    .maxSelectable(1)//最大选择图片数量
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new Glide4Engine())//加载方式
                    .forResult(REQUEST_CODE_CHOOSE); //请求码
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            EasyPermissions.requestPermissions(this, "读取相册需要权限", REQUEST_CODE_CHOOSE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

    }

    /**
     * Left empty, so granting a permission doesn't resume the pick or camera action.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial offers the system settings screen; returning from it is caught
        // first in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("申请权限")
                    .setRationale("您是否允许当前应用使用相机和相册？")
                    .build()
                    .show();
        }

    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //确保请求码和结果码我们正确
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(this, "权限设置成功！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (resultCode == RESULT_OK) {
            // Counts only with RESULT_OK and, for REQUEST_CODE_CHOOSE, only when Matisse returned
            // at least one path; the first path is used because maxSelectable is 1.
            if (requestCode == REQUEST_CODE_CHOOSE && Matisse.obtainPathResult(data).size() > 0) {
                mGroupImg.setUri(Matisse.obtainPathResult(data).get(0));
                L.e("Matisse.obtainPathResult===" + Matisse.obtainPathResult(data).get(0));
            } else if (requestCode == TAKE_PHOTO) {
                // Uses imagePath from startCamera, since with EXTRA_OUTPUT the camera's photo is
                // read from that file rather than from data.
                mGroupImg.setUri(imagePath);
                L.e("imagePath===" + imagePath);
            }
        }
    }

}
