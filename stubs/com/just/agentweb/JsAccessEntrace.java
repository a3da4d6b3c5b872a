// Stand-in for AgentWeb (com.just.agentweb.JsAccessEntrace): calls a JavaScript function of the page
// with string arguments.
package com.just.agentweb;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

public class JsAccessEntrace {
    private final WebView webView;

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    public void quickCallJs(String method, ValueCallback<String> callback, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; params != null && i < params.length; i++) {
            js.append(i > 0 ? "," : "").append(JSONObject.quote(params[i]));
        }
        webView.evaluateJavascript(js.append(')').toString(), callback);
    }

    public void quickCallJs(String method, String... params) {
        quickCallJs(method, null, params);
    }
}
