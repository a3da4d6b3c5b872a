/*
 * Collects vehicle licence details for a photo-based quote. The user picks or takes a photo of the
 * document, the image is uploaded for recognition, the recognized fields fill six text inputs, and
 * on submit the edited values are written into shared quote state before the activity returns a
 * result. A photo path arrives in onActivityResult from either the gallery picker or the camera.
 * It passes through setPhotoResult's size check and preview, then uoLoadImg uploads it with
 * progress reporting; a successful response fills the form through setViews, keeps the raw field
 * array in mJSONArray, fetches the open-area lists once and enables the submit button. The submit
 * listener validates the fields in a fixed order and matches the plate against the cached area
 * short codes, then setData writes into the static Constants fields and sets result code 100.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Area;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.SupplementInfoOptions;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.FileUtils;
import com.ralnelor.a.chebaoyi.util.FrescoUtils;
import com.ralnelor.a.chebaoyi.util.Glide4Engine;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.MyImageView;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements EasyPermissions.PermissionCallbacks so that permission answers forwarded from
 * onRequestPermissionsResult come back through onPermissionsGranted and onPermissionsDenied.
 */
public class UploadImageActivity extends BaseInputActivity implements EasyPermissions.PermissionCallbacks {


    private Button btnSubmit;
    /**
     * Request code for the system camera intent; onActivityResult uses it to read the photo back
     * from imagePath.
     */
    private static final int TAKE_PHOTO = 1;
    /**
     * Output location handed to the camera as EXTRA_OUTPUT; startCamera sets it for the file it
     * has just created.
     */
    private Uri imageUri;

    private EditText et1;                               //车牌号
    private EditText et2;                               //车主姓名
    private EditText et3;                               //车辆识别代码
    private EditText et4;                               //发动机号
    private EditText et5;                               //车辆注册日期
    private EditText et6;                               //品牌型号

    /**
     * Absolute path of the file the camera writes into. It must still hold the same path when the
     * TAKE_PHOTO result arrives, because the result intent itself is not read for the image.
     */
    private String imagePath;
    private TextView tvTakePhoto, tvChoose, tvCancel;
    private RelativeLayout rlayoutUpload;
    private LinearLayout llayoutUpload, layoutPic;
    private MyImageView imgDriving;
    private ImageView imgSample, ivCamera;
    private ProcessLoading processLoading;
    /**
     * Field array from the last successful recognition. Each element carries key, fieldPath,
     * originalValue and optionally options; setData reads it only when the plate has changed.
     */
    private JSONArray mJSONArray;
    /**
     * Area sent back with the result. It starts as the globally selected area and is replaced on
     * submit by the first cached area whose short code appears in the plate.
     */
    private OpenArea mArea = null;
    /**
     * Keeps onResume from issuing its direct camera request more than once per activity instance,
     * even after a denial.
     */
    private boolean cameraPermissionAsked = false;

    private DatePickerDialog datePickerDialog;
    /**
     * Capture settings for the picker's built-in camera, using the same FileProvider authority as
     * startCamera.
     */
    private final CaptureStrategy mCaptureStrategy = new CaptureStrategy(true, "com.ralnelor.a.chebaoyi.fileProvider");
    /**
     * Tomorrow's year, zero-based month and day, computed once in findView; the date picker opens
     * on these values.
     */
    private int year, monthOfYear, dayOfMonth;
    /**
     * Shared by the gallery picker result and by both EasyPermissions requests, so
     * onActivityResult tells them apart only by the Matisse result check.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;

    /**
     * Open areas from every group of the area response, merged into one list. getArea fills it,
     * and the submit handler searches it by plate short code.
     */
    private final List<OpenArea> listCach = new ArrayList<>();
    /**
     * Areas from the response's nonLocalAreas entry, consulted on submit to decide whether the
     * global area may be overwritten.
     */
    private final List<OpenArea> listNotLocal = new ArrayList<>();

