/*
 * Robolectric test of TestActivity, whose content root holds a WgActionBar followed by a WgList;
 * each tap on the bar appends a row, and the list keeps the newest row in view.
 */
package com.gallania.hot.page.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.hot.TestSupport;
import com.gallania.hot.view.widget.WgActionBar;

import lib.frame.view.recyclerView.WgList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void eachBarTapAddsTheNextRowAtTheBottomInView() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The bar is expected as the root's first child and the list as its second.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WgActionBar bar = (WgActionBar) root.getChildAt(0);
        RecyclerView list = ((WgList<?>) root.getChildAt(1)).getListView();
        assertEquals("测试", ((TextView) bar.getChildAt(0)).getText().toString());

        // Idling after each tap lets the row be added and the list laid out before the next tap.
        for (int i = 0; i < 3; i++) {
            bar.performClick();
            TestSupport.idle();
        }

        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // Rows are numbered from 0: sbsb0, sbsb1, sbsb2.
            assertEquals("sbsb" + i, findText(lm.findViewByPosition(i)));
        }
        assertEquals(2, lm.findLastCompletelyVisibleItemPosition());
        // The last row's bottom sits at the list's inner bottom edge, so the list has scrolled to
        // the end.
        assertEquals(list.getHeight() - list.getPaddingBottom(), lm.findViewByPosition(2).getBottom());
    }

    /**
     * Follows first children down the tree until it reaches a TextView.
     */
    private static String findText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        return findText(((ViewGroup) v).getChildAt(0));
    }
}
