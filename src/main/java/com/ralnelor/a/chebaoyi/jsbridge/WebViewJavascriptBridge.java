/*
 * Sends a string to JavaScript, optionally with a reply callback.
 */
package com.ralnelor.a.chebaoyi.jsbridge;

public interface WebViewJavascriptBridge {
    public void send(String data);
    public void send(String data, CallBackFunction responseCallback);
}
