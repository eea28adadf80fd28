/*
 * Boots the app under Robolectric with StubServer running and checks the first screen and tab
 * switching through MainActivity's fields. It clicks the my tab and then the home tab, checking
 * the pager page and currentTab after each click.
 */
package com.braderex.yunapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.braderex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's start: AppApplication boots, MainActivity shows the home tab and switches tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void startsOnHomeTabAndSwitchesTabs() throws Exception {
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling first lets replies posted by background calls reach the main thread before the
        // views are read.
        AppHost.settle();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertEquals(0, main.mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.tv_home.getVisibility());
        main.rl_my.performClick();
        // Pager pages count from 0 while currentTab counts from 1, so the my tab is page 4 and tab
        // 5, and home is page 0 and tab 1.
        assertEquals(4, main.mViewPager.getCurrentItem());
        assertEquals(5, main.currentTab);
        main.rl_home.performClick();
        assertEquals(0, main.mViewPager.getCurrentItem());
        assertEquals(1, main.currentTab);
    }
}
