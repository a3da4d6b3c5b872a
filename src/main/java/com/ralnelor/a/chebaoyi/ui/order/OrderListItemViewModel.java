/*
 * Turns one ListOrderEntity into the display state of an order row and handles that row's three
 * clicks. The constructor works out the row once: which insurance labels show, the status icon,
 * and the text and visibility of the right and middle buttons. The click commands use the same
 * order flags. They pass work to the parent TabOrderViewModel, which finds the row's position,
 * fetches an invoice type, toggles an invoice flag or opens OrderDetailActivity. The detail click
 * reads back the right button's text, so it depends on the text the constructor settled on.
 */
package com.ralnelor.a.chebaoyi.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.entity.ListOrderEntity;
import com.ralnelor.a.chebaoyi.ui.order.detail.OrderDetailActivity;
import com.ralnelor.a.chebaoyi.util.L;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class OrderListItemViewModel extends ItemViewModel<TabOrderViewModel> {
    public ObservableInt showCompulsoryInsurance = new ObservableInt(View.VISIBLE);
    public ObservableInt showInsurance = new ObservableInt(View.VISIBLE);
    /**
     * Visibility of the middle button whose text is btnTextMiddle. INVISIBLE keeps its layout
     * space when hidden, unlike GONE.
     */
    public ObservableInt showAddresss = new ObservableInt(View.INVISIBLE);
    public ObservableInt showBtnRight = new ObservableInt(View.VISIBLE);
    /**
     * Drawable id of the status icon. It is 0 for status ids that getRes does not map, and the
     * insuring flag replaces it.
     */
    public int res;

    public ObservableField<String> btnTextRight = new ObservableField<>("立即支付");
    public ObservableField<String> btnTextMiddle = new ObservableField<>("确认配送");
    public ListOrderEntity orderEntity;
    /**
     * Set only when the right button is clicked, from indexOf, so it is -1 if this row is no
     * longer in the list.
     */
    public int position;

    public OrderListItemViewModel(@NonNull TabOrderViewModel viewModel, ListOrderEntity orderEntity) {
        super(viewModel);
        this.orderEntity = orderEntity;
        L.e("show--orderEntity", this.orderEntity.toString() + "====");
        showCompulsoryInsurance.set(this.orderEntity.getSupportCompulsoryInsurance() ? View.VISIBLE : View.GONE);
        showInsurance.set(this.orderEntity.getSupportInsurance() ? View.VISIBLE : View.GONE);
        res = getRes(this.orderEntity.getStatus().getId());
        // Only the first matching branch applies, in this order: reinsure, requote, status 1,
        // status 5, then any other status.
        if (this.orderEntity.getReinsure()) {
            btnTextRight.set("再次核保");
            // Inside this branch getReinsure() is already true, so this always sets VISIBLE.
            showBtnRight.set(this.orderEntity.getReinsure() ? View.VISIBLE : View.GONE);
        } else if (this.orderEntity.getSupportRequote()) {
            btnTextRight.set("重新报价");
            showBtnRight.set(View.VISIBLE);
        } else if (this.orderEntity.getStatus().getId() == 1) {
            showBtnRight.set(View.VISIBLE);
            // The approveStatus int from the "userCheChe" preferences picks the text: 4 gives the
            // pay text, any other value gives the share-quote text.
            if (SPUtils.getInstance("userCheChe").getInt("approveStatus") == 4) {
                btnTextRight.set("立即支付");
            } else {
                btnTextRight.set("分享报价单");
            }
        } else if (this.orderEntity.getStatus().getId() == 5) {
            showBtnRight.set(View.VISIBLE);
            btnTextRight.set("查看保单");
        } else {
            // The button is hidden, but its text is still set to the status name.
            showBtnRight.set(View.GONE);
            btnTextRight.set(this.orderEntity.getStatus().getStatus());
        }

        // These checks run after the chain and overwrite it, so the last true flag wins. For
        // example, if reinsure and insuring are both true, the final text is "核保查询", the button is
        // visible and the icon is the insuring one.
        if (this.orderEntity.getNeedUploadImage()) {
            showBtnRight.set(View.VISIBLE);
            btnTextRight.set("资料回填");
        }
        if (this.orderEntity.getNeedVerificationCode() || this.orderEntity.getShowFaceScanConfirm()) {
            showBtnRight.set(View.VISIBLE);
            btnTextRight.set("信息补全");
        }
        if(this.orderEntity.getInsuring()){
            showBtnRight.set(View.VISIBLE);
            btnTextRight.set("核保查询");
            res=R.drawable.ic_order_status_insuring;
        }
        // The invoice flag outranks needSignLink. When neither is set, the middle button keeps its
        // default text but is INVISIBLE.
        if (this.orderEntity.getShowInvoice()) {
            showAddresss.set(View.VISIBLE);
            btnTextMiddle.set("查看发票");
        } else {
            if (this.orderEntity.getNeedSignLink()) {
                showAddresss.set(View.VISIBLE);
                btnTextMiddle.set("确认配送");
            } else {
                showAddresss.set(View.INVISIBLE);
            }
        }

    }

    /**
     * 根据订单状态id返回对应的状态图标，未知状态返回0
     */
    private int getRes(int id) {
        int res = 0;
        // Only ids 1, 3, 5, 6, 7, 9 and 10 have icons.
        switch (id) {
            case 1:
                res = R.drawable.ic_order_status_1;
                break;
            case 3:
                res = R.drawable.ic_order_status_3;
                break;
            case 5:
                res = R.drawable.ic_order_status_5;
                break;
            case 6:
                res = R.drawable.ic_order_status_6;
                break;
            case 7:
                res = R.drawable.ic_order_status_7;
                break;
            case 9:
                res = R.drawable.ic_order_status_9;
                break;
            case 10:
                res = R.drawable.ic_order_status_10;
                break;
        }
        return res;
    }

    /**
     * 按钮点击事件
     */
    public BindingCommand btnRightOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //获取ItemViewModel在列表中的位置position ,改为使用observableList.indexOf(this)
            //来获取，通过增删时更新item，保证position的准确性
            position = viewModel.observableList.indexOf(OrderListItemViewModel.this);
            // Passes the freshly found index, not a stored one, so the parent acts on the row as
            // it stands in the list now.
            viewModel.checkOrderStatus(position);
        }
    });

    /**
     * 邮寄地址事件
     */
    public BindingCommand btnAddressOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {


            // Follows the constructor's choice of middle-button text: the invoice actions when
            // showInvoice is true, otherwise the detail screen. An invoice type other than 1 or 2
            // does nothing.
            if (orderEntity.getShowInvoice()) {
                if(orderEntity.getInvoiceType().getId()==1){
                    viewModel.getInvoiceType(orderEntity.getOrderNo());
                }else if(orderEntity.getInvoiceType().getId()==2){
                    // Flipping the value, instead of setting true, makes each click a real change,
                    // since an ObservableBoolean notifies listeners only when its value changes.
                    viewModel.uc.invoiceSupportObservable.set(!viewModel.uc.invoiceSupportObservable.get());
                }
            } else {
                Bundle bundle = new Bundle();
                if (orderEntity != null) {
                    bundle.putSerializable("orderNo", orderEntity.getOrderNo());
                    // The "position" key holds the needUploadImage flag, not a list index.
                    bundle.putBoolean("position", orderEntity.getNeedUploadImage());
                    bundle.putBoolean("ShowImageTab", orderEntity.getShowImageTab());
                    bundle.putBoolean("needSignLink", orderEntity.getNeedSignLink());
                }
                // Passes the parent's current tab selector along with the order.
                bundle.putInt("TabIndex", viewModel.selector);
                viewModel.startActivity(OrderDetailActivity.class, bundle);
            }
        }
    });

    public BindingCommand detailOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle = new Bundle();
            if (orderEntity != null) {
                bundle.putSerializable("orderNo", orderEntity.getOrderNo());
                bundle.putBoolean("position", orderEntity.getNeedUploadImage());
                bundle.putBoolean("ShowImageTab", orderEntity.getShowImageTab());
                bundle.putBoolean("needSignLink", orderEntity.getNeedSignLink());
            }
            // Compares the final button text, so "tab" = 0 is added only when needUploadImage is
            // set and neither the verification/face-scan flags nor the insuring flag replaced that
            // text.
            if( btnTextRight.get().equals("资料回填")){
                bundle.putInt("tab", 0);
            }
            bundle.putInt("TabIndex", viewModel.selector);
            viewModel.startActivity(OrderDetailActivity.class, bundle);
        }
    });

}
