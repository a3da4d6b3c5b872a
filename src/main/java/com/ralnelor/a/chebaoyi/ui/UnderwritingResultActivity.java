/*
 * Shows the outcome screen for an insurance order after payment, saving or a failed underwriting
 * check, and lets the user attach and upload the photos the order still needs. onCreate reads the
 * result flag and the order id, setView picks the texts, and for the success and saved flags
 * getOrderPicView fetches the photo groups into mPic. GroupImgAdapter lists the groups and builds
 * one MyGvAdapter grid per group. Tapping a slot records styleCode and currentId, and the picker
 * or camera path returned to onActivityResult goes to setUri, which stores it and raises allPic.
 * The upload button sends each pending local image through doUpLoad, and after a successful upload
 * clearImgUrl resets the paths and the list is fetched again.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.GroupImagesBean;
import com.ralnelor.a.chebaoyi.model.OrderUploadImg;
import com.ralnelor.a.chebaoyi.util.CheckoutUtils;
import com.ralnelor.a.chebaoyi.util.FileUtils;
import com.ralnelor.a.chebaoyi.util.Glide4Engine;
import com.ralnelor.a.chebaoyi.util.JsonConverterUtils;
import com.ralnelor.a.chebaoyi.util.JsonParser;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.MyGridView;
import com.ralnelor.a.chebaoyi.view.MyListView;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the EasyPermissions callbacks so that results passed on by onRequestPermissionsResult
 * reach onPermissionsGranted and onPermissionsDenied.
 */
public class UnderwritingResultActivity extends BaseInputActivity implements EasyPermissions.PermissionCallbacks {

	private ImageView imgResult;
	private TextView tvResult;
	private Button btnCheckOrders;
	private Button btnBackTopic;
	private Button btn_index;
	private Button btn_upload_img;
	private TextView tvTitle;
	/**
	 * Result code from the "payresultflag" extra. 1 and 3 show payment success, 6 shows a saved
	 * order, and 0 or 100 show an underwriting failure. Any other value leaves the layout's
	 * defaults in place.
	 */
	private int flag;
	private String orderId;
	private RelativeLayout rlayoutUpload;
	private RelativeLayout rlModify;
	private TextView tv_chudan;
	private TextView tvTakePhoto;
	private TextView tvChoose;
	private TextView tvCancel;
	private TextView tv_edit_takephoto;
	private TextView tv_edit_cancel;
	private LinearLayout layoutResult;
	private MyListView tabpic_lv;
	private LinearLayout ll_scrollview;
	private static final int TAKE_PHOTO = 1;//拍照
	/**
	 * The same code is passed to the Matisse picker and to both permission requests.
	 * onActivityResult only receives it back for picker results.
	 */
	private static final int REQUEST_CODE_CHOOSE = 24;
	private Uri imageUri;
	/**
	 * Absolute path of the file created by startCamera. It is kept here because the camera result
	 * intent does not carry the path, and onActivityResult reads it for TAKE_PHOTO.
	 */
	private String imagePath;
	private ImageView iv_edit_upload;
	private SimpleDraweeView iv_uploaddocuments_upload;

	/**
	 * Index of the grid cell tapped last, within its own group. It stays -1 until a cell is
	 * tapped, so before that setUri matches nothing.
	 */
	private int styleCode = -1;

