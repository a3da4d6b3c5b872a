/*
 * Builds WeChat share requests and hands them to the caller's IWXAPI. Each public method picks a
 * scene (a chat with friends or the timeline) and a thumbnail source, then goes through shareUrl
 * or straight to send, which wraps the message in a SendMessageToWX.Req. Thumbnails are 120×120
 * JPEG bytes. The fallback thumbnail is the app icon drawn on white, built once when the class is
 * first loaded.
 */
package com.ralnelor.a.chebaoyi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享：链接分享给好友/朋友圈，图片分享给好友
 */
public final class ShareUtils {
    /** WeChat takes thumbnails of up to 32 KB. */
    private static final int THUMB_SIZE = 120;
    /** The app icon, as the thumbnail of a share that brings none. */
    public static byte[] defaultBitmap = appIcon();

    private ShareUtils() {
    }

    /**
     * Uses the shared icon thumbnail, which is null if no application context was available when
     * the class loaded.
     */
    public static void shareURLToWxFriends(IWXAPI api, String title, String description, String url) {
        shareUrl(api, title, description, defaultBitmap, url, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * The thumbnail bytes go out as given, with no scaling or re-encoding.
     */
    public static void shareURLToWxFriends(IWXAPI api, String title, String description, byte[] thumb, String url) {
        shareUrl(api, title, description, thumb, url, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * A null bitmap falls back to the icon thumbnail; any other bitmap is scaled and JPEG-encoded
     * first.
     */
    public static void shareURLToWxFriends(IWXAPI api, String title, String description, String url, Bitmap thumb) {
        shareUrl(api, title, description, thumbnail(thumb), url, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareURLToWxTimeLine(IWXAPI api, String title, String description, String url) {
        shareUrl(api, title, description, defaultBitmap, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareURLToWxTimeLine(IWXAPI api, String title, String description, byte[] thumb, String url) {
        shareUrl(api, title, description, thumb, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Sends the full bitmap as the image plus a 120px copy as its thumbnail; the scene is always a
     * chat.
     */
    public static void shareImgToWxFriends(IWXAPI api, Bitmap bitmap) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.thumbData = thumbnail(bitmap);
        send(api, "img", message, SendMessageToWX.Req.WXSceneSession);
    }

    private static void shareUrl(IWXAPI api, String title, String description, byte[] thumb, String url, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = thumb;
        send(api, "webpage", message, scene);
    }

    private static void send(IWXAPI api, String type, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current milliseconds gives each request its own transaction
        // string, such as "webpage" followed by the millisecond count.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /** A small JPEG of the picture, fit for a share thumbnail. */
    private static byte[] thumbnail(Bitmap bitmap) {
        if (bitmap == null) {
            return defaultBitmap;
        }
        // Both sides are forced to 120, so the aspect ratio is not kept: a 240×120 picture has its
        // width halved and its height left as is.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    private static byte[] appIcon() {
        Context context = ContextUtils.getApplication();
        // Without an application context at class load there is no icon, and defaultBitmap stays
        // null.
        if (context == null) {
            return null;
        }
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        Bitmap bitmap = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill sits under the icon's transparent areas, because JPEG keeps no alpha.
        canvas.drawColor(Color.WHITE);
        icon.setBounds(0, 0, THUMB_SIZE, THUMB_SIZE);
        icon.draw(canvas);
        return thumbnail(bitmap);
    }
}
