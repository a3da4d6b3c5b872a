package com.ralnelor.a.chebaoyi.view.addressView;

/**
 * Told which entry was picked in the address selector and on which level (tab 0 province, 1 city,
 * 2 county).
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityInterface city, int tabPosition);
}
