/*
 * Collects a vehicle's plate, owner name and ID number, validates them and forwards everything to
 * AddAutoInfoActivity. The form starts blank with a default area, or is prefilled from an Auto
 * being edited. The plate prefix comes from SelectCityActivity through onActivityResult and is
 * kept in openArea, which travels in the bundle together with the edited Auto. The text watchers
 * only recolour the submit button; real validation happens on click.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.ui.team.selectcity.SelectCityActivity;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DeviceUuidUtils;
import com.ralnelor.a.chebaoyi.util.L;

public class NewAutoActivity extends BaseInputActivity {

	private Button btnBuy;
	private EditText etAutoNo;
	private EditText etName;
	private EditText etId;
	private TextView tvArea;
	/**
	 * Preset by setDefaultArea so a plate prefix exists even if the user never picks a city.
	 */
	private OpenArea openArea = new OpenArea();
	private TextView tvTitle;

	/**
	 * Copied from the "isfromBuy" extra. It is forwarded to the next screen and also makes this
	 * screen finish after launching it.
	 */
	private boolean isFromBuy = false;
	/**
	 * Zero means a new vehicle. A non-zero id taken from the edited Auto is forwarded as "autoId".
	 */
	private long autoId = 0;
	private Auto editAuto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newauto);

		setDefaultArea();
		setAgent();
		findViews();
		setListener();

		Intent intent = getIntent();
		isFromBuy = intent.getBooleanExtra("isfromBuy", false);
		editAuto = (Auto) intent.getSerializableExtra("editauto");
		if (null != editAuto) {
			setEditAutoView(editAuto);
		}

	}

	private void setAgent() {
		// Derives an agent from the device only when both the phone and the agent are empty
		// strings. An agent that is already set is kept.
		if ("".equals(Constants.UserPhone) && "".equals(Constants.Agent)) {
			Constants.Agent = DeviceUuidUtils.getAgent(getApplicationContext());
		}
	}

	/**
	 * 默认地区为北京
	 */
	private void setDefaultArea() {
		openArea.setId(110000);
		openArea.setPinyin("beijing");
		openArea.setName("北京市");
		openArea.setSimplePinyin("bj");
		openArea.setShortCode("京");

	}

	private void findViews() {

		View view = findViewById(R.id.include_newauto_title);
		tvTitle = (TextView) view.findViewById(R.id.tv_titlecommon);
		tvTitle.setText("新增车辆");
		ImageView imgBack = (ImageView) view.findViewById(R.id.img_titlecommon_back);
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NewAutoActivity.this.finish();
			}
		});

		btnBuy = (Button) findViewById(R.id.btn_newauto_buy);
		etAutoNo = (EditText) findViewById(R.id.et_newauto_licenseplateno);
		etName = (EditText) findViewById(R.id.et_newauto_owner);
		etId = (EditText) findViewById(R.id.et_newauto_id);
		tvArea = (TextView) findViewById(R.id.tv_newauto_area);
		tvArea.setText(openArea.getShortCode());

	}

	private void setEditAutoView(Auto auto) {
		L.e("编辑车辆",auto.toString());
		if (null != auto.getArea()) {
			tvArea.setText(auto.getArea().getShortCode());
			// Removes the area short code from the stored plate, so the edit field holds only the
			// remainder while tvArea shows the prefix. For example, 京A12345 becomes A12345.
			// Without an area, the plate field is left blank.
			etAutoNo.setText(auto.getLicensePlateNo().replaceAll(auto.getArea().getShortCode(), ""));
			openArea.setId(auto.getArea().getId());
			openArea.setName(auto.getArea().getName());
			openArea.setShortCode(auto.getArea().getShortCode());
		}

		etName.setText(auto.getOwner());
		etId.setText(auto.getIdentity());
		tvTitle.setText("修改车辆");

		autoId = auto.getId();
	}

	private void setListener() {
		etAutoNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each field change rechecks whether all three fields are filled, to recolour the
				// button.
				checkOut();

			}
		});
		etName.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				checkOut();

			}
		});
		etId.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				checkOut();

			}
		});
		btnBuy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Checks run in order: the plate (prefix plus entry), then the name, then the ID.
				// The first failure shows its toast and stops.
				if (!CheckoutUtils.validateLicenseNo(tvArea.getText().toString() + etAutoNo.getText().toString())) {
					Toast.makeText(getApplicationContext(), "请检查车牌号格式", Toast.LENGTH_SHORT).show();
				} else if (!CheckoutUtils.validateName(etName.getText().toString())) {
					Toast.makeText(getApplicationContext(), "车主姓名不正确", Toast.LENGTH_SHORT).show();
				} else {
					String checkResult = "";
					try {
						// The result counts as valid only when it equals "true". Any other string
						// is shown as the error toast, and an exception is mapped to a format
						// message.
						checkResult = CheckoutUtils.IDCardValidate(etId.getText().toString());
					} catch (Exception e) {
						e.printStackTrace();
						checkResult ="身份证格式不正确";
					}
					// An ID containing "*****" with a length of 15 or 18 passes regardless of the
					// validator's result.
					if(etId.getText().toString().contains("*****") && (etId.getText().toString().length()==15 || etId.getText().toString().length()==18)){

						checkResult = "true";
					}

					if (!"true".equals(checkResult)) {
						Toast.makeText(getApplicationContext(), checkResult, Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent();
						// The forwarded plate is the area prefix plus the typed text, upper-cased,
						// e.g. 京 + a12345 gives 京A12345.
						intent.putExtra("plateNumber", (tvArea.getText().toString() + etAutoNo.getText().toString()).toUpperCase());
						intent.putExtra("userName", etName.getText().toString());
						intent.putExtra("indentfy", etId.getText().toString());
						if (isFromBuy) {
							intent.putExtra("isfromBuy", true);
						}
						if (0 != autoId) {
							intent.putExtra("autoId", autoId);
						}

						Bundle bundle = new Bundle();
						bundle.putSerializable("openArea", openArea);
						bundle.putSerializable("auto", editAuto);
						intent.putExtras(bundle);
						intent.setClass(getApplicationContext(), AddAutoInfoActivity.class);
						startActivity(intent);
						if (isFromBuy) {
							finish();
						}
					}

				}
			}
		});
		tvArea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), SelectCityActivity.class);
				// The request code is 1, but onActivityResult checks only the result code.
				startActivityForResult(intent, 1);
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 2 carries a chosen area. It replaces openArea and the prefix shown.
		if (2 == resultCode) {
			this.openArea = (OpenArea) data.getSerializableExtra("area");
			tvArea.setText(openArea.getShortCode());
		}
	}

	/**
	 * Turns the button green when all three fields are non-empty and grey otherwise. This changes
	 * only its look; the click handler runs its own checks either way.
	 */
	private void checkOut() {
		if (!"".equals(etAutoNo.getText().toString()) && !"".equals(etName.getText().toString())
				&& !"".equals(etId.getText().toString())) {
			btnBuy.setBackgroundResource(R.drawable.btn_green_shape);
		} else {
			btnBuy.setBackgroundResource(R.drawable.btn_grey_shape);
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
	}
}
