/*
 * Formats byte counts for display and picks the file a camera capture is written to. The folder
 * follows the Matisse CaptureStrategy: the shared Pictures folder when isPublic is set, and the
 * app's external Pictures folder otherwise.
 */
package com.ralnelor.a.chebaoyi.util;

import android.content.Context;
import android.os.Environment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具
 */
public final class FileUtils {
    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    private FileUtils() {
    }

    /** A byte count for people, e.g. 1536 gives "1.5 KB". */
    public static String covertStorage(long size) {
        // Units are binary steps of 1024, so 1572864 bytes gives "1.5 MB"; counts below 1024 are
        // shown as raw bytes.
        if (size >= GB) {
            return String.format(Locale.ROOT, "%.1f GB", (float) size / GB);
        } else if (size >= MB) {
            return String.format(Locale.ROOT, "%.1f MB", (float) size / MB);
        } else if (size >= KB) {
            return String.format(Locale.ROOT, "%.1f KB", (float) size / KB);
        }
        return size + " B";
    }

    /** The file a camera photo goes to: in the shared Pictures folder, or the app's own. */
    public static File createImageFile(Context context, CaptureStrategy strategy) throws IOException {
        // The name has one-second resolution, so two captures in the same second get the same
        // name.
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date()) + ".jpg";
        File folder = strategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is not available. A missing
        // folder is created, and if that fails the method throws rather than returning an unusable
        // path.
        if (folder == null || (!folder.exists() && !folder.mkdirs())) {
            throw new IOException("no folder for pictures");
        }
        return new File(folder, name);
    }
}
