/*
 * Collects free-text feedback, shows a live character count capped at 500, and posts the text as
 * JSON to a feedback endpoint through Retrofit. onCreate must inflate the layout before findview
 * binds the views and setlistener wires them, because setlistener reads mContent, mHasNum and btn.
 * The submit button rejects empty text. Otherwise doSubmitfeedBack shows the loading view and
 * enqueues the request, and a reply code of 200 opens a thank-you dialog whose button closes the
 * screen.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FeedbackActivity extends BaseInputActivity {
	private EditText mContent;
	/**
	 * Base offset added to the typed length for the counter; since it is a final 0, the counter
	 * shows exactly the text length.
	 */
	private final int mNum = 0;
	private TextView mHasNum;
	private Button btn;
	private ProcessLoading processLoading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		findview();
		setlistener();
	}

	/**
	 * 初始化
	 */
	private void findview() {
		processLoading = new ProcessLoading(this, "  提交中...") ;
		btn = (Button) findViewById(R.id.btn_feedback_evaluate);
		View view = findViewById(R.id.include_feedback_title);
		((TextView) view.findViewById(R.id.tv_titlecommon)).setText("意见反馈");
		((ImageView) view.findViewById(R.id.img_titlecommon_back))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		((ImageView) view.findViewById(R.id.img_titlecommon_sobot))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});

		mContent = (EditText) findViewById(R.id.et_feedback_opinion);
		mHasNum = (TextView) findViewById(R.id.tv_feedback_num);

	}

	private void setlistener() {
		mHasNum.setText(String.valueOf(mNum));
		mContent.addTextChangedListener(new TextWatcher() {
			private CharSequence mTemp;
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				mTemp = arg0;
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) { }
			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the new length, e.g. 12 characters gives "12". The selection
				// is read before any trimming so the character to remove can be located.
				int mNum2 = mNum + s.length();
				mHasNum.setText(String.valueOf(mNum2));
				int mSelectionStart = mContent.getSelectionStart();
				int mSelectionEnd = mContent.getSelectionEnd();
				// Black below 500 characters and red from 500 on, so text of exactly 500 turns the
				// counter red without being trimmed.
				mHasNum.setTextColor(mTemp.length() <500?getResources().getColor(R.color.black_text) : getResources().getColor(R.color.red_msg));
				// Each deletion and setText re-enters this watcher, so text pasted past the cap is
				// cut one character per pass, just before the cursor, until 500 remain.
				if (mTemp.length() > 500) {
					s.delete(mSelectionStart - 1, mSelectionEnd);
					int tempSelection = mSelectionStart - 1;
					mContent.setText(s);
					// Puts the cursor where the removed text began, e.g. a cursor at 501 moves to
					// 500 on 500 characters, which stays within the length.
					mContent.setSelection(tempSelection);
				}
			}
		});
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only an exactly empty string is rejected; whitespace-only text is still
				// submitted.
				if ("".equals(mContent.getText().toString())) {
					Toast.makeText(getApplicationContext(), "请输入反馈内容",Toast.LENGTH_SHORT).show();
				} else {
					doSubmitfeedBack(mContent.getText().toString());
				}

			}
		});
	}


	private void doSubmitfeedBack(String content) {
		// The loading view shown here is dismissed in both onResponse and onFailure.
		processLoading.show();
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(ServerUrl.of("https://m.service.example/app/api/"))
				.client(RetrofitUtils.genericClient())
				.addConverterFactory(JsonConverterUtils.create())
				.build();
		RetrofitUtils.SubmitfeedBack getContentService = retrofit.create(RetrofitUtils.SubmitfeedBack.class);

		JSONObject jsonObject= new JSONObject();
		try {
			jsonObject.put("content",content) ;
			// mobile is added only when Constants.UserPhone is not empty. A JSONException is only
			// logged, and the request still goes out with whatever fields were set.
			if(!"".equals(Constants.UserPhone)){
				jsonObject.put("mobile",Constants.UserPhone);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Call<JSONObject> call = getContentService.createFeedBack(jsonObject);
		call.clone();
		// On Android, Retrofit delivers these callbacks on the main thread, so views and dialogs
		// are touched directly.
		call.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				if (response.body()!=null){
					try {
						// A body with any other code only dismisses the loading view and shows no
						// message, while a null body shows the busy toast.
						if (response.body().getInt("code")==200){
							final CustomSingleDialog dialog =new CustomSingleDialog(FeedbackActivity.this) ;
							dialog.show();
							dialog.setDialogInfo(null,"感谢您的宝贵意见，我们将努力完善！", "关闭") ;
							dialog.setOnDialogClickRight(new CustomSingleDialog.OnDialogClickRight() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
									finish();
								}
							});
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				processLoading.dismiss();
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				processLoading.dismiss();
				Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// The MobclickAgent onResume and onPause calls pair up so the analytics library can time
		// this page.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
