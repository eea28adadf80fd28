package com.braderex.common.view.wheel;

/**
 * An item that a wheel shows: its title, its row text and its code.
 */
public interface IPickerItemViewData {

    String getPickerTitleText();

    String getPickerViewText();

    String getPickerCode();
}
