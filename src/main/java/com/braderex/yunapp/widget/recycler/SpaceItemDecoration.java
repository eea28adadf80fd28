package com.braderex.yunapp.widget.recycler;

/**
 * A gap of the given pixels below each row (common.view.decoration.SpaceItemDecoration).
 */
public class SpaceItemDecoration extends com.braderex.common.view.decoration.SpaceItemDecoration {

    public SpaceItemDecoration(int space) {
        super(space);
    }
}
