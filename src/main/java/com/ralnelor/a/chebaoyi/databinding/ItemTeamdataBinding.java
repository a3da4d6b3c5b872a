/*
 * Declares the base binding for the item_teamdata layout. It holds a root LinearLayout and six
 * text views as final fields and keeps a Map<String, String> as the bound view model. Static
 * inflate and bind factories come in pairs: the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate or bind
 * R.layout.item_teamdata and cast the result to this type. Applying the map to the views is left
 * to the subclass's setViewModel.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnelor.a.chebaoyi.R;

import java.util.Map;

public abstract class ItemTeamdataBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llayoutItemTeamdata;
    @NonNull
    public final TextView tvFirstCount;
    @NonNull
    public final TextView tvFirstDec;
    @NonNull
    public final TextView tvSecondCount;
    @NonNull
    public final TextView tvSecondDec;
    @NonNull
    public final TextView tvThirdCount;
    @NonNull
    public final TextView tvThirdDec;
  /**
   * Protected so the subclass can assign it in setViewModel. getViewModel returns the last map
   * set, which may be null.
   */
  @Bindable
  protected Map<String, String> mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   * ItemTeamdataBindingImpl passes 0.
   */
  protected ItemTeamdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llayoutItemTeamdata, TextView tvFirstCount, TextView tvFirstDec,
        TextView tvSecondCount, TextView tvSecondDec, TextView tvThirdCount,
        TextView tvThirdDec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llayoutItemTeamdata = llayoutItemTeamdata;
    this.tvFirstCount = tvFirstCount;
    this.tvFirstDec = tvFirstDec;
    this.tvSecondCount = tvSecondCount;
    this.tvSecondDec = tvSecondDec;
    this.tvThirdCount = tvThirdCount;
    this.tvThirdDec = tvThirdDec;
  }

  public abstract void setViewModel(@Nullable Map<String, String> viewModel);

    @Nullable
    public Map<String, String> getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static ItemTeamdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout parameters, and attachToRoot decides whether
    // the inflated row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTeamdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTeamdataBinding>inflateInternal(inflater, R.layout.item_teamdata, root, attachToRoot, component);
  }
  @NonNull
  public static ItemTeamdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTeamdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row is returned unattached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<ItemTeamdataBinding>inflateInternal(inflater, R.layout.item_teamdata, null, false, component);
  }
  public static ItemTeamdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemTeamdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an item_teamdata layout, since the result is cast
    // to this binding type.
    return (ItemTeamdataBinding)bind(component, view, R.layout.item_teamdata);
  }
}
