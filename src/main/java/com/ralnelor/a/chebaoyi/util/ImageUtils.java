/*
 * Writes bitmaps into the device gallery through MediaStore and turns Base64 text into a Bitmap.
 * The two public save methods only choose a display name and then call save. save inserts a
 * gallery entry first and writes the JPEG into it, and deletes the entry again if writing fails,
 * so no empty picture is left behind.
 */
package com.ralnelor.a.chebaoyi.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.OutputStream;

/**
 * 图片：保存到相册、Base64 转图片
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Saves the picture to the gallery as a JPEG; whether it was saved. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        return save(context, bitmap, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** Saves one page of a policy/invoice, named after its address, to the gallery. */
    public static boolean saveImgPdfToGallery(Context context, Bitmap bitmap, String url) {
        // The name is the last path segment with its extension swapped, so ".../policy.pdf" is
        // saved as "policy.jpg". An address without a path segment falls back to the current time
        // in milliseconds.
        String name = url == null ? "" : Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = String.valueOf(System.currentTimeMillis());
        }
        return save(context, bitmap, name.replaceAll("\\.\\w+$", "") + ".jpg");
    }

    /** A picture from Base64 text (a "data:image/...;base64," prefix is allowed); null if none. */
    public static Bitmap stringtoBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            // Without a comma, indexOf gives -1 and substring(0) decodes the whole text. Malformed
            // Base64 throws IllegalArgumentException, and bytes that are not an image make
            // decodeByteArray return null.
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean save(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android 10, so on older versions the picture goes
        // wherever MediaStore places it by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // Quality 100; a null stream or a failed compress falls through to the delete below.
            if (out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return true;
            }
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return false;
        }
        resolver.delete(uri, null, null);
        return false;
    }
}
