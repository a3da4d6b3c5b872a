/*
 * Renders a form inside a dialog from a JSON array of field descriptors, where each descriptor has
 * a fieldType, fieldLabel and fieldPath and may also have originalValue, options, validationType
 * and meta. setViews builds one row per descriptor into ll_info and writes each field's value into
 * the shared Constants.quoteObj at its dotted fieldPath through JsonParser, both when the row is
 * built and on every edit or pick. The submit button runs checkInfo over the same array against
 * quoteObj, and only when that passes does it forward the click to the registered OnDialogClick.
 * Confirming a vehicle class code calls getCarModelList, which fetches model options over Retrofit
 * and then either adds or refreshes an autoModel selection descriptor in mJSONArray, or hides that
 * row. Many of these actions clear ll_info and rerun setViews, so mJSONArray and quoteObj are the
 * state that every rebuild reads.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.OptionsBean;
import com.ralnelor.a.chebaoyi.ui.UploadImageActivity;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;
import com.ralnelor.a.chebaoyi.util.AllCapTransformationMethod;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Row views are rebuilt many times while the dialog is open, so the fields below hold state that
 * must survive those rebuilds: the descriptor array, tomorrow's date parts and the model and seat
 * flags.
 */
public class AutoInfoDialog extends Dialog {
    private LinearLayout ll_info;
    /**
     * Descriptor array from the constructor. getCarModelList may append an autoModel entry to it
     * and overwrite that entry's options, so its contents change while the dialog is open.
     */
    private JSONArray mJSONArray;
    private Button mButton;
    private Context context;
    private TextView tvTakePhoto;
    private DatePickerDialog datePickerDialog;
    /**
     * Parses the zero-padded yyyy-MM-dd strings that the date rows build when they set the
     * picker's min or max date.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Tomorrow's date, recomputed at the start of every setViews call. monthOfYear is zero-based
     * like Calendar.MONTH, so it needs +1 before it is formatted.
     */
    private int year, monthOfYear, DayOfMonth;
    private TextView tvTitle;
    /**
     * Set true when a model lookup is confirmed, when the lookup finds no models, or when a stored
     * or original autoModel value matches one of the options.
     */
    private Boolean isCarModel = false;
    private ProcessLoading processLoading;
    /**
     * Seat count taken from the last picked option whose meta carries vehicleOptionInfo seats.
     * Once it is non-null, it fills every integer row on each rebuild.
     */
    private String seats = null;
    //是否显示车型选择项
    private Boolean isShowCarModel = true;

    /**
     * Delegates to the two-argument constructor for theme and context, then keeps the descriptor
     * array. Rows are built from it only in onCreate, so the array must be given here before the
     * dialog is shown.
     */
    public AutoInfoDialog(Context context, JSONArray jsonArray) {
        this(context, R.style.event_dialog);
        this.mJSONArray = jsonArray;
        this.context = context;

    }

    /**
     * The listener receives submit clicks only after checkInfo passes. With no listener set, the
     * submit button does nothing, not even validation.
     */
    public void setOnDialogClick(OnDialogClick onDialogClick) {
        OnDialogClick = onDialogClick;
    }

    public interface OnDialogClick {
        public void onClick(View view);

    }

    /**
     * tvTitle is assigned only in onCreate, so call this after the dialog has been shown; onCreate
     * itself sets the default title first.
     */
    public void setTitleInfo(String title) {
        tvTitle.setText(title);
    }

    private OnDialogClick OnDialogClick;

