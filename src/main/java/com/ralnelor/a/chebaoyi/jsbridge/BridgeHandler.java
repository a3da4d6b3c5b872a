/*
 * Callback contract for one named message that JavaScript sends through the bridge.
 */
package com.ralnelor.a.chebaoyi.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
