/*
 * Callbacks a view implements to get a typed result or messages.
 */
package com.braderex.yunapp.presenter.view;

public interface BrandCloudView<T> {
	public void onSucess(T result);
	public void getNoData(String message);
	public void getOkData(String message);
}
