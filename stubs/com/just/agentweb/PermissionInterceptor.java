// Stand-in for AgentWeb (com.just.agentweb.PermissionInterceptor): lets the app veto a permission a
// page action needs; true means intercepted (the action does not go on).
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
