// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView that keeps handlers by
// name. The page gets window.WebViewJavascriptBridge (callHandler, registerHandler, init); its calls
// come in through a JavaScript interface and go to the handler of that name, whose answer goes back
// to the page's callback; callHandler sends to a handler the page registered, with evaluateJavascript.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String INTERFACE = "AndroidJsBridge";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},handlers={},fallback=null,seq=0;"
            + "function str(v){return typeof v==='string'?v:JSON.stringify(v);}"
            + "var bridge={"
            + "init:function(h){fallback=h;},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + INTERFACE + ".send(name,data==null?null:str(data),id);},"
            + "_response:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb)cb(data);},"
            + "_message:function(m){var h=handlers[m.handlerName]||fallback;if(h)h(m.data,function(r){"
            + "if(m.callbackId)" + INTERFACE + ".response(m.callbackId,r==null?null:str(r));});}};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=bridge;"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /** Messages for the page sent before its bridge script was in place. */
    private List<String> pendingMessages = new ArrayList<>();
    private long sequence;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Calls from the page arrive through this JavaScript interface. The library's
        // BridgeWebView instead carries them through custom-scheme URL loads caught by its
        // WebViewClient.
        addJavascriptInterface(new PageInterface(), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_" + (++sequence);
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        String js = "WebViewJavascriptBridge._message(" + message + ");";
        if (pendingMessages != null) {
            pendingMessages.add(js);
        } else {
            evaluateJavascript(js, null);
        }
    }

    /** Puts the bridge into the loaded page and sends what was waiting for it. */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        if (pendingMessages != null) {
            for (String js : pendingMessages) {
                evaluateJavascript(js, null);
            }
            pendingMessages = null;
        }
    }

    /** Called by the page's script on the WebView's JavaScript thread; work moves to the main thread. */
    private class PageInterface {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackId != null && !callbackId.isEmpty()) {
                                evaluateJavascript("WebViewJavascriptBridge._response(" + JSONObject.quote(callbackId)
                                        + "," + (answer == null ? "null" : JSONObject.quote(answer)) + ");", null);
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            post(new Runnable() {
                @Override
                public void run() {
                    CallBackFunction callBack = responseCallbacks.remove(callbackId);
                    if (callBack != null) {
                        callBack.onCallBack(data);
                    }
                }
            });
        }
    }
}