    /**
     * Parses the picker's upper bound; it uses the same yyyy-MM-dd shape that the date callback
     * writes into et5.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadimage);
        // Taken before the views are wired so that mArea has a value even if no plate ever matches
        // a cached area.
        mArea = Constants.insuranceOpenArea;
        findView();
        setListener();
    }

    private void findView() {
        // The loading dialog's title is later replaced with upload percentages by onLoading.
        processLoading = new ProcessLoading(UploadImageActivity.this, "正在识别...");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves one day ahead; on the last day of a month Calendar rolls the month (and year)
        // forward, so the three fields always form a valid date.
        calendar.add(Calendar.DATE, 1);
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        btnSubmit = findViewById(R.id.btn_next_step);
        tvTakePhoto = findViewById(R.id.tv_uploaddocuments_takephoto);
        tvChoose = findViewById(R.id.tv_uploaddocuments_choose);
        tvCancel = findViewById(R.id.tv_uploaddocuments_cancel);
        TextView tv_message = findViewById(R.id.tv_uploaddocuments_message);
        SpannableString msSpan = new SpannableString("请将证件的正面置于框内，确保信息拍摄清楚，尝试对齐边缘。");
        // Colours the characters at indices 9 and 10 (end index 11 is exclusive), which are "框内",
        // in the same green used for the picker dividers.
        msSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#02d698")), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message.setText(msSpan);
        imgSample = findViewById(R.id.iv_sample);
        ivCamera = findViewById(R.id.iv_camera);
        SimpleDraweeView draweeView = findViewById(R.id.img_sample);
        FrescoUtils.loadDrawable(draweeView, R.drawable.img_upload_example);
        et1 = findViewById(R.id.ll_integer_et);          //车牌号
        // Prefills the plate from the current vehicle unless it holds the new-car placeholder
        // text, in which case the field starts empty.
        et1.setText(Constants.userAuto.getLicensePlateNo().equals("新车未上牌") ? "" : Constants.userAuto.getLicensePlateNo());
        et2 = findViewById(R.id.ll_integer_et1);         //车主姓名
        et3 = findViewById(R.id.ll_integer_et2);         //车辆识别代码
        et4 = findViewById(R.id.ll_integer_et3);         //发动机号
        et5 = findViewById(R.id.ll_integer_et4);         //车辆注册日期
        et6 = findViewById(R.id.ll_integer_et5);         //品牌型号
        rlayoutUpload = findViewById(R.id.rlayout_uploaddocuments_upload);
        llayoutUpload = findViewById(R.id.llayout_uploaddocuments_upload);
        layoutPic = findViewById(R.id.ll);
        View title = findViewById(R.id.include_uploaddocuments_title);
        TextView tvTitle = title.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("拍照报价");
        ImageView ivBack = title.findViewById(R.id.img_titlecommon_back);
        ImageView ivSobot = title.findViewById(R.id.img_titlecommon_sobot);
        // Tapping this title icon currently triggers no action.
        ivSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result.
                finish();
            }
        });
    }

    private void setListener() {
        // The sample image and the camera icon both open the same chooser overlay.
        imgSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlayoutUpload.setVisibility(View.VISIBLE);
            }
        });
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlayoutUpload.setVisibility(View.VISIBLE);
            }
        });
        // A tap on the overlay's background dismisses it without choosing anything.
        llayoutUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlayoutUpload.setVisibility(View.GONE);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to true once a cached area's short code is found in the plate.
                boolean noArea = false;
                //车牌号校验
                if (TextUtils.isEmpty(et1.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "车牌号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The format rule lives in CheckoutUtils; an empty plate was already rejected
                // above.
                if (!CheckoutUtils.validateLicenseNo(et1.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "车牌号有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listCach != null) {
                    // The first area whose short code appears anywhere in the plate wins, so the
                    // order of listCach decides between several matches. While the list is still
                    // empty, for example before getArea has answered, no plate can match and
                    // submission stops here.
                    for (int i = 0; i < listCach.size(); i++) {
                        if (et1.getText().toString().contains(listCach.get(i).getShortCode())) {
                            mArea = listCach.get(i);
                            noArea = true;
                            break;
                        }
                    }
                    if (!noArea) {
                        Toast.makeText(getApplicationContext(), "请再次核对您的车牌信息是否识别正确，当前车牌对应地区暂未开通。", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The global area is overwritten only when CheckoutUtils reports that the
                        // current global area is not in the non-local list. mArea is still
                        // returned to the caller in either case.
                        if (!CheckoutUtils.notLocalAreaByList(Constants.insuranceOpenArea, listNotLocal)) {
                            Constants.insuranceOpenArea = mArea;
                        }
                    }
                }

                //车主姓名校验
                if (TextUtils.isEmpty(et2.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "车主姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                //车辆识别代码校验
                if (TextUtils.isEmpty(et3.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "车辆识别代码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked: the code must be exactly 17 characters.
                if (et3.getText().toString().length() != 17) {
                    Toast.makeText(getApplicationContext(), "车辆识别代码有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                //发动机号
                if (TextUtils.isEmpty(et4.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "发动机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }


                //注册日期
                if (TextUtils.isEmpty(et5.getText().toString())) {
                    // The date field is filled either by recognition or by the date picker.
                    Toast.makeText(getApplicationContext(), "车辆注册日期不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                //型号
                if (TextUtils.isEmpty(et6.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "品牌型号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only after every check passed; the first failing check shows its message
                // and ends the handler.
                setData();
            }
        });

        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery picker without its capture button. The overlay is hidden
                // whether or not permission was already granted.
                checkPermission(false);
                rlayoutUpload.setVisibility(View.GONE);
            }
        });

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the camera permission check; the overlay closes in either case.
                checkPermissionCamera();
                rlayoutUpload.setVisibility(View.GONE);
            }
        });

        et5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on tomorrow's date. The callback zero-pads month and day, so
                // month index 2 and day 7 become "…-03-07".
                datePickerDialog = new DatePickerDialog(UploadImageActivity.this, R.style.DatePicker_Dialog,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                et5.setText(new StringBuilder().append(year).append("-")
                                        .append((month + 1) < 10 ? "0" + (month + 1) : (month + 1)).append("-").append((day < 10) ? "0" + day : day).toString());
                            }
                        }, year, monthOfYear, dayOfMonth);
                try {
                    // The upper bound is built from the stored fields with one day subtracted,
                    // which gives today. For example, a stored month index 2 and day 6 give
                    // "…-03-05", and format.parse turns that into midnight of that day.
                    datePickerDialog.getDatePicker().
                            setMaxDate(format.parse(new StringBuilder().append(year).append("-")
                                    .append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-")
                                    .append((dayOfMonth - 1) < 10 ? "0" + (dayOfMonth - 1) : (dayOfMonth - 1)).toString()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Below API 24 the spinner dividers are recoloured through reflection before the
                // dialog is shown.
                if (Build.VERSION.SDK_INT < 24) {
                    setDatePickerDividerColor(datePickerDialog);
                }
                datePickerDialog.show();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the overlay without opening the picker or the camera.
                rlayoutUpload.setVisibility(View.GONE);
            }
        });

    }

    private void setData() {
        // Records an analytics event each time a validated form is submitted.
        MobclickAgent.onEvent(this, "ocr-ok");
        Constants.BeforeQuoteCompanyId = null;
        Intent intent = new Intent(UploadImageActivity.this, AutoElementsActivity.class);
        // True when the trimmed plate entered equals the current vehicle's plate, that is, when
        // the existing quote data was kept.
        intent.putExtra("autoModel", Constants.userAuto.getLicensePlateNo().equals(et1.getText().toString().trim()));
        try {
            // Only for a different plate are the quote object, map and array reset and rebuilt
            // from the recognized fields. For the same plate the existing quoteObj is kept, and
            // the typed values below are written on top of it.
            if (!Constants.userAuto.getLicensePlateNo().equals(et1.getText().toString().trim())) {
                Constants.quoteObj = new JSONObject();
                Constants.insMap = new HashMap<>();
                Constants.quoteAry = new JSONArray();
                // When present, quoteAry ends up pointing at the same array as mJSONArray, not a
                // copy, so later changes to either are shared.
                Constants.quoteAry = mJSONArray != null ? mJSONArray : Constants.quoteAry;
                // Each element writes its originalValue at its own fieldPath, or null when the
                // value is JSON null. Without a recognition result the loop does nothing and
                // quoteObj stays empty until the writes below.
                for (int i = 0; mJSONArray != null && i < mJSONArray.length(); i++) {
                    JsonParser.setJsonObj(mJSONArray.getJSONObject(i).getString("fieldPath"),
                            mJSONArray.getJSONObject(i).isNull("originalValue") ? null : mJSONArray.getJSONObject(i).getString("originalValue"), Constants.quoteObj);
                    if (!mJSONArray.getJSONObject(i).isNull("options")) {
                        List<SupplementInfoOptions> options = JsonParser.json2Options(mJSONArray.getJSONObject(i).getString("options"));
                        for (SupplementInfoOptions options1 : options) {
                            // For the autoModel element, the option whose value equals
                            // originalValue supplies auto.shortText. optString returns null when
                            // originalValue is missing, so no option matches in that case.
                            if (options1.getValue().equals(mJSONArray.getJSONObject(i).optString("originalValue", null)) && mJSONArray.getJSONObject(i).getString("key").equals("autoModel")) {
                                JsonParser.setJsonObj("auto.shortText", options1.getShortText(), Constants.quoteObj);
                            }
                        }
                    }
                }
            }
            // The typed values are written after the recognized ones, so the user's edits replace
            // recognized values at these paths.
            JsonParser.setJsonObj("auto.licensePlateNo", et1.getText().toString(), Constants.quoteObj);
            JsonParser.setJsonObj("auto.owner", et2.getText().toString(), Constants.quoteObj);
            JsonParser.setJsonObj("auto.vinNo", et3.getText().toString(), Constants.quoteObj);
            JsonParser.setJsonObj("auto.engineNo", et4.getText().toString(), Constants.quoteObj);
            // the form's date row and the quote read the date at auto.enrollDate; the model lookup (AutoInfoDialog) reads it here
            JsonParser.setJsonObj("auto.enrollDate", et5.getText().toString(), Constants.quoteObj);
            JsonParser.setJsonObj("additionalParameters.supplementInfo.enrollDate", et5.getText().toString(), Constants.quoteObj);
            JsonParser.setJsonObj("auto.autoType.code", et6.getText().toString(), Constants.quoteObj);
            if (!Constants.quoteObj.isNull("auto")) {
                // Rebuilds the shared vehicle from the auto subtree, then sets the plate
                // explicitly and attaches the matched area when there is one.
                Constants.userAuto = new Gson().fromJson(Constants.quoteObj.getString("auto"), Auto.class);
                Constants.userAuto.setLicensePlateNo(et1.getText().toString());
                if (mArea != null) {
                    Constants.userAuto.setArea(new Area().setArea(mArea.getId(), mArea.getName(), mArea.getShortCode()));
                }
            }
        } catch (JSONException e) {
            // A JSON failure skips the remaining writes, but the result is still set and the
            // activity still finishes.
            e.printStackTrace();
        }
        // Written for every submission, marking the vehicle as not a new car.
        JsonParser.setJsonObj("additionalParameters.supplementInfo.newCarFlag", false, Constants.quoteObj);
        L.e("拍照报价--JSON", Constants.quoteObj.toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("insuranceOpenArea", mArea);
        intent.putExtras(bundle);
        // The caller receives code 100 with the autoModel flag and the area as a serializable
        // extra.
        setResult(100, intent);
        finish();

    }

    private void checkPermissionCamera() {
        String perm = Manifest.permission.CAMERA;
        // With the permission already held the camera starts at once. Otherwise the outcome comes
        // back through the EasyPermissions callbacks, and onPermissionsGranted starts nothing.
        if (EasyPermissions.hasPermissions(this, perm)) {
            startCamera();
        } else {
            EasyPermissions.requestPermissions(this, "是否允许应用使用相机", REQUEST_CODE_CHOOSE, perm);
        }
    }

    private void startCamera() {
        try {
            File extDir = new File(Environment.getExternalStorageDirectory().getPath());
            // The file name is the current time in milliseconds, placed in the root of external
            // storage.
            File img = new File(extDir + "/" + System.currentTimeMillis() + ".jpg");
            imagePath = String.valueOf(img);
            File outputImage = new File(imagePath);
            // Any existing file at that path is removed and an empty one is created, so the camera
            // writes into a fresh file.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果是7.0及以上的手机，利用FileProvider机制处理Uri对象。
                imageUri = FileProvider.getUriForFile(this, "com.ralnelor.a.chebaoyi.fileProvider", outputImage);
            } else {
                imageUri = Uri.fromFile(outputImage);
            }
        } catch (IOException e) {
            // When the file cannot be created the camera is not launched and imagePath keeps the
            // new path.
            e.printStackTrace();
            return;
        }

        // The camera is launched only after the target file was created.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera writes the full image to imageUri, and onActivityResult later reads it
        // through imagePath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void setDatePickerDividerColor(DatePickerDialog datePicker) {
        // Relies on the spinner layout of DatePicker: its first child holds a row whose children
        // are NumberPickers, and the casts fail on any other structure.
        LinearLayout llFirst = (LinearLayout) datePicker.getDatePicker().getChildAt(0);
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);  // 获取 NumberPicker
            // mSelectionDivider is a private field of NumberPicker, so it is looked up by name and
            // made accessible before being set.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if ("mSelectionDivider".equals(pf.getName())) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(Color.parseColor("#02d698")));
                    } catch (IllegalArgumentException | Resources.NotFoundException
                            | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stops scanning fields once the divider has been set, or after a failed
                    // attempt.
                    break;
                }
            }
        }
    }

    /**
     * isCamera controls whether the picker shows its own capture entry; the only caller passes
     * false.
     */
    private void checkPermission(boolean isCamera) {
        String perm = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(this, perm)) {
            // Allows one image only, and the chosen path comes back in onActivityResult under
            // REQUEST_CODE_CHOOSE.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(isCamera)
                    .captureStrategy(mCaptureStrategy)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new Glide4Engine())
                    .forResult(REQUEST_CODE_CHOOSE);
        } else {
            // A denial ends in onPermissionsDenied; a grant does not reopen the picker.
            EasyPermissions.requestPermissions(this, "读取相册需要权限", REQUEST_CODE_CHOOSE, perm);
        }
    }

    private void getArea() {
        final Retrofit retrofit = new Retrofit.Builder().
                baseUrl(ServerUrl.of("https://m.backend.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.TabTopicLocation service = retrofit.create(RetrofitUtils.TabTopicLocation.class);
        // The argument "0" is passed as is to the location endpoint.
        Call<JSONObject> call = service.setLocation("0");
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // Only a response with code 200 is parsed; other codes are ignored without
                        // a message.
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                if (!response.body().getJSONObject("data").isNull("groupAreas")) {
                                    JSONObject objCity = response.body().getJSONObject("data").getJSONObject("groupAreas");
                                    // Every key of groupAreas holds its own area list, and all of
                                    // them are appended to listCach without clearing it first.
                                    Iterator iterator = objCity.keys();
                                    while (iterator.hasNext())  {
                                        String key = (String) iterator.next();
                                        List<OpenArea> list = JsonParser.parserOpenAreaList(objCity.getString(key));
                                        listCach.addAll(list);
                                    }
                                }
                                // Non-local areas are parsed independently of groupAreas, so
                                // either list can be filled without the other.
                                if (!response.body().getJSONObject("data").isNull("nonLocalAreas")) {
                                    List<OpenArea> list = JsonParser.parserOpenAreaList(response.body().getJSONObject("data").getString("nonLocalAreas"));
                                    listNotLocal.addAll(list);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty body and a network failure show the same busy message.
                    Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void uoLoadImg(final String picPath) {
        // A null path returns without showing anything.
        if (picPath == null) {
            return;
        }
        RetrofitUtils.UpLoadCallback<JSONObject> callback = new RetrofitUtils.UpLoadCallback<JSONObject>() {
            @Override
            public void onSuccess(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        // The dialog is closed before parsing, so a JSON error also leaves it
                        // closed.
                        processLoading.dismiss();
                        // Success needs code 200 and a non-empty data array; otherwise the
                        // server's own message is shown.
                        if (200 == response.body().getInt("code") && response.body().getJSONArray("data").length() > 0) {
                            // The area lists are requested only while the cache is still empty,
                            // after the first successful recognition.
                            if (listCach.isEmpty()) {
                                getArea();
                            }
                            // Only the first data element is used; without vehicleLicenseInfo the
                            // form stays as it was, but submission is still enabled.
                            if (!response.body().getJSONArray("data").getJSONObject(0).isNull("vehicleLicenseInfo")) {
                                mJSONArray = response.body().getJSONArray("data").getJSONObject(0).getJSONArray("vehicleLicenseInfo");
                                setViews(mJSONArray);
                            }
                            // The submit button becomes usable only after a successful recognition
                            // response.
                            btnSubmit.setBackgroundResource(R.drawable.bg_green_ins);
                            btnSubmit.setEnabled(true);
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
            public void onLoading(final long total, final long current) {
                // Posted to the UI thread because it updates the dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Callbacks with nothing sent yet are skipped.
                        if (current != 0) {
                            // Example: 512 of 2048 bytes gives 25, shown as "上传进度25%". At 100 the
                            // title switches back to the recognition text while waiting for the
                            // response.
                            int progress = (int) ((current / (float) total) * 100);
                            processLoading.show();
                            processLoading.setTitle(progress == 100 ? "正在识别..." : "上传进度" + progress + "%");
                        }
                        L.e("picTotal", FileUtils.covertStorage(total) + "");
                    }
                });
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A network failure during upload also closes the dialog and leaves the submit
                // button as it was.
                processLoading.dismiss();
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        final Retrofit retrofit = new Retrofit.Builder().
                baseUrl(ServerUrl.of("https://m.backend.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.scanInfo service = retrofit.create(RetrofitUtils.scanInfo.class);

        Map map = new HashMap<>();
        File file = new File(picPath);
        //封装为带上传进度回调的requestBody
        String filename = file.getName();
        // The body streams the file as is; the content type is fixed for every upload.
        final RequestBody baseRequestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
        // Retrofit's part map puts the key inside name="…". The embedded quotes therefore produce
        // name="driverImg"; filename="<name>" in the part header. FileRequestBody wraps the body
        // so that the callback receives upload progress.
        map.put("driverImg\"; filename=\"" + filename, new RetrofitUtils.FileRequestBody<>(baseRequestBody, callback));
        // The area id comes from the global insuranceOpenArea, not from mArea.
        final Call<JSONObject> call = service.getScanInfo("1", Constants.insuranceOpenArea.getId()+"", true, map);
        call.clone();
        call.enqueue(callback);
    }

    private void setViews(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Keys without a case are ignored; "code" fills the brand and model field.
                switch (jsonArray.getJSONObject(i).getString("key")) {
                    case "licensePlateNo"://车牌号
                        et1.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                        break;
                    case "owner"://车主姓名
                        et2.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                        break;
                    case "vinNo"://车辆识别代码
                        et3.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                        break;
                    case "engineNo"://发动机号
                        et4.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                        break;
                    case "enrollDate"://注册日期
                        et5.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                        break;
                    case "code"://品牌型号
                        et6.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                        break;
                }
            } catch (JSONException e) {
                // A failure on one element skips only that element, and the loop continues.
                e.printStackTrace();
            }
        }
    }


    private void setPhotoResult(final String path) {
        // The previous preview is removed before the new path is checked.
        layoutPic.removeAllViews();
        if (!"".equals(path)) {
            File file = new File(path);
            long pictureSize = file.length();
            // The limit is 10 × 1024 × 1024 = 10485760 bytes. A larger file only shows a message,
            // leaving the preview empty and nothing uploaded.
            if (pictureSize > 10 * 1024 * 1024) {
                Toast.makeText(getApplicationContext(), "选择文件大于10M,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                imgSample.setVisibility(View.GONE);
                ivCamera.setVisibility(View.VISIBLE);
                layoutPic.setVisibility(View.VISIBLE);
                imgDriving = new MyImageView(this);
                imgDriving.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The preview is shown first, then the same path is uploaded for recognition.
                Glide.with(this).load(path).into(imgDriving);
                imgDriving.setVisibility(View.VISIBLE);
                layoutPic.addView(imgDriving);
                uoLoadImg(path);
            }
        } else {
            // An empty path restores the sample image and reports that the image could not be
            // obtained.
            layoutPic.setVisibility(View.GONE);
            imgSample.setVisibility(View.VISIBLE);
            ivCamera.setVisibility(View.GONE);
            imgDriving.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "获取失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes the chooser overlay and consumes the event; otherwise it finishes,
            // and the event still goes to the superclass.
            if (rlayoutUpload.getVisibility() == View.VISIBLE) {
                rlayoutUpload.setVisibility(View.GONE);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call for session analytics.
        MobclickAgent.onResume(this);
        // Camera permission is requested directly once, on the first resume where it is not
        // granted, using request code 1.
        if (!cameraPermissionAsked && ContextCompat.checkSelfPermission(UploadImageActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Set before the request so the next resume, which follows the permission dialog, does
            // not ask again.
            cameraPermissionAsked = true;
            ActivityCompat.requestPermissions(UploadImageActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Returning from the system settings screen opened by AppSettingsDialog shows a
        // confirmation without checking the permission again.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(this, "权限设置成功！", Toast.LENGTH_SHORT).show();
        } else {
            if (resultCode == RESULT_OK) {
                // The request code is checked first, so Matisse parses the result data only for
                // picker results, and an empty selection is ignored.
                if (requestCode == REQUEST_CODE_CHOOSE && Matisse.obtainPathResult(data).size() > 0) {
                    setPhotoResult(Matisse.obtainPathResult(data).get(0));
                } else if (requestCode == TAKE_PHOTO) {
                    // The camera result uses the path saved in startCamera, not the intent data.
                    setPhotoResult(imagePath);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing is resumed after a grant; the user must tap the camera or gallery entry again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //同意了某些权限可能不是全部
    }

    /**
     * Only a permanent denial ("don't ask again") opens the settings dialog, and the return from
     * settings arrives in onActivityResult under DEFAULT_SETTINGS_REQ_CODE.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //用户否定了某些权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //判断否勾选了不再询问
            new AppSettingsDialog.Builder(this)
                    .setRationale("您是否允许当前应用使用相机和相册？")
                    .setTitle("申请权限")
                    .build().show();//不再询问的情况下跳转到系统的设置界面手动打开
        }
    }
}
