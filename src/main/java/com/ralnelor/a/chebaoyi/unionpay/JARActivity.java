/*
 * Fills the hooks of BaseActivity by calling the UnionPay jar directly. It starts payment with a
 * transaction number and a mode, and shows the steps for setting up the SDK in a text view.
 */
package com.ralnelor.a.chebaoyi.unionpay;

import android.app.Activity;
import android.widget.TextView;

import com.unionpay.UPPayAssistEx;

public class JARActivity extends BaseActivity {
	/**
	 * 调用jar中的函数
	 */
	@Override
	public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
		UPPayAssistEx.startPay(activity, null, null, tn, mode);

	}

	@Override
	public void updateTextView(TextView tv) {

		tv.setText("接入指南：\n" + "1:拷贝sdkPro目录下的UPPayAssistEx.jar到libs目录下\n"
				+ "2:根据需要拷贝sdkPro/jar/data.bin至工程的assets目录下\n"
				+ "3:根据需要拷贝sdkPro/jar/XXX/XXX.so到libs目录下\n"
				+ "4:根据需要拷贝sdkPro/jar/UPPayPluginExPro.jar到工程的libs目录下\n"
				+ "5:获取tn后通过UPPayAssistEx.startPay(...)方法调用控件");
	}
}
