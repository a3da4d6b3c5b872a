/*
 * Shows a PDF downloaded from a URL passed in the launching Intent and, for an electronic policy,
 * also lets the user share it or save it to the device. onCreate reads the extras, builds the
 * views and click listeners, then, once storage read permission is granted, calls downloadPDF.
 * downloadPDF streams the file on a worker thread and reports back through mHandler, whose
 * DOWNLOADED case calls displayFromFile; loadComplete then takes the header title from the PDF
 * metadata. The isBill flag picks between the policy folder with its bill name and the shared
 * temporary file, and isReLaodPdf marks a download started by saving so that it does not reload
 * the viewer. Saving either stores every policy image in the gallery through Glide or makes sure
 * the PDF exists at pdfBillName.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CloseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.InsurancePolice;
import com.ralnelor.a.chebaoyi.util.ImageUtils;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.ShareUtils;
import com.ralnelor.a.chebaoyi.util.SmsUtils;
import com.ralnelor.a.chebaoyi.view.CustomConfirmDialog;
import com.ralnelor.a.chebaoyi.view.ProcessLoading;
import com.ralnelor.a.chebaoyi.view.QuoteShareDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class PdfWebViewActivity extends BaseInputActivity implements OnPageChangeListener, OnLoadCompleteListener {

    private static final String TAG = PdfWebViewActivity.class.getSimpleName();
    private PDFView mPDFView;
    /**
     * Both start from the "event" and "title" extras; setBillDate overwrites them with the
     * policy's PDF URL and display name when a policy is passed.
     */
    private String urlEvent, titleEvent;//活动的url和title
    private TextView tvTitle;


    // The folders are in the app's external files dir, set in onCreate.
    private static String pdfFileName;   // updateApk/my.pdf
    private static String pdfSavePath;   // chebaoyiPolicy/
    private static String savePath;   // updateApk/
    /**
     * The default bill name is the save folder plus the time the first screen opened in
     * milliseconds, for example ".../chebaoyiPolicy/1700000000000"; setBillDate replaces it with
     * the last path segment of the policy URL when there is one. Being static, the value carries
     * over to later instances of this activity.
     */
    private static String pdfBillName;
    private ProcessLoading processLoading;
    private LinearLayoutCompat linearLayoutBill;
    private boolean isBill = false;//判断是否是电子保单。电子保单显示下载
    private InsurancePolice police;
    private ImageView ivDownload;
    private ImageView ivShare;//下载按钮和分享
    private IWXAPI wxapi;
    private int progress;
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;
    private static final int DOWNLOAD_FAILED = 3;
    /**
     * Also used as the request code of the permission request made from the download button, so
     * onRequestPermissionsResult can tell it apart from the request code 1 used at start.
     */
    private static final int DOWNLOAD_PERMISSION = 4;

    private static final int LOADING_SHOW = 110;//显示
    private static final int LOADING_GONE = 111;//隐藏
    private static final int DOWNLOAD_PDF = 112;//下载pdf
    private final boolean cancelFlag = false;
    /**
     * Starts false, so the first download displays the file. downLoadBills sets it to true before
     * a save-triggered download, which makes the DOWNLOADED case only dismiss the dialog.
     */
    private boolean isReLaodPdf = false;

    /**
     * Built during construction on the main thread, so the no-argument Handler is bound to the UI
     * looper; messages posted by the download thread are therefore handled on the UI thread, where
     * views and dialogs can be touched.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    break;
                case DOWNLOADED: {
                    //下载完成后要做的东西
                    if (!isReLaodPdf) {
                        // Skipped for a download that saving started, so the viewer is not loaded
                        // again.
                        displayFromFile();
                    }
                    // This also closes the dialog shown by DOWNLOAD_PDF, since downloadPDF reuses
                    // the same processLoading.
                    if (null != processLoading && processLoading.isShowing()) {
                        processLoading.dismiss();
                    }
                    break;
                }
                case DOWNLOAD_FAILED: {
                    if (null != processLoading && processLoading.isShowing()) {
                        processLoading.dismiss();
                    }
                    // Any exception in the download thread ends up here, not only a lost
                    // connection.
                    Toast.makeText(getApplicationContext(), "网络断开，请稍候再试", Toast.LENGTH_LONG).show();
                    break;
                }
                case LOADING_SHOW: {
                    processLoading.setTitle("保存中...");
                    processLoading.show();
                    L.e("LOADING_SHOW110");
                    break;
                }
                case LOADING_GONE: {
                    if (processLoading != null) {
                        if (processLoading.isShowing()) {
                            processLoading.dismiss();
                        }
                    }
                    L.e("LOADING_GONE111");
                    break;
                }
                case DOWNLOAD_PDF: {
                    processLoading.setTitle("保存中...");
                    processLoading.show();
                    downloadPDF(isBill);
                    L.e("LOADING_SHOW110");
                    break;
                }
                case DOWNLOAD_PERMISSION: {
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // All three paths are built from this app-specific folder, so they change with the device
        // and the user.
        File root = getExternalFilesDir(null);
        pdfFileName = root + "/updateApk/my.pdf";
        pdfSavePath = root + "/chebaoyiPolicy/";
        savePath = root + "/updateApk/";
        if (pdfBillName == null) pdfBillName = pdfSavePath + System.currentTimeMillis();

        Intent intent = getIntent();
        urlEvent = intent.getStringExtra("event");
        titleEvent = intent.getStringExtra("title");
        // Must run before findViews, which reads titleEvent for the header and isBill for the bill
        // bar.
        setBillDate(intent);
        findViews();

        setLinster();

        // If permission is missing, the download starts only from onRequestPermissionsResult with
        // code 1 and only on a grant; on a denial the page stays empty.
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // 动态申请权限

            // 申请READ_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            downloadPDF(isBill);
        }
    }

    /**
     * Applies only when a "policy" extra exists. Example: a PDF URL ending in ".../files/abc.pdf"
     * gives the substring "abc.pdf", so pdfBillName becomes pdfSavePath + "abc.pdf". A URL with no
     * slash gives index 0 and uses the whole string. A URL ending in "/" gives an empty substring
     * and keeps the earlier name.
     */
    private void setBillDate(Intent intent) {
        if (intent.hasExtra("policy")) {
            police = (InsurancePolice) intent.getSerializableExtra("policy");
            isBill = intent.getBooleanExtra("isBill", false);
            if (null != police) {
                urlEvent = police.getPdfUrl();
                titleEvent = police.getDisplayName();
                if (!TextUtils.isEmpty(urlEvent)) {
                    int i = urlEvent.lastIndexOf("/") + 1;
                    int length = urlEvent.length();
                    String substring = urlEvent.substring(i, length);
                    if (!TextUtils.isEmpty(substring)) {
                        pdfBillName = pdfSavePath + substring;
                    }
                }
            }
        }
    }


    private void setLinster() {
        // The dialog's left button shares the policy link to a chat app and the right button opens
        // an SMS with the policy's text.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuoteShareDialog shareDialog = new QuoteShareDialog(PdfWebViewActivity.this);
                shareDialog.show();
                shareDialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View view) {

                        // The API object is created and registered again on every tap and kept in
                        // wxapi.
                        wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        wxapi.registerApp("YOUR_WECHAT_APP_ID");
                        // Without share info the tap does nothing and shows no message.
                        if (police != null && police.getShareInfo() != null) {
                            MobclickAgent.onEvent(PdfWebViewActivity.this, "insurance_policy-share_WeChat");

                            Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_pdf);
                            ShareUtils.shareURLToWxFriends(wxapi, police.getShareInfo().getTitle(),
                                    police.getShareInfo().getDesc(), police.getPdfUrl(), thumbBmp);
                        }

                    }
                });
                shareDialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View view) {
                        if (police != null) {
                            MobclickAgent.onEvent(PdfWebViewActivity.this, "insurance_policy-share_message");
                            // An empty recipient is passed, so the user picks the number in the
                            // SMS screen.
                            SmsUtils.doSendSMSTo(PdfWebViewActivity.this, "", police.getSmsInfo());
                        } else {
                            Toast.makeText(getApplicationContext(), "获取信息失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a grant, onRequestPermissionsResult routes the DOWNLOAD_PERMISSION code to
                // downLoadBills.
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(PdfWebViewActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // 动态申请权限
                    // 申请READ_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(PdfWebViewActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, DOWNLOAD_PERMISSION);
                } else {
                    MobclickAgent.onEvent(PdfWebViewActivity.this, "insurance_policy-download");
                    downLoadBills();
                }

            }
        });
    }

    /**
     * Asks for confirmation, then saves either the policy's images or the PDF. It expects police
     * to be non-null, since it calls police.getImages() without a check.
     */
    private void downLoadBills() {
        CustomConfirmDialog customConfirmDialog = new CustomConfirmDialog(PdfWebViewActivity.this);
        customConfirmDialog.show();
        // The prompt is chosen by the same test as the save: a non-empty image list means gallery
        // images, otherwise the PDF path pdfBillName is shown.
        customConfirmDialog.setDialogInfo(null, police.getImages() != null && police.getImages().size() > 0 ? "电子保单将以图片保存到本地相册，请确定是否下载？" : "电子保单将以PDF保存到本地文件夹，路径" + pdfBillName + "，请确定是否下载？", "取消", "确定");
        customConfirmDialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
            @Override
            public void onClick(View view) {

                customConfirmDialog.dismiss();

                // The image list is checked again on tap, so the branch matches the list at that
                // moment.
                if (police.getImages() != null && police.getImages().size() > 0) {
                    processLoading.setTitle("保存中...");
                    processLoading.show();
                    // Each image is loaded separately; the result toast and the dismiss happen
                    // only when the last index finishes, so if that one loads before others
                    // finish, the loading dialog state does not match the real progress.
                    for (int i = 0; i < police.getImages().size(); i++) {
                        // A final copy of the index is needed for the anonymous callback and tells
                        // each callback whether it is the last image.
                        final int finalI = i;
                        Glide.with(PdfWebViewActivity.this)            //传递Activity对象,而不是Context。
                                .asBitmap()
                                .load(police.getImages().get(i))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        // Each bitmap is saved together with its source URL as it
                                        // arrives.
                                        boolean isSaveSuccess = ImageUtils.saveImgPdfToGallery(getApplicationContext(), bitmap, police.getImages().get(finalI));
                                        // Only the last index reports. With three images, index 2
                                        // decides between the success and failure toast, and a
                                        // failed save of index 0 or 1 shows nothing.
                                        if (isSaveSuccess && finalI == police.getImages().size() - 1) {
                                            Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                            processLoading.dismiss();
                                        } else if (finalI == police.getImages().size() - 1) {
                                            Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                                            processLoading.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        if (finalI == police.getImages().size() - 1) {
                                            Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                                            processLoading.dismiss();
                                        }
                                    }
                                });
                    }
                } else {
                    // An existing file at pdfBillName counts as saved, with no new download.
                    File file = new File(pdfBillName);
                    if (file.exists()) {
                        isReLaodPdf = false;
                        //本地文件存在
                        Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // The download goes through the handler so that the saving dialog is shown
                        // before downloadPDF starts.
                        isReLaodPdf = true;
                        mHandler.sendEmptyMessage(DOWNLOAD_PDF);
                    }
                }

            }
        });

    }

    //从服务器下载PDF到本地
    private void downloadPDF(final boolean isBill) {
        // The dialog is shown on the calling thread, while network and file work run on the new
        // thread and report only through mHandler.
        processLoading.setTitle("加载中...");
        processLoading.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection uc = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                File file = null;
                try {
                    URL url;
                    // A null or malformed urlEvent throws here and ends in DOWNLOAD_FAILED.
                    url = new URL(urlEvent);
                    uc = (HttpURLConnection) url.openConnection();
                    uc.connect();
                    // Returns -1 when the server sends no length; it is used only for progress.
                    int length = uc.getContentLength();
                    inputStream = uc.getInputStream();
                    // mkdir creates only the last folder; its parent, the external files folder,
                    // exists after getExternalFilesDir returns it.
                    File files = new File(isBill ? pdfSavePath : savePath);
                    if (!files.exists()) {
                        files.mkdir();
                    }
                    // The same isBill choice is used in displayFromFile, so the viewer reads
                    // exactly the file written here. An existing file is overwritten.
                    file = new File(isBill ? pdfBillName : pdfFileName);
                    fileOutputStream = new FileOutputStream(file);
                    //定义长度为1024的缓冲区
                    //定义读取的长度
                    int len;
                    int len2 = 0;
                    byte[] bytes = new byte[1024];
                    //循环读取流中的内容，读取到最后inputStream.read(bytes)会返回-1
                    while (true) {
                        // read returns -1 at end of stream, which ends the loop below.
                        len = inputStream.read(bytes);
                        len2 += len;
                        // Example: 512 of 2048 bytes read gives (512 / 2048) * 100 = 25.
                        progress = (int) (((float) len2 / length) * 100);
                        mHandler.sendEmptyMessage(DOWNLOADING);
                        if (len <= 0) {
                            // DOWNLOADED is posted before the streams are closed here; the handler
                            // runs it later on the UI thread.
                            mHandler.sendEmptyMessage(DOWNLOADED);
                            fileOutputStream.close();
                            inputStream.close();
                            return;
                        }
                        fileOutputStream.write(bytes, 0, len);
                    }
                } catch (Exception e) {
                    // The partial file is deleted so that a later exists() check in downLoadBills
                    // does not treat a broken download as saved.
                    CloseUtils.closeIOQuietly(fileOutputStream, inputStream);
                    if (file != null) {
                        file.delete();
                    }
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    e.printStackTrace();
                } finally {
                    // Runs on the normal return as well as after an exception.
                    if (uc != null) {
                        uc.disconnect();
                    }
                }
            }
        }).start();
    }


    /**
     * Registers this activity for page changes and load completion, so loadComplete runs once the
     * document has been parsed.
     */
    private void displayFromFile() {
        mPDFView.fromFile(new File(isBill ? pdfBillName : pdfFileName))
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .load();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from onCreate and restarts the first download; DOWNLOAD_PERMISSION comes
        // from the download button and reopens the save dialog.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadPDF(isBill);
            }
        } else if (requestCode == DOWNLOAD_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                downLoadBills();

            }
        }
    }

    private void findViews() {
        // processLoading is created here, and onCreate calls findViews before downloadPDF, which
        // uses it.
        processLoading = new ProcessLoading(this, "保存中...");
        View view = findViewById(R.id.include_event_title);
        tvTitle = view.findViewById(R.id.tv_titlecommon);
        mPDFView = findViewById(R.id.pdfView);
        // A title extra that is missing, with no policy to replace it, falls back to the default
        // header text.
        if (null == titleEvent) {
            tvTitle.setText("活动");
        } else {
            tvTitle.setText(titleEvent);
        }
        ImageView ivBack = view.findViewById(R.id.img_titlecommon_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView ivSobot = view.findViewById(R.id.img_titlecommon_sobot);
        ivSobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        linearLayoutBill = findViewById(R.id.ll_bill);
        ivDownload = findViewById(R.id.iv_download);
        ivShare = findViewById(R.id.iv_share);
        // The download and share bar appears only for an electronic policy.
        linearLayoutBill.setVisibility(isBill ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Uses the metadata title only when it is non-empty, otherwise keeps the title from the
     * extras. The other fields and the bookmark tree are only logged.
     */
    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = mPDFView.getDocumentMeta();
        L.e(TAG, "title = " + meta.getTitle());
        if (!meta.getTitle().isEmpty()) {
            tvTitle.setText(meta.getTitle());
        }
        L.e(TAG, "author = " + meta.getAuthor());
        L.e(TAG, "subject = " + meta.getSubject());
        L.e(TAG, "keywords = " + meta.getKeywords());
        L.e(TAG, "creator = " + meta.getCreator());
        L.e(TAG, "producer = " + meta.getProducer());
        L.e(TAG, "creationDate = " + meta.getCreationDate());
        L.e(TAG, "modDate = " + meta.getModDate());
        printBookmarksTree(mPDFView.getTableOfContents(), "-");
    }

    /**
     * Walks the bookmarks depth first, adding one "-" per level. Example: a top bookmark "Cover"
     * on page 0 logs "- Cover, p 0", and its child logs with "--".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tableOfContents, String sep) {
        for (PdfDocument.Bookmark b : tableOfContents) {
            L.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report this screen's start and end to the analytics SDK, so the two
        // calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
