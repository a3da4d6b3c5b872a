// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.IWXAPI): the same handle as the served
// open SDK's IWXAPI, so callers can pass it on where that type is expected.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI extends com.tencent.mm.opensdk.openapi.IWXAPI {
}
