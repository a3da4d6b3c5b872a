// Stand-in for AgentWeb (com.just.agentweb.WebViewClient): the WebViewClient the app subclasses.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
