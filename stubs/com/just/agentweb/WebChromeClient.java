// Stand-in for AgentWeb (com.just.agentweb.WebChromeClient): the WebChromeClient the app subclasses.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
