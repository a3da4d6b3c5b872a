package com.ralnelor.a.chebaoyi.ui.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralnelor.a.chebaoyi.StandInRule;

import com.ralnelor.a.chebaoyi.TeamFixture;
import com.ralnelor.a.chebaoyi.util.SPUtils;
import com.ralnelor.a.chebaoyi.base.CcRetrofitClient;
import com.ralnelor.a.chebaoyi.base.CcRetrofitService;
import com.ralnelor.a.chebaoyi.server.StandInServer;


/** For the wallet and customer tests: an agent logged in as the app does, the stand-in's debug calls, and screen look-ups. */
public final class WalletFixture {

    public static CcRetrofitService service() {
        return CcRetrofitClient.getInstance().create(CcRetrofitService.class);
    }

    /** Logs in by SMS code through the app's client and stores what LoginViewModel stores (the name as the profile would give it). */
    public static void login(StandInServer server, String mobile, String name) {
        TeamFixture.login(server, mobile);
        SPUtils.getInstance("userCheChe").put("userName", name);
    }

    /** Calls a debug path of the stand-in (e.g. "debug/credit?mobile=..&amount=.."). */
    public static void debug(StandInServer server, String pathAndQuery) throws Exception {
        assertTrue(StandInRule.request("GET", pathAndQuery, null).contains("\"code\":200"));
    }

    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The first TextView under the view whose text is exactly this, or null. */
    public static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    private WalletFixture() {
    }
}
