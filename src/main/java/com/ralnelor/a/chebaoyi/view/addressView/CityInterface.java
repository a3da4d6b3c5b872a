package com.ralnelor.a.chebaoyi.view.addressView;

/**
 * An entry the address selector lists: its shown name and its id.
 */
public interface CityInterface {
    String getCityName();

    int getCityId();
}
