/*
 * Launcher that gates the app on privacy consent and then forwards to one start screen. Once the
 * consent flag is set in the default SPUtils store, the dialog is skipped. The dialog cannot be
 * cancelled: declining closes the screen, and accepting stores the flag before routing. route()
 * checks the guide, the web workspace, the main screen and login in that order of precedence, then
 * finishes the launcher.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.guide.GuideActivity;
import com.ralnelor.a.chebaoyi.ui.login.LoginActivity;
import com.ralnelor.a.chebaoyi.util.SPUtils;

/**
 * Launcher: asks once for consent to the privacy terms (kept as "Privacy_protocol"), then opens
 * the guide until it has been seen, the login screen while no agent is stored, else the web
 * workspace for a web-flow agent (stored zzbInfo) or the main screen.
 */
public class LogoActivity extends BaseInputActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        if (SPUtils.getInstance().getBoolean("Privacy_protocol")) {
            route();
            return;
        }
        // The neutral button's listener is attached to the shown dialog's button rather than
        // passed to the builder, so viewing the policy does not dismiss the dialog.
        new AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage("请您阅读并同意《隐私政策》后开始使用。我们会在您同意后才读取设备信息。")
                .setCancelable(false)
                .setNeutralButton("查看隐私政策", null)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining only closes this screen; the flag stays unset, so the dialog
                        // comes back on the next launch.
                        finish();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUtils.getInstance().put("Privacy_protocol", true);
                        route();
                    }
                })
                .show()
                .getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v ->
                        startActivity(new Intent(this, CommonAgreementActivity.class).putExtra("type", 100)));
    }

    private void route() {
        Intent intent;
        String zzbInfo = SPUtils.getInstance("userCheChe").getString("zzbInfo");
        // The guide comes first, even when an agent is stored, until hasGuide in the isfirst
        // preferences is true.
        if (!getSharedPreferences("isfirst", MODE_PRIVATE).getBoolean("hasGuide", false)) {
            intent = new Intent(this, GuideActivity.class);
        } else if (!TextUtils.isEmpty(zzbInfo)) {
            intent = new Intent(this, ZZBActivity.class).putExtra("zzbInfo", zzbInfo);
        } else if (!TextUtils.isEmpty(SPUtils.getInstance("userCheChe").getString("phone"))) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        // Finishing removes the launcher, so back from the next screen does not return here.
        finish();
    }
}
