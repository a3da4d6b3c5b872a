package com.ralnelor.a.chebaoyi.util;

/**
 * The one setting that points the app's server addresses at another machine: the system property
 * {@code app.server} (for example {@code http://127.0.0.1:8080/}) takes the place of each address's
 * scheme, host and port, keeping its own path. Without the property the addresses stand as written.
 */
public final class ServerUrl {
    public static final String PROPERTY = "app.server";

    private ServerUrl() {
    }

    public static String of(String url) {
        String root = System.getProperty(PROPERTY);
        if (root == null || root.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        if (url.startsWith("ws")) {
            root = root.replaceFirst("^http", "ws");
        }
        return root.replaceAll("/+$", "") + rest;
    }
}
