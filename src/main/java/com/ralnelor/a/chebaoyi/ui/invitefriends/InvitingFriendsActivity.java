/*
 * Runs the invite-friends screen and turns view-model events into UI. An error event opens a
 * message dialog. A QR event opens a QR dialog whose button saves the QR image to the gallery. A
 * share event opens a dialog that sends a link to WeChat friends or the timeline. Saving needs
 * storage permission; when it is missing, the request result comes back through
 * onRequestPermissionsResult, which retries the save. Two percentage fields are limited to two
 * decimals by an input filter and capped at 100 by a text watcher.
 */
package com.ralnelor.a.chebaoyi.ui.invitefriends;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.CcBaseActivity;
import com.ralnelor.a.chebaoyi.databinding.ActivityInvitingBinding;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.util.DecimalDigitsInputFilter;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.QrDialog;
import com.ralnelor.a.chebaoyi.view.ShareDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.ExecutionException;

public class InvitingFriendsActivity extends CcBaseActivity<ActivityInvitingBinding, InvitingFriendsViewModel> {

    /**
     * Created in initWeChat during initData; the share buttons pass it to ShareUtils, so it must
     * exist before any share dialog click.
     */
    private IWXAPI wxapi;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_inviting;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        // Sets up the WeChat API, filters and watchers first, then starts the view model's
        // user-info and default-point loads.
        viewModel.initActionBar();
        initWeChat();
        setFilter();
        addTextWatcher();
        viewModel.getUserInfo();
        viewModel.queryDefaultPoint();


    }


    @Override
    public void initViewObservable() {

        // Each time the view model signals an error, a new single-button dialog shows
        // viewModel.message as read at the moment the change arrives.
        viewModel.uc.errorObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CustomSingleDialog dialog = new CustomSingleDialog(InvitingFriendsActivity.this);
                dialog.show();
                dialog.setDialogInfo(null, viewModel.message, "知道了");


            }
        });

        viewModel.uc.faceToFaceObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dialog gets inviteQrUrl for display; its button leads to saveQrImage, which
                // loads that same URL again through Glide.
                QrDialog dialog = new QrDialog(InvitingFriendsActivity.this, viewModel.inviteQrUrl);
                dialog.setOnDialogClick(new QrDialog.OnDialogClick() {
                    @Override
                    public void onClick(View btnCancel) {
                        // Saving needs the storage write permission. If it is not granted yet, the
                        // request uses code 1, and saving resumes in onRequestPermissionsResult.
                        if (ContextCompat.checkSelfPermission(InvitingFriendsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(InvitingFriendsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            saveQrImage();
                        }
                    }
                });
                dialog.show();
            }
        });

        viewModel.uc.shareObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // shareInfo is checked when the event fires; a null value ends with a failure
                // toast and no dialog.
                if (viewModel.shareInfo == null) {
                    Toast.makeText(getApplicationContext(), "获取分享信息失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                ShareDialog dialog = new ShareDialog(InvitingFriendsActivity.this);
                dialog.show();
                dialog.setOnDialogClickLeft(new ShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View btnCancel) {
                        // Both share buttons set Constants.ShareActivity to the same value before
                        // sending, so that shared field holds it when the WeChat request goes out.
                        Constants.ShareActivity = "AxPayActivity";
                        ShareUtils.shareURLToWxFriends(wxapi, viewModel.shareInfo.getTitle(), viewModel.shareInfo.getDesc(), viewModel.shareInfo.getLink());
                    }
                });

                dialog.setOnDialogClickMiddle(new ShareDialog.OnDialogClickMiddle() {
                    @Override
                    public void onClick(View btnCancel) {
                        Constants.ShareActivity = "AxPayActivity";
                        ShareUtils.shareURLToWxTimeLine(wxapi, viewModel.shareInfo.getTitle(), viewModel.shareInfo.getDesc(), viewModel.shareInfo.getLink());

                    }
                });
            }
        });

    }

    private void initWeChat() {
        // Built with the application context, and the app id is registered on it; the share calls
        // made through wxapi depend on this setup.
        wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void saveQrImage() {
        new Thread(() -> {
        try {
            // submit(400, 400).get() blocks this background thread (Glide refuses the main one)
            // until Glide has loaded the bitmap; the toasts go back to the main thread.
            // Load failures end in the catch blocks below, which log and show the failure toast.
            Bitmap qr = Glide.with(InvitingFriendsActivity.this).asBitmap()
                    .load(viewModel.inviteQrUrl)
                    .submit(400, 400).get();
            // The boolean from saveImageToGallery picks the success or retry toast; result is
            // effectively final, so the UI-thread lambda can read it.
            boolean result = ImageUtils.saveImageToGallery(getApplicationContext(), qr);
            runOnUiThread(() -> {
            if (result) {
                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show();
            }
            });

        } catch (ExecutionException e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show());
        } catch (InterruptedException e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "保存失败请重试!", Toast.LENGTH_SHORT).show());
        }
        }).start();

    }


    /**
     * 只允许输入小数到第二位
     */
    private void setFilter() {
        // Each field gets its own filter instance; setFilters replaces any filters set before,
        // such as a length limit from the layout.
        binding.etIghinsurance.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        binding.etBusiness.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
    }

    private void addTextWatcher() {
        // Caps the insurance percentage at 100. Typing 150 parses to 150.0, so the field becomes
        // "100.0" and the toast shows 扣取比例不能超过100.0%. setText fires this watcher again, but 100.0
        // is not above 100, so the cycle stops there.
        binding.etIghinsurance.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;
            int selectionStart = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                selectionStart = binding.etIghinsurance.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any start of zero or more goes on to parse; each change reparses the whole
                // field, not only the inserted characters.
                if (start < 0) {
                    return;
                }
                try {
                    // Empty text, a lone "." or other unparsable input throws
                    // NumberFormatException, which is only logged, leaving the text as typed.
                    double result = Double.parseDouble(s.toString());
                    if (result > 100) {
                        result = 100;
                        binding.etIghinsurance.setText(String.valueOf(result));
                        Toast.makeText(getApplicationContext(), "扣取比例不能超过" + result + "%", Toast.LENGTH_SHORT).show();
                    } else if (result < 0) {
                        result = 0;
                    }
                } catch (NumberFormatException e) {
                    L.e("ontextchanged", "==" + e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every change, including the replacement made
                // in onTextChanged, so typing continues after the number.
                binding.etIghinsurance.setSelection(binding.etIghinsurance.getText().length());
            }
        });

        // Same cap of 100 for the business percentage field, with its own cursor handling on the
        // etBusiness view.
        binding.etBusiness.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;
            int selectionStart = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                selectionStart = binding.etBusiness.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start < 0) {
                    return;
                }
                try {
                    // As in the insurance watcher, 150 becomes "100.0" with a toast, and the
                    // re-fired change stops at 100.0.
                    double result = Double.parseDouble(s.toString());

                    if (result > 100) {
                        result = 100;
                        binding.etBusiness.setText(String.valueOf(result));
                        Toast.makeText(getApplicationContext(), "扣取比例不能超过" + result + "%", Toast.LENGTH_SHORT).show();
                    } else if (result < 0) {
                        result = 0;
                    }
                } catch (NumberFormatException e) {
                    L.e("ontextchanged", "==" + e.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Like the insurance field, the cursor is put back at the end after each edit or
                // capped replacement.
                binding.etBusiness.setSelection(binding.etBusiness.getText().length());
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reports the page to Umeng analytics; paired with the call in onPause, so each visible
        // period is counted.
        MobclickAgent.onResume(this);



    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the Umeng page session opened in onResume.
        MobclickAgent.onPause(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1 is the code used by the QR dialog's permission request; other codes only reach the
        // superclass call.
        if (requestCode == 1) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // shows the retry toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrImage();
            } else {
                Toast.makeText(getApplicationContext(), "权限被拒绝，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
