/*
 * Abstract Glide RequestListener base that holds a search keyword and a selected position, which
 * stays 0 with the one-argument constructor.
 */
package com.braderex.yunapp.search;

import com.bumptech.glide.request.RequestListener;

public abstract class  SearchRequestBase implements RequestListener {
    public String keyword;
    public int selectedPosition;

    public SearchRequestBase(String keyword) {
        this.keyword = keyword;
    }

    public SearchRequestBase(String keyword, int selectedPosition) {
        this.keyword = keyword;
        this.selectedPosition = selectedPosition;
    }
}