    /**
     * Applies the event_dialog theme and keeps the context that is later used to inflate rows,
     * show toasts and start activities.
     */
    public AutoInfoDialog(Context context, int dialog) {
        super(context, R.style.event_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_autoformat);
        // The loading dialog is created once here, shown during a model lookup and dismissed when
        // the request answers or fails.
        processLoading = new ProcessLoading(context,"加载中..");
        View titleView=findViewById(R.id.include_title);
        tvTitle=titleView.findViewById(R.id.tv_titlecommon);
        tvTitle.setText("补充信息");
        ImageView img_back = titleView.findViewById(R.id.img_titlecommon_back);
        // The back arrow is hidden, so its dismiss listener can only fire if the view is made
        // visible again.
        img_back.setVisibility(View.GONE);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View argo) {
                dismiss();
            }
        });
        ll_info = findViewById(R.id.ll_info);
        mButton = findViewById(R.id.btn_submit);
        tvTakePhoto=findViewById(R.id.tv_autoelements_takePhotos);
        setViews(mJSONArray);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View argo) {
                // checkInfo runs only when a listener is set. A failed check shows its own toast
                // and leaves the dialog open for editing.
                if (OnDialogClick != null)
                    if (checkInfo(mJSONArray))
                        OnDialogClick.onClick(argo);

            }
        });

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View argo) {
                Intent intent=new Intent();
                // An empty Constants.UserPhone is treated as "not logged in": the login screen
                // opens with prePage set to "uploadimg". Otherwise the upload screen opens
                // directly.
                if ("".equals(Constants.UserPhone)){
                    intent.setClass(context, LoginActivity.class);
                    intent.putExtra("prePage","uploadimg");
                }else {
                    intent.setClass(context, UploadImageActivity.class);
                }
                context.startActivity(intent);
            }
        });

        // With cancelable off, the back key and outside touches do not close the dialog, so it
        // closes only through code such as dismiss.
        this.setCancelable(false);
    }


    /**
     * Walks the descriptors in order, skips hidden ones, and reads each fieldPath from quoteObj.
     * The first empty value shows a toast naming its label and stops the walk. For example, an
     * empty owner field yields false. The only empty field that still yields true is one whose
     * path contains autoModel and whose options are null or an empty array. A JSONException on one
     * entry is logged and the walk moves on to the next.
     */
    private boolean checkInfo(JSONArray jsonArray) {

        boolean flag = true;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Hidden fields are skipped because setViews has already copied their
                // originalValue into quoteObj.
                if (!jsonArray.getJSONObject(i).getString("fieldType").equals("hidden"))
                    if (TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(jsonArray.getJSONObject(i).getString("fieldPath"), Constants.quoteObj))) {
                        // An autoModel field with no options to choose from cannot be filled, so
                        // it is allowed through empty.
                        if (jsonArray.getJSONObject(i).getString("fieldPath").contains("autoModel") && (jsonArray.getJSONObject(i).isNull("options") || jsonArray.getJSONObject(i).getJSONArray("options").length() == 0)) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        // The toast shows in both branches, so an autoModel field with no options
                        // still shows the message even though the result is true.
                        Toast.makeText(context, jsonArray.getJSONObject(i).getString("fieldLabel") + "不能为空", Toast.LENGTH_SHORT).show();
                        // Only the first empty field is reported; later fields are not checked in
                        // this pass.
                        break;
                    }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Builds a request from the auto licensePlateNo, owner, engineNo and vinNo in quoteObj, plus
     * supplementInfo.enrollDate and the typed class code. It posts this together with the open
     * area id, then reshapes the form from the reply. The loading dialog stays up until the
     * request answers or fails.
     */
    private void getCarModelList(String vehicleClassCode) {
        processLoading.show();
        RetrofitUtils.GetCarModelList getCarModelList = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://service.example/app/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build()
                .create(RetrofitUtils.GetCarModelList.class);
        // If any key is missing, getString throws and the catch logs it, so the request goes out
        // with only the keys put so far. For example, a missing engineNo sends just licensePlateNo
        // and owner, with no autoType.
        JSONObject json = new JSONObject();
        try {
            json.put("licensePlateNo", Constants.quoteObj.getJSONObject("auto").getString("licensePlateNo"));
            json.put("owner", Constants.quoteObj.getJSONObject("auto").getString("owner"));
            json.put("engineNo", Constants.quoteObj.getJSONObject("auto").getString("engineNo"));
            json.put("vinNo", Constants.quoteObj.getJSONObject("auto").getString("vinNo"));
            json.put("enrollDate", Constants.quoteObj.getJSONObject("additionalParameters").getJSONObject("supplementInfo").getString("enrollDate"));
            JSONObject vehicleClass = new JSONObject();
            vehicleClass.put("code", vehicleClassCode);
            json.put("autoType", vehicleClass);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The second argument is the id of Constants.insuranceOpenArea, converted to a string.
        retrofit2.Call<JSONObject> call1 = getCarModelList.getlist(
                json.toString(), String.valueOf(Constants.insuranceOpenArea.getId())
        );
        call1.clone();
        // Retrofit on Android delivers these callbacks on the main thread by default, which is why
        // they can change views and show dialogs directly.
        call1.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call,  Response<JSONObject> response) {
                // A null body leaves the form unchanged; only the loading dialog is dismissed.
                if (response.body() != null) {
                    try {
                        // Success needs code 200, a non-null data field, and data that parses as a
                        // JSONArray. Data that is an object or a plain string falls into the else
                        // branch instead.
                        if (response.body().getInt("code") == 200 && !response.body().isNull("data") && new JSONTokener(response.body().get("data").toString()).nextValue() instanceof JSONArray) {
                            isShowCarModel = true;
                            // Template for the model picker. It is a single-selection row whose
                            // picks are written to supplementInfo.autoModel, and its key is what
                            // setViews checks when hiding the row.
                            JSONObject carModelJsonObject = new JSONObject();
                            carModelJsonObject.put("fieldType", "single-selection");
                            carModelJsonObject.put("fieldLabel", "车型列表");
                            carModelJsonObject.put("fieldPath", "additionalParameters.supplementInfo.autoModel");
                            carModelJsonObject.put("key", "autoModel");
                            // An autoModel descriptor is appended only when the array has none yet,
                            // so repeated confirms reuse the existing entry and refresh its options.
                            boolean hasCarModel = false;
                            for (int k = 0; k < mJSONArray.length(); k++) {
                                if (mJSONArray.getJSONObject(k).getString("fieldPath").contains("autoModel")) {
                                    hasCarModel = true;
                                }
                            }
                            if (!hasCarModel) {
                                mJSONArray.put(carModelJsonObject);
                            }
                            // Every descriptor whose path contains autoModel gets the fresh
                            // options, and the rows are rebuilt once for each such match.
                            for (int i = 0; i < mJSONArray.length(); i++) {
                                if (mJSONArray.getJSONObject(i).getString("fieldPath").contains("autoModel")) {
                                    // Clears the previously picked model label so no stale text
                                    // remains after the options change.
                                    JsonParser.setJsonObj("auto.shortText", null, Constants.quoteObj);
                                    mJSONArray.getJSONObject(i).put("options", response.body().getJSONArray("data"));
                                    ll_info.removeAllViews();
                                    setViews(mJSONArray);
                                }
                            }
                        } else {
                            // No usable model list: a notice dialog is shown (its left button does
                            // nothing extra), and isShowCarModel is set false so the rebuild skips
                            // the autoModel row.
                            AutoTypeCodeDialog autoTypeCodeDialog = new AutoTypeCodeDialog(context);
                            autoTypeCodeDialog.show();
                            autoTypeCodeDialog.setOnDialogClickLeft(new AutoTypeCodeDialog.OnDialogClickLeft() {
                                @Override
                                public void onClick(View argo) {

                                }
                            });
                            isCarModel = true;
                            isShowCarModel = false;
                            ll_info.removeAllViews();
                            setViews(mJSONArray);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs even after a JSONException, because the catch sits inside the null check,
                // so the loading dialog is always closed on a response.
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network or conversion failure: only a toast is shown, and the form and quoteObj
                // stay as they were.
                Toast.makeText(context, "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        });

    }

    /**
     * For each descriptor, maps fieldType to a row kind and fills the row from quoteObj first,
     * then originalValue, then a hint. It writes the shown value back to quoteObj so that unedited
     * prefilled fields count as filled. Every descriptor adds a container and a 1px divider, even
     * hidden or skipped ones, which add an empty container. Because this method only appends,
     * callers clear ll_info before calling it again.
     */
    private void setViews(JSONArray jsonArray) {
        final Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The base date is tomorrow. On the last day of a month, Calendar rolls it to the 1st and
        // updates the month and year.
        calendar.add(Calendar.DATE, 1);
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        DayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < jsonArray.length(); i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            try {
                int item = 0;
                // Unknown types map to -1 and reach the default branch, which draws only captcha
                // fields.
                switch (jsonArray.getJSONObject(i).getString("fieldType")) {
                    case "hidden":
                        item = 0;
                        break;
                    case "date":
                        item = 1;
                        break;
                    case "text":
                        item = 2;
                        break;
                    case "single-selection":
                        item = 3;
                        break;
                    case "integer":
                        item = 4;
                        break;
                    default:
                        item = -1;
                        break;
                }
                switch (item) {
                    case 0:
                        //隐藏数据
                        JsonParser.setJsonObj(jsonArray.getJSONObject(i).getString("fieldPath"), jsonArray.getJSONObject(i).getString("originalValue"), Constants.quoteObj);
                        break;
                    case 1:
                        //日期选择
                        View view1 = View.inflate(context, R.layout.incloud_ll_date, null);
                        AutoFitTextView tvTitle1 = view1.findViewById(R.id.ll_date_tv);
                        // A full-width space follows the label as spacing; the other row kinds do
                        // the same.
                        tvTitle1.setText(jsonArray.getJSONObject(i).getString("fieldLabel") + "　");
                        EditText tvDate = view1.findViewById(R.id.ll_date_et);
                        String dateFieldPath = jsonArray.getJSONObject(i).getString("fieldPath");
                        String validationType = jsonArray.getJSONObject(i).getString("validationType");

                        // True when quoteObj holds nothing at dateFieldPath; in that case
                        // originalValue, then a hint, is used instead.
                        boolean isPurchaseDate = TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(dateFieldPath, Constants.quoteObj));
                        if (!isPurchaseDate) {
                            tvDate.setText(JsonParser.getJsonObj(dateFieldPath, Constants.quoteObj).toString());
                        } else if (!jsonArray.getJSONObject(i).isNull("originalValue") && !TextUtils.isEmpty(jsonArray.getJSONObject(i).getString("originalValue"))) {
                            tvDate.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                        } else {
                            tvDate.setHint("请选择" + jsonArray.getJSONObject(i).getString("fieldLabel"));
                        }
                        tvDate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View argo) {

                                // The picker opens at tomorrow. The chosen date is zero-padded and
                                // written to the field and to quoteObj; for example, month index 2
                                // and day 5 give year-03-05.
                                datePickerDialog = new DatePickerDialog(context, R.style.DatePicker_Dialog, new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker p0, int year, int month, int dayOfMonth) {
                                        tvDate.setText(year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
                                        JsonParser.setJsonObj(dateFieldPath, tvDate.getText().toString(), Constants.quoteObj);
                                    }
                                }, year, monthOfYear, DayOfMonth);
                                try {
                                    // enroll and transfer dates get a maximum of tomorrow's day
                                    // minus one, which is today; for example, tomorrow's day 16
                                    // builds day 15. effective dates get a minimum of tomorrow.
                                    // enroll is checked first.
                                    if (validationType.contains("enroll") || validationType.contains("transfer")) {
                                        datePickerDialog.getDatePicker().setMaxDate(format.parse(year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (DayOfMonth - 1 < 10 ? "0" + (DayOfMonth - 1) : (DayOfMonth - 1))).getTime());
                                    } else if (validationType.contains("effective")) {
                                        datePickerDialog.getDatePicker().setMinDate(format.parse(year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (DayOfMonth < 10 ? "0" + DayOfMonth : DayOfMonth)).getTime());
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // Divider tinting through reflection is applied only below Android
                                // N.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    setDatePickerDividerColor(datePickerDialog);
                                }
                                datePickerDialog.show();
                            }
                        });
                        // Writes the shown text at build time, so an originalValue prefill passes
                        // checkInfo. An empty field writes an empty string, which fails it.
                        JsonParser.setJsonObj(dateFieldPath, tvDate.getText().toString(), Constants.quoteObj);
                        linearLayout.addView(view1);
                        break;
                    case 2:
                        //文字
                        View view2 = View.inflate(context, R.layout.incloud_ll_text, null);
                        AutoFitTextView tvTitle2 = view2.findViewById(R.id.ll_text_tv);
                        TextView tvConfirm=view2.findViewById(R.id.tv_confirm);
                        TextView tvPhotos=view2.findViewById(R.id.tv_photo);
                        tvTitle2.setText(jsonArray.getJSONObject(i).getString("fieldLabel") + "　");
                        EditText etText = view2.findViewById(R.id.ll_text_et);
                        String textFieldPath = jsonArray.getJSONObject(i).getString("fieldPath");
                        // The confirm link, which starts the model lookup, appears only on paths
                        // containing autoType.code.
                        tvConfirm.setVisibility(textFieldPath.contains("autoType.code")?View.VISIBLE:View.GONE);
                        etText.setBackground(null);
                        // The licence plate field is shown but cannot be edited.
                        etText.setEnabled(!textFieldPath.contains("licensePlateNo") ? true : false);
                        boolean isTextFieldPath = TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(textFieldPath, Constants.quoteObj));

                        if (!isTextFieldPath) {
                            etText.setText(JsonParser.getJsonObj(textFieldPath, Constants.quoteObj).toString());
                        } else if (!jsonArray.getJSONObject(i).isNull("originalValue") && !TextUtils.isEmpty(jsonArray.getJSONObject(i).getString("originalValue"))) {
                            etText.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                        } else {
                            etText.setHint("请输入" + jsonArray.getJSONObject(i).getString("fieldLabel"));
                            // Owner and plate defaults from Constants.userAuto apply only when
                            // both quoteObj and originalValue are empty; the hint set above stays
                            // under them.
                            if (textFieldPath.contains("owner")) {
                                etText.setText(Constants.userAuto.getOwner());
                            }
                            if (textFieldPath.contains("licensePlateNo")) {
                                etText.setText(Constants.userAuto.getLicensePlateNo());
                            }

                        }
                        etText.setTransformationMethod(new AllCapTransformationMethod());
                        etText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence argo, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence argo, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // An empty edit stores an empty string, so a cleared field fails
                                // checkInfo. The raw Editable is stored, not an upper-cased
                                // string.
                                if (editable.length() > 0) {
                                    JsonParser.setJsonObj(textFieldPath, editable, Constants.quoteObj);
                                } else {
                                    JsonParser.setJsonObj(textFieldPath, "", Constants.quoteObj);
                                }

                            }
                        });
                        // Sends the typed class code, upper-cased, to the lookup, and marks
                        // isCarModel before any reply arrives.
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View argo) {
                                getCarModelList(etText.getText().toString().toUpperCase());
                                isCarModel = true;
                            }
                        });

                        // The build-time write upper-cases the shown text; for example, a prefill
                        // of ab12 is stored as AB12.
                        JsonParser.setJsonObj(textFieldPath, etText.getText().toString().toUpperCase(), Constants.quoteObj);
                        linearLayout.addView(view2);
                        break;
                    case 3:
                        //单选择
                        if (!isShowCarModel && jsonArray.getJSONObject(i).getString("key").equals("autoModel")) {
                            break;
                        }
                        // Descriptors with null options draw nothing, but still get an empty
                        // container.
                        if (!jsonArray.getJSONObject(i).isNull("options")) {
                            View view = View.inflate(context, R.layout.incloud_ll_spinner1, null);
                            AutoFitTextView tvTitle3 = view.findViewById(R.id.ll_spinner_tv);
                            AutoFitTextView tvValus = view.findViewById(R.id.tv_values);
                            String fielfLabel = jsonArray.getJSONObject(i).getString("fieldLabel") + "　";
                            tvTitle3.setText(fielfLabel);
                            String singleFieldPath = jsonArray.getJSONObject(i).getString("fieldPath");
                            // Options are parsed from the array's string form into OptionsBean
                            // items, and that list backs both the initial label and the picker.
                            final List<OptionsBean> listobj = JsonParser.parserOptions(jsonArray.getJSONObject(i).getString("options"));
                            boolean isSingleFieldPath = TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(singleFieldPath, Constants.quoteObj));
                            // Every option is compared with the stored value. A match sets the
                            // text, and each non-match sets the hint, which shows only while the
                            // text is empty.
                            if (!isSingleFieldPath) {
                                for (OptionsBean optionsBean : listobj) {
                                    if (optionsBean.getValue().equals(JsonParser.getJsonObj(singleFieldPath, Constants.quoteObj).toString())) {
                                        if (!TextUtils.isEmpty(optionsBean.getShortText())) {
                                            tvValus.setText(optionsBean.getShortText());
                                        } else if (!TextUtils.isEmpty(optionsBean.getText())) {
                                            tvValus.setText(optionsBean.getText());
                                        }
                                        if (jsonArray.getJSONObject(i).getString("key").equals("autoModel")) {
                                            isCarModel = true;
                                        }

                                    } else {
                                        tvValus.setHint("请选择" + fielfLabel);
                                    }
                                }

                            } else if (TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(singleFieldPath, Constants.quoteObj)) && singleFieldPath.contains("identityType")) {
                                tvValus.setHint("请选择" + fielfLabel);
                            } else if (!jsonArray.getJSONObject(i).isNull("originalValue")) {
                                for (OptionsBean optionsBean : listobj) {
                                    if (optionsBean.getValue().equals(jsonArray.getJSONObject(i).getString("originalValue"))) {
                                        if (!TextUtils.isEmpty(optionsBean.getShortText())) {
                                            tvValus.setText(optionsBean.getShortText());
                                        } else if (!TextUtils.isEmpty(optionsBean.getText())) {
                                            tvValus.setText(optionsBean.getText());
                                        } else {
                                            tvValus.setHint("请选择" + fielfLabel);
                                        }
                                        if (jsonArray.getJSONObject(i).getString("key").equals("autoModel")) {
                                            isCarModel = true;
                                        }
                                    }
                                }
                            } else {
                                tvValus.setHint("请选择" + fielfLabel);
                            }
                            // The index is copied into a final variable so the click callback can
                            // read this descriptor's validationType.
                            final int finalI = i;
                            tvValus.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View argo) {
                                    // When a parentIdentityType id is stored, only options whose
                                    // parent equals it are offered. If none match, the full list
                                    // is used.
                                    List<OptionsBean> listbox = new ArrayList<>();
                                    Object obj = JsonParser.getJsonObj("additionalParameters.supplementInfo.parentIdentityType.id", Constants.quoteObj);
                                    if (obj != null) {
                                        for (int j = 0; j < listobj.size(); j++) {
                                            if (!TextUtils.isEmpty(listobj.get(j).getParent()) && listobj.get(j).getParent().equals(JsonParser.getJsonObj("additionalParameters.supplementInfo.parentIdentityType.id", Constants.quoteObj))) {
                                                listbox.add(listobj.get(j));
                                            }
                                        }

                                    } else {
                                        // With no parent type chosen, an identity-type-id field
                                        // refuses to open and asks the user to pick the owner type
                                        // first.
                                        try {
                                            if (jsonArray.getJSONObject(finalI).getString("validationType").equals("identity-type-id")) {
                                                Toast.makeText(getContext(), "请选择所属人类型", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // listbox1 is the same list handed to the picker, so the
                                    // clicked position indexes into it correctly.
                                    List<OptionsBean> listbox1 = listbox.size() > 0 ? listbox : listobj;
                                    FormatAutoInfoDialog formatAutoInfoDialog = new FormatAutoInfoDialog(context, listbox.size() > 0 ? listbox : listobj, fielfLabel);
                                    formatAutoInfoDialog.show();
                                    formatAutoInfoDialog.setOnDialogClick(new FormatAutoInfoDialog.OnDialogClick() {
                                        @Override
                                        public void onClick(View view, int position) {
                                            // Picking a parentIdentityType that differs from the
                                            // one stored saves it, clears auto.identityType.id and
                                            // rebuilds the rows, so the child list is filtered
                                            // again. A first pick, with nothing stored yet, takes
                                            // the normal path.
                                            if (singleFieldPath.contains("parentIdentityType") && JsonParser.getJsonObj("additionalParameters.supplementInfo.parentIdentityType.id", Constants.quoteObj) != null && !listbox1.get(position).getValue().equals(JsonParser.getJsonObj("additionalParameters.supplementInfo.parentIdentityType.id", Constants.quoteObj).toString())) {
                                                JsonParser.setJsonObj(singleFieldPath, listbox1.get(position).getValue(), Constants.quoteObj);
                                                tvValus.setText((listbox1.get(position).getShortText() != null && !listbox1.get(position).getShortText().isEmpty()) ? listbox1.get(position).getShortText() : listbox1.get(position).getText());
                                                JsonParser.setJsonObj("auto.identityType.id", null, Constants.quoteObj);
                                                ll_info.removeAllViews();
                                                setViews(mJSONArray);
                                                return;
                                            }
                                            // The normal path stores the option's value; the label
                                            // shown prefers shortText and falls back to text.
                                            JsonParser.setJsonObj(singleFieldPath, listbox1.get(position).getValue(), Constants.quoteObj);
                                            if (singleFieldPath.contains("autoModel")) {
                                                // A model pick also saves its label into
                                                // auto.shortText, with the same shortText-over-text
                                                // preference.
                                                JsonParser.setJsonObj("auto.shortText", (listbox1.get(position).getShortText() != null && !listbox1.get(position).getShortText().isEmpty()) ? listbox1.get(position).getShortText() : listbox1.get(position).getText(), Constants.quoteObj);
                                            }

                                            tvValus.setText((listbox1.get(position).getShortText() != null && !listbox1.get(position).getShortText().isEmpty()) ? listbox1.get(position).getShortText() : listbox1.get(position).getText());
                                            // An option whose meta carries seats stores that count
                                            // and rebuilds the rows, so integer rows show it.
                                            if (listbox1.get(position).getMeta() != null && listbox1.get(position).getMeta().getVehicleOptionInfo() != null && listbox1.get(position).getMeta().getVehicleOptionInfo().getSeats() != null) {
                                                seats = listbox1.get(position).getMeta().getVehicleOptionInfo().getSeats();
                                                ll_info.removeAllViews();
                                                setViews(mJSONArray);
                                            }

                                        }
                                    });
                                    // Sizes the picker to 80% of the display width; this is set
                                    // after show.
                                    Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                                    WindowManager.LayoutParams attributes = formatAutoInfoDialog.getWindow().getAttributes();
                                    attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
                                    formatAutoInfoDialog.getWindow().setAttributes(attributes);
                                }
                            });
                            linearLayout.addView(view);
                        }
                        break;
                    case 4:
                        //数字
                        View view4 = View.inflate(context, R.layout.incloud_ll_integer, null);
                        AutoFitTextView tvTitle4 = view4.findViewById(R.id.ll_integer_tv);
                        tvTitle4.setText(jsonArray.getJSONObject(i).getString("fieldLabel") + "　");
                        EditText etInteger = view4.findViewById(R.id.ll_integer_et);
                        etInteger.setTransformationMethod(new AllCapTransformationMethod());
                        etInteger.setBackground(null);

                        final String integerFieldPath = jsonArray.getJSONObject(i).getString("fieldPath");
                        // seats takes priority over stored and original values, for every integer
                        // row.
                        if (this.seats != null) {
                            etInteger.setText(this.seats);
                        } else if (!TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(integerFieldPath, Constants.quoteObj))) {
                            etInteger.setText(JsonParser.getJsonObj(integerFieldPath, Constants.quoteObj).toString());
                        } else if (!jsonArray.getJSONObject(i).isNull("originalValue") && !TextUtils.isEmpty(jsonArray.getJSONObject(i).getString("originalValue"))) {
                            etInteger.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                        } else {
                            etInteger.setHint("请输入" + jsonArray.getJSONObject(i).getString("fieldLabel"));
                        }

                        etInteger.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence argo, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence argo, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Same rule as text rows: an empty edit stores an empty string,
                                // and otherwise the raw Editable is stored.
                                if (editable.length() > 0) {
                                    JsonParser.setJsonObj(integerFieldPath, editable, Constants.quoteObj);
                                } else {
                                    JsonParser.setJsonObj(integerFieldPath, "", Constants.quoteObj);
                                }

                            }
                        });
                        // Build-time write of the shown value; upper-casing leaves plain digits
                        // unchanged.
                        JsonParser.setJsonObj(integerFieldPath, etInteger.getText().toString().toUpperCase(), Constants.quoteObj);
                        linearLayout.addView(view4);
                        break;
                    default:
                        //验证码
                        if (!jsonArray.getJSONObject(i).isNull("validationType") && jsonArray.getJSONObject(i).getString("validationType").equals("captcha")) {
                            View view5 = View.inflate(context, R.layout.incloud_ll_captcha, null);
                            AutoFitTextView tvTitle5 = view5.findViewById(R.id.ll_date_tv);
                            tvTitle5.setText(jsonArray.getJSONObject(i).getString("fieldLabel") + "　");
                            ImageView ivCaptcha = view5.findViewById(R.id.iv_base64);
                            if (!jsonArray.getJSONObject(i).isNull("meta") && !jsonArray.getJSONObject(i).getJSONObject("meta").isNull("imageData")) {
                                ivCaptcha.setVisibility(View.VISIBLE);
                                // meta.imageData is turned into a bitmap by
                                // ImageUtils.stringtoBitmap, and the image view is hidden when
                                // that data is absent.
                                ivCaptcha.setImageBitmap(ImageUtils.stringtoBitmap(jsonArray.getJSONObject(i).getJSONObject("meta").getString("imageData")));
                            } else {
                                ivCaptcha.setVisibility(View.GONE);
                            }
                            final String binaryFieldPath = jsonArray.getJSONObject(i).getString("fieldPath");
                            EditText etCaptcha = view5.findViewById(R.id.ll_date_et);
                            etCaptcha.setBackground(null);
                            if (!TextUtils.isEmpty((CharSequence) JsonParser.getJsonObj(binaryFieldPath, Constants.quoteObj))) {
                                etCaptcha.setText(JsonParser.getJsonObj(binaryFieldPath, Constants.quoteObj).toString());
                            } else if (jsonArray.getJSONObject(i).isNull("originalValue")) {
                                etCaptcha.setHint("请输入" + jsonArray.getJSONObject(i).getString("fieldLabel"));
                            } else {
                                etCaptcha.setText(jsonArray.getJSONObject(i).getString("originalValue"));
                                etCaptcha.setHint("请输入" + jsonArray.getJSONObject(i).getString("fieldLabel"));
                            }
                            etCaptcha.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence argo, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence argo, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {
                                    if (editable.length() > 0) {
                                        JsonParser.setJsonObj(binaryFieldPath, editable, Constants.quoteObj);
                                    } else {
                                        JsonParser.setJsonObj(binaryFieldPath, "", Constants.quoteObj);
                                    }

                                }
                            });
                            // Writes the shown text at build time, so a prefilled captcha counts
                            // as filled.
                            JsonParser.setJsonObj(binaryFieldPath, etCaptcha.getText().toString(), Constants.quoteObj);
                            linearLayout.addView(view5);
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed descriptor skips both its container and its divider.
                continue;
            }
            // Each built container is followed by a 1px divider coloured driver_line.
            ll_info.addView(linearLayout);
            TextView textView = new TextView(context);
            textView.setHeight(1);
            textView.setPadding(0, 2, 5, 2);
            textView.setBackgroundResource(R.color.driver_line);
            ll_info.addView(textView);
        }
    }

    /**
     * Reaches into the DatePicker's layout and assumes its first child is a LinearLayout whose own
     * first child holds one NumberPicker per column. It sets each picker's private
     * mSelectionDivider to a solid colour through reflection. If the layout differs, the casts
     * throw.
     */
    private void setDatePickerDividerColor(DatePickerDialog datePickerDialog) {
        // Divider changing:

        // 获取 DatePicker 的第一个子布局
        LinearLayout llFirst = (LinearLayout) datePickerDialog.getDatePicker().getChildAt(0);

        // 获取 mSpinners
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);

            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                // The field is looked up by name among NumberPicker's declared fields; if no field
                // has that name, the divider is left as it was.
                if ("mSelectionDivider".equals(pf.getName())) {
                    pf.setAccessible(true);
                    try {
                        // Failures are logged, and the search stops after the matching field
                        // whether or not the set succeeded.
                        pf.set(picker, new ColorDrawable(Color.parseColor("#02d698")));
                    } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

    }


}
