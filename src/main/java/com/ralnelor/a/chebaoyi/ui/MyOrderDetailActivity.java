/*
 * Hosts an order's detail tabs in a pager, with the tab set and starting tab decided by intent
 * extras. onCreate reads the extras and hands the order number and flags to TabOrderDetail, and to
 * either TabPic or TabSingle, through their static setdata methods. That happens before setAdapter
 * builds OrderDetailAdapter, so the tabs already have their data when they are created. The
 * title-bar back button and the back key either just close the screen or open the main screen
 * first, depending on the caller tag and the tab index. The activity also passes picker and camera
 * results on to TabPic, and a permission result for QR saving on to TabOrderDetail.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.adapter.OrderDetailAdapter;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.TabLayoutUtils;
import com.ralnelor.a.chebaoyi.view.MyViewPager;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.zhihu.matisse.Matisse;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MyOrderDetailActivity extends BaseInputActivity implements EasyPermissions
		.PermissionCallbacks {

	private OrderDetailAdapter adapter;
	private ImageView sobot;
	/**
	 * Request code that onActivityResult matches to the image picker's result.
	 */
	private static final int REQUEST_CODE_CHOOSE = 24;
	private boolean showTab;// 是否显示投保影像Tab（默认不显示）
	/**
	 * Used both as the camera permission request code in onResume and as the camera result code in
	 * onActivityResult.
	 */
	private static final int TAKE_PHOTO = 0x01;
	/**
	 * Permission request code whose result triggers saving the QR image.
	 */
	private static final int SAVE_PHOTO = 0x6e;
	private String orderNo;
	private boolean needUploadPic;
	/**
	 * Caller name from "activityTAG"; it decides the tab setup and the back behaviour.
	 */
	private String TAG;
	private boolean needSignLink;
	/**
	 * "TabIndex" extra, defaulting to 0. A non-zero value makes back just close the screen; 0
	 * opens MainActivity with tab 0 first.
	 */
	private int mInt;
	protected ProcessLoading processLoading;
	/**
	 * Set once the camera permission has been requested, so onResume does not ask again.
	 */
	private boolean cameraPermissionRequested;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorder_detail);
		findView();

		Intent intent = getIntent();
		orderNo = intent.getStringExtra("orderNo");
		TAG = intent.getStringExtra("activityTAG");
		needUploadPic = intent.getBooleanExtra("position", false);
		showTab = intent.getBooleanExtra("ShowImageTab", false);
		needSignLink = intent.getBooleanExtra("needSignLink", false);
		mInt = intent.getIntExtra("TabIndex", 0);
		// A PayActivity caller forces the image tab off and UnderwritingResultActivity forces it
		// on. Otherwise needSignLink picks TabSingle instead of TabPic, and if it is false the
		// ShowImageTab extra stands.
		if (TAG != null && "PayActivity".equals(TAG)) {
			showTab = false;
			TabOrderDetail.setdata(orderNo, TAG);
			TabPic.setdata(orderNo, showTab);
		} else if (TAG != null && "UnderwritingResultActivity".equals(TAG)) {
			showTab = true;
			TabOrderDetail.setdata(orderNo, TAG);
			TabPic.setdata(orderNo, showTab);
		} else if (needSignLink) {
			TabOrderDetail.setdata(orderNo, TAG);
			TabSingle.setdata(orderNo);
		} else {
			TabOrderDetail.setdata(orderNo, TAG);
			TabPic.setdata(orderNo, showTab);
		}
		setAdapter();
	}

	private void setAdapter() {
		// needSignLink is passed so the adapter can build the matching tab set.
		adapter = new OrderDetailAdapter(getSupportFragmentManager(), this, needSignLink);
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		// Upload and signing flows open on the second tab with swiping turned off, so the user
		// stays on that tab.
		if (needUploadPic) {
			tabLayout.getTabAt(1).select();
			viewPager.setScroll(false);
		} else if (needSignLink) {
			tabLayout.getTabAt(1).select();
			viewPager.setScroll(false);
		} else {
			tabLayout.getTabAt(0).select();
			// Without the image tab, the tab strip is hidden and swiping stays enabled.
			if (!showTab) {
				tabLayout.setVisibility(View.GONE);
				viewPager.setScroll(true);
			}
		}
		// Posted so the indicator is adjusted after the tab strip has been laid out; the values
		// passed are 40 and 40.
		tabLayout.post(new Runnable() {
			@Override
			public void run() {
				TabLayoutUtils.setIndicator(tabLayout, 40, 40);
			}
		});
	}

	private MyViewPager viewPager;
	private TabLayout tabLayout;

	private void findView() {
		View include = findViewById(R.id.include_myorderdetail_title);
		TextView tv_titlecommon = (TextView) include.findViewById(R.id.tv_titlecommon);
		ImageView img_titlecommon_back = (ImageView) include.findViewById(R.id.img_titlecommon_back);
		sobot = (ImageView) include.findViewById(R.id.img_titlecommon_sobot);
		tv_titlecommon.setText("订单详情");

		sobot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MyOrderDetailActivity.this, MessageSobotActivity.class);
				intent.putExtra("type", 2);
				startActivity(intent);
			}
		});

		viewPager = (MyViewPager) findViewById(R.id.viewpager);
		tabLayout = (TabLayout) findViewById(R.id.tablayout);

		img_titlecommon_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the caller is PayActivity, back only closes the screen. For any other
				// caller with mInt 0, it also starts MainActivity with tab 0 before closing.
				if (TAG == null || !"PayActivity".equals(TAG)) {
					if (mInt != 0) {
						finish();
					} else {
						Intent intent = new Intent(getApplicationContext(), MainActivity.class);
						intent.putExtra("tab", mInt);
						startActivity(intent);
					}
				}
				finish();

			}
		});
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Acts only on the first down event of the back key, so holding the key does not repeat
		// the navigation; the event is still passed to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent
				.ACTION_DOWN && event.getRepeatCount() == 0) {
			if (TAG == null || !"PayActivity".equals(TAG)) {
				if (mInt != 0) {
					finish();
				} else {
					Intent intent = new Intent(getApplicationContext(), MainActivity.class);
					intent.putExtra("tab", mInt);
					startActivity(intent);
				}
			}
			finish();
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runtime permission checks apply from API 23 on. Camera access is requested once per
		// screen instance if not granted, using code TAKE_PHOTO.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !cameraPermissionRequested) {
			int cameraResult = ContextCompat.checkSelfPermission(MyOrderDetailActivity.this, Manifest.permission.CAMERA);
			if (cameraResult != PackageManager.PERMISSION_GRANTED) {
				cameraPermissionRequested = true;
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
						.CAMERA}, TAKE_PHOTO);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Coming back from the settings screen that onPermissionsDenied opens shows a toast
		// whatever the result code is.
		if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
			Toast.makeText(this, "权限设置成功！", Toast.LENGTH_SHORT).show();
		} else if (resultCode == RESULT_OK) {
			// The first path chosen in the picker goes to TabPic; a camera result passes null
			// instead.
			if (requestCode == REQUEST_CODE_CHOOSE && Matisse.obtainPathResult(data).size() > 0) {
				TabPic.setUri(Matisse.obtainPathResult(data).get(0));
				L.e("Matisse.obtainPathResult===" + Matisse.obtainPathResult(data).get(0));
			} else if (requestCode == TAKE_PHOTO) {
				TabPic.setUri(null);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// For SAVE_PHOTO, saveQrImage is called whatever grantResults hold.
		if (requestCode == SAVE_PHOTO) {
			TabOrderDetail.saveQrImage();
		}

	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// The settings dialog appears only when some permission has been permanently denied.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this)
					.setTitle("申请权限")
					.setRationale("您是否允许当前应用使用相机和相册？")
					.build()
					.show();
		}
	}
}
