/*
 * Lets an agent view and add the photos needed for certification, then submit the certification.
 * getAgentUploadImgs loads picture groups from the server into mPic, which a list shows as one
 * grid of slots per group. Tapping a slot stores its index and id in styleCode and currentId and
 * opens a sheet to take a photo or choose one from the album. onActivityResult passes the chosen
 * path to GroupImgAdapter.setUri, which writes it into mPic and raises allPic. On submit, doUpLoad
 * runs if allPic is above zero: it compresses and posts every changed picture, then calls
 * registerAgent. Otherwise registerAgent is called directly once the server-side pictures pass a
 * check.
 */
package com.ralnelor.a.chebaoyi.ui.agent;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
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

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseResponse;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.model.GroupImagesBean;
import com.ralnelor.a.chebaoyi.model.OrderUploadImg;
import com.ralnelor.a.chebaoyi.model.PwdInputCallbackBean;
import com.ralnelor.a.chebaoyi.ui.BaseInputActivity;
import com.ralnelor.a.chebaoyi.util.FileUtils;
import com.ralnelor.a.chebaoyi.util.Glide4Engine;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.MyGridView;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * EasyPermissions reports grant and deny outcomes through the PermissionCallbacks methods below,
 * once onRequestPermissionsResult forwards each result to it.
 */
