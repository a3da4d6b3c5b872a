/*
 * Integer ids that data binding uses for the bindable variables entity and viewModel.
 */
package com.ralnelor.a.chebaoyi;

public class BR {
  public static final int _all = 0;
  public static final int entity = 1;
  public static final int viewModel = 2;
}
