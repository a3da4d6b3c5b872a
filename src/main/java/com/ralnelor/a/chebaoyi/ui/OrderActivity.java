/*
 * Books an insurance reminder appointment for a car that cannot be insured yet. onCreate fills the
 * notice from the "data" extra, or uses a default text when it is empty, and prefills the contact
 * with the stored phone. reserve() checks the plate, the contact and the shape of a yyyy-MM-dd
 * date. It then posts them as JSON to the appointments endpoint through a Retrofit instance built
 * for each submit, and closes the screen only on a code-200 reply.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Reservation (预约) for a car whose insurance cannot be bought yet: shows why (the "data" extra a
 * quote passes), takes plate, contact and expiry date, and books an appointment (model.Appointment)
 * so the agent gets the expiry reminder.
 */
public class OrderActivity extends BaseInputActivity {
    private EditText etPlate, etContact, etExpire;

    /**
     * Retrofit service whose POST appointments path is resolved against the cby base URL used in
     * reserve().
     */
    interface Appointments {
        @POST("appointments")
        Call<JSONObject> reserve(@Body JSONObject appointment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        View viewTitle = findViewById(R.id.include_title);
        ((TextView) viewTitle.findViewById(R.id.tv_titlecommon)).setText("预约");
        viewTitle.findViewById(R.id.img_titlecommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String notice = getIntent().getStringExtra("data");
        ((TextView) findViewById(R.id.tv_prompt)).setText(TextUtils.isEmpty(notice)
                ? "您的车险还未到期，暂时不能购买。预约后可获得车险到期提醒、优惠信息。" : notice);
        etPlate = findViewById(R.id.et_license_no);
        etContact = findViewById(R.id.et_contact);
        etExpire = findViewById(R.id.et_expire_date);
        // The contact starts as the stored phone and can be edited before submitting.
        etContact.setText(SPUtils.getInstance("userCheChe").getString("phone"));
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserve();
            }
        });
    }

    private void reserve() {
        // The plate is upper-cased before the check and before sending, so lower-case input is
        // validated and sent in capitals.
        String plate = etPlate.getText().toString().trim().toUpperCase();
        String contact = etContact.getText().toString().trim();
        String expire = etExpire.getText().toString().trim();
        if (!CheckoutUtils.validateLicenseNo(plate)) {
            Toast.makeText(getApplicationContext(), "请输入正确的车牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The contact is only checked for being empty, not for any phone format.
        if (TextUtils.isEmpty(contact)) {
            Toast.makeText(getApplicationContext(), "请输入联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the shape is checked: 2025-13-45 passes here, while 2025-1-31 fails because each
        // part needs its full width.
        if (!expire.matches("\\d{4}-\\d{2}-\\d{2}")) {
            Toast.makeText(getApplicationContext(), "请输入车险到期日，如2025-01-31", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("licensePlateNo", plate);
            json.put("contact", contact);
            json.put("expireBefore", expire);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new Retrofit instance is built on every submit, and each tap on commit sends its own
        // request.
        new Retrofit.Builder().baseUrl(ServerUrl.of("https://m.backend.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create()).build()
                .create(Appointments.class).reserve(json).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject body = response.body();
                // Success needs both a body and code 200. A null body (any non-2xx status) shows
                // the busy message; otherwise the server's message is shown.
                if (body != null && body.optInt("code") == 200) {
                    Toast.makeText(getApplicationContext(), "预约成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), body == null ? "服务器繁忙，请稍后重试" : body.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // On failure the form stays filled, so it can be sent again.
                Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
