/*
 * A fragment that shows whether one order still needs signing and lets the user open its signing
 * page. The order number is stored statically through setdata, and each onResume fetches that
 * order's detail with Retrofit. On a code-200 response with non-null data, the callback parses it
 * into userOrder and switches the image and the two text views. Views are looked up in
 * onActivityCreated after onCreateView has returned rootView, and a tap on tv2 opens
 * AgentWebActivity with the order's sign link. A failed request only shows a toast.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.UserOrder;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TabSingle extends BaseFragment {

    private View rootView;
    private AppCompatImageView imageView;
    private AppCompatTextView tv1,tv2;

    private UserOrder userOrder;
    /**
     * Static, so the number set through setdata is shared by every instance and is read again on
     * each onResume.
     */
    private static String OrderNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps userOrder across configuration changes; rootView is dropped
        // in onDestroyView so onCreateView inflates a view for the new activity.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating once per view keeps the views that findViews caches pointing at the view
        // actually on screen.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.fragment_single, null);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the web page opened by tv2 fetches the order
        // again and refreshes the signing status.
        getOrderDetail(OrderNo);
    }

    private void setListener() {

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),AgentWebActivity.class);
                // userOrder is assigned only in the getOrderDetail callback, so this passes the
                // sign link from the latest successful fetch under the "url" extra.
                intent.putExtra("url",userOrder.getPurchaseOrder().getSignLink());
                startActivity(intent);
            }
        });
    }

    private void findViews() {
        imageView = rootView.findViewById(R.id.img);
        tv1 = rootView.findViewById(R.id.tv_1);
        tv2 = rootView.findViewById(R.id.tv_2);
    }
    /**
     * Only stores the number; the fetch happens on the next onResume.
     */
    public static void setdata(String No) {
        OrderNo=No;
    }
    /**
     * A new Retrofit instance is built on each call, and on Android its callbacks run on the main
     * thread, so setView can update views directly.
     */
    private void getOrderDetail(String OrderNo) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://m.backend.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getOrderDetail detail = retrofit.create(RetrofitUtils.getOrderDetail.class);
        Call<JSONObject> call = detail.getDetail(OrderNo);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null body, a code other than 200 or a null "data" leaves userOrder and the
                // views as they were; a JSONException is only printed.
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                userOrder = JsonParser.parserUserOrder(response.body().get("data").toString());
                                setView();
                                // setOnClickListener replaces the listener attached in
                                // onActivityCreated, so there is one listener on tv2 at a time.
                                setListener();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // getContext() is null once the fragment is detached, and then the failure is
                // dropped without a toast.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing or empty sign link shows ic_single and
     * tv1 and hides tv2, while a non-empty link shows ic_unsingle and tv2.
     */
    private void setView() {
        imageView.setBackgroundResource((TextUtils.isEmpty(userOrder.getPurchaseOrder().getSignLink()) ? R.drawable.ic_single:R.drawable.ic_unsingle));
        tv2.setVisibility((TextUtils.isEmpty(userOrder.getPurchaseOrder().getSignLink()) ? View.GONE:View.VISIBLE));
        tv1.setVisibility((TextUtils.isEmpty(userOrder.getPurchaseOrder().getSignLink()) ? View.VISIBLE:View.GONE));
    }
}
