// Stand-in for AgentWeb (com.just.agentweb.DefaultWebClient): only its setting of how pages open other
// apps. Here the app's own WebViewClient decides about every URL, so the setting has no effect.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        ASK
    }
}
