/*
 * Receives the single string reply that goes back across the bridge.
 */
package com.ralnelor.a.chebaoyi.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
