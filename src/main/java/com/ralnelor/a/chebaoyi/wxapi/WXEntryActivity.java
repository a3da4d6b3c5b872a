/*
 * Receives WeChat's callbacks: each incoming intent is passed to the WeChat API, which calls back
 * onReq or onResp on this screen, and the screen finishes right after, so it is never left
 * showing. Results leave only as EventBus posts.
 */
package com.ralnelor.a.chebaoyi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralnelor.a.chebaoyi.model.CommonEventBusBean;
import com.ralnelor.a.chebaoyi.model.OnShareCallbackBean;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen: a finished share is posted as OnShareCallbackBean (tagged with the
 * screen that shared, Constants.ShareActivity); a mini program opening the app hands its extInfo
 * on as the "extInfo" event that the web screens pass to their page.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Handling runs before finish, so the callbacks still fire on this screen.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it, then handles it like the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req show = (ShowMessageFromWX.Req) req;
            // Posted only when the message carries extInfo; other requests post nothing.
            if (show.message != null && show.message.messageExt != null) {
                EventBus.getDefault().post(new CommonEventBusBean("extInfo", show.message.messageExt));
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful send posts the share event; a cancelled or failed share posts nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new OnShareCallbackBean(Constants.ShareActivity));
        }
    }
}
