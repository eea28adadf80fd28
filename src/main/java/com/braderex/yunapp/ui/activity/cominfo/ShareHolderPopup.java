package com.braderex.yunapp.ui.activity.cominfo;

import android.widget.PopupWindow;

/**
 * The shareholder screen's popup. ShareHolderActivity declares one and shows none.
 */
public class ShareHolderPopup extends PopupWindow {
}
