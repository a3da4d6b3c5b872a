// Stand-in for Downloader (com.download.library.ResourceRequest): one download, set up by chained
// calls and run by enqueue() with HttpURLConnection on a background thread, retried on failure,
// resumed from a partial file when asked; the listener hears of it on the main thread.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ResourceRequest extends Extra {
    private static final int STATUS_DOWNLOADING = 1002;
    private static final int STATUS_SUCCESSFUL = 1004;
    private static final int STATUS_ERROR = 1005;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long progressInterval = 500;

    ResourceRequest(Context context) {
        this.context = context;
    }

    public ResourceRequest url(String url) {
        this.url = url;
        return this;
    }

    public ResourceRequest quickProgress() {
        progressInterval = 50;
        return this;
    }

    public ResourceRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** There is no notification-bar indicator here; progress goes to the listener only. */
    public ResourceRequest setEnableIndicator(boolean enable) {
        return this;
    }

    /** Nothing is opened automatically; the listener decides what to do with the file. */
    public ResourceRequest autoOpenIgnoreMD5() {
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        this.retry = retry;
        return this;
    }

    public ResourceRequest setBlockMaxTime(long blockMaxTime) {
        this.blockMaxTime = blockMaxTime;
        return this;
    }

    public ResourceRequest target(File target) {
        this.target = target;
        return this;
    }

    /** Downloads run on any network here. */
    public ResourceRequest setForceDownload(boolean force) {
        return this;
    }

    public ResourceRequest setOpenBreakPointDownload(boolean open) {
        this.breakPointDownload = open;
        return this;
    }

    public void enqueue(final DownloadingListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long started = SystemClock.elapsedRealtime();
                Throwable error = null;
                for (int attempt = 0; ; attempt++) {
                    try {
                        download(listener, started);
                        error = null;
                        break;
                    } catch (IOException | RuntimeException e) {
                        error = e;
                        if (attempt >= retry) {
                            break;
                        }
                    }
                }
                final Throwable result = error;
                final File file = target != null ? target : targetFile(null, null);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadStatusChanged(ResourceRequest.this, result == null ? STATUS_SUCCESSFUL : STATUS_ERROR);
                        // The value onResult returns is ignored here; in the library, returning
                        // true stops its own handling of the finished download, such as opening
                        // the file.
                        listener.onResult(result, Uri.fromFile(file), url, ResourceRequest.this);
                    }
                });
            }
        }, "download").start();
    }

    private void download(final DownloadingListener listener, final long started) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout((int) Math.min(blockMaxTime, Integer.MAX_VALUE));
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && !header.getKey().isEmpty()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            long have = breakPointDownload && target != null && target.isFile() ? target.length() : 0;
            if (have > 0) {
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            final String userAgent = connection.getRequestProperty("User-Agent");
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                have = 0;
            }
            final String disposition = connection.getHeaderField("Content-Disposition");
            final String mimetype = connection.getContentType();
            if (target == null) {
                target = targetFile(disposition, mimetype);
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            long length = connection.getContentLengthLong();
            final long total = length < 0 ? -1 : have + length;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(url, userAgent, disposition, mimetype, total, ResourceRequest.this);
                    listener.onDownloadStatusChanged(ResourceRequest.this, STATUS_DOWNLOADING);
                }
            });
            long loaded = have;
            long lastReport = 0;
            long reported = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target, have > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= progressInterval) {
                        lastReport = now;
                        reported = loaded;
                        postProgress(listener, loaded, total, now - started);
                    }
                }
            }
            if (reported != loaded || total < 0) {
                postProgress(listener, loaded, total < 0 ? loaded : total, SystemClock.elapsedRealtime() - started);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void postProgress(final DownloadingListener listener, final long loaded, final long length, final long usedTime) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(url, loaded, length, usedTime);
            }
        });
    }

    private File targetFile(String contentDisposition, String mimetype) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        return new File(dir, URLUtil.guessFileName(url, contentDisposition, mimetype));
    }
}
