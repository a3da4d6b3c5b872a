/*
 * Abstract binding for the bank-card list item layout. It holds typed references to eight of the
 * layout's views and the item's view model. Its static inflate and bind factories all use the
 * item_bank layout resource; setViewModel is left to the concrete subclass.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.ui.wallet.bank.WalletBankListRecycleItemViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemBankBinding extends ViewDataBinding {

    @Bindable
    protected WalletBankListRecycleItemViewModel mViewModel;
    @NonNull
    public final SimpleDraweeView draweeBankcard;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final RelativeLayout rlBankcard;
    @NonNull
    public final RelativeLayout rlEditBankcard;
    @NonNull
    public final TextView tvBank;
    @NonNull
    public final TextView tvBankcardNo;
    @NonNull
    public final TextView tvUserName;
    
    /**
     * Takes views already found in the item_bank tree. _localFieldCount is passed straight to the
     * base class as the number of observable slots the subclass may register.
     */
    protected ItemBankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView draweeBankcard
        , ImageView ivBg
        , ImageView ivDelete
        , RelativeLayout rlBankcard
        , RelativeLayout rlEditBankcard
        , TextView tvBank
        , TextView tvBankcardNo
        , TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.draweeBankcard = draweeBankcard;
        this.ivBg = ivBg;
        this.ivDelete = ivDelete;
        this.rlBankcard = rlBankcard;
        this.rlEditBankcard = rlEditBankcard;
        this.tvBank = tvBank;
        this.tvBankcardNo = tvBankcardNo;
        this.tvUserName = tvUserName;
    }
    public abstract void setViewModel(@Nullable WalletBankListRecycleItemViewModel viewModel);

    @Nullable
    public WalletBankListRecycleItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBankBinding>inflateInternal(inflater, R.layout.item_bank, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBankBinding>inflateInternal(inflater, R.layout.item_bank, null, false, component);
    }
    @NonNull
    public static ItemBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBankBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBankBinding)bind(component, view, R.layout.item_bank);
    }
}
