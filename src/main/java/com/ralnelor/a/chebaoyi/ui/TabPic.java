/*
 * Shows the pictures an order still needs, lets the user pick or shoot them, and uploads them for
 * audit. The static setdata sets an order number and a show flag before the view is built.
 * onActivityCreated then binds the views, loads the order's image groups from the server and wires
 * the click handlers. The loaded groups sit in mPic, which a list adapter renders as one grid per
 * group. Tapping a cell records its position and id in styleCode and currentId, and the picked
 * path comes back through the static setUri into that cell; upload compresses every new picture on
 * a worker thread, sends them in one call and reloads the order on success.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.FailureAdapter;
import com.ralnelor.a.chebaoyi.model.FailReasons;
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
import com.ralnelor.a.chebaoyi.util.SpannableStringUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.MyGridView;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.facebook.drawee.view.SimpleDraweeView;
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

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen state lives in instance fields, but the order number, show flag, adapter and camera path
 * are static, so every instance shares them and they outlive any one of them.
 */
public class TabPic extends BaseFragment {

    /**
     * Content Uri (API 24 and up) or file Uri given to the camera as its output target;
     * startCamera sets it just before sending the capture intent.
     */
    private Uri imageUri;
    /**
     * Grid position of the cell last tapped for a new picture; together with currentId it picks
     * the image that setUri fills. Stays -1 until a cell is tapped.
     */
    private int styleCode = -1;
    private int currentId = -1;
    /**
     * Static and set only by setdata, which must run before onActivityCreated, since that is when
     * the order is loaded.
     */
    private static String mOrderNo;
    private ImageView iv_edit_upload;
    private ImageView iv_Audit_status;
    /**
     * Static so the static setUri can reach it; it is created in setView, so it exists only after
     * a successful order load.
     */
    private static GroupImgAdapter mGroupImg;
    private MyListView tabpic_lv, lvFailure;
    /**
     * When false, getOrderPicView returns at once and the screen stays unfilled.
     */
    private static boolean isShow = true;
    /**
     * This authority string matches the one startCamera passes to FileProvider, so pictures shot
     * inside the picker are exposed the same way.
     */
    private final CaptureStrategy mCaptureStrategy = new CaptureStrategy(true, "com.ralnelor.a.chebaoyi.fileProvider");
    private Button btn_upload_img, btn_index;
    private OrderUploadImg.DataBean mImagesBeen = new OrderUploadImg.DataBean();
    private ArrayList<GroupImagesBean> mPic = new ArrayList<>();
    private ArrayList<FailReasons> mReasons = new ArrayList<>();
    private final int INTMAXPIC = 20;
    /**
     * Count of pictures picked since the last load or upload. setUri raises it, the delete button
     * lowers it and clearImgUrl resets it; the upload button refuses to send while it is zero.
     */
    private int allPic = 0;
    private static final int TAKE_PHOTO = 1;// 拍照
    /**
     * Path of the file the last camera launch created; static setUri(null) falls back to it.
     */
    private static String imagePath;
    private RelativeLayout rlModify;
    private RelativeLayout rlayoutUpload;
    private TextView tvTakePhoto, tvChoose, tvCancel, tv_Audit, tv_Audit_about;
    private TextView tv_edit_takephoto, tv_edit_cancel;
    private SimpleDraweeView iv_uploaddocuments_upload;
    private ProcessLoading processLoading;
    private LinearLayout ll_fgtop, rl_Audit_status;
    /**
     * Used both as the picker's request code and as the request code for permission requests.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;
    /**
     * Refreshed by each order load. When true, id 6001 cells can be deleted, and picking a picture
     * for one appends another 6001 cell.
     */
    private Boolean isCustomUpload = false;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the cached rootView and the loaded
        // lists survive.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once; later calls return the same view.
        if (null == rootView)
            rootView = inflater.inflate(R.layout.fragment_tabpic, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: views must be bound before the load callback calls setView, and before
        // setListener attaches its handlers.
        findViews();
        getOrderPicView(mOrderNo);
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void findViews() {
        // One dialog serves the whole upload: it is shown before compression, retitled with
        // progress and dismissed on every outcome.
        processLoading = new ProcessLoading(getContext(), "正在上传...");
        tabpic_lv = (MyListView) rootView.findViewById(R.id.tabpic_lv);
        lvFailure = (MyListView) rootView.findViewById(R.id.lv_failure);
        iv_edit_upload = (ImageView) rootView.findViewById(R.id.iv_edit_upload);
        rlayoutUpload = (RelativeLayout) rootView.findViewById(R.id.rlayout_uploaddocuments_upload);
        rlModify = (RelativeLayout) rootView.findViewById(R.id.rlayout_edit_upload);
        iv_uploaddocuments_upload = (SimpleDraweeView) rootView.findViewById(R.id.iv_uploaddocuments_upload);
        tv_Audit = (TextView) rootView.findViewById(R.id.tv_Audit);
        tv_Audit_about = (TextView) rootView.findViewById(R.id.tv_Audit_about);
        ll_fgtop = (LinearLayout) rootView.findViewById(R.id.ll_fgtop);
        rl_Audit_status = (LinearLayout) rootView.findViewById(R.id.rl_Audit_status);
        iv_Audit_status = (ImageView) rootView.findViewById(R.id.iv_Audit_status);
        tvTakePhoto = rootView.findViewById(R.id.tv_uploaddocuments_takephoto);
        tvChoose = (TextView) rootView.findViewById(R.id.tv_uploaddocuments_choose);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_uploaddocuments_cancel);
        tv_edit_takephoto = rootView.findViewById(R.id.tv_edit_takephoto);
        tv_edit_cancel = (TextView) rootView.findViewById(R.id.tv_edit_cancel);
        btn_index = (Button) rootView.findViewById(R.id.btn_index);
        btn_upload_img = (Button) rootView.findViewById(R.id.btn_buyautoins_buy);
    }

