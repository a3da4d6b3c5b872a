/*
 * A form screen for adding or editing a delivery address. onCreate reads an optional area filter
 * and an optional address to edit, binds the views, requests the area tree from the server for a
 * three-tab region selector, loads provinces from a local database and attaches the listeners. In
 * edit mode it then pre-fills the form. The chosen region is kept in shared name and id fields.
 * The selector listener and setAddressView write them, checkInfo rearranges them and addAddress
 * sends them. On save the fields are checked, the JSON is posted, and the screen closes when the
 * server answers with code 200.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Address;
import com.ralnelor.a.chebaoyi.model.City;
import com.ralnelor.a.chebaoyi.model.CityBean;
import com.ralnelor.a.chebaoyi.model.County;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.Provincial;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.addressView.AddressSelector;
import com.ralnelor.a.chebaoyi.view.addressView.CityInterface;
import com.ralnelor.a.chebaoyi.view.addressView.OnItemClickListener;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NewAddressActivity extends BaseInputActivity {
    private TextView tvTitle;
    private ImageView ivClose;
    private EditText etPhone, etName, etAddress, etStreet;
    private Button btnAdd;
    /**
     * These lists run in parallel and are built from the server tree. Entry i of options2Items
     * holds the city names of province i in options1Items. options3Items[i][j] holds the district
     * names of city j in province i.
     */
    private ArrayList<String> options1Items = new ArrayList<String>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * setAdapter, searchCity and searchCounty fill these from the local area database. The search
     * methods only append, so calling them again adds entries to what is already there.
     */
    private List<Provincial> listProvince = new ArrayList<>();
    private List<City> listCity = new ArrayList<>();
    private List<County> listCounty = new ArrayList<>();
    private DbUtils dbPLace;
    /**
     * The current region choice. A null name or a 0 id means that level has not been chosen. The
     * selector listener and setAddressView write these fields, checkInfo rearranges them and
     * addAddress reads them.
     */
    private String strProvince, strCity, strCounty;
    private int intProvince, intCity, intCounty;
    private ProcessLoading processLoading;
    /**
     * Set to true only by setAddressView, that is, in edit mode.
     */
    private boolean isEditable = false;
    private Address editAddress;
    private RelativeLayout rlAddress;
    private AddressSelector addressSelector;
    /**
     * The selector data for each tab: the full tree, then the children of the last picked
     * province, then the children of the last picked city. The tab listener shows these again when
     * an earlier tab is selected.
     */
    private ArrayList<CityBean> listCityBean = new ArrayList<>();
    private ArrayList<CityBean> listCityBean1 = new ArrayList<>();
    private ArrayList<CityBean> listCityBean2 = new ArrayList<>();
    private TextInputLayout nameLayout, phoneLayout, streetLayout,addressLayout;
    /**
     * The area filter from the intent. A value of 0 keeps every province in setAdapter.
     */
    private int areaId = 0;
    private StringBuffer str = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newaddress);
        // Both extras are optional. A missing areaId reads as 0, and a missing editaddress reads
        // as null, which means add mode.
        Intent intent = getIntent();
        areaId = intent.getIntExtra("areaId", 0);

        editAddress = (Address) intent.getSerializableExtra("editaddress");
        // findView must run first: setData uses processLoading and addressSelector, and setAdapter
        // uses the database handle that findView opens.
        findView();
        setData();
        setAdapter();
        setListener();
        if (editAddress != null) {
            // This runs after setListener, so setting the field texts fires the text watchers and
            // shows their hints and validation state straight away.
            setAddressView();
        }
    }

    /**
     * Loads the open areas from the server and fills the address selector.
     */
    private void setData() {
        // The dialog stays up until one of the two callbacks below dismisses it.
        processLoading.show();
        OkHttpClient httpClient = RetrofitUtils.genericClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.carinsure.example:443/v1.9/")
                .client(httpClient)
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // The string "0" is passed as the location argument. The reply arrives later on the
        // callback, so the selector stays empty until then.
        Call<JSONObject> call = retrofit.create(RetrofitUtils.getAreas.class).setLocation("0");
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The selector is filled only when the body exists, its code is 200 and data is
                // not null. Any other reply leaves it empty. The loading dialog is dismissed in
                // every case.
                if (response.body() != null) {
                    try {
                        if (response.body().getInt("code") == 200) {
                            if (!response.body().isNull("data")) {
                                List<OpenArea> lists;
                                JSONObject jsonObject = response.body().getJSONObject("data");
                                String areaInfo = jsonObject.getString("areaList");
                                lists = JsonParser.parserOpenArea(areaInfo);
                                // Each top-level area adds one province name and one CityBean that
                                // carries its whole child tree; getCity walks that tree later.
                                for (OpenArea openArea : lists) {
                                    options1Items.add(openArea.getName());
                                    listCityBean.add(new CityBean(openArea.getId(), openArea.getName(), openArea.getShortCode(), openArea.getChildren()));
                                }
                                for (int i = 0; i < lists.size(); i++) {
                                    ArrayList<String> str = new ArrayList<>();
                                    ArrayList<ArrayList<String>> strCity = new ArrayList<>();
                                    for (int j = 0; j < lists.get(i).getChildren().size(); j++) {
                                        str.add(lists.get(i).getChildren().get(j).getName());
                                        ArrayList<String> log = new ArrayList<>();
                                        if (lists.get(i).getChildren().get(j).getChildren() != null && lists.get(i).getChildren().get(j).getChildren().size() != 0) {
                                            for (int k = 0; k < lists.get(i).getChildren().get(j).getChildren().size(); k++) {
                                                log.add(lists.get(i).getChildren().get(j).getChildren().get(k).getName());
                                            }
                                        } else {
                                            // The empty placeholder keeps options3Items[i] the
                                            // same length as options2Items[i]. For example, a
                                            // province with city A (three districts) and city B
                                            // (none) gives [A, B] and [[d1, d2, d3], [""]].
                                            log.add("");
                                        }
                                        strCity.add(log);
                                    }
                                    options2Items.add(str);
                                    options3Items.add(strCity);
                                }
                                // Only the top level is handed to the selector here. The lower
                                // tabs are filled from itemClick as the user picks.
                                addressSelector.setCities(listCityBean);
                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException partway through leaves the lists partly filled and skips
                        // setCities. Control still reaches the dismiss call below.
                        e.printStackTrace();
                    }
                }
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                processLoading.dismiss();
            }
        });

    }

    private void findView() {
        processLoading = new ProcessLoading(this, "\u52a0\u8f7d\u4e2d...");
        // This database handle stays open for the life of the activity and is closed in onDestroy.
        dbPLace = DbUtils.create(this, "area.db");
        View include = findViewById(R.id.include_newaddress_title);
        tvTitle = (TextView) include.findViewById(R.id.tv_titlecommon);
        // This is the add-mode title; setAddressView replaces it in edit mode.
        tvTitle.setText("\u65b0\u589e\u6d3e\u9001\u5730\u5740");
        ImageView ivBack = (ImageView) include.findViewById(R.id.img_titlecommon_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewAddressActivity.this.finish();
            }
        });
        ImageView ivSobot = (ImageView) include.findViewById(R.id.img_titlecommon_sobot);
        ivSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NewAddressActivity.this, MessageSobotActivity.class);
                startActivity(intent);
            }
        });
        btnAdd = (Button) findViewById(R.id.btn_newaddress_add);
        etPhone = (EditText) findViewById(R.id.et_newaddress_telephone);
        etName = (EditText) findViewById(R.id.et_newaddress_name);
        etStreet = (EditText) findViewById(R.id.et_newaddress_area);
        etAddress = (EditText) findViewById(R.id.et_address);
        rlAddress = (RelativeLayout) findViewById(R.id.rl_address);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        addressSelector = (AddressSelector) findViewById(R.id.address);
        nameLayout = (TextInputLayout) findViewById(R.id.tl_newaddress_name);
        phoneLayout = (TextInputLayout) findViewById(R.id.tl_newaddress_telephone);
        streetLayout = (TextInputLayout) findViewById(R.id.tl_newaddress_area);
        addressLayout = (TextInputLayout) findViewById(R.id.tl_address);
    }

    /**
     * Fills the form with the address being edited.
     */
    @SuppressLint("SetTextI18n")
    private void setAddressView() {
        isEditable = true;
        tvTitle.setText("\u4fee\u6539\u5730\u5740");
        etPhone.setText(editAddress.getMobile());
        etName.setText(editAddress.getName());
        // Each non-empty level name is followed by four spaces, so a missing level leaves no gap
        // in the shown text.
        String address = "";
        if (!TextUtils.isEmpty(editAddress.getProvinceName()))
            address = editAddress.getProvinceName() + "    ";
        if (!TextUtils.isEmpty(editAddress.getCityName()))
            address += editAddress.getCityName() + "    ";
        if (!TextUtils.isEmpty(editAddress.getDistrictName()))
            address += editAddress.getDistrictName() + "    ";
        etAddress.setText(address);
        etStreet.setText(editAddress.getStreet());
        // The region starts as the edited address's, so a save without a new pick keeps it.
        strProvince = editAddress.getProvinceName();
        strCity = editAddress.getCityName();
        strCounty = editAddress.getDistrictName();
        // Stored ids are strings. An empty id maps to 0, the same unset value used by the selector
        // and addAddress. A non-numeric id makes parseInt throw NumberFormatException here.
        intProvince = TextUtils.isEmpty(editAddress.getProvince()) ? 0 : Integer.parseInt(editAddress.getProvince());
        intCity = TextUtils.isEmpty(editAddress.getCity()) ? 0 : Integer.parseInt(editAddress.getCity());
        intCounty = TextUtils.isEmpty(editAddress.getDistrict()) ? 0 : Integer.parseInt(editAddress.getDistrict());
    }

    /**
     * Loads the provinces from the local database, limited to the given area when one is set.
     */
    private void setAdapter() {
        List<Provincial> list = null;
        try {
            list = dbPLace.findAll(Selector.from(Provincial.class));
            if (areaId != 0) {
                for (Provincial provincial : list) {
                    // A province is kept when its id starts with the first two digits of areaId.
                    // For example, areaId 320500 gives "32", so province 320000 is kept. A
                    // one-digit areaId makes substring throw; the catch below swallows it and
                    // listProvince stays empty.
                    if (String.valueOf(provincial.getId()).startsWith(String.valueOf(areaId).substring(0, 2))) {
                        listProvince.add(provincial);
                    }
                }
            } else listProvince.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The hint switches between a prompt while the field is empty and a label once it
                // has text. The error shows while CheckoutUtils.validateName rejects the text.
                nameLayout.setHintEnabled(true);
                nameLayout.setHint(TextUtils.isEmpty(editable) ? "\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba" : "\u8054\u7cfb\u4eba");
                nameLayout.setErrorEnabled(!CheckoutUtils.validateName(etName.getText().toString()));
                nameLayout.setError(CheckoutUtils.validateName(etName.getText().toString()) ? "" : "\u59d3\u540d\u6821\u9a8c\u672a\u901a\u8fc7");
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This works like the name watcher, but validation goes through
                // CheckoutUtils.isMobile.
                phoneLayout.setHintEnabled(true);
                phoneLayout.setHint(TextUtils.isEmpty(editable) ? "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801" : "\u624b\u673a\u53f7");
                phoneLayout.setErrorEnabled(!CheckoutUtils.isMobile(etPhone.getText().toString()));
                phoneLayout.setError(CheckoutUtils.isMobile(etPhone.getText().toString()) ? "" : "\u624b\u673a\u53f7\u6821\u9a8c\u672a\u901a\u8fc7");
            }
        });
        etStreet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                streetLayout.setHintEnabled(true);
                streetLayout.setHint(TextUtils.isEmpty(editable) ? "\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740" : "\u8be6\u7ec6\u5730\u5740");
                // The street field is only checked for emptiness here. Text made only of spaces
                // passes this watcher, but the save button rejects it.
                streetLayout.setErrorEnabled(TextUtils.isEmpty(etStreet.getText().toString()));
                streetLayout.setError(TextUtils.isEmpty(etStreet.getText().toString()) ? "\u8be6\u7ec6\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a" : "");
            }
        });
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int currentTab) {
                // currentTab is the level just picked: 0 is province, 1 is city and 2 is district.
                // Each pick overwrites that level's name and id, then looks up the next level's
                // choices in the list of the level above.
                switch (currentTab) {
                    case 0:
                        strProvince = city.getCityName();
                        intProvince = city.getCityId();
                        // The lookup is by name in the full tree. An empty result means the
                        // province has no lower level.
                        listCityBean1 = getCity(listCityBean, city.getCityName());
                        if (listCityBean1.size() > 0) {
                            selector.setCities(listCityBean1);
                        } else {
                            // With no child level the panel closes here. The city and district are
                            // cleared so an earlier choice cannot stay paired with a new province,
                            // and this also keeps checkInfo() from shifting.
                            strCity = null;
                            intCity = 0;
                            strCounty = null;
                            intCounty = 0;
                            addressLayout.setHint("\u6536\u8d27\u5730\u5740");
                            rlAddress.setVisibility(View.GONE);
                            overridePendingTransition(R.anim.bottom_out, R.anim.bottom_silent);
                            etAddress.setText(strProvince);
                        }
                        break;
                    case 1:
                        strCity = city.getCityName();
                        intCity = city.getCityId();
                        // The lookup uses listCityBean1, which holds the children of the province
                        // picked on tab 0.
                        listCityBean2 = getCity(listCityBean1, city.getCityName());
                        if (listCityBean2.size() > 0) {
                            selector.setCities(listCityBean2);
                        } else {
                            // Only the district name is cleared. Because a province and city
                            // remain with no district, checkInfo later shifts those two levels
                            // down before the save.
                            strCounty = null;
                            addressLayout.setHint("\u6536\u8d27\u5730\u5740");
                            rlAddress.setVisibility(View.GONE);
                            overridePendingTransition(R.anim.bottom_out, R.anim.bottom_silent);
                            // For example, province P and city C with no districts show as "P   C"
                            // and close the panel.
                            etAddress.setText(strProvince + "   " + strCity);
                        }
                        break;
                    case 2:
                        // The district is the last level, so a pick here always closes the panel
                        // and shows all three names.
                        strCounty = city.getCityName();
                        intCounty = city.getCityId();
                        etAddress.setText(strProvince + "   " + strCity + "   " + strCounty);
                        rlAddress.setVisibility(View.GONE);
                        addressLayout.setHint("\u6536\u8d27\u5730\u5740");
                        overridePendingTransition(R.anim.bottom_out, R.anim.bottom_silent);
                }
            }
        });
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Selecting an earlier tab shows the list stored for it. That list matches the
                // last pick at the level above.
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(listCityBean);
                        break;
                    case 1:
                        selector.setCities(listCityBean1);
                        break;
                    case 2:
                        selector.setCities(listCityBean2);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the panel but keeps any levels already picked.
                rlAddress.setVisibility(View.GONE);
                overridePendingTransition(R.anim.bottom_out, R.anim.bottom_silent);
            }
        });
        etAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address field does not take typed text here; a tap opens the selector panel.
                rlAddress.setVisibility(View.VISIBLE);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every check must pass before a save: the name is non-empty after removing spaces
                // and valid, the phone is non-empty and valid, and the street is non-empty after
                // removing spaces. The region is not checked, so a save with no pick sends empty
                // region fields.
                if (!etName.getText().toString().replaceAll(" ", "").equals("") && CheckoutUtils.validateName(etName.getText().toString()) && !etPhone.getText().toString().equals("") && CheckoutUtils.isMobile(etPhone.getText().toString()) && !etStreet.getText().toString().replaceAll(" ", "").equals("")) {
                    // checkInfo must run before addAddress, because addAddress reads the region
                    // fields that checkInfo rewrites.
                    checkInfo();
                    addAddress();
                } else if (etName.getText().toString().replaceAll(" ", "").equals("")) {
                    Toast.makeText(getApplicationContext(), "\u8054\u7cfb\u4eba\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                } else if (!CheckoutUtils.validateName(etName.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8054\u7cfb\u4eba\u59d3\u540d", Toast.LENGTH_SHORT).show();
                } else if (etPhone.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                } else if (!CheckoutUtils.isMobile(etPhone.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801", Toast.LENGTH_SHORT).show();
                } else if (etStreet.getText().toString().replaceAll(" ", "").equals("")) {
                    Toast.makeText(getApplicationContext(), "\u8be6\u7ec6\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * When only two levels were chosen, shifts them down one level so the province
     * becomes the city and the city becomes the district.
     */
    private void checkInfo() {
        // For example, province P (id 11) and city C (id 1101) with no district become province ""
        // (0), city P (11) and district C (1101). A choice with all three levels, or with only the
        // province, is left unchanged.
        if (strProvince != null && strCity != null && strCounty == null) {
            strCounty = strCity;
            intCounty = intCity;
            strCity = strProvince;
            intCity = intProvince;
            strProvince = "";
            intProvince = 0;
        }

    }

    /**
     * Collects the children of the entry with the given name.
     *
     * @param list entries to search
     * @param name name of the selected entry
     * @return the child entries, empty when there are none
     */
    private ArrayList getCity(ArrayList<CityBean> list, String name) {
        ArrayList<CityBean> cities = new ArrayList<>();
        for (CityBean bean : list) {
            // Every entry with this name contributes, so two entries that share a name have their
            // children merged. An entry with a null name throws.
            if (bean.getName().equals(name)) {
                if (bean.getChildren() != null && bean.getChildren().size() > 0) {
                    for (int i = 0; i < bean.getChildren().size(); i++) {
                        // Each child is copied into a new CityBean. A null short code becomes ""
                        // and null children become an empty list, so later lookups on the result
                        // need no null checks.
                        cities.add(new CityBean(bean.getChildren().get(i).getId(), bean.getChildren().get(i).getName(), bean.getChildren().get(i).getShortCode() != null ? bean.getChildren().get(i).getShortCode() : "", bean.getChildren().get(i).getChildren() != null ? bean.getChildren().get(i).getChildren() : new ArrayList<OpenArea>()));
                    }
                }
            }
        }
        return cities;
    }

    /**
     * Sends the address to the server.
     */
    private void addAddress() {
        processLoading.show();
        OkHttpClient httpClient = RetrofitUtils.genericClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.carinsure.example:443/v1.9/")
                .client(httpClient)
                .addConverterFactory(JsonConverterUtils.create())
                .build();
        // This uses the same client and converter setup as setData, with the DefaultAddress
        // service. The JSON built below is passed to addDef.
        RetrofitUtils.DefaultAddress addAddress = retrofit.create(RetrofitUtils.DefaultAddress.class);
        JSONObject json = new JSONObject();
        try {
            if (editAddress != null) {
                // The id of the edited address is included only in edit mode. In add mode the
                // field is left out.
                json.put("id", editAddress.getId());
            }
            // Name, mobile and street have every space character removed, including spaces in the
            // middle.
            json.put("name", etName.getText().toString().replaceAll(" ", ""));
            json.put("mobile", etPhone.getText().toString().replaceAll(" ", ""));
            json.put("provinceName", TextUtils.isEmpty(strProvince) ? "" : strProvince);
            // Unset ids (0) and empty names are sent as empty strings, not as 0 or null.
            json.put("province", intProvince == 0 ? "" : intProvince);
            json.put("cityName", TextUtils.isEmpty(strCity) ? "" : strCity);
            json.put("city", intCity == 0 ? "" : intCity);
            json.put("districtName", TextUtils.isEmpty(strCounty) ? "" : strCounty);
            json.put("district", intCounty == 0 ? "" : intCounty);
            json.put("street", etStreet.getText().toString().replaceAll(" ", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JSONObject> call = addAddress.addDef(json);
        call.clone();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Only code 200 closes the screen. A body with any other code leaves the form open
                // with no message. A missing body or a failed call shows the busy toast.
                if (response.body() != null) {
                    try {
                        if (200 == response.body().getInt("code")) {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(CheCheApplication.getContext(), "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on every reply path, including after finish() has been
                // called.
                processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Toast.makeText(CheCheApplication.getContext(), "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                processLoading.dismiss();
            }
        });
    }

    /**
     * Loads the cities of a province from the local database.
     *
     * @param id province id
     */
    private void searchCity(int id) {
        try {
            // Cities are found by id range, not by a parent column. Both bounds are exclusive, so
            // province 320000 matches ids 320001 to 329999. The results are appended to listCity
            // without clearing it first.
            List<City> list = dbPLace.findAll(Selector.from(City.class).where(WhereBuilder.b("id", ">", id).and("id", " < ", id + 10000)));
            if (list != null) {
                listCity.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the districts of a city from the local database.
     *
     * @param id city id
     */
    private void searchCounty(int id) {
        try {
            // Districts use the same range idea and are ordered by id. For example, city 320500
            // matches ids 320501 to 320599.
            List<County> list = dbPLace.findAll(Selector.from(County.class).where(WhereBuilder.b("id", ">", id).and("id", " < ", id + 100)).orderBy("id"));
            if (list != null) {
                listCounty.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the bundled area database into the app's database folder when it is not there yet.
     */
    public void getArea() {
        boolean dbExist = false;
        SQLiteDatabase db = null;
        String DATABASE_PATH = "/data/data/"
                + "com.ralnelor.a.chebaoyi" + "/databases/";
        String DATABASE_FILENAME = "area.db";
        String databaseFilename = DATABASE_PATH + DATABASE_FILENAME;
        try {
            // The flags do not include CREATE_IF_NECESSARY, so opening a missing file throws
            // SQLiteException. That leaves dbExist false, and the copy below runs.
            db = SQLiteDatabase.openDatabase(databaseFilename, null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS);

            if (db != null) {
                dbExist = true;
                db.close();
            }

        } catch (SQLiteException sqle) {

        }

        if (!dbExist) {
            File file = new File(DATABASE_PATH);
            if (!file.exists()) {
                // mkdir creates only the last folder, so the app folder above it must already
                // exist.
                file.mkdir();
            }

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(databaseFilename);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
            // Copy the database file from res/raw
            InputStream inputStream = this.getApplicationContext()
                    .getResources()
                    .openRawResource(R.raw.area);
            // The raw resource is copied in chunks of 8192 bytes. read returns -1 at the end of
            // the data, which ends the loop.
            byte[] propertyLines = new byte[8192];
            int totalBytes = 0;
            try {
                while ((totalBytes = inputStream.read(propertyLines)) > 0) {

                    out.write(propertyLines, 0, totalBytes);
                    out.flush();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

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
        // This closes the database handle that findView opened.
        dbPLace.close();
    }
}
