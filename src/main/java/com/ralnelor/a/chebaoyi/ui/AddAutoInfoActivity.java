/*
 * Collects a vehicle's engine number, VIN and, when the area asks for them, model code and
 * registration date, then sends them as JSON to add a new vehicle or edit an existing one.
 * onCreate reads the plate number, owner, identity, area and an optional existing Auto from the
 * intent. It then calls findViews to bind views and build the date dialog, setListener to wire the
 * watchers and save button, and setView to prefill the inputs. On save, checkInfo validates the
 * input and writes it into userAuto; only when it returns true does isAutoInfoEffect call editAuto
 * (non-zero autoId) or addAuto. A successful response either finishes this screen, setting
 * Constants.isFromBuy, or returns to MyAutoActivity.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Area;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.AutoType;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddAutoInfoActivity extends BaseInputActivity {
    private String userName;
    /**
     * Identity passed in through the "indentfy" extra; when non-empty, checkInfo uses it instead
     * of the identity input and findViews hides the identity row.
     */
    private String Identify;
    private String plateNumber;
    /**
     * Its supplement info decides whether the model and date rows are shown, and its id, name and
     * short code fill the vehicle's area when the vehicle has none.
     */
    private OpenArea openArea;
    /**
     * Either the vehicle passed in under "auto" or a new Auto made by checkInfo; checkInfo writes
     * the validated input into it and the request methods serialize it as the body.
     */
    private Auto userAuto;
    private EditText etIdentify, etEngineNo, etAutoVin, etAutoModel, etData;
    private Button btnSave;
    private DatePickerDialog dialog;
    /**
     * Today's date from Calendar, used only as the dialog's initial selection; monthOfYear is
     * zero-based as Calendar returns it.
     */
    private int year;
    private int monthOfYear;
    private int DayOfMonth;
    private RelativeLayout rlayoutModel;
    private RelativeLayout rlayoutData;
    /**
     * Used both to parse the entered registration date and to cut the current time down to a whole
     * day in checkInfo.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    protected ProcessLoading processLoading;
    private boolean isFromBuy = false;
    /**
     * Zero means a new vehicle; any other value changes the title and makes saving call editAuto
     * with this id.
     */
    private long autoId = 0;
    /* 用已有车辆信息填充输入框 */
    private void setView() {
        // Runs only when a vehicle came in through the intent; a missing model code or
        // registration date is shown as empty text.
        if (userAuto != null) {
            etIdentify.setText(userAuto.getIdentity());
            etEngineNo.setText(userAuto.getEngineNo());
            etAutoVin.setText(userAuto.getVinNo());
            etAutoModel.setText(userAuto.getAutoType() != null && userAuto.getAutoType().getCode() != null ? userAuto.getAutoType().getCode() : "");
            etData.setText(userAuto.getEnrollDate() != null ? userAuto.getEnrollDate() : "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addautoinfo);
        final Intent intent = getIntent();
        plateNumber = intent.getStringExtra("plateNumber");
        userName = intent.getStringExtra("userName");
        Identify = intent.getStringExtra("indentfy");
        openArea = (OpenArea) intent.getSerializableExtra("openArea");
        if (intent.hasExtra("auto")) {
            userAuto = (Auto) intent.getSerializableExtra("auto");
        }
        // True when opened from the purchase flow, which makes a successful save finish this
        // screen instead of opening MyAutoActivity.
        isFromBuy = getIntent().getBooleanExtra("isfromBuy", false);
        autoId = intent.getLongExtra("autoId", 0);
        // findViews must come first: it creates the dialog that setDatePickerDividerColor changes
        // and the views that setListener and setView use.
        findViews();
        // The divider recoloring by reflection is applied only below API level 24.
        if (Build.VERSION.SDK_INT < 24){
            setDatePickerDividerColor(dialog);
        }
        setListener();
        setView();
    }

    private void findViews() {
        View titleView = findViewById(R.id.include_addautoinfo_title);
        TextView title = (TextView) titleView.findViewById(R.id.tv_titlecommon);
        title.setText("添加车辆");
        ImageView ivSobot = (ImageView) titleView.findViewById(R.id.img_titlecommon_sobot);
        ivSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(AddAutoInfoActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        if (0 != autoId) {
            title.setText("修改车辆");
        }
        ImageView back = (ImageView) titleView.findViewById(R.id.img_titlecommon_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        processLoading = new ProcessLoading(AddAutoInfoActivity.this, "车辆信息...");
        btnSave = (Button) findViewById(R.id.btn_addautoinfo_next);
        etIdentify = (EditText) findViewById(R.id.et_addautoinfo_identify);
        etEngineNo = (EditText) findViewById(R.id.et_addautoinfo_engineno);
        etAutoVin = (EditText) findViewById(R.id.et_addautoinfo_vin);
        etAutoModel = (EditText) findViewById(R.id.et_addautoinfo_model);
        etData = (EditText) findViewById(R.id.et_addautoinfo_data);
        LinearLayout llIdentify = (LinearLayout) findViewById(R.id.ll_indentfy);
        // An identity supplied through the intent makes the identity input unnecessary, so its row
        // is hidden.
        if (!Identify.isEmpty()) {
           llIdentify.setVisibility(View.GONE);
        }
        rlayoutModel = (RelativeLayout) findViewById(R.id.rlayout_addautoinfo_model);
        rlayoutData = (RelativeLayout) findViewById(R.id.rlayout_addautoinfo_data);
        // Each supplement entry whose field path names the model code or registration date makes
        // that row visible; other rows keep their layout visibility. checkInfo and
        // checkContinueBtn both branch on these visibilities, so they decide which fields are
        // required.
        if (openArea.getSupplementInfo() != null) {
            for (int i = 0; i < openArea.getSupplementInfo().size(); i++) {
                if ("auto.autoType.code".equals(openArea.getSupplementInfo().get(i).getFieldPath())) {
                    rlayoutModel.setVisibility(View.VISIBLE);

                }
                if ("auto.enrollDate".equals(openArea.getSupplementInfo().get(i).getFieldPath())) {
                    rlayoutData.setVisibility(View.VISIBLE);
                }
            }
        }
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        DayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The dialog is built once and reused on each tap of the date field.
        this.dialog = new DatePickerDialog(this, R.style.DatePicker_Dialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // Month is zero-based, so one is added, and month and day are zero-padded to match
                // the yyyy-MM-dd format; for example month index 2 and day 5 give "-03-05".
                etData.setText(year + "-" + ((monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth));
            }
        }, year, monthOfYear, DayOfMonth);
    }
    // 通过反射修改日期选择器分割线颜色
    private void setDatePickerDividerColor(DatePickerDialog datePicker) {

        // Assumes the picker's first child is a LinearLayout whose own first child holds the
        // spinners, and that every spinner is a NumberPicker; the casts throw if the layout
        // differs.
        LinearLayout llFirst = (LinearLayout) datePicker.getDatePicker().getChildAt(0);

        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);


        for(int i = 0; i < mSpinners .getChildCount(); i++){
            NumberPicker picker = (NumberPicker)mSpinners.getChildAt(i);

            // Searches NumberPicker's declared fields for the private divider drawable and
            // replaces it with a ColorDrawable; the loop stops at the first match and errors are
            // only printed.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(Color.parseColor("#02d698")));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Shared by the identity, engine, VIN and model inputs so that every edit re-evaluates the
     * save button's look.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            checkContinueBtn();
        }
    };

    private void setListener() {
        // 点击选择车辆注册日期
        etData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                // The platform title divider is looked up by name only after show(), since the
                // dialog's views exist from then on; it is recolored only if the lookup finds a
                // view.
                int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                View divider = dialog.findViewById(dividerId);
                if (divider != null) {
                    divider.setBackgroundColor(Color.parseColor("#02d698"));
                }
            }
        });
        etIdentify.addTextChangedListener(textWatcher);
        etEngineNo.addTextChangedListener(textWatcher);
        etAutoVin.addTextChangedListener(textWatcher);
        etAutoModel.addTextChangedListener(textWatcher);
        // The date field gets its own watcher, with the same effect, so a date picked in the
        // dialog also updates the button.
        etData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkContinueBtn();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving does not depend on the button's color; checkInfo alone decides whether a
                // request is sent.
                if (checkInfo()) {
                    isAutoInfoEffect();
                }

            }
        });
    }

    /**
     * Checks every field rather than stopping at the first error, so several toasts can appear at
     * once. Valid values are written into userAuto as they pass, and area, plate number and owner
     * are set even when the result is false.
     */
    private boolean checkInfo() {
        if (userAuto == null) {
            userAuto = new Auto();
        }
        if (Identify != null && !"".equals(Identify)) {
            userAuto.setIdentity(Identify);
        } else {
            userAuto.setIdentity(etIdentify.getText().toString());
        }
        boolean valid = true;
        if ("".equals(etEngineNo.getText().toString())) {
            Toast.makeText(getApplicationContext(), "发动机号不能为空", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (etEngineNo.getText().toString().contains("*") || CheckoutUtils.validateEngineNo(etEngineNo.getText().toString())) {
            userAuto.setEngineNo(etEngineNo.getText().toString());
        } else {
            Toast.makeText(this.getApplicationContext(), "发动机号不正确", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if ("".equals(etAutoVin.getText().toString())) {
            Toast.makeText(getApplicationContext(), "车辆识别码不能为空", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (etAutoVin.getText().toString().contains("*") || CheckoutUtils.validateVinNo(etAutoVin.getText().toString())) {
            userAuto.setVinNo(etAutoVin.getText().toString());
        } else {
            Toast.makeText(this.getApplicationContext(), "车辆识别码不正确", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        // The model is required only when its row is visible; it is stored upper-cased, so "abc1"
        // becomes "ABC1", reusing the vehicle's AutoType when one exists.
        if (rlayoutModel.getVisibility() == View.VISIBLE) {
            if ("".equals(etAutoModel.getText().toString())) {
                Toast.makeText(getApplicationContext(), "车辆型号不能为空", Toast.LENGTH_SHORT).show();
                valid = false;
            } else {
                if (userAuto.getAutoType() == null) {
                    AutoType autoType = new AutoType();
                    autoType.setCode(etAutoModel.getText().toString().toUpperCase());
                    userAuto.setAutoType(autoType);
                } else {
                    userAuto.getAutoType().setCode(etAutoModel.getText().toString().toUpperCase());
                }

            }
        }
        // A date that fails to parse leaves inputDate null, which skips the future-date check and
        // falls through to storing the raw text.
        if (rlayoutData.getVisibility() == View.VISIBLE) {
            Date inputDate = null;
            Date date = null;
            try {
                inputDate = format.parse(etData.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                // Formatting and then reparsing today gives midnight of the current day, so a date
                // equal to today passes and the next day is rejected.
                date = format.parse(format.format(Calendar.getInstance().getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if ("".equals(etData.getText().toString())) {
                Toast.makeText(getApplicationContext(), "车辆注册日期不能为空", Toast.LENGTH_SHORT).show();
                valid = false;
            }else if(inputDate != null && date != null && inputDate.getTime() > date.getTime() ){
                Toast.makeText(getApplicationContext(), "车辆注册日期不能大于当前日期", Toast.LENGTH_SHORT).show();
                valid = false;
            } else {
                userAuto.setEnrollDate(etData.getText().toString());
            }
        }
        // An existing area is kept, so edits do not overwrite it with the opened area.
        if (userAuto.getArea() == null) {
            userAuto.setArea(new Area().setArea(openArea.getId(), openArea.getName(), openArea.getShortCode()));
        }
        userAuto.setLicensePlateNo(plateNumber);
        userAuto.setOwner(userName);

        return valid;
    }

    /**
     * The id decides the server operation: the given autoId for an edit, null for a new vehicle.
     */
    private void isAutoInfoEffect() {
        if (0 != autoId) {
            userAuto.setId(autoId);
            editAuto();
        } else {
            userAuto.setId(null);
            addAuto();
        }
    }




    /**
     * Builds a new Retrofit client for each call and sends userAuto, converted by Gson into a
     * JSONObject, to the edit service.
     */
    private void editAuto() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.carinsure.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(userAuto));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<JSONObject> call = retrofit.create(RetrofitUtils.editAuto.class).edit(jsonObject);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Success is judged by the "code" field in the JSON body rather than the HTTP
                // status; any other code shows the server's "message", and an empty body or a
                // network failure shows a generic toast.
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            if (isFromBuy) {
                                Constants.isFromBuy = true;
                                finish();
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), MyAutoActivity.class);
                                // CLEAR_TOP brings back an existing MyAutoActivity and removes the
                                // activities above it from the task, this one included.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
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
     * Unlike setView, only non-empty values are copied into the inputs, so fields without a stored
     * value keep whatever text they already hold.
     */
    private void setAutoInfoView() {
        try {
            if (userAuto.getIdentity() != null && !"".equals(userAuto.getIdentity())) {
                etIdentify.setText(userAuto.getIdentity());
            }
            if (userAuto.getEngineNo() != null && !"".equals(userAuto.getEngineNo())) {
                etEngineNo.setText(userAuto.getEngineNo());
            }
            if (userAuto.getVinNo() != null && !"".equals(userAuto.getVinNo())) {
                etAutoVin.setText(userAuto.getVinNo());
            }
            if (userAuto.getEnrollDate() != null && !"".equals(userAuto.getEnrollDate())) {
                etData.setText(userAuto.getEnrollDate());
            }
            if (userAuto.getAutoType() != null && userAuto.getAutoType().getCode() != null && !"".equals(userAuto.getAutoType().getCode())) {
                etAutoModel.setText(userAuto.getAutoType().getCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only changes the button's background: grey when the engine number or VIN is empty, green
     * when both are filled and every visible optional row also has text. Combinations that match
     * no branch, such as visible model and date rows with the model filled and the date empty,
     * leave the current background as it is.
     */
    private void checkContinueBtn() {
        if ("".equals(etEngineNo.getText().toString()) || "".equals(etAutoVin.getText().toString())) {
            btnSave.setBackgroundResource(R.drawable.btn_grey_shape);
        } else if (rlayoutModel.getVisibility() == View.VISIBLE && !"".equals(etAutoModel.getText().toString())) {
            if (rlayoutData.getVisibility() == View.VISIBLE && !"".equals(etData.getText().toString())) {
                btnSave.setBackgroundResource(R.drawable.btn_green_shape);
            } else if (rlayoutData.getVisibility() == View.GONE) {
                btnSave.setBackgroundResource(R.drawable.btn_green_shape);
            }
        } else if (rlayoutModel.getVisibility() == View.GONE) {
            if (rlayoutData.getVisibility() == View.VISIBLE && !"".equals(etData.getText().toString())) {
                btnSave.setBackgroundResource(R.drawable.btn_green_shape);
            } else if (rlayoutData.getVisibility() == View.GONE) {
                btnSave.setBackgroundResource(R.drawable.btn_green_shape);
            }
        } else if (rlayoutModel.getVisibility() == View.VISIBLE && "".equals(etAutoModel.getText().toString())) {
            if (rlayoutData.getVisibility() == View.VISIBLE && !"".equals(etData.getText().toString())) {
                btnSave.setBackgroundResource(R.drawable.btn_grey_shape);
            } else if (rlayoutData.getVisibility() == View.GONE) {
                btnSave.setBackgroundResource(R.drawable.btn_grey_shape);
            }
        }
    }

    /**
     * Same flow as editAuto, except it posts to the add service; userAuto has a null id here, set
     * by isAutoInfoEffect.
     */
    private void addAuto() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://www.carinsure.example:443/v1.9/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(userAuto));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JSONObject> call = retrofit.create(RetrofitUtils.addAuto.class).doOrder(jsonObject);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            if (isFromBuy) {
                                Constants.isFromBuy = true;
                                finish();
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), MyAutoActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getString("message"), Toast.LENGTH_SHORT).show();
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
     * These lifecycle overrides only delegate to the superclass and hold no state of their own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
