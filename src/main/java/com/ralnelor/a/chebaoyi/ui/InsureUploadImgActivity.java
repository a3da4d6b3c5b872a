/*
 * Loads, for the order number passed in the intent, the server's groups of required photos and
 * their audit status, and shows each group as a titled grid of slots. The user fills a slot from
 * the Matisse picker or the system camera, and the chosen paths are then compressed and posted as
 * one multipart upload. The groups list mPic is shared by the adapters, the picker result handler
 * and the upload thread. A tap on a slot records styleCode and currentId, and onActivityResult
 * then calls setUri, which writes the picked path into that slot. On a successful upload the
 * server's data is returned to the caller with result code 5.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.GroupImagesBean;
import com.ralnelor.a.chebaoyi.model.GroupImagesBean.ImagesBean;
import com.ralnelor.a.chebaoyi.model.OrderUploadImg;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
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

public class InsureUploadImgActivity extends BaseInputActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Serves as the request code for both permission prompts, camera and storage, and for the
     * Matisse picker; onActivityResult tells the picker apart from the system camera, which uses
     * TAKE_PHOTO.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;
    /**
     * Both the initial load in getOrderPicView and the upload in doUpLoad build their Retrofit
     * instances on this base URL.
     */
    private static final String BASE_URL = ServerUrl.of("https://m.upload.example/api/");
    private String orderNo;
    /**
     * Not read here except to hand it back unchanged in the result intent after a successful
     * upload.
     */
    private String fieldPath;
    private ImageView iv_edit_upload;
    private RelativeLayout rlayoutUpload;
    private SimpleDraweeView iv_uploaddocuments_upload;
    private TextView tvTakePhoto;
    private TextView tvChoose;
    private TextView tvCancel;
    private ProcessLoading processLoading;
    private IWXAPI msgApi;
    private MyListView tabpic_lv;
    private GroupImgAdapter mGroupImg;
    /**
     * Index, within its group, of the slot the user last tapped; -1 until a slot is tapped. setUri
     * needs this and currentId to match together before it writes a path.
     */
    private int styleCode = -1;
    /**
     * Id of the tapped slot. Pairing it with styleCode keeps a slot at the same index in another
     * group with a different id from being overwritten.
     */
    private int currentId = -1;
    /**
     * A custom group stops gaining new blank slots once it holds this many entries.
     */
    private final int INTMAXPIC = 20;
    private RelativeLayout rlModify;
    private TextView tv_edit_takephoto;
    private TextView tv_edit_cancel;
    /**
     * Replaced by the parsed response in getOrderPicView; setView reads its status to pick the
     * audit banner.
     */
    private OrderUploadImg.DataBean mImagesBeen = new OrderUploadImg.DataBean();
    /**
     * Replaced wholesale by the server's list. Both adapters read the field on every call rather
     * than keeping a copy, so they always see the current groups.
     */
    private ArrayList<GroupImagesBean> mPic = new ArrayList<>();
    /**
     * Counts pictures picked in this session: setUri adds one per write and the grid's delete
     * button takes one away. The upload button refuses to start while it is zero or below.
     */
    private int allPic = 0;
    private LinearLayout ll_fgtop;
    private TextView tv_Audit;
    private TextView tv_Audit_about;
    private LinearLayout rl_Audit_status;
    private ImageView iv_Audit_status;
    /**
     * Uses the same authority string as the FileProvider call in startCamera, so both capture
     * paths produce content URIs from one provider.
     */
    private final CaptureStrategy mCaptureStrategy = new CaptureStrategy(true, "com.ralnelor.a.chebaoyi.fileProvider");
    /**
     * Set from the server's response; when true, custom (id 6001) slots can be deleted and grow a
     * fresh blank slot after each fill.
     */
    private Boolean isCustomUpload = false;
    private Button btn_upload_img;
    private static final int TAKE_PHOTO = 1;
    /**
     * Handed to the camera as EXTRA_OUTPUT so the photo is written into the prepared file.
     */
    private Uri imageUri;
    /**
     * Plain file path of the camera target; setUri stores this rather than imageUri because
     * doUpLoad builds a File from the stored path.
     */
    private String imagePath;
    private final String tag = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anxin_upload);

        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        orderNo = getIntent().getStringExtra("orderNo");
        fieldPath = getIntent().getStringExtra("fieldPath");

        // findViews runs before the request because the response callback calls setView, which
        // writes into these views; setListener needs the same view references.
        findViews();
        getOrderPicView(orderNo);
        setListener();
    }

    private void findViews() {
        View title = findViewById(R.id.include_event_title);
        TextView tv_title_name = (TextView) title.findViewById(R.id.tv_titlecommon);
        tv_title_name.setText("上传图片");

        ImageView img_titlecommon_back = (ImageView) title.findViewById(R.id.img_titlecommon_back);
        img_titlecommon_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView img_titlecommon_sobot = (ImageView) title.findViewById(R.id.img_titlecommon_sobot);
        img_titlecommon_sobot.setVisibility(View.VISIBLE);
        img_titlecommon_sobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // One dialog is reused for all upload feedback; doUpLoad changes its title to show loading
        // and then progress.
        processLoading = new ProcessLoading(this, "正在上传...");
        tabpic_lv = findViewById(R.id.tabpic_lv);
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
        btn_upload_img = findViewById(R.id.btn_buyautoins_buy);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Wires two bottom panels. rlayoutUpload appears for an empty slot and offers the system
     * camera or the picker without capture. rlModify appears for a filled slot and offers the
     * picker with its built-in camera item. Each action hides its panel right after starting.
     */
    private void setListener() {
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false turns off Matisse's capture item, so only existing images can be picked.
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
                // true adds Matisse's camera item, so a filled slot can be replaced with either a
                // new photo or a gallery image.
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
                // Gate on pictures picked this session. The dialog's wording depends on
                // CheckoutUtils.isChangchun over the current groups.
                if (allPic <= 0) {
                    CustomConfirmDialog customConfirmDialog = new CustomConfirmDialog(InsureUploadImgActivity.this);
                    customConfirmDialog.show();
                    customConfirmDialog.setDialogInfo(null, CheckoutUtils.isChangchun(mPic) ? "上传照片不能少于一张" : "请上传完整的照片", null, "知道了");
                } else if (isCustomUpload && checkCustom()) {
                    doUpLoad(orderNo);
                } else {
                    doUpLoad(orderNo);
                }
            }
        });
    }

    /**
     * Opens the camera only when permission is already held. Otherwise it asks, and
     * onPermissionsGranted takes no action, so the user taps again after granting.
     */
    private void checkPermissionCamera() {
        String[] perms = {Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {
            startCamera();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "是否允许应用使用相机", REQUEST_CODE_CHOOSE, perms);
        }
    }

    /**
     * 启动相机(拍照）
     */
    private void startCamera() {
        //创建一个File，用来存储拍摄到的图片 创建一个sdcard的路径，创建一个jpg文件
        try {
            // The target file sits in the external storage root and is named by the current
            // millisecond, for example "/storage/emulated/0/1712345678901.jpg".
            String path = Environment.getExternalStorageDirectory().getPath();
            File file = new File(path + "/" + System.currentTimeMillis() + ".jpg");
            // Recorded before the file is created so that onActivityResult can pass this path to
            // setUri after TAKE_PHOTO returns.
            imagePath = file.getPath();
            if (file.exists()) {
                file.delete();
            }
            // Leaves an empty file in place for the camera app to write into.
            file.createNewFile();
            //拍到的图片存放到指定的路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.ralnelor.a.chebaoyi.fileProvider", file);//在AndroidManifest中的android:authorities值
            } else {
                imageUri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be created, the camera is not launched and the earlier imageUri
            // stays as it was.
            return;
        }
        //打开相机
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//将拍取的照片保存到指定URI
        // The result comes back to onActivityResult under TAKE_PHOTO, with the photo already
        // written to imagePath.
        startActivityForResult(getImageByCamera, TAKE_PHOTO);
    }

    /**
     * Shows the loading dialog, builds one callback shared by the request and every file part,
     * then compresses and sends on a background thread. The compression runs off the UI thread,
     * under the loading dialog.
     */
    private void doUpLoad(String orderNo) {
        processLoading.setTitle("加载中...");
        processLoading.show();
        RetrofitUtils.UpLoadCallback<JSONObject> callback = new RetrofitUtils.UpLoadCallback<JSONObject>() {
            @Override
            public void onSuccess(Call<JSONObject> call, Response<JSONObject> response) {
                // A missing body is treated as a server error and only a toast is shown.
                if (response.body() != null) {
                    //成功
                    try {
                        processLoading.dismiss();
                        // Success needs both code 200 and a non-null data field; any other code
                        // shows the server's message in a dialog and keeps the screen open.
                        if (200 == response.body().getInt("code") && !response.body().isNull("data")) {
                            L.e("订单需上传的照片", "上传成功");
                            Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.putExtra("fieldPath", fieldPath);
                            // The server's data string goes back to the caller under the key
                            // "getJSONArray", alongside fieldPath, with result code 5.
                            intent.putExtra("getJSONArray", response.body().getString("data"));
                            setResult(5, intent);
                            finish();
                        } else {
                            CustomConfirmDialog customConfirmDialog = new CustomConfirmDialog(InsureUploadImgActivity.this);
                            customConfirmDialog.show();
                            customConfirmDialog.setDialogInfo(null, response.body().getString("message"), null, "知道了");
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
            public void onLoading(final long total, final long current) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (current != 0) {
                            int progress = (int) ((float) current / total * 100);
                            processLoading.show();
                            processLoading.setTitle(progress == 100 ? "" : "当前进度" + progress + "%");
                        }
                        L.e("picTotal", FileUtils.covertStorage(total) + "");
                    }
                });
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                L.e("onFailure", t.getMessage());
                Toast.makeText(getApplicationContext(), "上传失败，请重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        };
        // Pictures are compressed off the UI thread, under the loading dialog, so that many of them
        // don't freeze the screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fresh Retrofit instance is built for each upload on the worker thread.
                Retrofit retrofitUpLoad = new Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .client(RetrofitUtils.genericClient())
                        .addConverterFactory(JsonConverterUtils.create())
                        .build();

                Map<String, RequestBody> params = new HashMap<>();
                boolean isOneCustom = false;
                for (int i = 0; i < mPic.size(); i++) {//GroupImagesBean
                    for (int j = 0; j < mPic.get(i).getImages().size(); j++) {//ImagesBean
                        // Entries with status 2 are skipped; setView shows that status as a passed
                        // audit. Entries without a local picture are skipped too, so only newly
                        // picked pictures are sent.
                        if (mPic.get(i).getImages().get(j).getStatus() != 2 && mPic.get(i).getImages().get(j).getImgUrl() != null) {
                            // Records whether any sent entry is a custom (6001) slot; this picks
                            // the type argument of the request below.
                            if (!isOneCustom && mPic.get(i).getImages().get(j).getId() == 6001) {
                                isOneCustom = true;
                            }
                            final File file = new File(mPic.get(i).getImages().get(j).getImgUrl());
                            // 自定义类型(6001)以时间戳作为字段名
                            String fileId = (mPic.get(i).getImages().get(j).getId() == 6001) ? "" + System.currentTimeMillis() : String.valueOf(mPic.get(i).getImages().get(j).getId());
                            // Retrofit's part map writes the key inside form-data; name="…". The
                            // appended text closes that quote and adds a filename attribute, so a
                            // key of 1003 and file a.jpg yield name="1003"; filename="a.jpg".
                            params.put(fileId + "\"; filename=\"" + file.getName() + "" + "",
                                    new RetrofitUtils.FileRequestBody<>(RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), new Compressor.Builder(InsureUploadImgActivity.this)     //这里不是上传文件使用file转car,而是上传图片进行图片压缩
                                            .setMaxWidth(600)  // 度(压缩后图片最大宽度)
                                            .setMaxHeight(800) // 高(压缩后图片最大 高度)
                                            .setQuality(80)   // 设置压缩质量
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                            .build().compressToFile(file)), callback));
                        }
                    }
                }

                // Sends "7" when at least one custom picture is included and "5" otherwise,
                // together with the order number and all parts.
                Call<JSONObject> call = retrofitUpLoad.create(RetrofitUtils.doUpLoadImg.class).getUpLoad(isOneCustom ? "7" : "5", orderNo, params);//含自定义图片用7，否则用5
                call.clone();
                call.enqueue(callback);
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied. The
        // toast below fires for both prompts, because they share one request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        //相机权限的回调
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:  //相机
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 得到订单需上传的照片
     *
     * @param orderNo 订单号
     */
    private void getOrderPicView(String orderNo) {
        RetrofitUtils.toAnxinUpload mIins = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build()
                .create(RetrofitUtils.toAnxinUpload.class);
        Call<JSONObject> call = mIins.toLoad(orderNo);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            OrderUploadImg.DataBean po = JsonParser.parserOrderUpload(response.body().getJSONObject("data").toString());
                            if (po != null) {
                                isCustomUpload = po.getCustomUpload();
                                mImagesBeen = po;
                                mPic = po.getGroupImages();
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

    private void setView() {
        // The adapter is created only when the server sent groups; onActivityResult uses
        // mGroupImg, so a picture can only be placed after this has run.
        if (mPic != null) {
            mGroupImg = new GroupImgAdapter(CheCheApplication.getContext());
            tabpic_lv.setAdapter(mGroupImg);
        }
        // Status 0 shows the top section. Statuses 1, 2 and 3 hide it and show the in-review,
        // passed or failed banner, and only status 2 also hides the upload button. Any other value
        // leaves the layout as inflated.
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
     * Returns false when any entry with status 0 or 3 still has no picture path. The inner loop
     * stops at size() − 1, so each group's last entry is not checked; for a group of three entries
     * only indexes 0 and 1 are examined.
     */
    @SuppressWarnings("ConstantConditions")
    private boolean checkCustom() {
        boolean isUpLoad = true;
        for (int i = 0; i < mPic.size(); i++) {
            for (int r = 0; r < mPic.get(i).getImages().size() - 1; r++) {
                if ((mPic.get(i).getImages().get(r).getStatus() == 0 || mPic.get(i).getImages().get(r).getStatus() == 3) && (mPic.get(i).getImages().get(r).getImgUrl() == null || "".equals(mPic.get(i).getImages().get(r).getImgUrl()))) {
                    isUpLoad = false;
                }
            }
        }
        return isUpLoad;
    }

    /**
     * Needs storage read permission. When it is held, the picker opens for one image, with its
     * camera item shown only when isTakePhoto is true, and the result returns under
     * REQUEST_CODE_CHOOSE.
     */
    private void checkPermission(boolean isTakePhoto) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Matisse.from(InsureUploadImgActivity.this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)//是否显示已选择图片的数量)
                    .capture(isTakePhoto)
                    .captureStrategy(mCaptureStrategy)
                    .maxSelectable(1)//设置图片最大个数
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new Glide4Engine())//改用Glide加载方式
                    .forResult(REQUEST_CODE_CHOOSE);
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "读取相册需要权限", REQUEST_CODE_CHOOSE, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; a plain denial relies on the
        // toast in onRequestPermissionsResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("申请权限").setRationale("您是否允许当前应用使用相机和相册？").build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Return from the app settings screen; only a toast is shown, and the user retries the
        // action themselves.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(this, "权限设置成功！", Toast.LENGTH_SHORT).show();
        } else {
            // A cancelled picker or camera leaves the slot untouched, and allPic does not change.
            if (resultCode == RESULT_OK) {
                if (requestCode == REQUEST_CODE_CHOOSE) {
                    // maxSelectable(1) makes the first path the only one; it goes into the slot
                    // recorded by styleCode and currentId.
                    if (Matisse.obtainPathResult(data).size() > 0) {
                        mGroupImg.setUri(Matisse.obtainPathResult(data).get(0));
                        L.e("Matisse.obtainPathResult===" + Matisse.obtainPathResult(data).get(0));
                    }
                } else if (requestCode == TAKE_PHOTO) {//将拍取的照片显示
                    // The camera writes to the file prepared in startCamera, so its path is used
                    // here rather than anything in data.
                    mGroupImg.setUri(imagePath);
                    L.e("imagePath===" + imagePath);
                }
            }
        }
    }

    @Override
    public void finish() {
        // Every exit, including the one after a successful upload, plays the bottom slide-out
        // animation.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    class LvHolder {
        TextView tv;
        MyGridView gv;
    }

    class GvHolder {
        RelativeLayout rl;
        ImageView iv;
        TextView tv;
        ImageView ivDelete;
        RelativeLayout rlDoing;
        RelativeLayout rlDelete;
    }

    /**
     * One row per group. Each row builds a new grid adapter over that group's own images list, the
     * same list object held in mPic, so deletions and setUri writes appear once the rows are
     * rebound. mGvAdapter keeps only the most recently built grid adapter.
     */
    class GroupImgAdapter extends BaseAdapter {

        private final Context mContext;
        private MyGvAdapter mGvAdapter;

        public GroupImgAdapter(Context mContext) {
            this.mContext = mContext;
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
        public View getView(int position, View convertView, ViewGroup parent) {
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
            // A non-empty description is added on a new line in parentheses, for example
            // "Front\n(clear and complete)".
            holder.tv.setText(mPic.get(position).getTitle() + (mPic.get(position).getDesc().isEmpty() ? "" : ("\n(" + mPic.get(position).getDesc() + ")")));///真实图片数据

            mGvAdapter = new MyGvAdapter(mContext, mPic.get(position).getImages(), position);///真实图片数据
            holder.gv.setAdapter(mGvAdapter);
            return convertView;
        }

        /**
         * Scans every group for an entry at index styleCode whose id equals currentId, and writes
         * the path into both url, used for display, and imgUrl, used for upload. The break leaves
         * only the inner loop, so matching entries in later groups are written as well.
         */
        public void setUri(String uri) {
            if (uri != null) {
                for (int i = 0; i < mPic.size(); i++) {
                    for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
                        if (j == styleCode && currentId == mPic.get(i).getImages().get(j).getId()) {
                            mPic.get(i).getImages().get(j).setUrl(uri);
                            mPic.get(i).getImages().get(j).setImgUrl(uri);///真实图片数据
                            // A failed-audit entry (status 3) goes back to 0 once it has a new
                            // picture, which hides its failure overlay and makes doUpLoad include
                            // it.
                            if (mPic.get(i).getImages().get(j).getStatus() == 3) {
                                mPic.get(i).getImages().get(j).setStatus(0);
                            }
                            allPic++;
                            // Filling a custom slot appends a new blank custom slot while the
                            // group has fewer than INTMAXPIC entries. For example, a group holding
                            // one filled custom slot grows to two, and the new one shows the add
                            // icon.
                            if (isCustomUpload && mPic.get(i).getImages().size() < INTMAXPIC && mPic.get(i).getImages().get(j).getId() == 6001) {
                                ImagesBean imagesBean = new ImagesBean();
                                imagesBean.setName("自定义类型");
                                imagesBean.setId(6001);
                                mPic.get(i).getImages().add(imagesBean);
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
     * Grid of one group's slots; mPosition is that group's index and is used only in a log line.
     */
    public class MyGvAdapter extends BaseAdapter {

        GvHolder holder;
        private final List<ImagesBean> mList;
        private final int mPosition;
        private final Context mContext;

        public MyGvAdapter(Context mContext, ArrayList<ImagesBean> list, int position) {
            this.mContext = mContext;
            this.mList = list;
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
            // Delete is offered only for custom slots that already hold a picture, and only when
            // the order allows custom upload.
            holder.rlDelete.setVisibility(isCustomUpload && !TextUtils.isEmpty(mList.get(position).getUrl()) && mList.get(position).getId() == 6001 ? View.VISIBLE : View.GONE);///只允许自定义类型删除
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This removes the entry from the group's shared list, so the image also drops
                    // out of the next upload. allPic drops when the entry held a picked picture.
                    if (mList.get(position).getImgUrl() != null && allPic > 0) {
                        allPic--;
                    }
                    // Removes by the position captured when this cell was bound, from the list
                    // shared with mPic, so the removed picture is not included in the next upload.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
            // Slots with a url show that image through Glide; the rest show the add icon.
            if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())) {
                Glide.with(InsureUploadImgActivity.this).load(mList.get(position).getUrl()).into(holder.iv);
            } else {
                holder.iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_green, null));
            }
            holder.tv.setText(mList.get(position).getName());
            // The failure overlay shows for status 3 until a new picture is placed, and the
            // in-progress overlay shows for status 1.
            holder.rl.setVisibility(mList.get(position).getStatus() == 3 && mList.get(position).getImgUrl() == null ? View.VISIBLE : View.GONE);///真实图片数据
            holder.rlDoing.setVisibility(mList.get(position).getStatus() == 1 ? View.VISIBLE : View.GONE);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    L.e("position", mPosition + "-----");
                    if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())) {
                        // A passed slot (status 2) can only be previewed. The retake action is
                        // hidden and styleCode and currentId are left unchanged, so nothing can be
                        // written into it.
                        if (mList.get(position).getStatus() == 2) {
                            Glide.with(InsureUploadImgActivity.this).load(mList.get(position).getUrl()).into(iv_edit_upload);
                            tv_edit_takephoto.setVisibility(View.GONE);
                            rlModify.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(InsureUploadImgActivity.this).load(mList.get(position).getUrl()).into(iv_edit_upload);
                            if (mList.get(position).getSampleUrl() != null) {
                                iv_uploaddocuments_upload.setVisibility(View.VISIBLE);
                                iv_uploaddocuments_upload.setImageURI(mList.get(position).getSampleUrl());
                            } else {
                                iv_uploaddocuments_upload.setVisibility(View.GONE);
                            }
                            // Recording index and id here is what lets the later picker result
                            // reach this slot through setUri.
                            styleCode = position;
                            currentId = mList.get(position).getId();
                            tv_edit_takephoto.setVisibility(View.VISIBLE);
                            rlModify.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty slot shows its sample image, if it has one, above the
                        // take-photo and choose options.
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

}
