/*
 * Robolectric tests for GameActivity reached from the main list. open() taps a room in
 * MainActivity, redirects the started intent to GameActivity and waits for the room's list to
 * fill. That list holds a screen-high game header, a review title, one row per review and a
 * footer, and tests scroll to a position before reading it. A running round is checked through
 * whether the list can scroll.
 */
package com.gallania.hot.page.activity.game;

import static android.os.Looper.getMainLooper;
import static com.gallania.hot.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.TestSupport;
import com.gallania.hot.bean.ReviewInfo;
import com.gallania.hot.page.activity.main.MainActivity;



import lib.frame.utils.UIHelper;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Rule
    public final TestSupport.Clock mClock = new TestSupport.Clock();
    private GameActivity mGame;
    private RecyclerView mList;

    @Before
    public void setUp() {
        // The keyWord static survives between tests, so it is cleared to make the chat filter
        // start fresh.
        GameServer.start();
        GameActivity2.keyWord = null;
    }

    @Test
    public void reviewsShowUnderTheGameAndOpenTheirPlayback() throws Exception {
        open(0, 5);
        // The game header takes the full screen height.
        assertEquals(UIHelper.scrH, at(0).getLayoutParams().height);
        mGame.findViewById(R.id.a_game_detail).performClick();
        assertEquals(GameDetailActivity.class.getName(), shadowOf(mGame).getNextStartedActivity().getComponent().getClassName());

        TextView title = (TextView) at(1);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(mGame.getString(R.string.a_game_recorder), title.getText().toString());
        // Review rows are numbered from 1 and carry name, time and the avatar path as a tag.
        assertRow(at(2), "1", "小明", "2018-07-24 12:30", "user/9001.png");
        assertRow(at(3), "2", "小红", "2018-07-25 20:05", "user/9002.png");
        // Only the last review row gets the rounded-bottom background; the earlier ones get a
        // plain color.
        assertTrue(at(2).getBackground() instanceof ColorDrawable);
        assertEquals(R.drawable.white_bg_round_bottom_corner, shadowOf(at(3).getBackground()).getCreatedFromResId());
        assertEquals("萌兔乐园", text(at(4), R.id.block_game_footer_name));
        at(3).findViewById(R.id.item_review_btn).performClick();
        // The review button on row 2 of room 101 opens playback of video 101_2.
        assertReviewOpened(shadowOf(mGame).getNextStartedActivity(), "101_2");

        // The room at index 1 has three items: header, hidden title and footer, with no review
        // rows.
        open(1, 3);
        until(() -> "熊熊连抓".equals(text(at(2), R.id.block_game_footer_name)));
        assertEquals(View.GONE, at(1).getVisibility());
    }

    @Test
    public void chatFiltersKeywordsAndARoundLocksTheList() throws Exception {
        TestSupport.signIn("room-player");
        open(0, 5);
        RecyclerView chat = mGame.findViewById(R.id.a_game_chatlist);
        int lines = chat.getAdapter().getItemCount();
        // An ordinary line adds one chat item, while a line holding a filtered keyword adds
        // nothing.
        say("大家好");
        assertEquals(lines + 1, chat.getAdapter().getItemCount());
        assertTrue(((TextView) ((ViewGroup) chat.getLayoutManager().findViewByPosition(lines)).getChildAt(0)).getText().toString().endsWith("大家好"));
        say("加微信带你抓");
        assertEquals(lines + 1, chat.getAdapter().getItemCount());

        RecyclerView.LayoutManager manager = mList.getLayoutManager();
        mGame.findViewById(R.id.a_game_start).performClick();
        // Starting a round stops the list from scrolling; after two ticks the grab ends the round
        // and scrolling returns.
        until(() -> !manager.canScrollVertically());
        mClock.tick(2);
        mGame.findViewById(R.id.a_game_do).performClick();
        until(manager::canScrollVertically);
    }

    private void open(int room, int items) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rooms = main.findViewById(R.id.a_main_list);
        // Waiting for all five rooms makes sure the tapped child exists.
        until(() -> rooms.getAdapter().getItemCount() == 5);
        rooms.getChildAt(room).performClick();
        // setClass changes the target to GameActivity and keeps the extras MainActivity put in.
        Intent intent = shadowOf(main).getNextStartedActivity().setClass(main, GameActivity.class);
        mGame = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        mList = mGame.findViewById(R.id.a_game_list);
        until(() -> mList.getAdapter().getItemCount() == items);
    }

    private View at(int position) {
        // Scrolling and idling lays the item out first, since findViewByPosition returns null for
        // positions that are not laid out.
        mList.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return mList.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertRow(View row, String number, String name, String time, String avatar) {
        // The row number is the second child of the row's first child.
        ViewGroup card = (ViewGroup) ((ViewGroup) row).getChildAt(0);
        assertEquals(number, ((TextView) card.getChildAt(1)).getText().toString());
        assertEquals(name, text(row, R.id.item_review_name));
        assertEquals(time, text(row, R.id.item_review_time));
        assertEquals(avatar, row.findViewById(R.id.item_review_header).getTag());
    }

    private void say(String line) {
        mGame.findViewById(R.id.a_game_chat).performClick();
        // The latest dialog is the chat input opened by the tap.
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dlg_input_edit)).setText(line);
        input.findViewById(R.id.dlg_input_send).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void assertReviewOpened(Intent intent, String video) {
        assertEquals(ReviewActivity.class.getName(), intent.getComponent().getClassName());
        // The values array carries the ReviewInfo first, and its uri is the server's video base
        // plus the video id and .mp4.
        ReviewInfo review = (ReviewInfo) ((Object[]) intent.getSerializableExtra("values"))[0];
        assertEquals("http://app-server.example/video/" + video + ".mp4", review.getUri());
    }
}
