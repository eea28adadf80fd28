/*
 * Declares an empty class with no fields or methods.
 */
package com.braderex.yunapp.ui.adapter;

public class PlaceholderAdapter {

}
