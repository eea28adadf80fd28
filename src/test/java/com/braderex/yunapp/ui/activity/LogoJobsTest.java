/*
 * Tests LogoActivity's edit mode without starting StubServer or signing in. The operation view in
 * the toolbar toggles edit mode, and the test checks the button label and the visibility of the
 * bottom bar after each toggle. While in edit mode, the select-all button ticks all ten rows, and
 * a second tap clears them. The selected count is checked after each tap.
 */
package com.braderex.yunapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braderex.yunapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The hosting list (LogoActivity): the toolbar's 操作 turns edit mode on and shows the bottom bar,
 * select-all ticks every row and counts them, a second tap clears them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LogoJobsTest {

    private static void settle() throws InterruptedException {
        // Twenty rounds of idle plus a 50 ms sleep, about 1 s.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectAllInEditMode() throws Exception {
        LogoActivity logos = Robolectric.buildActivity(LogoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogoActivity.class)).setup().get();
        settle();
        // The menu's action view sits in the toolbar.
        TextView operation = (TextView) logos.toolbar.findViewById(R.id.operation_btn);
        assertNotNull(operation);
        // The bottom bar is hidden until edit mode starts.
        assertEquals(View.GONE, logos.bottomLayout.getVisibility());
        operation.performClick();
        assertEquals("完成", operation.getText().toString());
        assertEquals(View.VISIBLE, logos.bottomLayout.getVisibility());

        logos.selectAllBtn.performClick();
        settle();
        // Select-all ticks all ten rows, and the count text shows ten.
        assertEquals("已选知产 10 件", logos.logoNubTxt.getText().toString());
        // A second tap on the same button clears every tick.
        logos.selectAllBtn.performClick();
        settle();
        assertEquals("已选知产 0 件", logos.logoNubTxt.getText().toString());

        // Leaving edit mode restores the label and hides the bottom bar again.
        operation.performClick();
        assertEquals("操作", operation.getText().toString());
        assertEquals(View.GONE, logos.bottomLayout.getVisibility());
    }
}
