// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory): returns an old-SDK
// IWXAPI whose every call goes to the handle made by the served open SDK's factory. The handle is made
// on the first call, since activities ask for one in a field initialiser, before they have a context.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                new InvocationHandler() {
                    private com.tencent.mm.opensdk.openapi.IWXAPI delegate;

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.getName().equals("equals") ? proxy == args[0]
                                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                    : "WXAPI(" + delegate + ")";
                        }
                        if (delegate == null) {
                            delegate = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId);
                        }
                        try {
                            return method.invoke(delegate, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }
}
