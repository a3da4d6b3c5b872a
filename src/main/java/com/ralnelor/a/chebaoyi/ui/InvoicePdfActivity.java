/*
 * Shows an invoice chosen by the "insurance" extra from an InvoiceDetails passed in the intent.
 * onCreate checks the storage-read permission, then downloadPDF streams invoiceUrl on a background
 * thread into a file under the app's external files dir, and mHandler on the main thread receives
 * the outcome and renders that file in the PDFView. The share button offers a link share through
 * the IWXAPI client or an SMS carrying smsInfo. The download button either saves every image URL
 * to the gallery through Glide or, with no images, reuses or re-fetches the PDF. The isReLaodPdf
 * and pdfDownloaded flags, shared by the click path and the handler, decide whether a finished
 * download is displayed or only ends the save.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CloseUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.InvoiceDetails;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class InvoicePdfActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener {
    private ImageView imgTitlecommonBack, ivDownload, ivShare, imgTitlecommonSobot;
    private TextView tvTitlecommon;
    private LinearLayout llBill;
    /**
     * Percentage computed on the download thread from bytes read over Content-Length; for example
     * 512 of 2048 bytes gives 25.
     */
    private int progress;
    /**
     * Image URLs of the selected invoice; when non-empty, the download button saves them to the
     * gallery instead of the PDF.
     */
    private List<String> images;
    private InvoiceDetails detail;
    private InvoiceDetails.ShareInfo shareInfo;
    /**
     * invoiceUrl is both the PDF download source and the shared link; smsInfo is the SMS text.
     */
    private String invoiceUrl, smsInfo;
    /**
     * 1 selects the compulsory-insurance section, 2 the other one; any other value leaves images
     * empty and invoiceUrl unset.
     */
    private int insurance;
    private String pdfSavePath;   //PDF下载的路径 (chebaoyiInvoice/ in the app's external files dir, set in onCreate)
    /**
     * The file name is fixed once, when the class loads, so every screen opened in the same
     * process reads and writes the same file. downLoadBills treats that file as "already saved"
     * only after this screen has finished downloading it.
     */
    private static final String pdfBillFile = System.currentTimeMillis() + ".pdf";
    /**
     * Full path, pdfSavePath plus pdfBillFile, used for writing, displaying and the save-dialog
     * text.
     */
    private String pdfBillName;   //PDF文件的路径
    private static final int DOWNLOADING = 1; // 下载中
    private static final int DOWNLOADED = 2;  // 下载完毕
    private static final int DOWNLOAD_FAILED = 3;  // 下载失败
    private static final int DOWNLOAD_PERMISSION = 4;  // 权限请求
    /**
     * Codes 110 to 112 are handled by mHandler; DOWNLOAD_PDF is the one downLoadBills posts to
     * fetch the file again.
     */
    private static final int LOADING_SHOW = 110;  // 显示进度
    private static final int LOADING_GONE = 111;  // 关闭进度
    private static final int DOWNLOAD_PDF = 112;  // 下载pdf

    private ProcessLoading processLoading;
    private PDFView pdfView;

    //微信分享
    private IWXAPI wxapi;
    private final boolean cancelFlag = false;     //判断是否取消下载

    /**
     * Set true when the download was started from the save dialog, so DOWNLOADED only closes the
     * loader without re-rendering the viewer.
     */
    private boolean isReLaodPdf = false;  //标识是否重新加载PDF
    /**
     * Reset at the start of every downloadPDF and set by the DOWNLOADED message, so it means this
     * screen's latest download completed.
     */
    private boolean pdfDownloaded = false;  //本页面是否已完整下载PDF


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoicepdf);
        pdfSavePath = getExternalFilesDir("chebaoyiInvoice") + "/";
        pdfBillName = pdfSavePath + pdfBillFile;
        // getIntentParams must run before downloadPDF, which reads invoiceUrl, and initView before
        // setListener and downloadPDF, which use the views and processLoading it creates.
        getIntentParams();
        initView();
        setListener();

        // Request code 1 routes the answer to the initial-load branch of
        // onRequestPermissionsResult; if permission is already held the download starts at once,
        // and if it is refused nothing is loaded.
        if (ContextCompat.checkSelfPermission(InvoicePdfActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(InvoicePdfActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            downloadPDF();
        }
    }

    /**
     * 获取参数
     **/
    private void getIntentParams() {
        //通过Activity的getIntent方法接收一个Intent返回对象
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which matches neither branch below.
        insurance = intent.getIntExtra("insurance", 0);
        detail = (InvoiceDetails) intent.getSerializableExtra("invoiceDetails");
        // A fresh list is created here, so images is never null after this method even when no
        // section matches.
        images = new ArrayList<>();
        if (insurance == 1) {
            if (detail != null && detail.getCompulsoryInsurance() != null) {
                images.clear();
                images.addAll(detail.getCompulsoryInsurance().getImages());
                smsInfo = detail.getCompulsoryInsurance().getSmsInfo();
                invoiceUrl = detail.getCompulsoryInsurance().getInvoiceUrl();
                shareInfo = detail.getCompulsoryInsurance().getShareInfo();
            }
        } else if (insurance == 2) {
            if (detail != null && detail.getInsurance() != null) {
                images.clear();
                images.addAll(detail.getInsurance().getImages());
                smsInfo = detail.getInsurance().getSmsInfo();
                invoiceUrl = detail.getInsurance().getInvoiceUrl();
                shareInfo = detail.getInsurance().getShareInfo();
            }
        }
    }

    private void setListener() {
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog offers two actions: the left one shares the invoice link, the right
                // one opens an SMS with smsInfo.
                final QuoteShareDialog dialog = new QuoteShareDialog(InvoicePdfActivity.this);
                dialog.show();
                dialog.setOnDialogClickLeft(new QuoteShareDialog.OnDialogClickLeft() {
                    @Override
                    public void onClick(View v) {
                        // A new client is created and registered on each click; the share uses the
                        // title and description from shareInfo, invoiceUrl as the link and a
                        // bundled icon as the thumbnail.
                        wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);  //分享
                        wxapi.registerApp("YOUR_WECHAT_APP_ID");
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_pdf);  //分享app图标
                        ShareUtils.shareURLToWxFriends(wxapi, shareInfo.getTitle(), shareInfo.getDesc(), invoiceUrl, thumb);
                    }
                });
                dialog.setOnDialogClickRight(new QuoteShareDialog.OnDialogClickRight() {
                    @Override
                    public void onClick(View v) {
                        SmsUtils.doSendSMSTo(InvoicePdfActivity.this, "", smsInfo);
                    }
                });
            }
        });
        ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code DOWNLOAD_PERMISSION is used here. On grant, onRequestPermissionsResult runs
                // downLoadBills.
                if (ContextCompat.checkSelfPermission(InvoicePdfActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(InvoicePdfActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, DOWNLOAD_PERMISSION);
                } else {
                    downLoadBills();
                }
            }
        });
    }

    /**
     * 下载电子发票
     */
    private void downLoadBills() {
        final CustomConfirmDialog dialog = new CustomConfirmDialog(InvoicePdfActivity.this);
        dialog.show();
        // The prompt depends on whether images exist; the PDF version shows the full target path.
        dialog.setDialogInfo(null, images != null && images.size() > 0 ? "电子发票将以图片保存到本地相册，请确定是否下载？" : "电子发票将以PDF保存到本地文件夹，路径" + pdfBillName + "，请确定是否下载？", "取消", "确定");
        dialog.setOnDialogClickRight(new CustomConfirmDialog.OnDialogClickRight() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (images != null && images.size() > 0) {
                    processLoading.setTitle("保存中...");
                    processLoading.show();
                    // One-element arrays let the anonymous Glide callbacks update shared counters,
                    // since captured locals must be effectively final. With 3 images of which one
                    // fails, finished reaches 3, allSaved is false, and the loader closes without
                    // the success toast.
                    final int[] finished = {0};
                    final boolean[] allSaved = {true};
                    for (int i = 0; i < images.size(); i++) {
                        final int finalI = i;
                        // Each image loads independently; Glide delivers target callbacks on the
                        // main thread, so the counters are updated one at a time.
                        Glide.with(InvoicePdfActivity.this)
                                .asBitmap()
                                .load(images.get(i))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // The bitmap and its source URL are both handed to the
                                        // saver, and its boolean result feeds the shared counters.
                                        boolean isSave = ImageUtils.saveImgPdfToGallery(getApplicationContext(), resource, images.get(finalI));
                                        onImageFinished(isSave);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        onImageFinished(false);
                                    }

                                    // Glide callbacks can arrive in any order. The dismissal
                                    // waits until every image has finished, and the success
                                    // toast needs all of them saved.
                                    private void onImageFinished(boolean isSave) {
                                        if (!isSave) {
                                            allSaved[0] = false;
                                        }
                                        if (++finished[0] == images.size()) {
                                            if (allSaved[0]) {
                                                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                            }
                                            processLoading.dismiss();
                                        }
                                    }
                                });
                    }
                } else {
                    // If this screen already finished downloading the file, nothing is fetched
                    // again and success is reported at once.
                    File file = new File(pdfBillName);
                    // The file name is shared by every screen in the process, so existence alone
                    // could mean another screen's file; pdfDownloaded confirms this screen
                    // finished writing it.
                    if (file.exists() && pdfDownloaded) {
                        isReLaodPdf = false;
                        Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // Marking a reload makes the DOWNLOADED handler only dismiss the loader,
                        // leaving the current view untouched.
                        isReLaodPdf = true;
                        mHandler.sendEmptyMessage(DOWNLOAD_PDF);
                    }
                }
            }
        });
    }

    private void initView() {
        // Created here so that downloadPDF and the save paths can show and retitle the same
        // loader.
        processLoading = new ProcessLoading(this, "保存中...");

        View inInvoiceTitle = findViewById(R.id.in_invoice_title);

        imgTitlecommonBack = (ImageView) inInvoiceTitle.findViewById(R.id.img_titlecommon_back);
        imgTitlecommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitlecommon = (TextView) inInvoiceTitle.findViewById(R.id.tv_titlecommon);
        tvTitlecommon.setText("发票详情");
        imgTitlecommonSobot = (ImageView) inInvoiceTitle.findViewById(R.id.img_titlecommon_sobot);
        // The extra title-bar icon is hidden on this screen.
        imgTitlecommonSobot.setVisibility(View.GONE);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        ivDownload = (ImageView) findViewById(R.id.iv_download);
        ivShare = (ImageView) findViewById(R.id.iv_share);

        llBill = (LinearLayout) findViewById(R.id.ll_bill);
    }

    /**
     * Runs on the main thread only to show the loader; the network and file work happen on a new
     * thread, which reports back solely through mHandler messages.
     */
    private void downloadPDF() {
        processLoading.setTitle("加载中...");
        processLoading.show();
        // Cleared before the thread starts, so a save request made during this download does not
        // treat a partly written file as saved.
        pdfDownloaded = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 下面是请求PDF文件
                HttpURLConnection httpURLConnection = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    URL url = new URL(invoiceUrl);
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.connect();
                    // 获取文件大小
                    int fileLength = httpURLConnection.getContentLength();
                    // 这个 InputStream 是 url里面的文件流
                    inputStream = httpURLConnection.getInputStream();
                    File path = new File(pdfSavePath);
                    if (!path.exists()) {
                        // mkdir creates only the last path segment, relying on the parent
                        // directory already existing.
                        path.mkdir();
                    }
                    File file = new File(pdfBillName);
                    // 建立一个FileOutputStream
                    // 作用是在该地址下建立一个空白的 PDF 文件
                    fileOutputStream = new FileOutputStream(file);
                    int hasRead = 0;
                    byte[] buffer = new byte[1024];
                    // Reads up to 1024 bytes per pass until read returns -1; a 2500-byte file
                    // takes chunks of 1024, 1024 and 452, then ends on the fourth read.
                    while (true) {
                        if (cancelFlag)
                            mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                        int readCount = inputStream.read(buffer);
                        hasRead += readCount;
                        progress = (int) (((float) hasRead / (float) fileLength) * 100);
                        // Posted once per chunk; the handler's DOWNLOADING case takes no action.
                        mHandler.sendEmptyMessage(DOWNLOADING);
                        if (readCount > 0) {
                            // 当 readCount>0 说明还没下载完
                            // 反之说明下载完毕
                            fileOutputStream.write(buffer, 0, readCount);
                        } else {
                            break;
                        }
                    }
                    mHandler.sendEmptyMessage(DOWNLOADED);
                    fileOutputStream.close();
                    inputStream.close();
                } catch (Exception e) {
                    // Any exception, including the MalformedURLException that new URL throws for a
                    // null invoiceUrl, is reported through DOWNLOAD_FAILED.
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    e.printStackTrace();
                } finally {
                    // Also closes both streams when an exception skipped the explicit closes,
                    // ignoring close errors.
                    CloseUtils.closeIOQuietly(fileOutputStream, inputStream);
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }).start();
    }

    private void displayFromFile() {
        // Renders the downloaded file from the first page and reports page changes and load
        // completion back to this activity.
        pdfView.fromFile(new File(pdfBillName))
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .load();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from onCreate and starts the first load; a refused permission in either
        // case leaves the screen as it is.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadPDF();
                }
                break;
            // Only a request made with DOWNLOAD_PERMISSION reaches this branch and opens the save dialog.
            case DOWNLOAD_PERMISSION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downLoadBills();
                }
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        // Walks the document's table of contents starting with a single dash as the depth marker.
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * Recurses only into bookmarks that have children, adding one dash per level, so children of
     * top-level entries get "--"; no other work is done per node.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Built without a Looper argument during activity construction, so it is bound to the main
     * thread and its UI calls are safe to make from messages posted by the download thread.
     */
    private final Handler mHandler = new Handler() {  // 处理下载状态
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    break;
                case DOWNLOADED:
                    // Marked before the display check so a later save request can reuse the file
                    // whether or not it is shown.
                    pdfDownloaded = true;
                    // Only the first load renders the file; a re-download triggered by the save
                    // dialog does not.
                    if (!isReLaodPdf) {
                        displayFromFile();
                    }
                    if (processLoading != null && processLoading.isShowing()) {
                        processLoading.dismiss();
                    }
                    break;
                case DOWNLOAD_FAILED:
                    if (processLoading != null && processLoading.isShowing()) {
                        processLoading.dismiss();
                    }
                    // Every failure shows the same network message, whatever the cause.
                    Toast.makeText(getApplicationContext(), "网络断开，请稍候再试", Toast.LENGTH_LONG).show();
                    break;
                case LOADING_SHOW:
                    processLoading.setTitle("保存中...");
                    processLoading.show();
                    L.e("LOADING_SHOW" + LOADING_SHOW);
                    break;
                // Starts a fresh download from the main thread; downloadPDF then retitles the
                // loader to its loading text.
                case DOWNLOAD_PDF:
                    processLoading.setTitle("保存中...");
                    processLoading.show();
                    downloadPDF();
                    L.e("LOADING_SHOW" + LOADING_SHOW);
                    break;
                case LOADING_GONE:
                    if (processLoading != null && processLoading.isShowing()) {
                        processLoading.dismiss();
                    }
                    L.e("LOADING_GONE" + LOADING_GONE);
                    break;
            }
        }
    };
}
