package com.ralnelor.a.chebaoyi.ui.customer;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerBinding;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 68: the customer tab (hosted directly, as no screen hosts it) walks its guide once and filters by renewal. */
@RunWith(RobolectricTestRunner.class)
public class TabCustomerTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void guideThenCarsFilter() {
        login(standIn.server, "13960000681", "张三");
        SPUtils.getInstance("userCheChe").put("GUIDANCE_FEATURES", "[\"customer\",\"followRecord\"]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabCustomer tab = new TabCustomer();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        Dialog guide = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 6 && guide.isShowing(); i++) guide.findViewById(R.id.btn_next).performClick();
        StandInRule.await(() -> "[\"followRecord\"]".equals(SPUtils.getInstance("userCheChe").getString("GUIDANCE_FEATURES")));

        TextView cars = host.findViewById(R.id.tv_customer_cars);
        assertEquals("全部车辆", cars.getText().toString());
        cars.performClick();
        StandInRule.await(() -> tab.carsPopWindow != null && tab.carsPopWindow.isShowing());
        tab.carsPopWindow.getContentView().findViewById(R.id.tv_popwindow_optionthree).performClick();
        StandInRule.await(() -> "可续保".equals(cars.getText().toString()));
        assertTrue(((ActivityCustomerBinding) DataBindingUtil.getBinding(tab.getView())).getViewModel().searchEntity.getCanBeRenewed());
    }
}
