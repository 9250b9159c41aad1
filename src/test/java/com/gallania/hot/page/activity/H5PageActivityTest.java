/*
 * Robolectric tests for H5PageActivity, which takes a url and a title in a "values" extra, loads
 * the url in the WebView inside WgSwipeWebView and shows the title in an action bar. The tests
 * drive the ShadowWebView: they feed titles through its chrome client, push history entries, send
 * back keys and run the lifecycle to check that the WebView is paused and destroyed.
 */
package com.gallania.hot.page.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.view.widget.WgActionBar;

import lib.frame.view.wgwebkitbase.WgSwipeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class H5PageActivityTest {

    /**
     * Passes url and title as the two-element values array the activity reads, then runs setup.
     */
    private static ActivityController<H5PageActivity> open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5PageActivity.class);
        intent.putExtra("values", new Object[]{url, title});
        return Robolectric.buildActivity(H5PageActivity.class, intent).setup();
    }

    private static String barText(WgActionBar bar) {
        return ((TextView) bar.getChildAt(0)).getText().toString();
    }

    /**
     * Back is sent as a down then an up event, then the main looper is idled so the activity's
     * handling runs.
     */
    private static void pressBack(H5PageActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pageLoadsWithTitleInBarPageTitleReplacesItAndBackWalksHistoryThenLeaves() {
        ActivityController<H5PageActivity> controller = open("www.example.com/help", "帮助");
        H5PageActivity activity = controller.get();
        WgActionBar bar = activity.findViewById(R.id.a_h5_action_bar);
        WebView web = ((WgSwipeWebView) activity.findViewById(R.id.a_h5_webview)).getvWebView();
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://www.example.com/help", shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("帮助", barText(bar));
        assertTrue(shadow.wasOnResumeCalled());

        shadow.getWebChromeClient().onReceivedTitle(web, "常见问题");
        assertEquals("常见问题", barText(bar));
        // A title that starts with http is ignored, so the bar keeps the previous title.
        shadow.getWebChromeClient().onReceivedTitle(web, "http://www.example.com/help/2");
        assertEquals("常见问题", barText(bar));

        // With two history entries the view can go back once, so the first back calls goBack and
        // the activity stays.
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory("http://www.example.com/help/2");
        pressBack(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The second back does not call goBack again and finishes the activity instead.
        pressBack(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        assertTrue(shadow.wasOnPauseCalled());
        assertTrue(shadow.wasDestroyCalled());
    }

    @Test
    public void emptyTitleHidesTheBar() {
        // An empty title hides the bar entirely.
        H5PageActivity activity = open("http://example.com", "").get();
        assertEquals(View.GONE, activity.findViewById(R.id.a_h5_action_bar).getVisibility());
    }
}
