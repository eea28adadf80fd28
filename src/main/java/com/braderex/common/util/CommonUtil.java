package com.braderex.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Hands the back key to the visible fragments that are FragmentBackHandlers, newest first.
 */
public class CommonUtil {

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child != null && child.isAdded() && child.isVisible() && child.getUserVisibleHint()
                    && child instanceof FragmentBackHandler && ((FragmentBackHandler) child).onBackPressed()) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /** True when a child fragment of the fragment handled the back key. */
    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    /** True when one of the activity's fragments handled the back key. */
    public static boolean shouldFinish(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }
}
