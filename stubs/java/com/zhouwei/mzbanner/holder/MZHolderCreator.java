package com.zhouwei.mzbanner.holder;

/** Stand-in for MZBannerView's holder factory (com.zhouwei.mzbanner). */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