	/**
	 * Id of the image in the tapped cell. setUri needs both this id and styleCode to match before
	 * it writes a path into a slot.
	 */
	private int currentId = -1;
	private GroupImgAdapter mGroupImg;
	/**
	 * Starts as an empty bean and is replaced by the parsed server data. setPicView reads its
	 * status to choose the audit banner.
	 */
	private OrderUploadImg.DataBean mImagesBeen = new OrderUploadImg.DataBean();
	/**
	 * Photo groups from the server. Each image entry carries an id, a status, a display url and
	 * imgUrl, which is the local file path waiting to be uploaded.
	 */
	private ArrayList<GroupImagesBean> mPic = new ArrayList<>();
	/**
	 * Count of images attached since the last successful upload. The upload button refuses to send
	 * while it is zero. Deleting a slot that holds a local selection lowers it.
	 */
	private int allPic = 0; //     上传的照片数量
	/**
	 * The authority must match the one startCamera passes to FileProvider, and both must match the
	 * provider declared for the app.
	 */
	private final CaptureStrategy mCaptureStrategy =
			new CaptureStrategy(true, "com.ralnelor.a.chebaoyi.fileProvider");
	private TextView tv_Audit;
	private TextView tv_Audit_about;
	private LinearLayout rl_Audit_status;
	private LinearLayout ll_fgtop;
	private ImageView iv_Audit_status;
	/**
	 * Largest number of images a custom-upload group may grow to before setUri stops adding an
	 * empty slot.
	 */
	private final int INTMAXPIC = 20;
	/**
	 * Set from the server's customUpload field. It turns on the growing slots with id 6001 and
	 * their delete buttons.
	 */
	private Boolean isCustomUpload = false;
	private ProcessLoading processLoading;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_underwriting);
		Intent toIntent = getIntent();
		// A missing extra gives 0, which setView shows as an underwriting failure.
		flag = toIntent.getIntExtra("payresultflag", 0);
		orderId = toIntent.getStringExtra("orderId");
		// The views must be looked up before setView and setListener, because both methods write
		// to them.
		findView();
		setView();
		setListener();
	}

	private void findView() {

		View titleLayout = this.findViewById(R.id.include_underwritingf_title);
		tvTitle = (TextView) titleLayout.findViewById(R.id.tv_titlecommon);
		ImageView imgTitleBack = (ImageView) titleLayout.findViewById(R.id.img_titlecommon_back);
		imgTitleBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(),MainActivity.class);
				// CLEAR_TOP brings back an existing MainActivity and finishes the activities above
				// it, this one included.
				intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		ImageView imgTitleMenuSobot = (ImageView) titleLayout.findViewById(R.id.img_titlecommon_sobot);
		imgTitleMenuSobot.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			}
		});

		//核保结果图
		imgResult = (ImageView) this.findViewById(R.id.img_underwriting_icon);

		//查看订单button
		btnCheckOrders = (Button) this.findViewById(R.id.btn_underwriting_checkorder);

		//返回首页button
		btnBackTopic = (Button) this.findViewById(R.id.btn_underwriting_backtopic);

		//核保结果
		tvResult = (TextView) this.findViewById(R.id.tv_underwriting_result);

		//核保失败显示的LinearLayout
		layoutResult = (LinearLayout) this.findViewById(R.id.llayout_underwriting_showmessages);


		processLoading = new ProcessLoading(this, "正在上传...");
		tabpic_lv = findViewById(R.id.tabpic_lv);
		ll_scrollview = findViewById(R.id.ll_scrollview);
		iv_edit_upload = findViewById(R.id.iv_edit_upload);
		rlayoutUpload = findViewById(R.id.rlayout_uploaddocuments_upload);
		rlModify = findViewById(R.id.rlayout_edit_upload);
		iv_uploaddocuments_upload = findViewById(R.id.iv_uploaddocuments_upload);
		tv_Audit = findViewById(R.id.tv_Audit);
		tv_Audit_about = findViewById(R.id.tv_Audit_about);
		ll_fgtop = findViewById(R.id.ll_fgtop);
		rl_Audit_status = findViewById(R.id.rl_Audit_status);
		iv_Audit_status = findViewById(R.id.iv_Audit_status);

		tvTakePhoto = (TextView) findViewById(R.id.tv_uploaddocuments_takephoto);
		tvChoose = (TextView) findViewById(R.id.tv_uploaddocuments_choose);
		tvCancel = (TextView) findViewById(R.id.tv_uploaddocuments_cancel);
		tv_edit_takephoto = (TextView) findViewById(R.id.tv_edit_takephoto);
		tv_edit_cancel = (TextView) findViewById(R.id.tv_edit_cancel);
		tv_chudan = (TextView) findViewById(R.id.tv_chudan);
		btn_index = findViewById(R.id.btn_underwriting_backtopic);
		btn_upload_img = findViewById(R.id.btn_buyautoins_buy);
	}

	private void setView() {
		// Only the success and saved branches ask the server for photo groups. The failure
		// branches show the failure message panel instead.
		if (flag == 1 || flag == 3) {//核保成功 或者支付成功

			Glide.with(this).load(R.drawable.underwriting_true).into(imgResult);
			tvResult.setText("支付成功");
			tvTitle.setText("支付成功");
			//显示等待出单
			tv_chudan.setVisibility(View.VISIBLE);

			layoutResult.setVisibility(View.GONE);
			getOrderPicView(orderId);

		} else if (flag == 6) {
			Glide.with(this).load(R.drawable.underwriting_true).into(imgResult);
			tvResult.setText("订单已保存,可在“我的”-“我的订单”中查看");
			tvTitle.setText("提交成功");

			layoutResult.setVisibility(View.GONE);
			getOrderPicView(orderId);
//			核保失败
		} else if (flag == 100) {
			Glide.with(this).load(R.drawable.underwriting_false).into(imgResult);
			tvResult.setText("因保险公司承保政策原因，核保失败。\n星河客服将与您及时联系。");
			tvTitle.setText("核保失败");
			//隐藏 等待出单
			tv_chudan.setVisibility(View.GONE);
			layoutResult.setVisibility(View.VISIBLE);

		} else if (flag == 0) {
			Glide.with(this).load(R.drawable.underwriting_false).into(imgResult);
			tvResult.setText("因保险公司承保政策原因，核保失败。\n星河客服将与您及时联系。");
			tvTitle.setText("核保失败");
			//隐藏 等待出单
			tv_chudan.setVisibility(View.GONE);
			layoutResult.setVisibility(View.VISIBLE);
		}

	}

	//查询是否要支持上传
	private void getOrderPicView(String orderId) {

		// A new Retrofit instance is built on each call, including the refresh that follows a
		// successful upload.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(ServerUrl.of("https://m.service.example/api/"))
				.client(RetrofitUtils.genericClient())
				.addConverterFactory(JsonConverterUtils.create())
				.build();
		RetrofitUtils.toAnxinUpload listForCheck = retrofit.create(RetrofitUtils.toAnxinUpload.class);
		Call<JSONObject> toLoad = listForCheck.toLoad(orderId);
		toLoad.clone();
		toLoad.enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				if (response.body() != null) {
					try {
						int code = response.body().getInt("code");
						// Replies with any code other than 200 are ignored without a message. Only
						// a missing body or a network failure shows the busy toast.
						if (code == 200) {
							//解析
							OrderUploadImg.DataBean dataBean = JsonParser.parserOrderUpload(response.body().getJSONObject("data").toString());
							if (dataBean != null) {
								isCustomUpload = dataBean.getCustomUpload();
								mImagesBeen = dataBean;
								mPic = dataBean.getGroupImages();
								// If the server returns no groups, the photo section stays hidden
								// and no adapter is created.
								if (mPic != null && mPic.size() > 0) {
									setPicView();
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}

	//    设置图片
	private void setPicView() {
		ll_scrollview.setVisibility(View.VISIBLE);
		if (mPic != null) {
			//    导入视图
			mGroupImg = new GroupImgAdapter(this);
			tabpic_lv.setAdapter(mGroupImg);

		}
//		0未上传，1审核中，2审核成功，3审核失败
		if (mImagesBeen.getStatus() == 0) {
			ll_fgtop.setVisibility(View.VISIBLE);
		} else if (mImagesBeen.getStatus() == 1) {
			ll_fgtop.setVisibility(View.GONE);
//		审核中
			rl_Audit_status.setVisibility(View.VISIBLE);
			// While photos are under review the top banner is hidden, but the upload button stays
			// visible.
			iv_Audit_status.setImageDrawable(getResources().getDrawable(R.mipmap.audit_doing));
			tv_Audit.setText("审核中...");
			tv_Audit_about.setText("请耐心等待，若有问题客服会与您联系！");
		} else if (mImagesBeen.getStatus() == 2) {
			ll_fgtop.setVisibility(View.GONE);
			rl_Audit_status.setVisibility(View.VISIBLE);
			iv_Audit_status.setImageDrawable(getResources().getDrawable(R.mipmap.audit_success));
			tv_Audit.setText("审核成功...");
			tv_Audit_about.setText("审核成功，我们会为您尽快出单！");
			// Once the audit has passed, nothing more can be uploaded, so the upload button is
			// hidden.
			btn_upload_img.setVisibility(View.GONE);

		} else if (mImagesBeen.getStatus() == 3) {

			ll_fgtop.setVisibility(View.GONE);
			rl_Audit_status.setVisibility(View.VISIBLE);
			iv_Audit_status.setImageDrawable(getResources().getDrawable(R.mipmap.audit_failure));
			tv_Audit.setText("审核失败...");
			tv_Audit_about.setText("审核未通过照片，请您请及时上传，以使我们为您尽快出单！");
		}
	}

	//    上传
	private void doUpLoad(String order) {
		/**
		 * 图片上传
		 */

		RetrofitUtils.UpLoadCallback<JSONObject> callback = new RetrofitUtils.UpLoadCallback<JSONObject>() {

			// Retrofit delivers this on the main thread, so the dialog and the toasts can be shown
			// directly.
			@Override
			public void onSuccess(Call<JSONObject> call, Response<JSONObject> response) {
				if (response.body() != null) {
					try {
						// The loading dialog is dismissed here, and also when the body is empty.
						processLoading.dismiss();
						int code = response.body().getInt("code");
						if (200 == code) {

							L.e("订单需上传的照片", "上传成功");

							Toast.makeText(getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
							// The paths are cleared before the refresh so that allPic returns to 0
							// and the same files are not counted again.
							clearImgUrl();
							getOrderPicView(orderId);
						} else {
							// On a rejected upload the local paths and allPic are kept, so the
							// user can press upload again without choosing the photos again.
							CustomConfirmDialog customConfirmDialog = new CustomConfirmDialog(UnderwritingResultActivity.this);
							customConfirmDialog.show();
							customConfirmDialog.setDialogInfo(null, response.body().getString("message"), null, "知道了");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					processLoading.dismiss();
					Toast.makeText(CheCheApplication.getContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				Toast.makeText(getApplicationContext(), "上传失败，请重试", Toast.LENGTH_SHORT).show();
				processLoading.dismiss();
			}

			@Override
			public void onLoading(final long total, final long current) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (current != 0) {
							// For example, current 512 and total 2048 give 0.25, so x is 25 and
							// the title reads "当前进度25%". At 100 the title is cleared.
							float i = (float) current / (float) total;
							int x = (int) (i * 100);
							processLoading.show();

							String titleString = "当前进度" + x + "%";
							if (x == 100) {
								titleString = "";
							}
							processLoading.setTitle(titleString);

						}
						L.e("picTotal", FileUtils.covertStorage(total) + "");
					}
				});
			}
		};

		// Pictures are compressed off the UI thread, under the loading dialog, so that many of them
		// don't freeze the screen.
		processLoading.show();
		// Compression reads and writes files, so the whole request, compression included, is built
		// off the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Retrofit retrofit = new Retrofit.Builder()
						.baseUrl(ServerUrl.of("https://m.service.example/api/"))
						.client(RetrofitUtils.genericClient())
						.addConverterFactory(JsonConverterUtils.create())
						.build();
				RetrofitUtils.doUpLoadImg uploads = retrofit.create(RetrofitUtils.doUpLoadImg.class);

				Map<String, RequestBody> hashMap = new HashMap<>();//存放File的请求体
				String type = "2";//类型
				boolean hasCustomUpload = false;//是否自定义上传
				// An image is sent only when it holds a local path and its status is not 2, which
				// marks an approved image. Approved slots and slots without a new selection are
				// skipped.
				for (int i = 0; i < mPic.size(); i++) {
					for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
						if (!(mPic.get(i).getImages().get(j).getStatus() == 2) && mPic.get(i).getImages().get(j).getImgUrl() != null) {
							if (!hasCustomUpload) {
								if (mPic.get(i).getImages().get(j).getId() == 6001) {
									hasCustomUpload = true;
								}
							}

							// A custom slot uses the current time in milliseconds as its part
							// name, so that several custom photos do not all share the key 6001.
							// Every other slot uses its own id.
							String s = (mPic.get(i).getImages().get(j).getId() == 6001 ? System.currentTimeMillis() + "" : String.valueOf(mPic.get(i).getImages().get(j).getId()));
							// Each picture is resized to at most 600 by 800 and saved as a JPEG at
							// quality 80 before it is sent. The original file is left in place.
							RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), new Compressor.Builder(UnderwritingResultActivity.this)
									.setMaxWidth(600)
									.setMaxHeight(800)
									.setQuality(80)
									.setCompressFormat(Bitmap.CompressFormat.JPEG)
									.build().compressToFile(new File(mPic.get(i).getImages().get(j).getImgUrl())));

							// The wrapper shares one callback across all parts, so onLoading
							// reports per part, not for the whole request.
							RetrofitUtils.FileRequestBody<JSONObject> builder = new RetrofitUtils.FileRequestBody<>(requestBody, callback);
							// The key puts a filename attribute after the part name. For example,
							// id 1002 and path /x/a.jpg give the key 1002"; filename="a.jpg.
							hashMap.put(s + "\"; filename=\"" + new File(mPic.get(i).getImages().get(j).getImgUrl()).getName() + "", builder);
						}
					}
				}

				// The type becomes "7" if at least one image with id 6001 is in the request.
				// Otherwise it stays "2".
				if (hasCustomUpload) {//选择自定义上传input
					type = "7";
				}

				Call<JSONObject> call = uploads.getUpLoad(type, order, hashMap);
				call.clone();
				call.enqueue(callback);
			}
		}).start();
	}

	//	清空图片地址
	private void clearImgUrl() {
		// Only imgUrl is cleared. The display url stays, so the grids keep showing the thumbnails
		// until the refresh replaces the data.
		for (int i = 0; i < mPic.size(); i++) {
			for (int j = 0; j < mPic.get(i).getImages().size(); j++) {
				mPic.get(i).getImages().get(j).setImgUrl(null);
			}
		}
		allPic = 0;
	}

	private void setListener() {

		// Opens MainActivity with tab 3 and clears the activities above it.
		btnCheckOrders.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent();
				it.setClass(UnderwritingResultActivity.this, MainActivity.class);
				it.putExtra("tab", 3);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Android-Channel", CheCheApplication.channel);

			}
		});

		btnBackTopic.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent();
				it.setClass(getApplicationContext(), MainActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				Map<String, String> map = new HashMap<String, String>();
				map.put("Android-Channel", CheCheApplication.channel);
			}
		});

