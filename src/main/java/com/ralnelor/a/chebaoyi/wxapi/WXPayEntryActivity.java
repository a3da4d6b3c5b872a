/*
 * Receives the WeChat payment result, shows a payment-success screen, then loads the photo groups
 * the server wants for the current order and lets the user fill and upload them. getOrderPicView
 * fills mImagesBeen and mPic, and setPicView binds GroupImgAdapter, whose rows each build a
 * MyGvAdapter grid over that group's images. Tapping a cell records styleCode and currentId and
 * opens a panel. The camera or gallery result returns through onActivityResult to
 * GroupImgAdapter.setUri, which writes the path into the matching image and counts it in allPic.
 * The upload button then compresses the pending images on a worker thread and posts them as
 * multipart parts. On success it clears the local paths and reloads from the server.
 */
package com.ralnelor.a.chebaoyi.wxapi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.GroupImagesBean;
import com.ralnelor.a.chebaoyi.model.OrderUploadImg;
import com.ralnelor.a.chebaoyi.ui.MainActivity;
import com.ralnelor.a.chebaoyi.ui.PayActivity;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.FileUtils;
import com.ralnelor.a.chebaoyi.util.Glide4Engine;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.MyGridView;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 微信支付回调Activity
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "微信Pay";


    /**
     * Created in onCreate, or again in onNewIntent if onCreate never reached its last step;
     * handleIntent routes the payment response to onResp.
     */
    private IWXAPI api;
    private TextView tvTitle;
    private Button btnCheckOrders;
    private Button btnTopic;
    private TextView tvResult;
    private LinearLayout layoutResult;
    /**
     * Set by onResp: true only when the response errCode is 0.
     */
    private boolean isSuccess;
    private MyListView tabpic_lv;
    private LinearLayout ll_scrollview;
    private ImageView iv_edit_upload;
    private RelativeLayout rlayoutUpload, rlModify;
    private SimpleDraweeView iv_uploaddocuments_upload;
    private TextView tv_Audit, tv_Audit_about;
    private LinearLayout ll_fgtop, rl_Audit_status;
    private ImageView iv_Audit_status;
    private TextView tvTakePhoto;
    private TextView tvChoose;
    private TextView tvCancel;
    private TextView tv_edit_takephoto, tv_edit_cancel;
    private Button btn_index;
    private Button btn_upload_img;
    private ProcessLoading processLoading;
    /**
     * Absolute path of the camera output file, written by startCamera and read back in
     * onActivityResult for TAKE_PHOTO; the model stores this path, not imageUri.
     */
    private String imagePath;
    /**
     * Passed to the camera as EXTRA_OUTPUT; a content URI on API 24 and later, a file URI below.
     */
    private Uri imageUri;
    private Uri mCropImageUri;
    private static final int TAKE_PHOTO = 1;
    /**
     * Also reused as the request code for both the camera and the storage permission requests,
     * besides being the gallery's activity-result code.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;
    /**
     * Set true as the last step of onCreate; onNewIntent redoes the view and listener setup while
     * it is still false.
     */
    private boolean isStartSafe = false;
    /**
     * Cap on a group's image count when setUri appends another 6001 slot.
     */
    private final int INTMAXPIC = 20;
    /**
     * Grid position of the last tapped cell; setUri compares it with the index j inside every
     * group, together with currentId.
     */
    private int styleCode = 0;
    /**
     * Id of the image in the last tapped cell, the second key setUri matches on.
     */
    private int currentId = 0;
    /**
     * Last parsed server payload; its status chooses which audit panel setPicView shows.
     */
    private OrderUploadImg.DataBean mImagesBeen = new OrderUploadImg.DataBean();
    private GroupImgAdapter mGroupImg;
    /**
     * Photo groups for the order, replaced wholesale on each successful load; both adapters and
     * the upload loop read it through this field, and the grids hold the same inner image lists.
     */
    private ArrayList<GroupImagesBean> mPic = new ArrayList();
    /**
     * Number of picks since the last successful upload: setUri adds one per matched image and
     * clearImgUrl resets it. Picking twice for the same cell counts 2. The upload button refuses
     * to start while it is 0 or less.
     */
    private int allPic = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixin_pay_result);
        try {
            // Parsing the launch intent here is what triggers onResp for the first payment result;
            // a thrown exception is only logged so the rest of the screen still gets built.
            api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findView();
        // The order id comes from the static field in PayActivity, so the payment screen must have
        // set it before this activity starts.
        getOrderPicView(PayActivity.orderId);
        setListener();
        isStartSafe = true;
    }

    /**
     * Capture settings for the gallery's built-in camera; its authority string is the same one
     * startCamera passes to FileProvider, and both must match the provider the app declares.
     */
    private final CaptureStrategy mCaptureStrategy = new CaptureStrategy(true, "com.ralnelor.a.chebaoyi.fileProvider");
    /**
     * Constant false, so every check that requires it skips the custom-slot behavior: the delete
     * icon, appending 6001 slots and the checkCustom branch.
     */
    private final Boolean isCustomUpload = false;

    /**
     * A new Retrofit client is built on each call, and the request runs asynchronously. Only a
     * body whose code is 200 and whose data parses to a non-null bean replaces the stored state.
     */
    private void getOrderPicView(String orderid) {
        Call<JSONObject> call = new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.insure-api.example/cby/api/")).client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build().create(RetrofitUtils.toAnxinUpload.class).toLoad(orderid);
        call.clone();

        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null body or a transport failure shows the busy toast. A non-200 code or a
                // JSONException leaves the screen unchanged without a message.
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            OrderUploadImg.DataBean mImageBean = JsonParser.parserOrderUpload(response.body().getJSONObject("data").toString());
                            if (mImageBean != null) {
                                mImagesBeen = mImageBean;
                                mPic = mImageBean.getGroupImages();
                                // mPic is replaced even when the new list is empty; the views are
                                // rebuilt only when there is at least one group.
                                if (mPic != null && mPic.size() > 0) {
                                    setPicView();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A new GroupImgAdapter is made on every load so the list rebinds against the freshly replaced
     * mPic.
     */
    private void setPicView() {
        ll_scrollview.setVisibility(View.VISIBLE);
        if (mPic != null) {
            mGroupImg = new GroupImgAdapter(WXPayEntryActivity.this);
            tabpic_lv.setAdapter(mGroupImg);
        }
        // Status 0 shows the top header and keeps the upload button. Status 1 shows the in-review
        // panel, 2 the success panel and also hides the upload button, and 3 the failure panel.
        // Any other value leaves the views as they were.
        if (mImagesBeen.getStatus() == 0) {
            ll_fgtop.setVisibility(View.VISIBLE);
        } else if (mImagesBeen.getStatus() == 1) {
            ll_fgtop.setVisibility(View.GONE);
            rl_Audit_status.setVisibility(View.VISIBLE);
            iv_Audit_status.setImageDrawable(getResources().getDrawable(R.mipmap.audit_doing));
            tv_Audit.setText("审核中...");
            tv_Audit_about.setText("请耐心等待，若有问题客服会与您联系！");
        } else if (mImagesBeen.getStatus() == 2) {
            ll_fgtop.setVisibility(View.GONE);
            rl_Audit_status.setVisibility(View.VISIBLE);
            iv_Audit_status.setImageDrawable(getResources().getDrawable(R.mipmap.audit_success));
            tv_Audit.setText("审核成功...");
            tv_Audit_about.setText("审核成功，我们会为您尽快出单！");
            btn_upload_img.setVisibility(View.GONE);
        } else if (mImagesBeen.getStatus() == 3) {
            ll_fgtop.setVisibility(View.GONE);
            rl_Audit_status.setVisibility(View.VISIBLE);
            iv_Audit_status.setImageDrawable(getResources().getDrawable(R.mipmap.audit_failure));
            tv_Audit.setText("审核失败...");
            tv_Audit_about.setText("审核未通过照片，请您请及时上传，以使我们为您尽快出单！");
        }

    }

    //上传照片
    private void doUpLoad(String orderId) {
        String url = ServerUrl.of("https://m.insure-api.example/cby/api/");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(url).client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create()).build();
        // One callback instance is attached to the call itself and to every file part wrapper, so
        // it receives both the progress reports and the final result.
        RetrofitUtils.UpLoadCallback<JSONObject> mCallback = new RetrofitUtils.UpLoadCallback<JSONObject>() {
            @Override
            public void onSuccess(Call<JSONObject> call, Response<JSONObject> response) {
                // The dialog is dismissed before the body is checked, so an empty response also
                // closes it.
                processLoading.dismiss();
                if (response.body() != null) {
                    try {
                        if ((200 == response.body().getInt("code"))) {
                            L.e("订单需上传的照片", "上传成功");
                            Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                            // Local paths are cleared first and then the order is reloaded, so
                            // server-side statuses replace the local state of the grid.
                            clearImgUrl();
                            getOrderPicView(PayActivity.orderId);
                        } else {
                            CustomConfirmDialog d = new CustomConfirmDialog(WXPayEntryActivity.this);
                            d.show();
                            d.setDialogInfo(null, response.body().getString("message"), null, "知道了");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoading(long total, long current) {
                // Progress may be reported from the thread writing the request body, so the dialog
                // work is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (current != 0) {
                            // Example: total 2,000,000 and current 500,000 give 25, shown as
                            // 当前进度25%; at 100 the title is blanked. Nothing is shown before any
                            // bytes are written.
                            int progress = (int) (current / (float) (total) * 100);
                            processLoading.show();
                            processLoading.setTitle((progress == 100) ? "" : "当前进度" + progress + "%");

                        }
                        L.e("picTotal", "" + FileUtils.covertStorage(total));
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
        processLoading.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each map key becomes a multipart part name. The quote-and-filename suffix makes
                // the part header carry a filename: id 1002 with a.jpg gives name="1002";
                // filename="a.jpg".
                Map<String, RequestBody> params = new HashMap<>();
                boolean isCustom = false;
                for (int i = 0; i < mPic.size(); i++) {
                    for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
                        // Only images with a local path picked since the last load are sent, and
                        // images with status 2 are skipped even when they have a path.
                        if (mPic.get(i).getImages().get(j).getStatus() != 2 && null != mPic.get(i).getImages().get(j).getImgUrl()) {
                            // Any picked image with id 6001 switches the first request argument
                            // from "2" to "7".
                            if (!isCustom && (mPic.get(i).getImages().get(j).getId() == 6001)) {
                                isCustom = true;
                            }

                            File file = new File(mPic.get(i).getImages().get(j).getImgUrl());
                            //对图片进行压缩
                            Compressor compressor = new Compressor.Builder(WXPayEntryActivity.this).setMaxWidth(600).setMaxHeight(800).setQuality(80)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG).build();
                            // Compression runs on the upload's worker thread, once per pending image.
                            // The output is bounded to 600x800 at JPEG quality 80.
                            File cpFile = compressor.compressToFile(file);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), cpFile);
                            RetrofitUtils.FileRequestBody<JSONObject> createRequest = new RetrofitUtils.FileRequestBody<>(fileBody, mCallback);
                            // Images with id 6001 are keyed by the current time instead of their
                            // id. That way several of them get distinct map keys rather than
                            // overwriting each other.
                            params.put((mPic.get(i).getImages().get(j).getId() == 6001 ? "" + System.currentTimeMillis() : mPic.get(i).getImages().get(j).getId()) + "\"; filename=\"" + file.getName() + "", createRequest);
                        }
                    }
                }
                Call<JSONObject> call = retrofit.create(RetrofitUtils.doUpLoadImg.class).getUpLoad((isCustom ? "7" : "2"), orderId, params);
                call.clone();
                call.enqueue(mCallback);
            }
        }).start();
    }

    /**
     * Only imgUrl, the upload path, is cleared; url keeps the picture on screen until the reload
     * replaces mPic.
     */
    private void clearImgUrl() {
        for (int i = 0; i < mPic.size(); i++) {
            for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
                mPic.get(i).getImages().get(j).setImgUrl(null);
            }
        }
        allPic = 0;

    }

    private void findView() {
        View titleLayout = findViewById(R.id.include_underwritingf_title);
        tvTitle = titleLayout.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("支付成功");
        ImageView iv_Back = titleLayout.findViewById(R.id.img_titlecommon_back);
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnCheckOrders = findViewById(R.id.btn_underwriting_checkorder);
        btnTopic = findViewById(R.id.btn_underwriting_backtopic);
        tvResult = findViewById(R.id.tv_underwriting_result);
        layoutResult = findViewById(R.id.llayout_underwriting_showmessages);
        // A single loading dialog is created here and reused by every upload's callbacks.
        processLoading = new ProcessLoading(this, "正在上传...");
        tabpic_lv = findViewById(R.id.tabpic_lv);
        ll_scrollview = findViewById(R.id.ll_scrollview);
        iv_edit_upload = findViewById(R.id.iv_edit_upload);
        rlayoutUpload = findViewById(R.id.rlayout_uploaddocuments_upload);
        rlModify = findViewById(R.id.rlayout_edit_upload);
        iv_uploaddocuments_upload = findViewById(R.id.iv_uploaddocuments_upload);
        tv_Audit = findViewById(R.id.tv_Audit);
        tv_Audit_about = findViewById(R.id.tv_Audit_about);
        ll_fgtop = findViewById(R.id.ll_fgtop);
        rl_Audit_status = findViewById(R.id.rl_Audit_status);
        iv_Audit_status = findViewById(R.id.iv_Audit_status);
        tvTakePhoto = findViewById(R.id.tv_uploaddocuments_takephoto);
        tvChoose = findViewById(R.id.tv_uploaddocuments_choose);
        tvCancel = findViewById(R.id.tv_uploaddocuments_cancel);
        tv_edit_takephoto = findViewById(R.id.tv_edit_takephoto);
        tv_edit_cancel = findViewById(R.id.tv_edit_cancel);
        // Uses the same view id as btnTopic, so setListener's later btn_index listener replaces
        // the btnTopic one. A tap therefore opens MainActivity with CLEAR_TOP and the TAG extra 1.
        btn_index = findViewById(R.id.btn_underwriting_backtopic);
        btn_upload_img = findViewById(R.id.btn_buyautoins_buy);

    }

    private void setListener() {
        // Opens MainActivity with the tab extra set to 3, without clearing the back stack.
        btnCheckOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                intent.putExtra("tab", 3);
                startActivity(intent);
                Map<String, String> extend = new HashMap<>();
                extend.put("Android-Channel", CheCheApplication.channel);
            }
        });
        btnTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                Map<String, String> extend = new HashMap<>();
                extend.put("Android-Channel", CheCheApplication.channel);
            }
        });
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery without an in-picker camera; the panel is hidden at once
                // whether or not the permission is granted.
                checkPermission(false);
                rlayoutUpload.setVisibility(View.GONE);
            }
        });
        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Opens the same gallery picker, but with its camera entry enabled (capture true).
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

                // While no picture has been picked, a dialog is shown whose message depends on
                // CheckoutUtils.isChangchun(mPic); otherwise both remaining branches start the
                // same upload.
                if (allPic <= 0) {
                    CustomConfirmDialog d = new CustomConfirmDialog(WXPayEntryActivity.this);
                    d.show();
                    d.setDialogInfo(null, CheckoutUtils.isChangchun(mPic) ? "上传照片不能少于一张" : "请上传完整的照片", null, "知道了");
                } else if (isCustomUpload && checkCustom()) {
                    doUpLoad(PayActivity.orderId);
                } else {
                    doUpLoad(PayActivity.orderId);
                }

                Map<String, String> extend = new HashMap<>();
                extend.put("Android-Channel", CheCheApplication.channel);
            }
        });
        btn_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAG", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns false if any image with status 0 or 3 has no local path. The inner loop stops at
     * size - 1, so the last image of each group is never checked: with 3 images, only indices 0
     * and 1 are.
     */
    private boolean checkCustom() {
        boolean ishas = true;
        for (int i = 0; i < mPic.size(); i++) {
            for (int j = 0; j < mPic.get(i).getImages().size() - 1; j++) {
                if ((mPic.get(i).getImages().get(j).getStatus() == 0 || mPic.get(i).getImages().get(j).getStatus() == 3) && (mPic.get(i).getImages().get(j).getImgUrl() == null || "".equals(mPic.get(i).getImages().get(j).getImgUrl()))) {
                    ishas = false;
                }
            }
        }
        return ishas;
    }

    //启动相机拍照
    private void checkPermissionCamera() {
        // With the permission already held the camera starts at once; the request path uses
        // REQUEST_CODE_CHOOSE as its code.
        if (EasyPermissions.hasPermissions(WXPayEntryActivity.this, Manifest.permission.CAMERA)) {
            startCamera();
        } else {
            // Nothing reacts to a grant, so the user has to tap again.
            EasyPermissions.requestPermissions(WXPayEntryActivity.this, "是否允许应用使用相机", REQUEST_CODE_CHOOSE, Manifest.permission.CAMERA);
        }
    }

    /*
     * 参数imageUri,imagePath为全局变量
     * */
    private void startCamera() {
        try {
            // The photo goes to a timestamp-named .jpg in the external storage root; deleting then
            // creating guarantees an empty new file at that path.
            File imageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
            imagePath = String.valueOf(imageFile);
            final File file = imageFile;
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            // From API 24 a file URI cannot be handed to another app, so the camera gets a
            // FileProvider content URI.
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(WXPayEntryActivity.this, "com.ralnelor.a.chebaoyi.fileProvider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(WXPayEntryActivity.this, "无法创建照片文件，请检查存储权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // If file creation failed, the camera is not launched.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//将用于输出的文件变为imageUri
        startActivityForResult(intent, TAKE_PHOTO);
    }

    //启动手机相冊
    private void checkPermission(boolean isCar) {

        // Opens the image-only picker limited to one selection; the chosen path comes back in
        // onActivityResult under REQUEST_CODE_CHOOSE.
        if (EasyPermissions.hasPermissions(WXPayEntryActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(isCar)
                    .captureStrategy(mCaptureStrategy)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new Glide4Engine())
                    .forResult(REQUEST_CODE_CHOOSE);
        } else {
            EasyPermissions.requestPermissions(WXPayEntryActivity.this, "读取相册需要权限", REQUEST_CODE_CHOOSE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the setup onCreate would have done when the activity was not fully created; this
        // first pass parses the old intent, before setIntent replaces it.
        if (!isStartSafe) {
            try {
                api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
                api.handleIntent(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            findView();
            setListener();
        }
        // Storing the new intent first keeps later getIntent calls consistent with the result
        // being handled on the next line.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Comparing the string form with "0" is the same as errCode == 0. Any other code marks
        // failure and closes the screen.
        if ("0".equals(String.valueOf(resp.errCode))) {
            isSuccess = true;
            tvTitle.setText("支付成功");
        } else {
            isSuccess = false;
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back does not just finish this screen: it opens MainActivity with CLEAR_TOP, which
            // removes the activities above an existing MainActivity, and consumes the key.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The toast shows on any return from the settings screen, whether or not the permission
        // was actually granted there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(WXPayEntryActivity.this, "权限设置成功！", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    if (Matisse.obtainPathResult(data).size() > 0) {
                        mGroupImg.setUri(Matisse.obtainPathResult(data).get(0));
                        L.e("Matisse.obtainPathResult===" + Matisse.obtainPathResult(data).get(0));
                    }
                    break;
                case TAKE_PHOTO:
                    mGroupImg.setUri(imagePath);
                    L.e("imagePath===" + imagePath);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; its return is caught in
        // onActivityResult under DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(WXPayEntryActivity.this, perms)) {
            new AppSettingsDialog.Builder(WXPayEntryActivity.this)
                    .setTitle("申请权限")
                    .setRationale("您是否允许当前应用使用相机和相册？")
                    .build().show();
        }
    }

    /**
     * gridView
     */
    public class MyGvAdapter extends BaseAdapter {
        /**
         * One adapter per group row. mList is the group's own image list from mPic, so removals
         * here and edits in setUri change the same objects.
         */
        private final Context mContext;
        private final List<GroupImagesBean.ImagesBean> mList;
        /**
         * Group index, used only in the click log.
         */
        private final int mPosition;
        /**
         * Holder shared across calls, reassigned on every getView before use.
         */
        GvHolder holder;

        public MyGvAdapter(Context context, ArrayList<GroupImagesBean.ImagesBean> list, int position) {
            mContext = context;
            mList = list;
            mPosition = position;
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
                holder.iv = convertView.findViewById(R.id.iv_gvitem);
                holder.ivDelete = convertView.findViewById(R.id.ic_delete);
                holder.tv = convertView.findViewById(R.id.tv_gvitem);
                holder.rl = convertView.findViewById(R.id.rl_audit_bg);
                holder.rlDoing = convertView.findViewById(R.id.rl_bg);
                holder.rlDelete = convertView.findViewById(R.id.rl_delete);
                convertView.setTag(holder);
            } else {
                holder = (GvHolder) convertView.getTag();
            }
            // The delete icon needs custom upload on, a non-empty url and id 6001; with
            // isCustomUpload false it stays hidden.
            holder.rlDelete.setVisibility(isCustomUpload && !TextUtils.isEmpty(mList.get(position).getUrl()) && (mList.get(position).getId() == 6001) ? View.VISIBLE : View.GONE);

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing here also removes the image from its group in mPic, since the list
                    // is shared.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
            // A non-empty url shows that picture; otherwise the add icon marks an empty slot.
            if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())) {
                Glide.with(WXPayEntryActivity.this).load(mList.get(position).getUrl()).into(holder.iv);
            } else {
                holder.iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_green, null));
            }
            holder.tv.setText(mList.get(position).getName());
            // The rejected overlay shows for status 3 only until a new path is picked; setUri also
            // resets such an image to status 0.
            holder.rl.setVisibility((mList.get(position).getStatus() == 3 && mList.get(position).getImgUrl() == null) ? View.VISIBLE : View.GONE);
            holder.rlDoing.setVisibility(mList.get(position).getStatus() == 1 ? View.VISIBLE : View.GONE);
            // Three cases: an image with a url and status 2 opens a preview with retake hidden.
            // One with a url and any other status opens the preview with retake and records the
            // cell. An empty cell shows the upload panel with the optional sample image.
            holder.iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    L.e("position", mPosition + "-----");
                    if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())) {
                        //判断图片已上传
                        if (mList.get(position).getStatus() == 2) {
                            Glide.with(WXPayEntryActivity.this).load(mList.get(position).getUrl()).into(iv_edit_upload);
                            //限制上传图片
                            tv_edit_takephoto.setVisibility(View.GONE);
                            rlModify.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(WXPayEntryActivity.this).load(mList.get(position).getUrl()).into(iv_edit_upload);//修改

                            if (mList.get(position).getSampleUrl() != null) {
                                iv_uploaddocuments_upload.setVisibility(View.VISIBLE);
                                iv_uploaddocuments_upload.setImageURI(mList.get(position).getSampleUrl());
                            } else {
                                iv_uploaddocuments_upload.setVisibility(View.GONE);
                            }
                            // styleCode and currentId must both be set before the picker returns,
                            // because setUri matches on this pair.
                            styleCode = position;
                            currentId = mList.get(position).getId();
                            tv_edit_takephoto.setVisibility(View.VISIBLE);
                            rlModify.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mList.get(position).getSampleUrl() != null) {
                            iv_uploaddocuments_upload.setVisibility(View.VISIBLE);
                            iv_uploaddocuments_upload.setImageURI(mList.get(position).getSampleUrl());
                        } else {
                            iv_uploaddocuments_upload.setVisibility(View.GONE);
                        }
                        styleCode = position;
                        currentId = mList.get(position).getId();
                        rlayoutUpload.setVisibility(View.VISIBLE);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * listView
     */
    class GroupImgAdapter extends BaseAdapter {
        /**
         * Holds only the grid adapter of the row bound last; every row builds its own.
         */
        private MyGvAdapter mGvAdapter;
        private final Context mContext;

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            LvHolder holder;
            if (convertView == null) {
                holder = new LvHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_tabpic_lv, null);
                holder.tv = convertView.findViewById(R.id.tv_group1);
                holder.gv = convertView.findViewById(R.id.fg_gridView1);
                convertView.setTag(holder);
            } else {
                holder = (LvHolder) convertView.getTag();
            }
            // The description is appended in parentheses only when non-empty; getDesc must not
            // return null here.
            holder.tv.setText(mPic.get(position).getTitle() +
                    (!mPic.get(position).getDesc().isEmpty() ? "(" + mPic.get(position).getDesc() + ")" : ""));
            // A fresh grid adapter is made each time a row is bound, so notifyDataSetChanged on
            // this list also rebuilds every grid.
            mGvAdapter = new MyGvAdapter(mContext, mPic.get(position).getImages(), position);
            holder.gv.setAdapter(mGvAdapter);
            return convertView;
        }

        /**
         * Matches by grid index and image id in every group: after tapping the second cell
         * (styleCode 1) whose id is 1005, each group's index-1 image with id 1005 gets the path.
         * If two groups share that pair, both are updated and allPic rises by 2. A null uri
         * changes nothing.
         */
        public void setUri(String uri) {
            if (uri != null) {
                for (int i = 0; i < mPic.size(); i++) {
                    for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
                        if (j == styleCode) {
                            if (currentId == mPic.get(i).getImages().get(j).getId()) {
                                // url drives what the grid displays and imgUrl marks the image for
                                // upload; both are set to the same local path.
                                mPic.get(i).getImages().get(j).setUrl(uri);
                                mPic.get(i).getImages().get(j).setImgUrl(uri);
                                if (mPic.get(i).getImages().get(j).getStatus() == 3) {
                                    mPic.get(i).getImages().get(j).setStatus(0);
                                }
                                allPic++;
                                // Appends an empty 6001 slot after a 6001 pick while the group
                                // holds fewer than INTMAXPIC images, which needs isCustomUpload.
                                if (isCustomUpload && mPic.get(i).getImages().size() < INTMAXPIC && mPic.get(i).getImages().get(j).getId() == 6001) {
                                    GroupImagesBean.ImagesBean imagesBean = new GroupImagesBean.ImagesBean();
                                    imagesBean.setName("自定义类型");
                                    imagesBean.setId(6001);
                                    mPic.get(i).getImages().add(imagesBean);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Row views cached through the row's tag.
     */
    class LvHolder {
        TextView tv;
        MyGridView gv;
    }

    /**
     * Cell views cached through the cell's tag, so a recycled cell skips the view lookups.
     */
    class GvHolder {
        TextView tv;
        ImageView iv, ivDelete;
        RelativeLayout rl, rlDoing, rlDelete;
    }
}
