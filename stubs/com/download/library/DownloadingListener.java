// Stand-in for Downloader (com.download.library.DownloadingListener): what a download reports.
package com.download.library;

import android.net.Uri;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface DownloadingListener {
    /** Marks a callback that runs on the main thread (all of them do here). */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    @interface MainThread {
    }

    void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    void onProgress(String url, long loaded, long length, long usedTime);

    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);

    void onDownloadStatusChanged(Extra extra, int status);
}
