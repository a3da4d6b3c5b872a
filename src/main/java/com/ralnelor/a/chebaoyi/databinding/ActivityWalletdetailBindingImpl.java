/*
 * Fills the wallet detail screen from a WalletDetailViewModel. It reads the view model's
 * observable walletDetail bean and writes its title, amount, status, trade date, band name and
 * number, identity, placing-order name and remark into text views, hiding each row whose value is
 * null. Setting the view model, replacing the walletDetail value, or invalidateAll each set a low
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and
 * decides what to refresh. Higher bits exist only on its local copy and record which null branch
 * was taken.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.StatusBean;
import com.ralnelor.a.chebaoyi.model.WalletDetailBean;
import com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailViewModel;

public class ActivityWalletdetailBindingImpl extends ActivityWalletdetailBinding {

    /**
     * No included sub-layouts carry their own bindings, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the two views found by id rather than by binding tag to slots 18 and 19 of
     * the array that mapBindings fills; the private constructor hands exactly those two slots to
     * the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_wallet_detail, 18);
        sViewsWithIds.put(R.id.tv_7, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN is slot N of the mapBindings array. Rows 5, 7, 9, 11, 14 and 16 wrap
     * identity (6), band name (8), band number (10), trade date (13), remark (15) and
     * placing-order name (17). Text views 1, 2, 3 and 12 show title, amount, status and trade
     * type.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * mapBindings walks the inflated tree and returns 20 slots: 0 to 17 for tagged views and 18 to
     * 19 for the id-mapped views listed in sViewsWithIds.
     */
    public ActivityWalletdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityWalletdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is tracked: local id 0, the walletDetail ObservableField that
        // executeBindings registers and onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (View) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate the view, so
        // the view's tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later lookup of the root returns this instance
        // instead of binding again.
        setRootTag(root);
        // Schedules the first full pass; without it no value would reach the views until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending 0x1 or 0x2 is dropped, which loses nothing
                // because 0x4 alone passes both the 0x7 and 0x6 tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a variable, a field change or invalidateAll, means a pass
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // applied.
        if (2 == variableId) {
            setViewModel((com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralnelor.a.chebaoyi.ui.wallet.detail.WalletDetailViewModel ViewModel) {
        // The field is written before the flag so that the pass triggered below reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes both the 0x7 and 0x6 tests, so a new view model refreshes the trade
            // type text and status colour as well as the bean fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the walletDetail field registered through updateRegistration(0, ...);
            // the cast holds because only that field is registered under this id.
            case 0 :
                return onChangeViewModelWalletDetail((androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.WalletDetailBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWalletDetail(androidx.databinding.ObservableField<com.ralnelor.a.chebaoyi.model.WalletDetailBean> ViewModelWalletDetail, int fieldId) {
        // An ObservableField reports fieldId 0 when its whole value is replaced; only then is bit
        // 0x1 set. Bit 0x1 passes the 0x7 test but not the 0x6 test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving while the views are being
            // written sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so a concurrent setViewModel cannot mix two view models
        // within one pass.
        WalletDetailViewModel viewModel = mViewModel;
        ObservableField<WalletDetailBean> viewModelWalletDetail = null;
        WalletDetailBean viewModelWalletDetailGet = null;
        boolean viewModelWalletDetailGetIsNull = false;
        int viewModelWalletDetailGetVisibility = 0;
        String viewModelFormatTradeType = null;
        int viewModelFormatStatusColor = 0;
        String viewModelWalletDetailTitle = null;
        String viewModelWalletDetailAmount = null;
        String viewModelWalletDetailTradeDate = null;
        boolean viewModelWalletDetailTradeDateIsNull = false;
        String viewModelWalletDetailBandNo = null;
        boolean viewModelWalletDetailBandNoIsNull = false;
        String viewModelWalletDetailBandName = null;
        boolean viewModelWalletDetailBandNameIsNull = false;
        String viewModelWalletDetailRemark = null;
        boolean viewModelWalletDetailRemarkIsNull = false;
        String viewModelWalletDetailPlaceOrderName = null;
        boolean viewModelWalletDetailPlaceOrderNameIsNull = false;
        String viewModelWalletDetailIdentity = null;
        boolean viewModelWalletDetailIdentityIsNull = false;
        StatusBean viewModelWalletDetailStatus = null;
        boolean viewModelWalletDetailStatusIsNull = false;
        String viewModelWalletDetailStatusStatus = null;
        String viewModelWalletDetailStatusText = null;
        int tradeDateVisibility = 0;
        int bandNoVisibility = 0;
        int bandNameVisibility = 0;
        int remarkVisibility = 0;
        int placeOrderNameVisibility = 0;
        int identityVisibility = 0;

        // Any of the three outer bits enters here. For example, a walletDetail replacement gives
        // 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.walletDetail
                viewModelWalletDetail = (viewModel != null) ? viewModel.walletDetail : null;
                // Re-registers local field 0 on whatever walletDetail field the current view model
                // has. A new view model therefore moves the listener to its field, and a null view
                // model passes null.
                updateRegistration(0, viewModelWalletDetail);

                // read viewModel.walletDetail.get()
                viewModelWalletDetailGet = (viewModelWalletDetail != null) ? viewModelWalletDetail.get() : null;

                viewModelWalletDetailGetIsNull = viewModelWalletDetailGet == null;
            // These bits only steer the getter reads below. A null bean sets bits that need no
            // getter calls. A non-null bean sets 0x80, 0x800, 0x200000, 0x800000, 0x20000000,
            // 0x200000000, 0x2000000000, 0x200000000000 and 0x8000, each of which unlocks one bean
            // read.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelWalletDetailGetIsNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x8000L;
                }
            }

                // The container mboundView4 disappears entirely when there is no bean, on top of
                // each row hiding on its own.
                viewModelWalletDetailGetVisibility = viewModelWalletDetailGetIsNull ? View.GONE : View.VISIBLE;

                // These two calls run only for bits 0x2 or 0x4. With dirtyFlags 0x1 after a
                // walletDetail replacement, 0x1 & 0x6 = 0, so neither is called. The matching
                // writes near the end are skipped too, leaving the trade type text and status
                // colour as they were.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                        // read viewModel.formatTradeType()
                        viewModelFormatTradeType = viewModel.formatTradeType();
                        // read viewModel.formatStatusColor()
                        viewModelFormatStatusColor = viewModel.formatStatusColor();
                }
        }
        // Reads happen only when the bean was non-null, and the null test decides both the row's
        // visibility and whether an empty string replaces the text.
        if ((dirtyFlags & 0x200000000L) != 0) {
                // read viewModel.walletDetail.bandName
                viewModelWalletDetailBandName = (viewModelWalletDetailGet != null) ? viewModelWalletDetailGet.getBandName() : null;
                viewModelWalletDetailBandNameIsNull = viewModelWalletDetailBandName == null;
        }
        if ((dirtyFlags & 0x2000000000L) != 0) {
                // read viewModel.walletDetail.placeOrderName
                viewModelWalletDetailPlaceOrderName = (viewModelWalletDetailGet != null) ? viewModelWalletDetailGet.getPlaceOrderName() : null;
                viewModelWalletDetailPlaceOrderNameIsNull = viewModelWalletDetailPlaceOrderName == null;
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
                // read viewModel.walletDetail.remark
                viewModelWalletDetailRemark = (viewModelWalletDetailGet != null) ? viewModelWalletDetailGet.getRemark() : null;
                viewModelWalletDetailRemarkIsNull = viewModelWalletDetailRemark == null;
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read viewModel.walletDetail.amount
                viewModelWalletDetailAmount = (viewModelWalletDetailGet != null) ? viewModelWalletDetailGet.getAmount() : null;
        }
        if ((dirtyFlags & 0x200000000000L) != 0) {
                // read viewModel.walletDetail.identity
                viewModelWalletDetailIdentity = (viewModelWalletDetailGet != null) ? viewModelWalletDetailGet.getIdentity() : null;
                viewModelWalletDetailIdentityIsNull = viewModelWalletDetailIdentity == null;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                // read viewModel.walletDetail.title
                viewModelWalletDetailTitle = (viewModelWalletDetailGet != null) ? viewModelWalletDetailGet.getTitle() : null;
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read viewModel.walletDetail.tradeDate
                viewModelWalletDetailTradeDate = (viewModelWalletDetailGet != null) ? viewModelWalletDetailGet.getTradeDate() : null;
                viewModelWalletDetailTradeDateIsNull = viewModelWalletDetailTradeDate == null;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
                // read viewModel.walletDetail.bandNo
                viewModelWalletDetailBandNo = (viewModelWalletDetailGet != null) ? viewModelWalletDetailGet.getBandNo() : null;
                viewModelWalletDetailBandNoIsNull = viewModelWalletDetailBandNo == null;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
                // read viewModel.walletDetail.status
                viewModelWalletDetailStatus = (viewModelWalletDetailGet != null) ? viewModelWalletDetailGet.getStatus() : null;
                viewModelWalletDetailStatusIsNull = viewModelWalletDetailStatus == null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // a missing wallet detail blanks every field and hides every row
                if (viewModelWalletDetailGetIsNull) {
                        viewModelWalletDetailTradeDateIsNull = true;
                        viewModelWalletDetailAmount = "";
                        viewModelWalletDetailTitle = "";
                        viewModelWalletDetailStatusIsNull = true;
                        viewModelWalletDetailBandNoIsNull = true;
                        viewModelWalletDetailRemarkIsNull = true;
                        viewModelWalletDetailBandNameIsNull = true;
                        viewModelWalletDetailPlaceOrderNameIsNull = true;
                        viewModelWalletDetailIdentityIsNull = true;
                }

                // A second round of branch bits, one pair per field. A non-null value sets 0x20,
                // 0x8, 0x800000000000, 0x20000, 0x80000, 0x200 or 0x8000000000, which gate the
                // reads that follow, so only values that will be shown are fetched.
                if(viewModelWalletDetailTradeDateIsNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000000000L;
                }
                if(viewModelWalletDetailStatusIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(viewModelWalletDetailBandNoIsNull) {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x800000000000L;
                }
                if(viewModelWalletDetailRemarkIsNull) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000000L;
                }
                if(viewModelWalletDetailBandNameIsNull) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                }
                if(viewModelWalletDetailPlaceOrderNameIsNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000000L;
                }
                if(viewModelWalletDetailIdentityIsNull) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000000L;
                }

                // Each row is GONE exactly when its value is null, which includes every row when
                // the bean itself is null.
                tradeDateVisibility = viewModelWalletDetailTradeDateIsNull ? View.GONE : View.VISIBLE;
                bandNoVisibility = viewModelWalletDetailBandNoIsNull ? View.GONE : View.VISIBLE;
                remarkVisibility = viewModelWalletDetailRemarkIsNull ? View.GONE : View.VISIBLE;
                identityVisibility = viewModelWalletDetailIdentityIsNull ? View.GONE : View.VISIBLE;
                bandNameVisibility = viewModelWalletDetailBandNameIsNull ? View.GONE : View.VISIBLE;
                placeOrderNameVisibility = viewModelWalletDetailPlaceOrderNameIsNull ? View.GONE : View.VISIBLE;
        }
        // Runs only for a non-null band name, so the text passed on below is the getter's value;
        // the null case becomes an empty string later. The same holds for the five reads after it.
        if ((dirtyFlags & 0x80000L) != 0 && viewModelWalletDetailGet != null) {
                viewModelWalletDetailBandName = viewModelWalletDetailGet.getBandName();
        }
        if ((dirtyFlags & 0x200L) != 0 && viewModelWalletDetailGet != null) {
                viewModelWalletDetailPlaceOrderName = viewModelWalletDetailGet.getPlaceOrderName();
        }
        if ((dirtyFlags & 0x20000L) != 0 && viewModelWalletDetailGet != null) {
                viewModelWalletDetailRemark = viewModelWalletDetailGet.getRemark();
        }
        if ((dirtyFlags & 0x8000000000L) != 0 && viewModelWalletDetailGet != null) {
                viewModelWalletDetailIdentity = viewModelWalletDetailGet.getIdentity();
        }
        if ((dirtyFlags & 0x20L) != 0 && viewModelWalletDetailGet != null) {
                viewModelWalletDetailTradeDate = viewModelWalletDetailGet.getTradeDate();
        }
        if ((dirtyFlags & 0x800000000000L) != 0 && viewModelWalletDetailGet != null) {
                viewModelWalletDetailBandNo = viewModelWalletDetailGet.getBandNo();
        }
        // Bit 0x8 means the status object is non-null, so its inner status string is read; that
        // string may itself still be null.
        if ((dirtyFlags & 0x8L) != 0) {
                if (viewModelWalletDetailGet != null) {
                        viewModelWalletDetailStatus = viewModelWalletDetailGet.getStatus();
                }
                // read viewModel.walletDetail.status.status
                viewModelWalletDetailStatusStatus = (viewModelWalletDetailStatus != null) ? viewModelWalletDetailStatus.getStatus() : null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a status object whose getStatus() returns "x" shows "x", while a null
            // status object, or a null bean, shows "".
            viewModelWalletDetailStatusText = viewModelWalletDetailStatusIsNull ? "" : viewModelWalletDetailStatusStatus;
            viewModelWalletDetailTradeDate = viewModelWalletDetailTradeDateIsNull ? "" : viewModelWalletDetailTradeDate;
            viewModelWalletDetailBandNo = viewModelWalletDetailBandNoIsNull ? "" : viewModelWalletDetailBandNo;
            viewModelWalletDetailBandName = viewModelWalletDetailBandNameIsNull ? "" : viewModelWalletDetailBandName;
            viewModelWalletDetailIdentity = viewModelWalletDetailIdentityIsNull ? "" : viewModelWalletDetailIdentity;
            viewModelWalletDetailPlaceOrderName = viewModelWalletDetailPlaceOrderNameIsNull ? "" : viewModelWalletDetailPlaceOrderName;
            viewModelWalletDetailRemark = viewModelWalletDetailRemarkIsNull ? "" : viewModelWalletDetailRemark;

            // All bean-derived text and visibility is written together whenever any of the three
            // outer bits is set, so a walletDetail replacement refreshes every row at once.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelWalletDetailTitle);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelWalletDetailBandNo);
            this.mboundView11.setVisibility(tradeDateVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, viewModelWalletDetailTradeDate);
            this.mboundView14.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelWalletDetailRemark);
            this.mboundView16.setVisibility(placeOrderNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView17, viewModelWalletDetailPlaceOrderName);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelWalletDetailAmount);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelWalletDetailStatusText);
            // Title, amount and status sit outside this container, so they stay visible even when
            // no bean is present, with title and amount blanked.
            this.mboundView4.setVisibility(viewModelWalletDetailGetVisibility);
            this.mboundView5.setVisibility(identityVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelWalletDetailIdentity);
            this.mboundView7.setVisibility(bandNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelWalletDetailBandName);
            this.mboundView9.setVisibility(bandNoVisibility);
        }
        // Written only for bits 0x2 or 0x4, matching the condition under which the two format
        // methods were called, so a walletDetail change alone never writes the defaults null and 0
        // here.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelFormatTradeType);
            this.mboundView3.setTextColor(viewModelFormatStatusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
