package com.ralnelor.a.chebaoyi.util;

import android.net.Uri;

/**
 * 链接工具
 */
public final class UrlUtils {
    /** The domain of the app's own web pages (the web workspace and its links). */
    private static final String OWN_SITE = "https://service.example/";

    private UrlUtils() {
    }

    /** Whether the link is on the app's own domain (white list); other links open apart. */
    public static boolean isDomainChetimes(String url) {
        String host = url == null ? null : Uri.parse(url.trim()).getHost();
        String domain = Uri.parse(ServerUrl.of(OWN_SITE)).getHost();
        return host != null && domain != null
                && (host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase()));
    }
}
