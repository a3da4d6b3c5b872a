/*
 * Shows the details of one wallet record, received as a serialized WalletRecordBean under the
 * "recordDetail" extra. onCreate binds the views first, then reads the extra, and then setViews
 * picks one of two paths. For trade type 1 the daily layout is filled straight from the record.
 * For any other type, getDetail fetches a WalletDetailBean over Retrofit and setDefaultViews fills
 * the default layout from it. The walletDetail field carries the parsed response from the network
 * callback into setDefaultViews, and the loading dialog is dismissed on every response and failure
 * path.
 */
package com.ralnelor.a.chebaoyi.ui.WalletUi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.WalletDetailBean;
import com.ralnelor.a.chebaoyi.model.WalletRecordBean;
import com.ralnelor.a.chebaoyi.ui.MessageSobotActivity;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WalletDetailActivity extends AppCompatActivity {
	/**
	 * mTv1 to mTv8 hold the values of the default layout's eight rows, each paired with the
	 * same-numbered container rl1 to rl8; tv2 and tv6 are the labels of rows 2 and 6, which change
	 * with the trade type.
	 */
	private TextView mTvAmout, mTvCars, mTvStopTime, mTvReturnTime, mTv1, mTv2, mTv3, mTv4, mTv5, mTv6, mTv7, mTv8,
			tvTitle1, tv2, tv6;
	private LinearLayout mLayoutDaily, mLayoutDefault;
	private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8;
	private WalletRecordBean mRecordBean;
	private ProcessLoading processLoading;
	/**
	 * Set only from a successful detail response and then read by setDefaultViews.
	 */
	private WalletDetailBean walletDetail;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_walletdetail);
		// findViews must run before setViews, because both setViews and getDetail use the views
		// and the loading dialog that it creates.
		findViews();
		mRecordBean = (WalletRecordBean) getIntent().getSerializableExtra("recordDetail");
		setViews();
	}

	private void setViews() {
		// Trade type 1 is shown from the record itself; other types load their details
		if (mRecordBean != null && mRecordBean.getTradeType().getId() == 1) {
			mLayoutDaily.setVisibility(View.VISIBLE);
			// The stop period is shown as the begin and end dates joined by a dash separator, and
			// the refund amount gets a yuan suffix.
			mTvStopTime.setText(mRecordBean.getStopBeginDate() + "——" + mRecordBean.getStopEndDate());
			mTvAmout.setText(mRecordBean.getRefundAmt() + "元");
			mTvReturnTime.setText(mRecordBean.getTradeDate());
			mTvCars.setText(mRecordBean.getLicensePlateNo());
		} else {
			// Both the record id and its trade type id go into the request; the type id is also
			// passed on so setDefaultViews can choose the row labels.
			getDetail(mRecordBean.getId(), mRecordBean.getTradeType().getId());
		}
	}

	/**
	 * A new Retrofit instance is built on each call with the shared cache client and JSON
	 * converter, and the request is enqueued; on Android, Retrofit delivers the callback on the
	 * main thread, so the callback can touch views directly.
	 */
	private void getDetail(int id, final int tradeTypeId) {
		processLoading.show();
		Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.wallet-service.example:443/v1.9/")
				.client(RetrofitUtils.getCacheClient()).addConverterFactory(JsonConverterUtils.create()).build();
		RetrofitUtils.getWalletDetail service = retrofit.create(RetrofitUtils.getWalletDetail.class);

		Call<JSONObject> info = service.getInfo(id, tradeTypeId);
		info.clone();

		info.enqueue(new Callback<JSONObject>() {

			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				if (response.body() != null) {
					try {
						// Success needs both code 200 and a non-null data field; any other case
						// shows the server's own message text as a toast.
						if (response.body().getInt("code") == 200 && !response.body().isNull("data")) {
							// The data value is read as a string and handed to JsonParser; a null
							// result leaves the default layout hidden, although the dialog is
							// still dismissed.
							walletDetail = JsonParser.parserWalletDetailBean(response.body().getString("data"));
							if (walletDetail != null)
								setDefaultViews(tradeTypeId);
						} else {
							Toast.makeText(getApplicationContext(), response.body().getString("message"),
									Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						// A missing key or a wrong value type ends up here; the dialog is still
						// dismissed below, because the dismiss call sits outside the try.
						e.printStackTrace();
					}

				} else {
					// A null body, which Retrofit gives for a non-2xx HTTP status, shows a fixed
					// busy-server toast.
					Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				processLoading.dismiss();
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				processLoading.dismiss();
				Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Fills the eight rows; each row's container is GONE when TextUtils.isEmpty finds its value
	 * null or zero-length, so only the fields the server sent are shown.
	 */
	private void setDefaultViews(int tradeType) {

		mLayoutDefault.setVisibility(View.VISIBLE);
		tvTitle1.setText(walletDetail.getTitle());

		mTv1.setText(walletDetail.getStatus());
		rl1.setVisibility(TextUtils.isEmpty(walletDetail.getStatus()) ? View.GONE : View.VISIBLE);

		// The text gets the yuan suffix, but visibility is judged on the raw amount, so an empty
		// amount hides the row instead of showing the suffix alone.
		mTv2.setText(walletDetail.getAmount() + "元");
		rl2.setVisibility(TextUtils.isEmpty(walletDetail.getAmount()) ? View.GONE : View.VISIBLE);

		mTv3.setText(walletDetail.getIdentity());
		rl3.setVisibility(TextUtils.isEmpty(walletDetail.getIdentity()) ? View.GONE : View.VISIBLE);

		mTv4.setText(walletDetail.getBandName());
		rl4.setVisibility(TextUtils.isEmpty(walletDetail.getBandName()) ? View.GONE : View.VISIBLE);

		mTv5.setText(walletDetail.getBandNo());
		rl5.setVisibility(TextUtils.isEmpty(walletDetail.getBandNo()) ? View.GONE : View.VISIBLE);

		mTv6.setText(walletDetail.getTradeDate());
		rl6.setVisibility(TextUtils.isEmpty(walletDetail.getTradeDate()) ? View.GONE : View.VISIBLE);

		mTv7.setText(walletDetail.getRemark());
		rl7.setVisibility(TextUtils.isEmpty(walletDetail.getRemark()) ? View.GONE : View.VISIBLE);

		mTv8.setText(walletDetail.getPlaceOrderName());
		rl8.setVisibility(TextUtils.isEmpty(walletDetail.getPlaceOrderName()) ? View.GONE : View.VISIBLE);

		// Trade type 6 is labelled as a reward, every other type as a withdrawal
		tv2.setText(tradeType == 6 ? "奖励金额：" : "提现金额：");
		tv6.setText(tradeType == 6 ? "奖励时间：" : "提现时间：");
	}

	/**
	 * Wires the shared title bar (title text, a back button that finishes, and a button that opens
	 * MessageSobotActivity), looks up every view and creates the loading dialog; it must run
	 * before any method that uses these fields.
	 */
	private void findViews() {
		View title = this.findViewById(R.id.title_wallet_detail);
		((TextView) title.findViewById(R.id.tv_titlecommon)).setText("详情");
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
				intent.setClass(WalletDetailActivity.this, MessageSobotActivity.class);
				startActivity(intent);
			}
		});

		mTvAmout = (TextView) findViewById(R.id.tv_amount);
		mTvCars = (TextView) findViewById(R.id.tv_cars);
		mTvStopTime = (TextView) findViewById(R.id.tv_stop_time);
		mTvReturnTime = (TextView) findViewById(R.id.tv_return_time);
		processLoading = new ProcessLoading(this, "加载中...");

		mTv1 = (TextView) findViewById(R.id.tv_value_1);
		mTv2 = (TextView) findViewById(R.id.tv_value_2);
		mTv3 = (TextView) findViewById(R.id.tv_value_3);
		mTv4 = (TextView) findViewById(R.id.tv_value_4);
		mTv5 = (TextView) findViewById(R.id.tv_value_5);
		mTv6 = (TextView) findViewById(R.id.tv_value_6);
		mTv7 = (TextView) findViewById(R.id.tv_value_7);
		mTv8 = (TextView) findViewById(R.id.tv_value_8);

		tv2 = (TextView) findViewById(R.id.tv_2);
		tv6 = (TextView) findViewById(R.id.tv_6);
		tvTitle1 = (TextView) findViewById(R.id.tv_title);

		mLayoutDaily = (LinearLayout) findViewById(R.id.layout_daily);
		mLayoutDefault = (LinearLayout) findViewById(R.id.layout_default);

		rl1 = (RelativeLayout) findViewById(R.id.rl_1);
		rl2 = (RelativeLayout) findViewById(R.id.rl_2);
		rl3 = (RelativeLayout) findViewById(R.id.rl_3);
		rl4 = (RelativeLayout) findViewById(R.id.rl_4);
		rl5 = (RelativeLayout) findViewById(R.id.rl_5);
		rl6 = (RelativeLayout) findViewById(R.id.rl_6);
		rl7 = (RelativeLayout) findViewById(R.id.rl_7);
		rl8 = (RelativeLayout) findViewById(R.id.rl_8);
	}

}
