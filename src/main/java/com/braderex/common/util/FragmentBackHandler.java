package com.braderex.common.util;

/**
 * A fragment that wants the back key first: true when it has handled it.
 */
public interface FragmentBackHandler {
    boolean onBackPressed();
}
