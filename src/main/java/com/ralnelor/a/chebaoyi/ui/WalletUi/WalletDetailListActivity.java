/*
 * Lists wallet records page by page in a RecyclerView inside a SmartRefreshLayout, and opens
 * WalletDetailActivity for a tapped record. onCreate binds the views, attaches the adapter,
 * registers the listeners and requests page 0. recordPages is the next page to fetch:
 * pull-to-refresh resets it to 0, load-more reuses it, and each accepted response advances it by
 * one. mListAll is the accumulated list the adapter shows; it is rebuilt when page 0 arrives and
 * extended by later pages.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.WalletDetailAdapter;
import com.ralnelor.a.chebaoyi.model.WalletRecordBean;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WalletDetailListActivity extends AppCompatActivity {

	private SmartRefreshLayout mRefreshLayout;
	private RelativeLayout mRelativeLayout;
	private RecyclerView mRecyclerView;
	private WalletDetailAdapter mDetailAdapter;
	private ProcessLoading processLoading;
	/**
	 * Next page number, starting at zero; it advances only when a response is accepted, so a
	 * failed request is retried with the same page on the next load-more.
	 */
	private int recordPages = 0;
	/**
	 * listCash holds the page that was just parsed, while mListAll holds every record shown so far
	 * and is the adapter's data.
	 */
	private List<WalletRecordBean> listCash = new ArrayList<>();
	private List<WalletRecordBean> mListAll = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_detail);
		findViews();
		setAdapter();
		setLinster();
		getWalletRecord(recordPages);
	}

	private void setAdapter() {

		// The adapter starts out with the empty mListAll; later responses hand it the current list
		// through setDatas.
		mDetailAdapter = new WalletDetailAdapter(getApplicationContext(), mListAll);
		mRecyclerView.setAdapter(mDetailAdapter);
	}

	private void setLinster() {

		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Resetting to 0 makes the response start a new list instead of appending to the
				// old one.
				recordPages = 0;
				getWalletRecord(recordPages);
			}

		});

		mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// A request is already running while the loading dialog is shown
				if (processLoading != null && processLoading.isShowing())
					mRefreshLayout.finishLoadmore();
				else {
					getWalletRecord(recordPages);
				}
			}
		});

		mDetailAdapter.setOnItemClickListener(new WalletDetailAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int postion) {
				// Records without a trade type are not opened, because WalletDetailActivity calls
				// getTradeType().getId() on the record straight away.
				if (mListAll.get(postion).getTradeType() != null) {
					Intent intent = new Intent();
					intent.setClass(WalletDetailListActivity.this, WalletDetailActivity.class);

					Bundle mBundle = new Bundle();
					// The record travels under the "recordDetail" key that WalletDetailActivity
					// reads back; the cast relies on WalletRecordBean being Serializable.
					mBundle.putSerializable("recordDetail", (Serializable) mListAll.get(postion));
					intent.putExtras(mBundle);

					startActivity(intent);
				}
			}
		});
	}

	private void findViews() {
		processLoading = new ProcessLoading(this, "正在获取明细...");
		View title = this.findViewById(R.id.title_wallet_detail);
		((TextView) title.findViewById(R.id.tv_titlecommon)).setText("收支明细");
		((ImageView) title.findViewById(R.id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		((ImageView) title.findViewById(R.id.img_titlecommon_sobot)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setClass(WalletDetailListActivity.this, MessageSobotActivity.class);
				startActivity(intent);
			}
		});

		mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
		mRelativeLayout = (RelativeLayout) findViewById(R.id.rl_smart);
		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_coupon);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		SpacesItemDecoration decoration = new SpacesItemDecoration(5);
		mRecyclerView.addItemDecoration(decoration);
	}

	public void getWalletRecord(final int pages) {
		processLoading.show();
		Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.wallet-service.example:443/v1.9/")
				.client(RetrofitUtils.getCacheClient()).addConverterFactory(JsonConverterUtils.create()).build();
		RetrofitUtils.getRecord service = retrofit.create(RetrofitUtils.getRecord.class);

		// The page number and a page size of 10 are sent as strings.
		Call<JSONObject> record = service.getRecord("", pages + "", "10");
		record.clone();

		record.enqueue(new Callback<JSONObject>() {

			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				if (response.body() != null) {
					try {
						// A page is accepted only when it has code 200, a data object and a
						// non-null content array; anything else is dropped without a toast.
						if (response.body().getInt("code") == 200 && !response.body().isNull("data")
								&& !response.body().getJSONObject("data").isNull("content")) {
							// The first page replaces the list instead of appending to it
							if (recordPages == 0) {
								mListAll = new ArrayList<>();
							}
							// The counter is incremented before parsing, so even an empty page
							// advances it; for example, after pages 0 and 1 load, recordPages is 2
							// and the next load-more asks for page 2.
							recordPages += 1;
							listCash = JsonParser.parserWalletRecord(
									response.body().getJSONObject("data").getJSONArray("content").toString());

							// A null or empty page leaves the adapter's data unchanged.
							if (listCash != null && listCash.size() > 0) {
								mListAll.addAll(listCash);
								// setDatas is needed because, after a refresh, mListAll may be a
								// new list object that the adapter does not yet hold.
								mDetailAdapter.setDatas(mListAll);
								mDetailAdapter.notifyDataSetChanged();
							}

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				// The dialog and both the refresh and load-more animations end on every response
				// path, so the load-more guard finds the dialog closed.
				processLoading.dismiss();
				mRefreshLayout.finishLoadmore();
				mRefreshLayout.finishRefresh();
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				processLoading.dismiss();
				mRefreshLayout.finishLoadmore();
				mRefreshLayout.finishRefresh();
				Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});

	}
}