//        选择图片
		tvChoose.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Opens the album picker without the in-picker camera, after checking the storage
				// permission.
				checkPermission(false);
				rlayoutUpload.setVisibility(View.GONE);

			}
		});

//        拍照
		tvTakePhoto.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Takes a new photo with the system camera once the camera permission is held.
				checkPermissionCamera();
				rlayoutUpload.setVisibility(View.GONE);
			}
		});

		//隐藏上传dialog
		tvCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				rlayoutUpload.setVisibility(View.GONE);
			}
		});

		tv_edit_takephoto.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Re-picking for a slot that already has a photo opens the picker with in-picker
				// capture turned on.
				checkPermission(true);
				rlModify.setVisibility(View.GONE);
			}
		});

		tv_edit_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				rlModify.setVisibility(View.GONE);
			}
		});

		btn_upload_img.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// allPic counts the local selections made since the last upload. With none, a
				// dialog is shown instead of sending, and its wording is chosen by
				// CheckoutUtils.isChangchun(mPic).
				if (allPic <= 0) {
					CustomConfirmDialog customConfirmDialog1 = new CustomConfirmDialog(UnderwritingResultActivity.this);
					customConfirmDialog1.show();
					customConfirmDialog1.setDialogInfo(null, CheckoutUtils.isChangchun(mPic)?"上传照片不能少于一张":"请上传完整的照片", null, "知道了");
				} else {
					if (isCustomUpload) {
						if (checkCustom()) {
							doUpLoad(orderId);
						} else {
							doUpLoad(orderId);
						}
					} else {
						doUpLoad(orderId);
					}
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("Android-Channel", CheCheApplication.channel);
			}
		});

		//		首页
		btn_index.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(getApplicationContext(), MainActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				it.putExtra("TAG", 1);
				startActivity(it);
			}
		});

	}

	/**
	 * If the permission is missing, only the request is made. onPermissionsGranted does nothing,
	 * so the user has to tap again after granting.
	 */
	private void checkPermissionCamera() {
		if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
			startCamera();
		} else {
			EasyPermissions.requestPermissions(this, "是否允许应用使用相机", REQUEST_CODE_CHOOSE, Manifest.permission.CAMERA);
		}
	}

	//	读取相册
	private void checkPermission(boolean b) {
		// b turns on camera capture inside the picker. Only one image can be selected, and its
		// path comes back to onActivityResult under REQUEST_CODE_CHOOSE.
		if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			Matisse.from(this)
					.choose(MimeType.ofImage(), false)
					.countable(true)
					.capture(b)
					.captureStrategy(mCaptureStrategy)
					.maxSelectable(1)
					.restrictOrientation(GridView.AUTO_FIT)
					.thumbnailScale(0.85f)
					.theme(R.style.Matisse_Dracula)
					.imageEngine(new Glide4Engine())
					.forResult(REQUEST_CODE_CHOOSE);
		} else {
			EasyPermissions.requestPermissions(this, "读取相册需要权限", REQUEST_CODE_CHOOSE, Manifest.permission.READ_EXTERNAL_STORAGE);
		}
	}

	private void startCamera() {
		File outputImage = null;

		try {
			// The file is named with the current time in milliseconds and placed in the root of
			// external storage. Its path is kept in imagePath for onActivityResult.
			outputImage = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
			imagePath = String.valueOf(outputImage);
			if (outputImage.exists()) {
				outputImage.delete();
			}
			outputImage.createNewFile();
			if (Build.VERSION.SDK_INT >= 24) {
				imageUri = FileProvider.getUriForFile(this, "com.ralnelor.a.chebaoyi.fileProvider", outputImage);
			} else {
				imageUri = Uri.fromFile(outputImage);
			}
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "无法创建照片文件", Toast.LENGTH_SHORT).show();
			return;
		}

		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		// The camera writes the picture into the file behind imageUri. The result intent is not
		// read for TAKE_PHOTO.
		startActivityForResult(intent, TAKE_PHOTO);
	}

	@Override
	public void onConfigurationChanged(Configuration newconfig) {
		super.onConfigurationChanged(newconfig);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions looks at the grant results and then calls onPermissionsGranted or
		// onPermissionsDenied on this activity.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}


	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// When a permission is denied with "don't ask again", only the system settings can grant
		// it, so a dialog leading there is shown.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this)
					.setTitle("申请权限")
					.setRationale("您是否允许当前应用使用相机和相册？")
					.build()
					.show();
		}
	}

	//校验待审核或审核失败的照片是否都已选择
	private boolean checkCustom() {
		// Returns false when any image with status 0 or 3 in a group still has no local path. The
		// last entry of each group is not checked.
		boolean b = true;
		for (int i = 0; i < mPic.size(); i++) {
			for (int j = 0; j < mPic.get(i).getImages().size() - 1; j++) {
				if (mPic.get(i).getImages().get(j).getStatus() == 0 || mPic.get(i).getImages().get(j).getStatus() == 3) {
					if (mPic.get(i).getImages().get(j).getImgUrl() == null || "".equals(mPic.get(i).getImages().get(j).getImgUrl())) {
						b = false;
					}
				}
			}
		}
		return b;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed and MainActivity is started with CLEAR_TOP instead of running
		// the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent it = new Intent();
			it.setClass(getApplicationContext(), MainActivity.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}


	public void onResume() {
		super.onResume();
		//友盟统计
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPause(this);
	}

	protected void onDestroy() {
		super.onDestroy();
	}


	//	状态变化
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//<editor-fold desc="权限申请">
		if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
			// This code returns from the settings screen opened by AppSettingsDialog. The toast is
			// shown whatever the user changed there.
			Toast.makeText(this, "权限设置成功！", Toast.LENGTH_SHORT).show();
		}
		//</editor-fold>
		if (resultCode == RESULT_OK) {
			//<editor-fold desc="相册相机">
			if (requestCode == REQUEST_CODE_CHOOSE) {
				// Matisse gives back a list of paths. Only the first is used, which matches
				// maxSelectable(1) in checkPermission.
				if (Matisse.obtainPathResult(data).size() > 0) {
					mGroupImg.setUri(Matisse.obtainPathResult(data).get(0));
					L.e("Matisse.obtainPathResult===" + Matisse.obtainPathResult(data).get(0));
				}
			} else if (requestCode == TAKE_PHOTO) {
				mGroupImg.setUri(imagePath);
				L.e("imagePath===" + imagePath);
			}
			//</editor-fold>
		}
	}

	/**
	 * View holder for one group row, cached on the row view with setTag so that recycled rows skip
	 * findViewById.
	 */
	class LvHolder {
		TextView tv;
		MyGridView gv;

	}

	class GvHolder {
		TextView tv;
		ImageView iv;
		ImageView ivDelete;
		RelativeLayout rl;
		RelativeLayout rlDoing;
		RelativeLayout rlDelete;
	}

	/**
	 * Adapter for the outer list, with one row per group in mPic. It also receives the chosen
	 * paths through setUri.
	 */
	class GroupImgAdapter extends BaseAdapter {
		private final Context mContext;
		private MyGvAdapter mGvAdapter;

		public GroupImgAdapter(Context context) {
			mContext = context;
		}

		@Override
		public int getCount() {
			return mPic.size();
		}

		@Override
		public Object getItem(int position) {
			return mPic.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LvHolder mHolder;
			if (convertView == null) {
				mHolder = new LvHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_tabpic_lv, null);
				mHolder.tv = convertView.findViewById(R.id.tv_group1);
				mHolder.gv = convertView.findViewById(R.id.fg_gridView1);
				convertView.setTag(mHolder);
			} else {
				mHolder = (LvHolder) convertView.getTag();
			}
			// The group title is shown with its description in parentheses when the description is
			// not empty, for example "Title(desc)".
			mHolder.tv.setText(mPic.get(position).getTitle() + (!mPic.get(position).getDesc().isEmpty() ? "(" + mPic.get(position).getDesc() + ")" : ""));
			// A new grid adapter is made on each bind, so notifyDataSetChanged on this adapter
			// also rebuilds every grid.
			mGvAdapter = new MyGvAdapter(mContext, mPic.get(position).getImages(), position);
			mHolder.gv.setAdapter(mGvAdapter);

			return convertView;
		}

		/**
		 * Writes the chosen path into the slot that the last tap recorded, sets it as both the
		 * preview url and the upload path, and counts it in allPic.
		 */
		public void setUri(String string) {
			if (string != null) {
				for (int k = 0; k < mPic.size(); k++) {
					for (int j = 0; j < mPic.get(k).getImages().size(); j++) {
						// A slot matches only when its index within its group equals styleCode and
						// its id equals currentId. The break ends the scan of the current group
						// only, and the outer loop goes on to the remaining groups.
						if (j == styleCode && currentId == mPic.get(k).getImages().get(j).getId()) {
							mPic.get(k).getImages().get(j).setUrl(string);
							mPic.get(k).getImages().get(j).setImgUrl(string);
							// A slot that failed the audit goes back to status 0 when it gets a
							// new photo, so the failure mask is hidden and doUpLoad includes it.
							if (mPic.get(k).getImages().get(j).getStatus() == 3) {
								mPic.get(k).getImages().get(j).setStatus(0);
							}
							allPic++;
							//是自定义类型 则添加一个输入框
							if (isCustomUpload && (mPic.get(k).getImages().size() < INTMAXPIC) && mPic.get(k).getImages().get(j).getId() == 6001) {
								GroupImagesBean.ImagesBean newInput = new GroupImagesBean.ImagesBean();
								newInput.setName("自定义类型");
								newInput.setId(6001);
								mPic.get(k).getImages().add(newInput);
							}
							notifyDataSetChanged();
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Grid adapter for the images of one group. It shows thumbnails, the audit overlays and the
	 * delete button, and routes taps to the upload and edit panels.
	 */
	public class MyGvAdapter extends BaseAdapter {
		private final int mPosition;
		private final List<GroupImagesBean.ImagesBean> mList;
		private final Context mContext;
		private GvHolder holder;

		/**
		 * position is the group's row index and is only used for logging. mList is the image list
		 * of that group, handed over by GroupImgAdapter.getView.
		 */
		public MyGvAdapter(Context context, ArrayList<GroupImagesBean.ImagesBean> pics, int position) {
			mContext = context;
			mList = pics;
			mPosition = position;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				holder = new GvHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_pic_gv, null);
				holder.iv = (ImageView) convertView.findViewById(R.id.iv_gvitem);
				holder.tv = (TextView) convertView.findViewById(R.id.tv_gvitem);
				holder.rl = convertView.findViewById(R.id.rl_audit_bg);
				holder.rlDoing = convertView.findViewById(R.id.rl_bg);
				holder.ivDelete = convertView.findViewById(R.id.ic_delete);
				holder.rlDelete = convertView.findViewById(R.id.rl_delete);
				convertView.setTag(holder);
			} else {
				holder = (GvHolder) convertView.getTag();
			}

			//自定义类型中的 自定义的图片需要可删除
			holder.rlDelete.setVisibility(isCustomUpload && !TextUtils.isEmpty(mList.get(position).getUrl()) && mList.get(position).getId() == 6001 ? View.VISIBLE : View.GONE);
			// The delete button is visible only on custom-upload slots that have a url and the id
			// 6001.
			holder.ivDelete.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// allPic goes down only when the removed slot held a local selection, and it
					// never drops below 0.
					if (mList.get(position).getImgUrl() != null && allPic > 0) {
						allPic--;
					}
					mList.remove(position);
					notifyDataSetChanged();
				}
			});

			// An empty or missing url shows the add icon in place of a thumbnail.
			if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())) {
				Glide.with(UnderwritingResultActivity.this).load(mList.get(position).getUrl()).into(holder.iv);
			} else {
				holder.iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.add_green, null));
			}
			holder.tv.setText(mList.get(position).getName());
