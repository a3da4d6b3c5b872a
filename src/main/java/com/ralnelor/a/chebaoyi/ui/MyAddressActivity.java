/*
 * Shows the user's saved addresses in a paged RecyclerView fed from listAddress, fetched ten rows
 * at a time from the server. Pull-to-refresh starts over at page 0, and load-more asks for the
 * next page while page*10 is below the server's total. Each row can be made the default, edited in
 * NewAddressActivity, deleted, or, when opened from order submission, returned as the result.
 * getAddress, deleteAddress and setDefaultAddress each build their own Retrofit client for the
 * same base URL and update listAddress and the adapter when the reply arrives. On creation the
 * activity also makes sure an area database file exists, copying it from a raw resource when it
 * cannot be opened.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Address;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MyAddressActivity extends BaseInputActivity {
    private LinearLayout layoutNone;
    private RelativeLayout rlayoutAdd;
    private Button btnAdd;
    private TextView tvNone;

    /**
     * Hosts the pull-to-refresh and load-more listeners. Every reply path of getAddress except a
     * cancelled call ends both animations, so the header and footer never stay spinning.
     */
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Data source of the adapter, read by index at bind and click time. onRefresh replaces it with
     * a new list, while onResume, onPause and a successful default change clear it in place.
     */
    private List<Address> listAddress = new ArrayList<>();
    private AddressAdapter mAdapter;
    /**
     * Container of the list, made visible once at least one address has been loaded.
     */
    private RelativeLayout mRelativeLayout;

    private boolean isFromSubmit = false;//是否从订单提交界面进入
    /**
     * Zero-based page index sent to the server. It advances only after a non-empty page has been
     * added, so after two full pages it is 2.
     */
    private int page = 0;
    /**
     * totalElements from the last successful reply. Load-more compares page*10 against it to
     * decide whether another request is worth sending.
     */
    private int total = 0;
    private ProcessLoading processLoading;
    /**
     * Zero means no filtering. Any other value filters fetched addresses by the first two digits
     * of its decimal form and is passed on to NewAddressActivity when adding an address.
     */
    private int areaId = 0;
    private boolean isSettingDefault = false;//标志是否正在设置默认
    /**
     * Latest address request. getAddress cancels it before replacing it, and the cancelled call's
     * onFailure returns early, so a stale page can neither be appended nor raise an error toast.
     */
    private Call<JSONObject> addressCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaddress);
        // Both extras come from the caller. A missing extra falls back to 0 (no filter) and false
        // (rows are not selectable).
        areaId = getIntent().getIntExtra("areaId", 0);
        isFromSubmit = getIntent().getBooleanExtra("submitOrder", false);
        // Views must be found before setListener attaches listeners to them. getArea does not
        // depend on either step.
        findViews();
        setListener();
        getArea();
    }

    @Override
    public void onResume() {
        super.onResume();
        //从新建地址界面返回后再次更新地址
        page = 0;
        listAddress.clear();
        // autoRefresh shows the refresh header and runs the onRefresh listener from setListener,
        // which resets the list and fetches page 0.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Emptying the list and notifying right away keeps the adapter's count in step with its
        // data, so no row is bound past the end while the screen is hidden. onResume loads the
        // rows again.
        listAddress.clear();
        page = 0;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void findViews() {
        // Created before any fetch because getAddress, deleteAddress and setDefaultAddress all
        // show it and dismiss it from their callbacks.
        processLoading = new ProcessLoading(this, "加载中...");
        View layout = findViewById(R.id.include_myaddress_title);
        TextView txtTitle = (TextView) layout.findViewById(R.id.tv_titlecommon);
        txtTitle.setText("我的地址");
        ImageView imgBack = (ImageView) layout.findViewById(R.id.img_titlecommon_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutNone = (LinearLayout) findViewById(R.id.llayout_sendaddress_showmessage);
        rlayoutAdd = (RelativeLayout) findViewById(R.id.rlayout_sendaddress_add);
        btnAdd = (Button) findViewById(R.id.btn_sendaddress_add);
        tvNone = (TextView) findViewById(R.id.tv_myaddress_none);
        // The empty-state text is drawn with the shared icon font, so its characters render as
        // glyphs.
        tvNone.setTypeface(Constants.iconfont);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_smart);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_coupon);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(5);
        mRecyclerView.addItemDecoration(spacesItemDecoration);

        setAdapter();
    }

    /**
     * The adapter reads the listAddress field each time it binds. A new adapter therefore sees
     * whichever list the field holds at that moment, including the one onRefresh assigns.
     */
    private void setAdapter() {
        mAdapter = new AddressAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Binds one Address per row and wires the default, edit, delete and pick actions to the
     * activity's methods.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, since RecyclerView
            // attaches the view itself.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_myaddress,
                    parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tv_name.setText(listAddress.get(position).getName());
            holder.tv_phone.setText(listAddress.get(position).getMobile());
            holder.imgChoose.setVisibility(View.INVISIBLE);
            holder.tvDefault.setVisibility(View.INVISIBLE);
            // Joins the non-empty parts in order, each followed by four spaces. For example,
            // province "A", an empty city, district "C" and street "D" give "A    C    D    ".
            String strProvince = "";
            if (!TextUtils.isEmpty(listAddress.get(position).getProvinceName())) {
                strProvince += listAddress.get(position).getProvinceName() + "    ";
            }
            if (!TextUtils.isEmpty(listAddress.get(position).getCityName())) {
                strProvince += listAddress.get(position).getCityName() + "    ";
            }
            if (!TextUtils.isEmpty(listAddress.get(position).getDistrictName())) {
                strProvince += listAddress.get(position).getDistrictName() + "    ";
            }
            if (!TextUtils.isEmpty(listAddress.get(position).getStreet())) {
                strProvince += listAddress.get(position).getStreet() + "    ";
            }
            holder.tv_province.setText(strProvince);

            // Both drawables are loaded on every bind and sized to 32x32 px. setCompoundDrawables
            // draws a drawable at its own bounds, so without setBounds the icon would have no
            // size.
            Drawable drawableDefaultSelect = ResourcesCompat.getDrawable(getResources(), R.drawable.default_select, null);
            drawableDefaultSelect.setBounds(0, 0, 32, 32);
            Drawable drawableDefaultUnselect = ResourcesCompat.getDrawable(getResources(), R.drawable.default_unselect, null);
            drawableDefaultUnselect.setBounds(0, 0, 32, 32);
            if (listAddress.get(position).isDefaultAddress()) {
                holder.tvDefault.setCompoundDrawables(drawableDefaultSelect, null, null, null);
            } else {
                holder.tvDefault.setCompoundDrawables(drawableDefaultUnselect, null, null, null);
            }
            // Every handler uses the position captured at bind time. Each list change is followed
            // by notifyDataSetChanged, which rebinds rows so these indices match the list again.
            holder.tvDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listAddress.get(position).isDefaultAddress()) {
                        Toast.makeText(getApplicationContext(), "此地址已经是默认地址了", Toast.LENGTH_SHORT).show();
                    } else {
                        // Taps that arrive while an earlier default request is pending are dropped
                        // inside setDefaultAddress.
                        setDefaultAddress(listAddress.get(position));
                    }
                }
            });


            holder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), NewAddressActivity.class);
                    Bundle bundle = new Bundle();
                    // The Address goes to the editor as a Serializable under "editaddress". Coming
                    // back runs onResume, which reloads the list with any edits.
                    bundle.putSerializable("editaddress", listAddress.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is sent as a string. The row with this id is removed from the list once
                    // the server replies with code 200.
                    deleteAddress(listAddress.get(position).getId() + "");
                }
            });
            holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFromSubmit) {//从订单提交进入时，点击后返回所选地址
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("deliveryAddress", listAddress.get(position));
                        intent.putExtras(bundle);
                        // Result code 1 carries the chosen Address under "deliveryAddress". When
                        // the activity was not opened from order submission, tapping a row does
                        // nothing.
                        setResult(1, intent);
                        finish();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return listAddress.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {//每个item布局中的内容定义
            TextView tv_name;
            TextView tv_phone;
            TextView tv_province;
            TextView tvDefault;
            ImageView imgChoose;//选择框
            TextView btnEdit;
            TextView btnDelete;
            RelativeLayout mRelativeLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_myaddress_name);
                tv_phone = itemView.findViewById(R.id.tv_myaddress_phone);
                tv_province = itemView.findViewById(R.id.tv_myaddress_province);
                tvDefault = itemView.findViewById(R.id.tv_item_myaddress_default);
                imgChoose = itemView.findViewById(R.id.img_myaddress_choose);
                btnEdit = itemView.findViewById(R.id.btn_item_myaddress_edit);
                btnDelete = itemView.findViewById(R.id.btn_item_myaddress_delete);
                mRelativeLayout = itemView.findViewById(R.id.rl_address);
                // Stores the holder on its view so code that only has the row view can get its
                // fields back.
                itemView.setTag(this);
            }
        }
    }

    /**
     * Requests page `page` with size 10 and appends the parsed rows to listAddress. Only rows that
     * pass the areaId filter are added.
     */
    private void getAddress() {

        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.getAddress api = retrofit.create(RetrofitUtils.getAddress.class);
        // Page and size are sent as strings. The size of 10 must match the 10 used by the
        // load-more check.
        Call<JSONObject> call = api.getAddress(page + "", "10");
        call.clone();
        // Cancels a request still in flight before this one becomes the tracked call.
        if (addressCall != null) {
            addressCall.cancel();
        }
        addressCall = call;
        call.enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null body, for example from a non-2xx HTTP status, takes the else branch. That
                // branch also finishes the refresh and load-more animations.
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            JSONObject data = null;
                            data = response.body().getJSONObject("data");

                            // Rows are read from data.content and parsed by JsonParser. A missing
                            // key throws JSONException and skips the rest of the block, although
                            // the animations are still finished below.
                            JSONArray content = data.getJSONArray("content");
                            String strJsonObject = content.toString();
                            final List<Address> addressData = JsonParser.parserAddress(strJsonObject);
                            if (addressData != null) {
                                if (addressData.size() > 0) {
                                    // Keeps an address only if its city code starts with the first
                                    // two digits of areaId. For example, areaId 110100 gives "11",
                                    // so city "110105" is kept and "120101" is dropped.
                                    if (areaId != 0) {
                                        for (Address address : addressData) {
                                            if (!address.getCity().startsWith(String.valueOf(areaId).substring(0, 2))) {
                                                continue;
                                            }
                                            listAddress.add(address);
                                        }
                                    } else {
                                        listAddress.addAll(addressData);
                                    }
                                    // A new adapter is installed only for the first page, so
                                    // load-more appends the new rows without jumping to the top.
                                    if (page == 0) {
                                        setAdapter();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // Advanced only when the server returned rows, so an empty
                                    // page leaves the index where it was for the next load-more.
                                    page++;
                                }
                            }
                            // Decides between the list and the empty-state layout from the
                            // accumulated list, not from this page alone.
                            if (listAddress.size() > 0) {
                                mRelativeLayout.setVisibility(View.VISIBLE);
                                layoutNone.setVisibility(View.GONE);
                            } else {
                                layoutNone.setVisibility(View.VISIBLE);
                            }

                            // total is read after the page has been handled. If the key is missing
                            // the catch absorbs the error and total keeps its old value.
                            total = data.getInt("totalElements");

                        }

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                    // Both animations are finished whatever the code was, because only one of
                    // refresh or load-more started the request.
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefresh();
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A call cancelled by a newer getAddress returns here without touching the refresh
                // layout, the loading view or the toast. The request that replaced it handles
                // those.
                if (call.isCanceled()) {
                    return;
                }
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefresh();
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        });

    }


    /**
     * Sends the delete request for the given id string. The row is removed locally only after a
     * reply with code 200, and other codes just close the loading view.
     */
    private void deleteAddress(final String id) {
        processLoading.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.deleteAddress api = retrofit.create(RetrofitUtils.deleteAddress.class);
        Call<JSONObject> call = api.deladd(id);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (200 == response.body().getInt("code")) {
                            // Matches on the string form of each id and removes the first match
                            // only. If no row matches, the list is unchanged but the success toast
                            // still shows.
                            for (int i = 0; i < listAddress.size(); i++) {
                                if (id.equals(listAddress.get(i).getId() + "")) {
                                    listAddress.remove(i);
                                    break;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            Toast.makeText(CheCheApplication.getContext(), "删除成功!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        });
    }

    /**
     * Marks the given address as the default on the server. The flag blocks repeat taps until a
     * reply with a parseable code or a failure clears it.
     */
    private void setDefaultAddress(Address address){
        if(isSettingDefault){
            return;
        }
        processLoading.show();
        isSettingDefault = true;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.host.example:443/v1.9/")
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        RetrofitUtils.DefaultAddress api = retrofit.create(RetrofitUtils.DefaultAddress.class);

        // The body repeats the address fields with defaultAddress set to true. If put throws
        // partway, the partly built object is still sent below.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", address.getId());
            jsonObject.put("name", address.getName());
            jsonObject.put("mobile", address.getMobile());
            jsonObject.put("provinceName", address.getProvinceName());
            jsonObject.put("province", address.getProvince());
            jsonObject.put("defaultAddress", true);

            // City and district codes are sent only when their names are non-empty, so address
            // levels without a name are left out of the body.
            if (address.getCityName() != null && !"".equals(address.getCityName())) {
                jsonObject.put("cityName", address.getCityName());
                jsonObject.put("city",address .getCity());
            }
            if (address.getDistrictName() != null && !"".equals(address.getDistrictName())) {
                jsonObject.put("districtName", address.getDistrictName());
                jsonObject.put("district", address.getDistrict());
            }
            jsonObject.put("street", address.getStreet());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JSONObject> call = api.addDef(jsonObject);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    try {
                        if (200 == response.body().getInt("code")) {
                            // On success the first page is fetched again so the default flags of
                            // every row come from the server. A request already in flight is
                            // cancelled by getAddress.
                            page = 0;
                            listAddress.clear();
                            getAddress();
                        }
                        // Cleared after any reply whose code could be read, so a non-200 reply
                        // also allows a new attempt.
                        isSettingDefault = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                isSettingDefault = false;
                Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        });
    }

    private void setListener() {

        // Both add controls open NewAddressActivity with the same areaId. The new address shows up
        // through onResume when the user comes back.
        rlayoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyAddressActivity.this, NewAddressActivity.class);
                intent.putExtra("areaId", areaId);
                startActivity(intent);
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyAddressActivity.this, NewAddressActivity.class);
                intent.putExtra("areaId", areaId);
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                // This assigns a fresh list rather than clearing the old one, and setAdapter
                // rebinds the view to it. An earlier request still in flight is cancelled in
                // getAddress.
                listAddress = new ArrayList<>();
                setAdapter();
                mAdapter.notifyDataSetChanged();
                getAddress();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // With total 23, load-more fetches at page 1 (10 < 23) and page 2 (20 < 23). At
                // page 3 the check 30 < 23 fails, so the footer is simply closed.
                if (page * 10 < total) {
                    getAddress();
                } else {
                    mRefreshLayout.finishLoadmore();
                }

            }
        });
    }

    /**
     * 确保地区数据库存在，无法打开时从raw资源拷贝
     */
    private void getArea() {
        // Tries to open the area database only to see whether it exists and can be opened. On
        // success it is closed right away.
        boolean mIsOpens = false;
        SQLiteDatabase sqLiteDatabase = null;
        String strDbName = "/data/data/com.ralnelor.a.chebaoyi/databases/" + "area.db";
        try {
            // The flags do not include CREATE_IF_NECESSARY, so a missing file makes openDatabase
            // throw. The empty catch absorbs that and mIsOpens stays false.
            sqLiteDatabase = SQLiteDatabase.openDatabase(strDbName, null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException sqle) {
        } finally {
            if (sqLiteDatabase != null) {
                mIsOpens = true;
                sqLiteDatabase.close();
            }
        }
        if (!mIsOpens) {//如果数据库无法打开，就到raw文件夹下拷贝一个文件
            File file = new File("/data/data/com.ralnelor.a.chebaoyi/databases/");//判断目录是否存在
            if (!file.exists()) {
                file.mkdir();
            }
            FileOutputStream fileOutputStream = null;
            try {
                // If the output cannot be opened, fileOutputStream stays null and the copy is
                // skipped.
                fileOutputStream = new FileOutputStream(strDbName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (fileOutputStream == null) {
                return;
            }
            InputStream inputStream = getApplicationContext().getResources()
                    .openRawResource(R.raw.area);
            // Copies in 8 KB chunks. read returns -1 at the end of the stream, which ends the
            // loop, and each chunk is flushed as it is written.
            byte[] buffer = new byte[8192];
            int count = 0;
            try {
                while ((count = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, count);
                    fileOutputStream.flush();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Both streams are closed only after the copy loop, whether or not it threw.
            try {
                inputStream.close();
                fileOutputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Converts dp to pixels with the display density and truncates the result. For example, at
     * density 2.0, 5 dp becomes 10 px.
     */
    private int dp2px(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, getResources().getDisplayMetrics());
    }

}
