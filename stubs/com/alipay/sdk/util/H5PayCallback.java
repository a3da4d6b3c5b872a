// Stand-in for com.alipay.sdk.util.H5PayCallback (an older Alipay SDK's place for the H5 pay
// callback): the served com.alipay.sdk.app.H5PayCallback under this name, so PayTask accepts it.
package com.alipay.sdk.util;

public interface H5PayCallback extends com.alipay.sdk.app.H5PayCallback {
}
