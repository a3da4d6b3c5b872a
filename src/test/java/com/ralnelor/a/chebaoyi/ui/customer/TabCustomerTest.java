/*
 * Hosts the customer tab fragment in a plain FragmentActivity and drives it against the
 * StandInRule server. One test walks the feature guide and checks that the guide's flag is removed
 * from the stored list. The same test then checks the list of server customers, a load-more past
 * the last page, and the renewal filter from the cars popup. The other test fills the expiry range
 * from the date popup and checks that both ends reach the search entity. Both tests read state
 * through the fragment's bound CustomerViewModel.
 */
package com.ralnelor.a.chebaoyi.ui.customer;

import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.login;
import static com.ralnelor.a.chebaoyi.ui.wallet.WalletFixture.service;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;

import com.ralnelor.a.chebaoyi.AppStartTest;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.StandInRule;
import com.ralnelor.a.chebaoyi.databinding.ActivityCustomerBinding;
import com.ralnelor.a.chebaoyi.ui.OrderActivityTest;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/** The customer tab (hosted directly, as no screen hosts it) lists the server's customers, walks its guide once and filters by renewal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabCustomerTest {
    /**
     * Supplies the server that login and the customer service calls use.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();

    @Test
    public void guideThenCarsFilter() throws Exception {
        login(standIn.server, "13960000681", "张三");
        // Expiry dates 30 and 200 days ahead: only the first falls inside the 90-day renewal
        // window checked at the end.
        String soon = LocalDate.now().plusDays(30).toString(), late = LocalDate.now().plusDays(200).toString();
        service().putCustomInfo(new JSONObject().put("licensePlateNo", "京A68101").put("name", "王五").put("insuranceExpireDate", late)).blockingFirst();
        service().putCustomInfo(new JSONObject().put("licensePlateNo", "京A68102").put("name", "赵六").put("insuranceExpireDate", soon)).blockingFirst();
        // A stored list that holds "customer" makes the tab show its guide; once the guide is
        // walked, only "followRecord" may remain.
        SPUtils.getInstance("userCheChe").put("GUIDANCE_FEATURES", "[\"customer\",\"followRecord\"]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabCustomer tab = new TabCustomer();
        // commitNow attaches the fragment at once, so its view and guide dialog exist on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        Dialog guide = ShadowDialog.getLatestDialog();
        // At most six presses, stopping as soon as the guide closes.
        for (int i = 0; i < 6 && guide.isShowing(); i++) guide.findViewById(R.id.btn_next).performClick();
        StandInRule.await(() -> "[\"followRecord\"]".equals(SPUtils.getInstance("userCheChe").getString("GUIDANCE_FEATURES")));

        // the server's customers, each row with its name, plate and expiry
        CustomerViewModel vm = ((ActivityCustomerBinding) DataBindingUtil.getBinding(tab.getView())).getViewModel();
        StandInRule.await(() -> vm.observableList.size() == 2);
        // screenshot renders the window and returns the texts it found, which must include each
        // row's name, plate and expiry.
        List<String> shown = AppStartTest.screenshot(host.getWindow().getDecorView(), "CustomerList.png");
        assertTrue(shown.toString(), shown.containsAll(List.of("赵六", "京A68102", soon, "王五", "京A68101", late)));
        // no further page: the rows stay as they are
        int[] ended = {0};
        // Counts each change of the finish-load-more flag; the test waits for two changes before
        // checking the page.
        vm.uc.finishLoadmore.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ended[0]++;
            }
        });
        vm.onLoadMoreCommand.execute();
        StandInRule.await(() -> ended[0] == 2);
        // With no further page, the page number stays 1 and the two rows are kept.
        assertEquals(1, vm.searchEntity.getPage());
        assertEquals(2, vm.observableList.size());

        TextView cars = host.findViewById(R.id.tv_customer_cars);
        assertEquals("全部车辆", cars.getText().toString());
        cars.performClick();
        StandInRule.await(() -> tab.carsPopWindow != null && tab.carsPopWindow.isShowing());
        // Option three of the cars popup is the renewable filter, which relabels the button 可续保
        // and sets canBeRenewed.
        tab.carsPopWindow.getContentView().findViewById(R.id.tv_popwindow_optionthree).performClick();
        StandInRule.await(() -> "可续保".equals(cars.getText().toString()));
        assertTrue(vm.searchEntity.getCanBeRenewed());
        // only the customer whose cover ends within 90 days can be renewed
        StandInRule.await(() -> vm.observableList.size() == 1);
        assertEquals("赵六", ((CustomerRecycleItemViewModel) vm.observableList.get(0)).objItem.get().getName());
    }

    @Test
    public void expiryRangeKeepsBothItsEnds() throws Exception {
        login(standIn.server, "13960000682", "张三");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabCustomer tab = new TabCustomer();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        CustomerViewModel vm = ((ActivityCustomerBinding) DataBindingUtil.getBinding(tab.getView())).getViewModel();
        vm.dateOnClickCommand.execute();
        StandInRule.await(() -> tab.datePopWindow != null && tab.datePopWindow.isShowing());
        View window = tab.datePopWindow.getContentView();
        LocalDate begin = LocalDate.now().plusDays(10), end = LocalDate.now().plusDays(40);
        pick(window.findViewById(R.id.tv_popwindow_datebegin), begin);
        pick(window.findViewById(R.id.tv_popwindow_dateend), end);
        // Confirming must copy both picked days into the search entity as ISO dates, e.g. today
        // plus 10 and today plus 40.
        window.findViewById(R.id.btn_popwindow_date_confirm).performClick();
        assertEquals(begin.toString(), vm.searchEntity.getExpireBeginDate());
        assertEquals(end.toString(), vm.searchEntity.getExpireEndDate());
    }

    /** Taps a date field and picks the day in the date picker it opens. */
    private static void pick(View field, LocalDate day) {
        field.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so a May day is set with month 4.
        OrderActivityTest.picker(picker.getWindow().getDecorView()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.findViewById(R.id.tv_finish).performClick();
    }
}
