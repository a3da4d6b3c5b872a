/*
 * Shows the app's about screen, checks a server for a newer release, and takes the user through
 * downloading and installing it. onCreate reads the installed versionName and sends it to the
 * update endpoint, whose answer is kept in the update field. A tap on the version row goes through
 * the storage-permission request, a confirm dialog and, on Android O and later, the
 * unknown-sources settings screen. It then starts a worker thread that streams the APK to the
 * app's external files directory. That thread reports progress and results through mHandler on the
 * UI thread, which installs the file only after its signing certificates match the running app's.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CloseUtils;
import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.UpdateInfo;
import com.ralnelor.a.chebaoyi.util.RetrofitUtils;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.CustomSingleDialog;
import com.ralnelor.a.chebaoyi.view.DownloadDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.util.ServerUrl;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AboutActivity extends BaseInputActivity {
    private LinearLayout llayoutProduct;
    /**
     * Server answer from checkUpdate. It stays null until a successful response, and every update
     * path checks it before use.
     */
    private UpdateInfo.DataBean update;
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;
    private static final int DOWNLOAD_FAILED = 3;
    private static final int REQUEST_CODE_UNKNOWN_APP = 4;
    /**
     * Static, so its value outlives this activity instance. gotoUpdate sets it to true and a
     * storage-permission result sets it to the outcome.
     */
    public static boolean hasPermission = true;
    /**
     * Written by the download thread and read on the UI thread when a DOWNLOADING message arrives;
     * holds a 0–100 percentage.
     */
    private int progress;
    private final boolean cancelFlag = false;
    private DownloadDialog downloadDialog;
    private ProcessLoading processLoading;
    /**
     * Set in showNoticeDialog and read by the download thread, hasSameSigner and the installer, so
     * showNoticeDialog must run before any download.
     */
    private String saveFileName;
    private File appSpecificExternalDir;
    private LinearLayout llayoutVersion;
    private LinearLayout llAbout;
    private LinearLayout llChannel;
    private LinearLayout llFeedback;
    private LinearLayout llayoutPdf;
    private AppCompatTextView tvAboutVersion;
    private TextView tvNewVersion;
    private TextView tvRed;
    /**
     * Installed versionName, filled in findView and sent to the server as the current version.
     */
    private String strVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // findView must come first because checkUpdate uses processLoading and strVersion, which
        // findView assigns.
        findView();
        checkUpdate();
        setListener();
    }

    private void findView() {
        processLoading = new ProcessLoading(this, "获取中...");

        View includeView = findViewById(R.id.include_about_title);
        ((TextView) includeView.findViewById(R.id.tv_titlecommon)).setText("关于");
        ((ImageView) includeView.findViewById(R.id.img_titlecommon_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ImageView) includeView.findViewById(R.id.img_titlecommon_sobot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvAboutVersion = findViewById(R.id.tv_version);
        llChannel = findViewById(R.id.llayout_channel);
        llAbout = findViewById(R.id.llayout_about);
        llFeedback = findViewById(R.id.llayout_feedback);
        llayoutPdf = findViewById(R.id.llayout_pdf);
        llayoutVersion = findViewById(R.id.llayout_version);
        llayoutProduct = findViewById(R.id.llayout_about_product);
        tvNewVersion = findViewById(R.id.tv_new_version);
        tvRed = findViewById(R.id.tv_red);
        try {
            // If the package lookup fails, strVersion stays null and checkUpdate sends null as the
            // version.
            strVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvAboutVersion.setText("车保易版权所有 © 2023  V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics library records each
        // period the screen is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one gotoUpdate uses for the storage permission, so other
        // permission results are ignored here.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                hasPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // Continues the update flow only if the check found a newer version. A refusal
                // still reaches showNoticeDialog, where hasPermission blocks the download.
                if (update != null && update.getNeedUpdate()) {
                    showNoticeDialog();
                }
            }
        }
    }

    /**
     * 连接网络判断当前版本
     */
    private synchronized void checkUpdate() {

        // The loading indicator is dismissed in both onResponse and onFailure, so it closes
        // whatever the request's outcome.
        processLoading.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrl.of("https://app.vendor.example/cby/api/"))
                .client(RetrofitUtils.genericClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The request carries the installed version and the platform name. The server decides
        // whether an update is needed and returns that in the data.
        final Call<UpdateInfo> update = retrofit.create(RetrofitUtils.MainUpdate.class).Update(strVersion, "android");

        update.clone();
        update.enqueue(new retrofit2.Callback<UpdateInfo>() {
            @Override
            public void onResponse(Call<UpdateInfo> call, Response<UpdateInfo> response) {
                // Only a non-null body with code 200 replaces the update field and the labels; any
                // other answer leaves them as they were.
                if (response.body() != null && response.body().getCode() == 200) {
                    AboutActivity.this.update = response.body().getData();
                    if (AboutActivity.this.update != null) {
                        // The red marker and the status text both follow getNeedUpdate, so they
                        // always agree.
                        tvNewVersion.setText(AboutActivity.this.update.getNeedUpdate() ? "检测到新版本" : "当前已是最新版本");
                        tvRed.setVisibility(AboutActivity.this.update.getNeedUpdate() ? View.VISIBLE : View.GONE);
                    }
                }
                AboutActivity.this.processLoading.dismiss();
            }

            @Override
            public void onFailure(Call<UpdateInfo> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "服务器繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
                AboutActivity.this.processLoading.dismiss();
            }
        });
    }


    private void gotoUpdate() {
        // Without the storage permission, this asks for it and lets onRequestPermissionsResult
        // continue the flow. With it, the notice dialog opens directly.
        if (ContextCompat.checkSelfPermission(AboutActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AboutActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            hasPermission = true;
            if (update != null && update.getNeedUpdate()) {
                showNoticeDialog();
            }
        }
    }

    private void setListener() {
        llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(AboutActivity.this, FeedbackActivity.class);
                startActivity(in);
            }
        });
        llChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, AboutChannelActivity.class);
                startActivity(intent);
            }
        });
        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, AboutCompanyActivity.class);
                startActivity(intent);
            }
        });
        llayoutPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, PdfWebViewActivity.class);
                String mahuaUrlBase1 = ServerUrl.of("https://app.vendor.example/api/sr/production/");
                if (mahuaUrlBase1 != null) {
                    intent.putExtra("event", mahuaUrlBase1 + "iosmodule/agent/cby_manual.pdf");
                    intent.putExtra("title", "操作手册");
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "操作手册解析错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
        llayoutVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a successful update check arrives do nothing.
                if (update != null) {
                    if (update.getNeedUpdate()) {
                        gotoUpdate();
                    } else {
                        final CustomSingleDialog dialog = new CustomSingleDialog(AboutActivity.this);
                        dialog.show();
                        dialog.setDialogInfo("提示", "已经是最新版本", "知道了");
                        dialog.setOnDialogClickRight(new CustomSingleDialog.OnDialogClickRight() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
        llayoutProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this.getApplicationContext(), AgentWebActivity.class);
                // The manual and product links are both built from ServerUrl.of results. A null
                // result skips the launch; for the manual it shows a toast instead.
                String path = ServerUrl.of("https://app.vendor.example/api/a/index.html");
                if(path != null){
                    intent.putExtra("url",path+"#about");
                    intent.putExtra("title","车险产品");
                    AboutActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Asks whether to download the latest version. Agreeing leads either to the unknown-sources
     * settings screen or, with install rights granted, to the download dialog.
     */
    public void showNoticeDialog() {
        // Computes the APK target path on every call. The download thread later creates the
        // directory if it does not exist.
        appSpecificExternalDir = new File(getApplicationContext().getExternalFilesDir(""), "");
        saveFileName = appSpecificExternalDir.getPath() + "/chebaoyi.apk";
        final CustomConfirmDialog confirmDialog = new CustomConfirmDialog(AboutActivity.this);
        confirmDialog.show();
        confirmDialog.setDialogInfo("提示", "最新版本" + update.getLatestVersion() + "，是否下载", "否", "是");
        confirmDialog.setOnDialogClickLeft(new CustomConfirmDialog.OnDialogClickLeft() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
            @Override
            public void onClick(View view) {
                // From Android O on, installing needs the per-app unknown-sources grant, so
                // without it the user is sent to settings before any download starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        !getApplicationContext().getPackageManager().canRequestPackageInstalls()) {

                    customSingleDialog = new CustomSingleDialog(AboutActivity.this);
                    customSingleDialog.show();
                    // A "required" update advice makes this dialog non-cancellable, so the user
                    // cannot back out of the grant step.
                    customSingleDialog.setCancelable(!"required".equals(update.getUpdateAdvice()));
                    customSingleDialog.setDialogInfo(null, "安装应用需要打开未知来源权限，请在设置中开启权限", "确定");
                    customSingleDialog.setOnDialogClickRight(new CustomSingleDialog.OnDialogClickRight() {
                        @Override
                        public void onClick(View view) {
                            Uri packageURI = Uri.parse("package:" + getApplicationContext().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            // The result comes back to onActivityResult under
                            // REQUEST_CODE_UNKNOWN_APP, where the grant is checked again.
                            startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
                        }
                    });
                } else {
                    // hasPermission is cleared by a refused storage request in
                    // onRequestPermissionsResult and is static. A refusal therefore stays in
                    // effect until the permission is granted or found to be held.
                    if (hasPermission) {
                        confirmDialog.dismiss();
                        showDownloadDialog();
                    } else {
                        // For a required update the confirm dialog stays open, so the user can
                        // grant the permission and tap again.
                        if (!"required".equals(update.getUpdateAdvice())) {
                            confirmDialog.dismiss();
                        }
                        Toast.makeText(CheCheApplication.getContext(), "您没有下载权限，请授予权限后更新！", Toast.LENGTH_LONG).show();

                    }
                }
            }
        });

    }

    private void showDownloadDialog() {
        downloadDialog = new DownloadDialog(AboutActivity.this);
        downloadDialog.show();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = downloadDialog.getWindow()
                .getAttributes();
        // Sets the dialog to 80% of the display width; on a 1080-pixel-wide display, 1080 * 0.8 =
        // 864 pixels.
        params.width = (int) (d.getWidth() * 0.8);
        downloadDialog.getWindow().setAttributes(params);
        downloadAPK();
    }

    /**
     * Kept as a field so onActivityResult can dismiss the unknown-sources dialog opened in
     * showNoticeDialog.
     */
    private CustomSingleDialog customSingleDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user granted install rights in settings, the prompt closes and the download
        // starts. Otherwise the prompt closes only when the update is not required.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getApplicationContext().getPackageManager().canRequestPackageInstalls()) {
                if (customSingleDialog != null) {
                    customSingleDialog.dismiss();
                }
                showDownloadDialog();
            } else if (customSingleDialog != null && !"required".equals(update.getUpdateAdvice())) {
                customSingleDialog.dismiss();
            }
        }
    }

    /**
     * Runs the transfer on a new thread, since network and file I/O cannot run on the UI thread.
     * Every outcome is posted to mHandler as a message.
     */
    private void downloadAPK() {
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection conn = null;
                InputStream ins = null;
                FileOutputStream outStream = null;
                try {
                    URL url = new URL(update.getDownloadUrl());
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // getContentLength gives the size from the response headers and is used only
                    // to scale progress.
                    int length = conn.getContentLength();
                    ins = conn.getInputStream();
                    if (!appSpecificExternalDir.exists()) {
                        // mkdir creates only the last path level, so this relies on the parent
                        // directory already existing.
                        appSpecificExternalDir.mkdir();
                    }
                    File apkFile = new File(saveFileName);
                    outStream = new FileOutputStream(apkFile);
                    int count = 0;
                    boolean finished = false;
                    byte buf[] = new byte[1024];
                    do {
                        int numRead = ins.read(buf);
                        count += numRead;
                        // Float division keeps the fraction; 512000 bytes read out of 1024000
                        // gives 0.5 * 100 = 50.
                        progress = (int) (((float) count / length) * 100);
                        // One message is posted per 1024-byte chunk, and each one redraws the
                        // progress bar on the UI thread.
                        mHandler.sendEmptyMessage(DOWNLOADING);
                        // read returns -1 at end of stream; only that exit sets finished, which
                        // allows the signature check.
                        if (numRead <= 0) {
                            finished = true;
                            break;
                        }
                        outStream.write(buf, 0, numRead);
                    } while (!cancelFlag);
                    outStream.close();
                    ins.close();
                    if (finished) {
                        // A completed file is offered for install only if its package name and
                        // signatures match this app. Otherwise it is deleted and reported as a
                        // failure.
                        if (hasSameSigner(saveFileName)) {
                            mHandler.sendEmptyMessage(DOWNLOADED);
                        } else {
                            apkFile.delete();
                            mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                        }
                    }
                } catch (Exception e) {
                    // Errors from connecting, reading or writing all show the same network-failure
                    // toast.
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    e.printStackTrace();
                } finally {
                    // Closes the streams again when an exception skipped the explicit close calls
                    // above, and releases the connection in every case.
                    CloseUtils.closeIOQuietly(outStream, ins);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Reads the downloaded archive's package name and signatures and compares them with the
     * installed app's. Any missing data counts as a mismatch.
     */
    private boolean hasSameSigner(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so the archive must carry the
            // same certificates in the same order.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Created on the UI thread with that thread's looper, so all dialog and toast work triggered
     * by the download thread runs here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    if (downloadDialog != null) {
                        downloadDialog.setProgress(progress);
                    }
                    break;
                case DOWNLOADED:
                    if (downloadDialog != null) {
                        // For a required update the dialog stays up, titled as complete, while the
                        // installer opens.
                        if (!"required".equals(update.getUpdateAdvice())) {
                            downloadDialog.dismiss();
                        }
                        downloadDialog.setTitle("下载完成！");
                        // Installs from saveFileName, the same path the download thread wrote and
                        // hasSameSigner checked.
                        AppUtils.installApp(saveFileName);
                    }
                    break;
                case DOWNLOAD_FAILED:
                    // Closes the progress dialog before the toast so a failed transfer does not
                    // leave a frozen bar on screen.
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), "网络断开，请稍候再试", Toast.LENGTH_LONG).show();
                    break;

                default:
                    break;
            }
        }
    };
}