//		    是否显示  审核失败  蒙版
			holder.rl.setVisibility((mList.get(position).getStatus() == 3 && mList.get(position).getImgUrl() == null && mList.get(position).getId() == 6001) ? View.VISIBLE : View.GONE);

			// The "in review" overlay follows status 1 alone. The failure overlay above needs
			// status 3, no local path and the id 6001.
			holder.rlDoing.setVisibility((mList.get(position).getStatus() == 1) ? View.VISIBLE : View.GONE);

			// If the slot has a url, the photo opens in the edit panel. An approved photo (status
			// 2) is shown without the re-pick option, and its slot is not recorded. If the slot
			// has no url, the slot is recorded and the upload chooser opens.
			holder.iv.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					L.e("position", mPosition + "-----");
					if (mList.get(position).getUrl() != null && !"".equals(mList.get(position).getUrl())) {
						if (mList.get(position).getStatus() == 2) {
							Glide.with(UnderwritingResultActivity.this).load(mList.get(position).getUrl()).into(iv_edit_upload);
							tv_edit_takephoto.setVisibility(View.GONE);
							rlModify.setVisibility(View.VISIBLE);
						} else {
							Glide.with(UnderwritingResultActivity.this).load(mList.get(position).getUrl()).into(iv_edit_upload);
							if (mList.get(position).getSampleUrl() != null) {
								iv_uploaddocuments_upload.setVisibility(View.VISIBLE);
								iv_uploaddocuments_upload.setImageURI(mList.get(position).getSampleUrl());
							} else {
								iv_uploaddocuments_upload.setVisibility(View.GONE);
							}
							// The slot is recorded so that setUri knows where the next picked or
							// captured path belongs.
							styleCode = position;
							currentId = mList.get(position).getId();
							tv_edit_takephoto.setVisibility(View.VISIBLE);
							rlModify.setVisibility(View.VISIBLE);
						}
					} else {
						if (mList.get(position).getSampleUrl() != null) {
							iv_uploaddocuments_upload.setVisibility(View.VISIBLE);
							iv_uploaddocuments_upload.setImageURI(mList.get(position).getSampleUrl());
						} else {
							iv_uploaddocuments_upload.setVisibility(View.GONE);
						}
						// Same recording as for a filled slot. Here the chooser panel with camera,
						// album and cancel is shown.
						styleCode = position;
						currentId = mList.get(position).getId();
						rlayoutUpload.setVisibility(View.VISIBLE);
					}
				}
			});
			return convertView;
		}
	}
}