public class UploadAgentImgActivity extends BaseInputActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the system camera intent started by startCamera. onActivityResult reads the
     * photo back from imagePath.
     */
    private static final int TAKE_PHOTO = 1;
    /**
     * Shared by the Matisse picker result and by both permission requests, camera and storage, so
     * a result under this code can't tell which permission was asked for.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;//定义请求码常量

    private ProcessLoading processLoading;
    private RelativeLayout rlModify, rlayoutUpload;
    /**
     * Index, within its group's image list, of the slot tapped last. setUri needs both this and
     * currentId to match, so the starting -1 matches no slot.
     */
    private int styleCode = -1;
    private int currentId = -1;
    private TextView tvTakePhoto, tvChoose, tvCancel, tvEditCancle;
    private Uri imageUri;
    /**
     * Upper limit on slots per group for appending a fresh 6001 slot. One is added only while size
     * < 20, so 19 slots become 20 and then appending stops.
     */
    private final int INTMAXPIC = 20;
    private ImageView iv_Audit_status, iv_edit_upload;
    private LinearLayout rl_Audit_status;
    private TextView tv_Audit, tv_Audit_about, tv_edit_takephoto;
    private SimpleDraweeView iv_uploaddocuments_upload;
    /**
     * Replaced by the parsed server response. setView reads its overall status to choose the audit
     * panel.
     */
    private OrderUploadImg.DataBean mImagesBeen = new OrderUploadImg.DataBean();
    /**
     * Taken straight from the response's group list. Both adapters and the check methods read and
     * change this list in place.
     */
    private ArrayList<GroupImagesBean> mPic = new ArrayList<>();//全局图片源
    /**
     * Raised once for each setUri call and lowered by deletes. A value above zero sends the submit
     * button down the upload path.
     */
    private int allPic = 0;//控制已上传图片与未上传图片的标示符
    // 拍照输出通过该FileProvider授权给相机
    private final CaptureStrategy mCaptureStrategy =
            new CaptureStrategy(true, "com.ralnelor.a.chebaoyi.fileProvider");
    /**
     * Comes from the server. It turns on the extra 6001 slots, their delete button and the
     * checkCustom gate before upload.
     */
    private Boolean isCustomUpload = false;
    private TextView tvTips;
    /**
     * Path of the empty file handed to the camera. It is read back when TAKE_PHOTO returns.
     */
    private String imagePath;
    private MyListView tabpic_lv;
    private GroupImgAdapter mGroupImg;
    private Button btnUploadImg;
    private final String tag = null;
    /**
     * Set from the "isViewImg" extra. In this mode the submit button is hidden and taps on slots
     * are ignored.
     */
    private boolean isViewImgs = false;
    private IWXAPI msgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_agentimg);
        //实例化微信对象
        msgApi = WXAPIFactory.createWXAPI(this, null);

        //将应用的appId注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        isViewImgs = getIntent().getBooleanExtra("isViewImg", false);
        // findViews has to run before getAgentUploadImgs. The request's doOnSubscribe shows
        // processLoading, and its success path writes to tabpic_lv and tvTips, all of which
        // findViews sets up.
        findViews();
        getAgentUploadImgs();
        setListener();
    }

    private void findViews() {
        View vTitle = findViewById(R.id.include_uploadagentimg_title);
        TextView tvTitle = vTitle.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("补充认证资料页");
        vTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One loading dialog serves the initial load, the upload and registerAgent. doUpLoad
        // changes its title, and nothing sets it back to this text.
        processLoading = new ProcessLoading(UploadAgentImgActivity.this, "正在上传...");
        tabpic_lv = findViewById(R.id.tabpic_lv);
        tv_Audit = findViewById(R.id.tv_Audit);
        tv_Audit_about = findViewById(R.id.tv_Audit_about);
        rl_Audit_status = findViewById(R.id.rl_Audit_status);
        iv_Audit_status = findViewById(R.id.iv_Audit_status);
        btnUploadImg = findViewById(R.id.btn_uploadagentimg_submit);
        tvTips = findViewById(R.id.tv_agentuploadimg_tips);


        // Two bottom sheets. rlayoutUpload (take photo, choose, cancel) serves empty slots, and
        // rlModify (preview, retake, cancel) serves filled ones.
        iv_uploaddocuments_upload = findViewById(R.id.iv_uploaddocuments_upload);
        rlayoutUpload = findViewById(R.id.rlayout_uploaddocuments_upload);
        rlModify = findViewById(R.id.rlayout_edit_upload);
        tv_edit_takephoto = findViewById(R.id.tv_edit_takephoto);
        iv_edit_upload = findViewById(R.id.iv_edit_upload);
        tvTakePhoto = findViewById(R.id.tv_uploaddocuments_takephoto);
        tvChoose = findViewById(R.id.tv_uploaddocuments_choose);
        tvCancel = findViewById(R.id.tv_uploaddocuments_cancel);
        tvEditCancle = findViewById(R.id.tv_edit_cancel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking is paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void setListener() {
        // Album only: checkPermission(false) opens Matisse without its camera entry. The sheet
        // closes at once whether or not permission is already held.
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(false);
                rlayoutUpload.setVisibility(View.GONE);
            }
        });
        // Uses the system camera app rather than Matisse, so it needs the CAMERA permission
        // instead of storage.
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

        // Retake from the edit sheet goes through Matisse with capture enabled, so it is gated by
        // the storage permission, not the camera one.
        tv_edit_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission(true);
                rlModify.setVisibility(View.GONE);
            }
        });

        tvEditCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlModify.setVisibility(View.GONE);
            }
        });

        btnUploadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.e("上传时校验状态为未上传", mPic.toString());
                L.e("上传时校验状态为未上传", allPic + "");
                // With custom uploads, doUpLoad runs only when checkCustom finds no required slot
                // still empty or rejected; otherwise the user is told to complete the pictures.
                if (allPic > 0) {//代表有修改图片
                    //自定义圆角图片时判断是否可传
                    if (isCustomUpload && !checkCustom()) {
                        final CustomConfirmDialog dialogLoss = new CustomConfirmDialog(UploadAgentImgActivity.this);
                        dialogLoss.show();
                        dialogLoss.setDialogInfo(null, "请先上传所有必需的照片", null, "知道了");
                    } else
                        doUpLoad();
                } else {
                    // Nothing was picked on this screen, so registration goes ahead only if the
                    // pictures already on the server pass checkImagesFromServer.
                    if (checkImagesFromServer()) {
                        registerAgent();
                    } else {
                        final CustomConfirmDialog dialogLoss = new CustomConfirmDialog(UploadAgentImgActivity.this);
                        dialogLoss.show();
                        dialogLoss.setDialogInfo(null, "上传照片不能少于一张", null, "知道了");
                    }
                }
            }
        });
    }

    /**
     * Returns false only when some slot has a status other than 2, a non-null imgUrl and id 6001.
     * For example, status 0 with imgUrl "/a.jpg" and id 6001 gives false. Slots with status 2 or a
     * null imgUrl are skipped, and an empty mPic gives true.
     */
    public boolean checkImagesFromServer() {
        boolean canEdit = true;//所有图片都已上传过标示符
        for (int i = 0; i < mPic.size(); i++) {
            for (int z = 0; z < mPic.get(i).getImages().size(); z++) {

                if (mPic.get(i).getImages().get(z).getStatus() == 2) {
                } else if (mPic.get(i).getImages().get(z).getImgUrl() == null) {
                } else if (mPic.get(i).getImages().get(z).getId() == 6001) {
                    canEdit = false;//代表只有自定义圆角图片没有上传
                }
            }
        }
        return canEdit;
    }

    /**
     * With the permission held the camera starts at once. Otherwise permission is requested, but
     * onPermissionsGranted does nothing, so the camera opens on the user's next tap.
     */
    private void checkPermissionCamera() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startCamera();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "是否允许应用使用相机",
                    REQUEST_CODE_CHOOSE, Manifest.permission.CAMERA);

        }
    }

    private void startCamera() {
        File outputImage;
        try {
            //获取当前时间，进一步转化为字符串
            imagePath = String.valueOf(new File(Environment.getExternalStorageDirectory().getPath()
                    + "/" + System.currentTimeMillis() + ".jpg"));
            outputImage = new File(imagePath);
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(UploadAgentImgActivity.this,
                        "com.ralnelor.a.chebaoyi.fileProvider", outputImage);
            } else {
                imageUri = Uri.fromFile(outputImage);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "无法创建照片文件，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The camera writes the full image to EXTRA_OUTPUT, so the result intent's data isn't
        // needed. onActivityResult uses imagePath instead.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(i, TAKE_PHOTO);
    }

    /**
     * Requests picture groups for type 8. The loading dialog is shown on subscribe and dismissed
     * by either the error or the completion handler. A null, failed or data-less response leaves
     * mPic and the screen as they were.
     */
    public void getAgentUploadImgs() {
        CcRetrofitClient.getInstance().create(CcRetrofitService.class)
                .getAgentUploadImages(8)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        processLoading.show();
                    }
                })
                .subscribe(new Consumer<CcBaseResponse<Object>>() {
                    @Override
                    public void accept(CcBaseResponse<Object> response)
                            throws Exception {
                        if (response != null) {
                            if (response.isOk()) {
                                if (response.getData() != null) {
                                    // The typed response is serialised back to JSON so JsonParser
                                    // can read its "data" object as a string.
                                    String json = new Gson().toJson(response);
                                    JSONObject jsonObject = new JSONObject(json);
                                    L.e("---------------getAgentUploadImages", jsonObject.toString());
                                    OrderUploadImg.DataBean imagesBeen = JsonParser.parserOrderUpload(jsonObject.getJSONObject("data").toString());
                                    if (imagesBeen != null) {
                                        /**
                                         * 后台判断传入的imgID是否是自定义类型,自定义圆角图片时判断是否可传
                                         */
                                        isCustomUpload = imagesBeen.getCustomUpload();
                                        // mImagesBeen and mPic must be set before setView, because
                                        // setView and the adapters it creates read them.
                                        mImagesBeen = imagesBeen;
                                        mPic = imagesBeen.getGroupImages();
                                        setView();
                                    }
                                    // The tip is built only when the first group has all three
                                    // desc parts. The middle part is coloured green and the other
                                    // two grey.
                                    if (imagesBeen != null && imagesBeen.getGroupImages() != null && imagesBeen.getGroupImages().size() > 0) {
                                        if (imagesBeen.getGroupImages().get(0).getDesc() != null && imagesBeen.getGroupImages().get(0).getDesc1() != null && imagesBeen.getGroupImages().get(0).getDesc2() != null) {
                                            SpannableStringBuilder builder = new SpannableStringUtils.Builder()
                                                    .append(imagesBeen.getGroupImages().get(0).getDesc())
                                                    .setForegroundColor(Color.parseColor("#999999"))
                                                    .append(imagesBeen.getGroupImages().get(0).getDesc1())
                                                    .setForegroundColor(Color.parseColor("#02d698"))
                                                    .append(imagesBeen.getGroupImages().get(0).getDesc2())
                                                    .setForegroundColor(Color.parseColor("#999999"))
                                                    .create();
                                            tvTips.setText(builder);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable)
                            throws Exception {
                        processLoading.dismiss();
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        processLoading.dismiss();
                    }
                });
    }

    /**
     * One callback serves two roles. Each FileRequestBody reports progress through onLoading, and
     * the call reports the final answer through onSuccess or onFailure. A code of 200 chains
     * straight into registerAgent, so certification is requested only after the upload is
     * accepted.
     */
    private void doUpLoad() {
        processLoading.setTitle("加载中...");
        processLoading.show();
        // 回调用
        RetrofitUtils.UpLoadCallback callback = new RetrofitUtils.UpLoadCallback<JSONObject>() {
            @Override
            public void onSuccess(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        processLoading.dismiss();
                        // A non-200 reply shows the server's message only when the message field
                        // is present and not JSON null; otherwise the dialog just closes silently.
                        if (200 == response.body().getInt("code")) {
                            L.e("认证需上传的照片", "上传成功");
                            registerAgent();
                        } else {
                            if (!response.body().isNull("message")) {
                                final CustomConfirmDialog dialogLoss = new CustomConfirmDialog(UploadAgentImgActivity.this);
                                dialogLoss.show();
                                dialogLoss.setDialogInfo(null, response.body().getString("message"), null, "知道了");
                            }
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
                // Progress can arrive off the main thread, so the dialog is updated through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Calls with current 0 are skipped, so the title doesn't flash 0%. For
                        // example, current 512000 of total 1024000 gives (0.5 × 100) = 50, shown
                        // as "当前进度50%". At 100 the title is blanked.
                        if (current != 0) {
                            int pro = (int) ((current / (float) total) * 100);
                            processLoading.show();
                            processLoading.setTitle(pro == 100 ? "" : "当前进度" + pro + "%");
                        }
                        String picTotal = FileUtils.covertStorage(total);
                        L.e("picTotal", picTotal + "");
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
                // 初始化带文件请求体的retrofit
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(ServerUrl.of("https://m.api.example/cby/api/"))
                        .client(RetrofitUtils.genericClient())
                        .addConverterFactory(JsonConverterUtils.create())
                        .build();
                // Part name to compressed file body. Each key carries a quote and a filename
                // attribute after the name, so a key placed inside name="..." produces name="12";
                // filename="a.jpg" for id 12 and file a.jpg.
                Map<String, RequestBody> body = new HashMap<>();
                /**
                 * 自定义圆角图片时判断是否可传
                 */

                boolean isCustomPic = false;

                for (int i = 0; i < mPic.size(); i++) {
                    for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
                        // Only slots that are not status 2 and have a local imgUrl are sent, which
                        // means pictures set through setUri on this screen.
                        if (mPic.get(i).getImages().get(j).getStatus() != 2
                                && mPic.get(i).getImages().get(j).getImgUrl() != null) {

                            if (!isCustomPic)//自定义圆角图片时判断是否可传
                                isCustomPic = (mPic.get(i).getImages().get(j).getId() == 6001);

                            File file = new File(mPic.get(i).getImages().get(j).getImgUrl());
                            // Slots with id 6001 are keyed by the current milliseconds rather than
                            // their id, so several custom pictures don't overwrite each other in
                            // the map. Other ids give one entry per id.
                            body.put(
                                    (mPic.get(i).getImages().get(j).getId() == 6001 ?
                                            (System.currentTimeMillis() + "") : mPic.get(i).getImages().get(j).getId() + "")
                                            + "\"; filename=\""
                                            + file.getName(),
                                    new RetrofitUtils.FileRequestBody<>(RequestBody
                                            .create(MediaType.parse("multipart/form-data;charset=UTF-8"),
                                                    new Compressor.Builder(UploadAgentImgActivity.this)
                                                            .setMaxWidth(600)
                                                            .setMaxHeight(800)
                                                            .setQuality(80)
                                                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                            .build().compressToFile(file)
                                            ), callback));
                        }
                    }
                }
                L.e("请求body", body.toString());
                // 发送请求
                Call<JSONObject> call =
                        retrofit.create(RetrofitUtils.doUpLoadAgentImg.class)
                                .getUpLoad("8", body);
                call.clone();
                // enqueue runs the request asynchronously. Retrofit on Android delivers onSuccess
                // and onFailure on the main thread, so they can touch views directly.
                call.enqueue(callback);
            }
        }).start();
    }

    /**
     * Submits the certification itself with no request body. On code 200 it sets
     * AgentApproveActivity.isNeedRefresh, posts a sticky "refreshTeamRedDot" event that
     * subscribers registering later still receive, and closes the screen. The loading dialog is
     * dismissed first, so a JSONException while reading the reply leaves no dialog stuck open.
     */
    private void registerAgent() {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.api.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        Call<JSONObject> call = retrofit.create(RetrofitUtils.doAgentApprove.class).putInfo();
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call,
                                   Response<JSONObject> response) {
                processLoading.dismiss();
                try {
                    if (response.body() != null) {
                        if (response.body().getInt("code") == 200) {
                            L.e("代理人认证：", response.body().toString());
                            Toast.makeText(getApplicationContext(), "提交认证成功", Toast.LENGTH_SHORT).show();
                            AgentApproveActivity.isNeedRefresh = true;
                            EventBus.getDefault().postSticky(new PwdInputCallbackBean("refreshTeamRedDot", ""));
                            finish();
                        } else {
                            // Any other code shows the server message in a dialog, but only when
                            // that message is non-empty.
                            if (!TextUtils.isEmpty(response.body().getString("message"))) {
                                final CustomConfirmDialog dialogLoss = new CustomConfirmDialog(UploadAgentImgActivity.this);
                                dialogLoss.show();
                                dialogLoss.setDialogInfo(null, response.body().getString("message"), null, "知道了");
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Deliberately empty: after a grant the user taps the option again to open the picker or
     * camera.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Only when a permission is denied with "don't ask again" does this offer the system settings
     * screen. A plain denial just gets the toast from onRequestPermissionsResult.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 如果权限申请被拒绝，但用户拒绝后勾选了不再提醒，此时应该弹窗提醒用户打开权限设置
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //应用的某些权限被拒绝，且申请权限时勾选了"不再提醒"
            //弹窗提醒用户打开权限设置
            new AppSettingsDialog.Builder(this)
                    .setTitle("申请权限")
                    .setRationale("您是否允许当前应用使用相机和相册？")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches to onPermissionsGranted or onPermissionsDenied. The toast
        // below is added on top of that, and only the first grant result is checked because each
        // request here asks for a single permission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // The camera and album permissions are requested with REQUEST_CODE_CHOOSE.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates a fresh adapter over mPic each time it is called. Overall status 1 shows "in
     * review", 2 shows "approved" and hides submit, and 3 shows "failed". Status 0 or any other
     * value leaves the audit panel as the layout has it. View-only mode hides submit whatever the
     * status.
     */
    private void setView() {
        if (mPic != null) {
            mGroupImg = new GroupImgAdapter(CheCheApplication.getContext());
            tabpic_lv.setAdapter(mGroupImg);
        }


        if (mImagesBeen.getStatus() != 0) {
            if (mImagesBeen.getStatus() == 1) {
                rl_Audit_status.setVisibility(View.VISIBLE);
                iv_Audit_status.setImageDrawable(CheCheApplication.getContext().getResources().getDrawable(R.mipmap.audit_doing));
                tv_Audit.setText("审核中...");
                tv_Audit_about.setText("请耐心等待，若有问题客服会与您联系！");
            } else if (mImagesBeen.getStatus() == 2) {
                rl_Audit_status.setVisibility(View.VISIBLE);
                iv_Audit_status.setImageDrawable(CheCheApplication.getContext().getResources().getDrawable(R.mipmap.audit_success));
                tv_Audit.setText("审核成功...");
                tv_Audit_about.setText("审核成功，我们会为您尽快出单！");
                btnUploadImg.setVisibility(View.GONE);
            } else if (mImagesBeen.getStatus() == 3) {
                rl_Audit_status.setVisibility(View.VISIBLE);
                iv_Audit_status.setImageDrawable(CheCheApplication.getContext().getResources().getDrawable(R.mipmap.audit_failure));
                tv_Audit.setText("审核失败...");
                tv_Audit_about.setText("审核未通过照片，请您请及时上传，以使我们为您尽快出单！");
            }
        }
        if (isViewImgs) {
            btnUploadImg.setVisibility(View.GONE);
        }
    }

    /**
     * One row per picture group. Each bind builds a new MyGvAdapter over that group's own image
     * list, so edits made in a grid change mPic directly. mGvAdapter only holds the most recently
     * created grid adapter.
     */
    class GroupImgAdapter extends BaseAdapter {
        private final Context mContext;
        private MyGvAdapter mGvAdapter;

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
        public View getView(int position, View convertView, ViewGroup parent) {
            LvHolder holder;
            if (convertView == null) {
                holder = new LvHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_tabpic_lv, null);
                holder.tv = (TextView) convertView.findViewById(R.id.tv_group1);
                holder.gv = (MyGridView) convertView.findViewById(R.id.fg_gridView1);
                convertView.setTag(holder);
            } else {
                holder = (LvHolder) convertView.getTag();
            }
            ArrayList<GroupImagesBean.ImagesBean> imagesBeans = mPic.get(position).getImages();
            mGvAdapter = new MyGvAdapter(mContext, imagesBeans, position);
            holder.gv.setAdapter(mGvAdapter);
            return convertView;
        }

        /**
         * Writes a picked path into every slot whose index equals styleCode and whose id equals
         * currentId. break ends only the inner loop, so each group can match once. url drives the
         * thumbnail and imgUrl marks the slot for upload, and a rejected status 3 is reset to 0.
         * allPic rises on each call, so re-picking the same slot counts twice. Example: a group
         * [A(id 10), empty 6001] with index 1 tapped. The pick fills the 6001 slot, wasEmpty is
         * true and size 2 < 20, so a new empty 6001 slot is appended and the size becomes 3.
         */
        public void setUri(String imagePath) {
            if (imagePath != null) {
                for (int i = 0; i < mPic.size(); i++) {
                    for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
                        if (j == styleCode && currentId == mPic.get(i).getImages().get(j).getId()) {
                            boolean wasEmpty = TextUtils.isEmpty(mPic.get(i).getImages().get(j).getUrl());
                            mPic.get(i).getImages().get(j).setUrl(imagePath);
                            mPic.get(i).getImages().get(j).setImgUrl(imagePath);
                            if (mPic.get(i).getImages().get(j).getStatus() == 3) {//若失败，把它改成已经可传
                                mPic.get(i).getImages().get(j).setStatus(0);
                            }
                            allPic++;
                            /**
                             * 自定义圆角上传判断条件
                             */
                            if (isCustomUpload
                                    && wasEmpty
                                    && mPic.get(i).getImages().size() < INTMAXPIC
                                    && (mPic.get(i).getImages().get(j).getId() == 6001)) {
                                GroupImagesBean.ImagesBean data = new GroupImagesBean.ImagesBean();
                                data.setName("自定义类型");
                                data.setId(6001);
                                mPic.get(i).getImages().add(data);
                            }
                            // Rebinding the rows builds new grid adapters, so the new picture and
                            // any appended slot show up.
                            notifyDataSetChanged();
                            break;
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

    /**
     * One grid of slots for a single group. mList is the group's list taken from mPic, not a copy,
     * and mPosition is used only in the log.
     */
    public class MyGvAdapter extends BaseAdapter {
        private final int mPosition;
        private final Context mContext;
        private final List<GroupImagesBean.ImagesBean> mList;
        GvHolder holder;

        public MyGvAdapter(Context context, ArrayList<GroupImagesBean.ImagesBean> lists, int position) {
            mContext = context;
            mList = lists;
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
                holder.iv = (ImageView) convertView.findViewById(R.id.iv_gvitem);
                holder.ivDelete = convertView.findViewById(R.id.ic_delete);
                holder.tv = (TextView) convertView.findViewById(R.id.tv_gvitem);
                holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl_audit_bg);
                holder.rlDoing = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
                holder.rlDelete = convertView.findViewById(R.id.rl_delete);
                convertView.setTag(holder);
            } else {
                holder = (GvHolder) convertView.getTag();
            }

            // The delete icon appears only in custom mode, and only on filled 6001 slots.
            holder.rlDelete.setVisibility(isCustomUpload && !TextUtils.isEmpty(mList.get(position).getUrl()) && mList.get(position).getId() == 6001 ? View.VISIBLE : View.GONE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing by position edits the shared group list; allPic drops when the
                    // picture was picked here.
                    if (mList.get(position).getImgUrl() != null && allPic > 0) {
                        allPic--;
                    }
                    // position is the value captured at bind time. Only this grid is notified, and
                    // the outer list is not rebound.
                    mList.remove(position);
                    MyGvAdapter.this.notifyDataSetChanged();
                }
            });

            // An empty url shows the add icon. Otherwise Glide loads the url, which may be a local
            // path set by setUri or a server address.
            if (mList.get(position).getUrl() == null || "".equals(mList.get(position).getUrl())) {
                holder.iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_green, null));
            } else {
                Glide.with(UploadAgentImgActivity.this).load(mList.get(position).getUrl()).into(holder.iv);
            }
            holder.tv.setText(mList.get(position).getName());

            // The failure overlay covers rejected slots (status 3) only until a replacement is
            // picked, because setUri sets imgUrl. Status 1 shows the in-review overlay.
            holder.rl.setVisibility(mList.get(position).getStatus() == 3 && mList.get(position).getImgUrl() == null ? View.VISIBLE : View.GONE);
            holder.rlDoing.setVisibility(mList.get(position).getStatus() == 1 ? View.VISIBLE : View.GONE);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    L.e("position", mPosition + "-----");
                    if (isViewImgs) {
                        return;
                    } else {
                        // 尚未选择图片时弹出上传选项
                        if (mList.get(position).getUrl() == null || "".equals(mList.get(position).getUrl())) {
                            if (mList.get(position).getSampleUrl() == null) {
                                iv_uploaddocuments_upload.setVisibility(View.GONE);
                            } else {
                                iv_uploaddocuments_upload.setVisibility(View.VISIBLE);
                                iv_uploaddocuments_upload.setImageURI(mList.get(position).getSampleUrl());
                            }


                            styleCode = position;
                            currentId = mList.get(position).getId();
                            rlayoutUpload.setVisibility(View.VISIBLE);
                        } else {
                            //图片审核失败编辑判断
                            if (mList.get(position).getStatus() == 2) {//审核成功无法编辑
                                Glide.with(UploadAgentImgActivity.this).load(mList.get(position).getUrl()).into(iv_edit_upload);
                                tv_edit_takephoto.setVisibility(View.GONE);
                            } else {
                                Glide.with(UploadAgentImgActivity.this).load(mList.get(position).getUrl()).into(iv_edit_upload);

                                if (mList.get(position).getSampleUrl() == null) {
                                    iv_uploaddocuments_upload.setVisibility(View.GONE);
                                } else {
                                    iv_uploaddocuments_upload.setVisibility(View.VISIBLE);
                                    iv_uploaddocuments_upload.setImageURI(mList.get(position).getSampleUrl());
                                }


                                styleCode = position;
                                currentId = mList.get(position).getId();
                                tv_edit_takephoto.setVisibility(View.VISIBLE);
                            }
                            rlModify.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            return convertView;
        }
    }

    class GvHolder {
        ImageView iv, ivDelete;
        TextView tv;
        RelativeLayout rl, rlDelete;
        RelativeLayout rlDoing;
    }

    /**
     * 自定义圆角图片时校验
     */

    private boolean checkCustom() {
        // Stops one short of each group's end, which skips the trailing slot: in custom mode that
        // is where setUri appends the empty 6001 slot. It returns false if any other slot with
        // status 0 or 3 has no imgUrl. For example, [A status 0 imgUrl null, empty 6001] checks
        // only A and gives false. A one-slot group checks nothing.
        boolean canEdit = true;//所有图片都已上传过标示符
        for (int i = 0; i < mPic.size(); i++) {
            for (int z = 0; z < mPic.get(i).getImages().size() - 1; z++) {
                if ((mPic.get(i).getImages().get(z).getStatus() == 0
                        || mPic.get(i).getImages().get(z).getStatus() == 3)) {
                    if ((mPic.get(i).getImages().get(z).getImgUrl() == null
                            || "".equals(mPic.get(i).getImages().get(z).getImgUrl()))) {
                        canEdit = false;//代表只有自定义圆角图片没有上传
                    }
                }
            }

        }
        return canEdit;
    }

    /**
     * 图片大小校验
     *
     * @param path 路径
     * @return 是否超过10M
     */
    public boolean isImgTooLarge(String path) {
        // The limit is 10485760 bytes, which is 10 × 1024 × 1024. File.length() gives 0 for a
        // missing file, so a missing path passes. The dialog is shown here, so callers just skip
        // setUri.
        File file = new File(path);
        if (file.length() > 10485760L) {
            final CustomConfirmDialog dialog = new CustomConfirmDialog(UploadAgentImgActivity.this);
            dialog.show();
            String contentDefault = "上传的照片不能大于10M";
            dialog.setDialogInfo(null, contentDefault, null, "知道了");
            return true;
        }
        return false;
    }

    /**
     * 申请某几个权限
     */
    private void checkPermission(boolean ifCamera) {
        // Storage permission gates the Matisse picker. Only one image can be selected, and
        // capture(ifCamera) adds Matisse's own camera entry, saved through mCaptureStrategy's
        // provider. Without the permission it is requested under REQUEST_CODE_CHOOSE, and the
        // picker opens on the next tap.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Matisse.from(UploadAgentImgActivity.this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(ifCamera)//控制时是拍照还是相册
                    .captureStrategy(mCaptureStrategy)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new Glide4Engine())    // for glide-V4
                    .forResult(REQUEST_CODE_CHOOSE);
        } else {
            EasyPermissions.requestPermissions(this, "读取相册需要权限",
                    REQUEST_CODE_CHOOSE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This request code is tested before resultCode, so its toast shows whatever result came
        // back.
        if (requestCode == 16061) {
            Toast.makeText(this, "权限设置成功！", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                // 有可能返回多张图片的地址path方法，但是不能同时存在多
                if (Matisse.obtainPathResult(data).size() > 0) {
                    if (!isImgTooLarge(Matisse.obtainPathResult(data).get(0)))
                        mGroupImg.setUri(Matisse.obtainPathResult(data).get(0));
                    L.e("Matisse.obtainPathResult===" + Matisse.obtainPathResult(data).get(0));
                }
            } else if (requestCode == TAKE_PHOTO) {
                // The camera writes to the file prepared in startCamera, so its size is checked
                // from imagePath rather than from the result intent.
                if (!isImgTooLarge(imagePath))
                    mGroupImg.setUri(imagePath);
                L.e("imagePath===" + imagePath);
            }
        }
    }

    /**
     * The slide-down animation is applied to every close, including the title back button and a
     * successful submit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }
}