    /**
     * Rebuilds the group list and the audit header from the last loaded order. Status 0 shows the
     * upload area; 1, 2 and 3 hide it and show the audit block with a matching icon and text.
     * Status 2 also hides the upload button, and status 3 can list failure reasons.
     */
    private void setView() {
        if (null != mPic) {
            // A new adapter each time, reading mPic directly, so the list reflects the newly
            // loaded groups.
            mGroupImg = new GroupImgAdapter(getContext());
            tabpic_lv.setAdapter(mGroupImg);
        }
        // Hidden first so that the reasons list shows only for status 3 with at least one reason.
        lvFailure.setVisibility(View.GONE);
        if (mImagesBeen.getStatus() == 0) {
            ll_fgtop.setVisibility(View.VISIBLE);
        } else if (mImagesBeen.getStatus() == 1) {
            ll_fgtop.setVisibility(View.GONE);
            rl_Audit_status.setVisibility(View.VISIBLE);
            iv_Audit_status.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.audit_doing));
            tv_Audit.setText("审核中...");
            tv_Audit_about.setText("请耐心等待，若有问题客服会与您联系！");
        } else if (mImagesBeen.getStatus() == 2) {
            ll_fgtop.setVisibility(View.GONE);
            rl_Audit_status.setVisibility(View.VISIBLE);
            iv_Audit_status.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.audit_success));
            tv_Audit.setText("审核成功");
            tv_Audit_about.setText(new SpannableStringUtils.Builder().append("审核成功，我们会尽快给您")
                    .setForegroundColor(Color.parseColor("#999a9f"))
                    .append("发送保单")
                    .setForegroundColor(Color.parseColor("#595c65"))
                    .create());
            btn_upload_img.setVisibility(View.GONE);
        } else if (mImagesBeen.getStatus() == 3) {
            ll_fgtop.setVisibility(View.GONE);
            rl_Audit_status.setVisibility(View.VISIBLE);
            iv_Audit_status.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.audit_failure));
            tv_Audit.setText("审核失败");
            StringBuffer buffer = new StringBuffer();
            buffer.append(
                    new SpannableStringUtils.Builder()
                            .append("照片未通过审核，请您重新上传，以便我们为您尽快派送保单 \n")
                            .setForegroundColor(Color.parseColor("#191c20"))
                            .create()
            );
            if (null != mReasons && mReasons.size() > 0) {
                lvFailure.setVisibility(View.VISIBLE);
                lvFailure.setAdapter(new FailureAdapter(getContext(), mReasons));
            }
            tv_Audit_about.setText(buffer.toString());
        }
    }

    /**
     * Fetches the upload data for the given order. A body with code 200 replaces isCustomUpload,
     * mImagesBeen, mPic and mReasons, then redraws. Any other code shows the server's message, and
     * a JSON error is only printed, so the screen stays as it was.
     */
    private void getOrderPicView(String mOrderNo) {
        if (!isShow) return;
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.app.example/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        retrofit2.Call<JSONObject> load = retrofit.create(RetrofitUtils.toAnxinUpload.class).toLoad(mOrderNo);
        load.clone();
        load.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Once the fragment has left its activity, there is no screen to fill.
                if (getActivity() == null) return;
                if (response.body() != null)
                    try {
                        if (response.body().getInt("code") == 200) {
                            JSONObject object = response.body().getJSONObject("data");
                            OrderUploadImg.DataBean bean = JsonParser.parserOrderUpload(object.toString());
                            // A null parse result leaves the previous data on screen.
                            if (null != bean) {
                                isCustomUpload = bean.getCustomUpload();
                                mImagesBeen = bean;
                                mPic = bean.getGroupImages();
                                mReasons = bean.getAuditFailReasons();
                                setView();
                            }
                        } else {
                            Toast.makeText(getContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds one multipart upload of every picked picture that is not yet approved, then reloads
     * the order once the server answers with code 200. The same callback serves the call and each
     * part's progress wrapper, which is how onLoading receives byte counts.
     */
    private void doUpLoad(String mOrderNo) {
        final RetrofitUtils.UpLoadCallback<JSONObject> callback = new RetrofitUtils.UpLoadCallback<JSONObject>() {
            @Override
            public void onSuccess(Call<JSONObject> call, Response<JSONObject> response) {
                // Once the user has left the screen, there is nothing left to show the result on.
                if (getActivity() == null) return;
                if (response.body() != null)
                    try {
                        // The dialog is dismissed here, and also with a null body.
                        processLoading.dismiss();
                        if (200 == response.body().getInt("code")) {
                            L.e("订单需上传的照片", "上传成功");
                            Toast.makeText(getContext(), "上传成功", Toast.LENGTH_SHORT).show();
                            // Clearing the picked paths before the reload keeps anything already
                            // sent from being sent again, and drops allPic to zero.
                            clearImgUrl();
                            getOrderPicView(mOrderNo);
                        } else {
                            // A non-200 answer keeps the picked paths in place, so the user can
                            // retry.
                            CustomConfirmDialog mDialog = new CustomConfirmDialog(getActivity());
                            mDialog.show();
                            mDialog.setDialogInfo(null, response.body().getString("message"), null, "知道了");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                else {
                    processLoading.dismiss();
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoading(final long total, final long current) {
                // Upload progress is reported off the main thread, so dialog updates are posted to
                // the UI thread, and only while the fragment is still attached to an activity.
                final Activity activity = TabPic.this.getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // Nothing is shown before the first bytes go out.
                        if (current != 0) {
                            // Float division avoids integer truncation: for example 512 of 2048
                            // bytes gives 0.25 × 100 = 25, shown as a percentage. At 100 the title
                            // is blanked.
                            int progress = (int) (current / (float) total * 100);
                            processLoading.show();
                            processLoading.setTitle(progress == 100 ? "" : "当前进度" + progress + "%");
                        }
                        L.e("picTotal", FileUtils.covertStorage(total) + "");
                    }
                });
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getContext(), "上传失败，请重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        };
        // The activity is captured here because the compressor on the worker thread needs a
        // context.
        final Activity activity = getActivity();
        // Pictures are compressed off the UI thread, under the loading dialog, so that many of them
        // don't freeze the screen.
        processLoading.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isUpdata = false;
                // "2" is sent unless at least one id 6001 picture is included, which switches it
                // to "7".
                String version = "2";
                final Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(ServerUrl.of("https://m.app.example/api/"))
                        .client(RetrofitUtils.genericClient())
                        .addConverterFactory(JsonConverterUtils.create())
                        .build();
                Map<String, RequestBody> files = new HashMap<>();
                // Walks every image of every group in order. Each picture that qualifies is shrunk
                // to fit 600 by 800 and re-encoded as JPEG at quality 80, one file after another
                // on this worker thread, before the call is sent.
                for (int x = 0; x < mPic.size(); x++) {
                    for (int y = 0; y < mPic.get(x).getImages().size(); y++) {
                        // Status 2 images are skipped, as are cells with no picked path, so only
                        // new or replacement pictures go out.
                        if (mPic.get(x).getImages().get(y).getStatus() != 2) {
                            if (mPic.get(x).getImages().get(y).getImgUrl() != null) {
                                if (!isUpdata && mPic.get(x).getImages().get(y).getId() == 6001)
                                    isUpdata = true;
                                // The map key is the part name followed by a filename clause: an
                                // image with id 101 and path /sdcard/a.jpg gives 101";
                                // filename="a.jpg. Id 6001 pictures use the current time in
                                // milliseconds as part name instead, since several keys built from
                                // the same id would replace each other in the map.
                                files.put((mPic.get(x).getImages().get(y).getId() == 6001 ?
                                        System.currentTimeMillis() + "" :
                                        String.valueOf(mPic.get(x).getImages().get(y).getId())) + "\"; filename=\"" + new File(mPic.get(x).getImages().get(y).getImgUrl()).getName() + ""
                                        , new RetrofitUtils.FileRequestBody<>(RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"),
                                        new Compressor.Builder(activity)
                                                .setMaxWidth(600)
                                                .setMaxHeight(800)
                                                .setQuality(80)
                                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                .build()
                                                .compressToFile(new File(mPic.get(x).getImages().get(y).getImgUrl()))), callback));
                            }
                        }
                    }
                }
                if (isUpdata) version = "7";
                retrofit2.Call<JSONObject> getUpLoad = retrofit.create(RetrofitUtils.doUpLoadImg.class).getUpLoad(version, mOrderNo, files);
                getUpLoad.clone();
                getUpLoad.enqueue(callback);
            }
        }).start();
    }

    /**
     * Drops every locally picked path but keeps each cell's display url.
     */
    private void clearImgUrl() {
        for (int x = 0; x < mPic.size(); x++) {
            for (int y = 0; y < mPic.get(x).getImages().size(); y++) {
                mPic.get(x).getImages().get(y).setImgUrl(null);
            }
        }
        allPic = 0;
    }

    /**
     * Wires the chooser sheet, the edit sheet, the upload button and the home button; each sheet
     * hides itself once an action is chosen.
     */
    private void setListener() {
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false: the picker opens without its own camera capture.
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
                // true turns on capture inside the picker, so the edit sheet's retake goes through
                // the picker rather than startCamera.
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
                // At least one picture must be picked. Otherwise a dialog asks for pictures, and
                // CheckoutUtils.isChangchun over the groups chooses its wording.
                if (allPic > 0) {
                    if (isCustomUpload && checkCustom()) {
                        doUpLoad(mOrderNo);
                    } else {
                        doUpLoad(mOrderNo);
                    }
                } else {
                    CustomConfirmDialog mDialog = new CustomConfirmDialog(getActivity());
                    mDialog.show();
                    mDialog.setDialogInfo(null, CheckoutUtils.isChangchun(mPic) ? "上传照片不能少于一张" : "请上传完整的照片", null, "知道了");
                }
                HashMap<String, String> header = new HashMap<>();
                header.put("Android-Channel", CheCheApplication.channel);
            }
        });
        btn_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity and closes the activities above
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAG", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Without camera permission this only asks for it; the camera does not open until the user
     * taps again.
     */
    private void checkPermissionCamera() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            startCamera();
        } else {
            EasyPermissions.requestPermissions(getActivity(), "是否允许应用使用相机", REQUEST_CODE_CHOOSE, Manifest.permission.CAMERA);
        }
    }


    /**
     * Creates an empty JPEG file named by timestamp at the external storage root and asks the
     * camera app to write into it. The result goes to the hosting activity under TAKE_PHOTO, not
     * to this fragment.
     */
    private void startCamera() {

        try {
            imagePath = String.valueOf(new File(Environment.getExternalStorageDirectory().getPath()
                    + "/" + System.currentTimeMillis() + ".jpg"));
            File file = new File(imagePath);
            // An existing file is replaced with a new empty one.
            if (file.exists())
                file.delete();
            file.createNewFile();
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(getContext(), "com.ralnelor.a.chebaoyi.fileProvider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(CheCheApplication.getContext(), "无法创建照片文件", Toast.LENGTH_SHORT).show();
            // With no file to write into, the camera is not launched.
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        getActivity().startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Opens a single-picture image picker whose result goes to the hosting activity under
     * REQUEST_CODE_CHOOSE, or asks for storage read permission first.
     */
    private void checkPermission(boolean godCompression) {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Matisse.from(getActivity())
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(godCompression)
                    .captureStrategy(mCaptureStrategy)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new Glide4Engine())
                    .forResult(REQUEST_CODE_CHOOSE);

        } else {

            EasyPermissions.requestPermissions(getActivity(), "读取相册需要权限", REQUEST_CODE_CHOOSE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

    }


    /**
     * Must be called before the fragment's activity is created; the values are static, so they
     * apply to every instance.
     */
    public static void setdata(String orderNo, boolean isShow) {
        mOrderNo = orderNo;
        TabPic.isShow = isShow;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns false if any status 0 or 3 image lacks a picked path; images with any other status
     * pass. The last image of each group is not checked: with three images, only indices 0 and 1
     * are looked at.
     */
    private boolean checkCustom() {
        boolean isPic = true;
        for (int x = 0; x < mPic.size(); x++) {
            for (int y = 0; y < mPic.get(x).getImages().size() - 1; y++) {
                if (mPic.get(x).getImages().get(y).getStatus() == 0 || mPic.get(x).getImages().get(y).getStatus() == 3) {
                    if (null == mPic.get(x).getImages().get(y).getImgUrl() || "".equals(mPic.get(x).getImages().get(y).getImgUrl()))
                        isPic = false;
                }
            }
        }
        return isPic;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Renders mPic as one row per group, each row holding a grid of that group's images.
     */
    class GroupImgAdapter extends BaseAdapter {
        private MyGvAdapter mGvAdapter;
        private final Context mContext;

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
            LvHolder mHolder;
            if (convertView == null) {
                mHolder = new LvHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_tabpic_lv, null);
                mHolder.tv = (TextView) convertView.findViewById(R.id.tv_group1);
                mHolder.gv = (MyGridView) convertView.findViewById(R.id.fg_gridView1);
                convertView.setTag(mHolder);
            } else {
                mHolder = (LvHolder) convertView.getTag();
            }
            // The description is shown when present; otherwise the title is.
            mHolder.tv.setText(TextUtils.isEmpty(mPic.get(position).getDesc()) ? mPic.get(position).getTitle() : mPic.get(position).getDesc());
            // The grid adapter wraps the group's own list, so additions and deletions in the grid
            // change mPic.
            mGvAdapter = new MyGvAdapter(mContext, mPic.get(position).getImages(), position);
            mHolder.gv.setAdapter(mGvAdapter);
            return convertView;
        }

        /**
         * Stores a picked picture path in the cell last tapped, found by grid position styleCode
         * and image id currentId. A status 3 image goes back to 0, which hides its failure overlay
         * and makes it eligible for sending again. With custom upload on, filling a 6001 cell in a
         * group of under 20 appends a new blank 6001 cell for the next picture.
         */
        public void setUri(String uri) {
            if (uri != null) {
                for (int x = 0; x < mPic.size(); x++) {
                    for (int y = 0; y < mPic.get(x).getImages().size(); y++) {
                        if (y == styleCode && currentId == mPic.get(x).getImages().get(y).getId()) {
                            mPic.get(x).getImages().get(y).setUrl(uri);
                            mPic.get(x).getImages().get(y).setImgUrl(uri);
                            if (mPic.get(x).getImages().get(y).getStatus() == 3)
                                mPic.get(x).getImages().get(y).setStatus(0);
                            allPic++;
                            if (isCustomUpload && mPic.get(x).getImages().size() < 20 && mPic.get(x).getImages().get(y).getId() == 6001) {
                                ImagesBean bean = new ImagesBean();
                                bean.setName("自定义类型");
                                bean.setId(6001);
                                mPic.get(x).getImages().add(bean);
                            }
                            notifyDataSetChanged();
                            // break leaves only the inner loop, so later groups are still scanned.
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
     * Entry point for picker and camera results. A null uri stands for a camera shot, whose path
     * is in imagePath; this needs the adapter that setView creates.
     */
    public static void setUri(String uri) {
        if (uri != null) {
            L.e(" mGroupImg.setUri(uri)", uri);
            mGroupImg.setUri(uri);
        } else {
            mGroupImg.setUri(imagePath);
        }
    }
    /**
     * Shows one group's images as cells: a thumbnail or an add icon, the image name, overlays for
     * status 3 and status 1, and a delete button on removable custom cells.
     */
    public class MyGvAdapter extends BaseAdapter {
        private final Context mContext;
        private final List<ImagesBean> mList;
        private final int mPosition;
        GvHolder holder;

        public MyGvAdapter(Context context, ArrayList<ImagesBean> pic, int position) {
            this.mContext = context;
            this.mList = pic;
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
                holder.tv = (TextView) convertView.findViewById(R.id.tv_gvitem);
                holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl_audit_bg);
                holder.rlDoing = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
                holder.ivDelete = (ImageView) convertView.findViewById(R.id.ic_delete);
                holder.rlDelete = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
                convertView.setTag(holder);
            } else {
                holder = (GvHolder) convertView.getTag();
            }
            // Delete shows only with custom upload on, and only for an id 6001 cell that already
            // has a url.
            holder.rlDelete.setVisibility(isCustomUpload && !TextUtils.isEmpty(mList.get(position).getUrl()) && mList.get(position).getId() == 6001 ? View.VISIBLE : View.GONE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is removed from the group list itself, so the change also shows in
                    // mPic and in what doUpLoad sends. allPic drops when the item held a picked
                    // picture.
                    if (mList.get(position).getImgUrl() != null && allPic > 0)
                        allPic--;
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
            // A cell with a url shows that image; a blank one shows the add icon.
            if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())) {
                Glide.with(getActivity()).load(mList.get(position).getUrl()).into(holder.iv);
            } else {
                holder.iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_green, null));
            }
            holder.tv.setText(mList.get(position).getName());
            // The status 3 overlay shows only until a new picture is picked for the cell.
            holder.rl.setVisibility(mList.get(position).getStatus() == 3 && mList.get(position).getImgUrl() == null ? View.VISIBLE : View.GONE);
            holder.rlDoing.setVisibility(mList.get(position).getStatus() == 1 ? View.VISIBLE : View.GONE);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    L.e("position", mPosition + "-----");
                    // A filled cell opens the edit sheet with its picture, and a blank one opens
                    // the upload chooser. Status 2 cells get the sheet without the retake option
                    // and don't record the cell, so they can't be replaced.
                    if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())) {
                        if (mList.get(position).getStatus() == 2) {
                            Glide.with(getActivity()).load(mList.get(position).getUrl()).into(iv_edit_upload);
                            tv_edit_takephoto.setVisibility(View.GONE);
                            rlModify.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(getActivity()).load(mList.get(position).getUrl()).into(iv_edit_upload);
                            if (null != mList.get(position).getSampleUrl()) {
                                iv_uploaddocuments_upload.setVisibility(View.VISIBLE);
                                iv_uploaddocuments_upload.setImageURI(mList.get(position).getSampleUrl());
                            } else
                                iv_uploaddocuments_upload.setVisibility(View.GONE);
                            tv_edit_takephoto.setVisibility(View.VISIBLE);
                            rlModify.setVisibility(View.VISIBLE);
                            // Recorded so that setUri knows which cell the next picked picture
                            // belongs to.
                            styleCode = position;
                            currentId = mList.get(position).getId();
                        }
                    } else {
                        if (null != mList.get(position).getSampleUrl()) {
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

    class GvHolder {
        ImageView iv;
        RelativeLayout rl, rlDoing, rlDelete;
        TextView tv;
        ImageView ivDelete;
    }
}
