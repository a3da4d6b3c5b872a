package com.ralnelor.a.chebaoyi.view.Mzbanner.holder;

/**
 * Makes one page holder of the banner; called once per page built.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
