/*
 * Gives typed access to the views of the popwindow_date layout: two EditText fields, a
 * RecyclerView, and a confirm and a reset Button. An instance comes from inflating that layout or
 * from binding a view that already holds it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
 */
package com.ralnelor.a.chebaoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelor.a.chebaoyi.R;

public abstract class PopwindowDateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPopwindowDateConfirm;

  @NonNull
  public final Button btnPopwindowDateReset;

  @NonNull
  public final RecyclerView recyclerviewPopwindowDate;

  @NonNull
  public final EditText tvPopwindowDatebegin;

  @NonNull
  public final EditText tvPopwindowDateend;

  /**
   * Stores the views found in the layout into final fields, after the component, root and local
   * field count go unchanged to ViewDataBinding.
   */
  protected PopwindowDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPopwindowDateConfirm, Button btnPopwindowDateReset,
      RecyclerView recyclerviewPopwindowDate, EditText tvPopwindowDatebegin,
      EditText tvPopwindowDateend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPopwindowDateConfirm = btnPopwindowDateConfirm;
    this.btnPopwindowDateReset = btnPopwindowDateReset;
    this.recyclerviewPopwindowDate = recyclerviewPopwindowDate;
    this.tvPopwindowDatebegin = tvPopwindowDatebegin;
    this.tvPopwindowDateend = tvPopwindowDateend;
  }

  @NonNull
  public static PopwindowDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwindowDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopwindowDateBinding>inflateInternal(inflater, R.layout.popwindow_date, root, attachToRoot, component);
  }

  @NonNull
  public static PopwindowDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwindowDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is left detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<PopwindowDateBinding>inflateInternal(inflater, R.layout.popwindow_date, null, false, component);
  }

  public static PopwindowDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopwindowDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view must be the root of, and the cast
    // assumes it returns this binding type.
    return (PopwindowDateBinding)bind(component, view, R.layout.popwindow_date);
  }
}
