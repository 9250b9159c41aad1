/*
 * Robolectric tests of a claw round in GameActivity2, played against GameServer, ClawMachine and
 * the ImHub groups. They cover winning and losing, paying with gold or diamonds, a catch with no
 * result, chat filtering and room messages, and start before the stream is ready. The Clock rule
 * puts RxJava's computation timers on a test scheduler, so the 30-second countdown and the
 * 25-second catch timeout move only through clock.tick. Rounds begin with start, the claw moves
 * through press, and lastChat reads the newest chat line after the main looper runs.
 */
package com.gallania.hot.game;

import static com.gallania.hot.TestSupport.idle;
import static com.gallania.hot.TestSupport.binding;
import static com.gallania.hot.TestSupport.openRoom;
import static com.gallania.hot.TestSupport.roomIntent;
import static com.gallania.hot.TestSupport.sendToRoom;
import static com.gallania.hot.TestSupport.signIn;
import static com.gallania.hot.TestSupport.texts;
import static com.gallania.hot.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.gallania.hot.R;
import com.gallania.hot.TestSupport;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.databinding.BlockGameBinding;
import com.gallania.hot.page.activity.game.GameActivity2;
import com.gallania.hot.page.activity.login.LoginActivity;
import com.gallania.hot.view.dlg.DlgExit;
import com.gallania.hot.view.dlg.DlgFail;
import com.gallania.hot.view.dlg.DlgNoGold;
import com.gallania.hot.view.dlg.DlgSuccess;
import com.libtxim.bean.MsgInfo;
import com.libtxim.logic.ImHub;
import com.libtxim.logic.LogicTxIm;
import com.wawaget.logic.LogicControler;
import com.wawaget.sim.ClawMachine;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {
    /**
     * A new clock for each test, which also empties the IM groups.
     */
    @Rule
    public final TestSupport.Clock clock = new TestSupport.Clock();

    @Test
    public void aRoundIsWonWhereTheClawIsOverThePrizeAndLostElsewhereThenTheRoomIsLeft() throws Exception {
        UserInfo user = signIn("round");
        ActivityController<GameActivity2> controller = openRoom(101);
        GameActivity2 activity = controller.get();
        BlockGameBinding b = binding(activity);
        // With the prize at (2,1), two right presses and one up put the claw over it. The second
        // round moves right once and up twice and misses.
        ClawMachine.find(101).setPrize(2, 1);
        String count = GameServer.get().room(101).players.size() + "人在线";
        // The room charges 20 gold per play, and the new user shows 100 gold.
        assertTrue(texts(b.getRoot()).containsAll(Arrays.asList("20金币/次", "100", count)));
        assertEquals("欢迎来到房间，聊天请文明用语", lastChat(b));

        start(b);
        press(b.aGameRight);
        press(b.aGameRight);
        press(b.aGameUp);
        // Two seconds of the 30-second countdown leave 28.
        clock.tick(2);
        assertTrue(texts(b.getRoot()).contains("28秒"));
        b.aGameDo.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DlgSuccess && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("恭喜" + user.getNickName() + "抓到了娃娃！", lastChat(b));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(b.aGameStart.isEnabled());
        // The won round cost 20, leaving 80.
        assertTrue(texts(b.getRoot()).contains("80"));

        start(b);
        press(b.aGameRight);
        press(b.aGameUp);
        press(b.aGameUp);
        // Back during a round asks before leaving. Cancelling keeps the round, and 31 seconds run
        // the countdown out, so the catch happens by itself and fails.
        activity.onBackPressed();
        assertEquals(DlgExit.class, ShadowDialog.getLatestDialog().getClass());
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_exit_cancel).performClick();
        clock.tick(31);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail instanceof DlgFail && fail.isShowing());
        assertEquals(user.getNickName() + "没有抓到，再接再厉", lastChat(b));

        // The fail dialog's ok button plays again, so the server balance is 100 minus three plays
        // of 20, which is 40.
        fail.findViewById(R.id.dlg_exit_ok).performClick();
        until(() -> b.aGameTime.getVisibility() == View.VISIBLE);
        assertEquals(40, GameServer.get().user(user.getUid()).gold);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_exit_ok).performClick();
        assertTrue(activity.isFinishing());
        // Destroying the activity must take the client out of the room's IM group.
        controller.pause().stop().destroy();
        assertFalse(ImHub.isMember("room_101", LogicTxIm.getInstance(activity)));
        // The round started from the fail dialog was never caught, so the machine stays armed. A
        // catch sent afterwards must then run without throwing.
        clock.tick(60);
        assertTrue(ClawMachine.find(101).isArmed());
        LogicControler.getInstance(activity).doCatch();
        idle();
    }

    @Test
    public void paymentTakesGoldThenDiamondsOutsideVipAndDiamondsOnlyInVipAndTheServerMayRefuse() throws Exception {
        // The server account is set directly. With mdiscount 15, the 10 gold alone does not cover
        // a play.
        GameServer.User account = GameServer.get().user(signIn("pay").getUid());
        account.gold = 10;
        account.diamonds = 5;
        GameServer.get().room(101).mdiscount = 15;
        try {
            BlockGameBinding b = binding(openRoom(101).get());
            // Without diamonds the server refuses, DlgNoGold shows, and start is enabled again.
            account.diamonds = 0;
            b.aGameStart.performClick();
            until(() -> ShadowDialog.getLatestDialog() instanceof DlgNoGold);
            idle();
            assertTrue(b.aGameStart.isEnabled());
            account.diamonds = 5;
            // With 5 diamonds, 10 gold plus 5 diamonds pay for exactly one play and leave nothing.
            playAndLose(b);
            assertEquals(0, account.gold + account.diamonds);
            assertNoGoldAtOnce(b);
        } finally {
            // GameServer outlives the test, so the room's price is restored even when an assertion
            // fails.
            GameServer.get().room(101).mdiscount = 0;
        }

        account.gold = 100;
        account.diamonds = 8;
        BlockGameBinding b = binding(openRoom(104).get());
        // Room 104 is priced in diamonds at 5 per play, and the account's 8 diamonds are shown.
        assertTrue(texts(b.getRoot()).containsAll(Arrays.asList("5钻石/次", "8")));
        playAndLose(b);
        // Only diamonds are taken there (8 - 5 = 3), and gold is untouched.
        assertEquals(100, account.gold);
        assertEquals(3, account.diamonds);
        assertNoGoldAtOnce(b);
    }

    @Test
    public void aCatchWithoutResultFailsAfter25Seconds() throws Exception {
        signIn("timeout");
        GameActivity2 activity = openRoom(101).get();
        BlockGameBinding b = binding(activity);
        start(b);
        // Quitting the room group keeps any result message from reaching the screen, so only the
        // timeout can end the catch.
        ImHub.quit("room_101", LogicTxIm.getInstance(activity));
        clock.tick(2);
        b.aGameDo.performClick();
        // Twenty-four seconds after the catch there is no failure yet. The 25th second brings
        // DlgFail and re-enables start.
        clock.tick(24);
        assertFalse(ShadowDialog.getLatestDialog() instanceof DlgFail);
        clock.tick(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DlgFail);
        assertTrue(b.aGameStart.isEnabled());
    }

    @Test
    public void chatLinesWithARoomKeywordAreNeitherShownNorSentAndRoomMessagesShow() throws Exception {
        UserInfo user = signIn("chat");
        BlockGameBinding b = binding(openRoom(101).get());
        List<MsgInfo> received = new ArrayList<>();
        // A member of the room group that records what the screen sends.
        ImHub.Member other = received::add;
        ImHub.join("room_101", other);

        b.aGameChat.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // The second line holds a room keyword. It is neither shown nor sent, so only one message
        // arrives and the chat ends with the first line.
        for (String line : new String[]{"你好", "加微信领金币"}) {
            ((EditText) input.findViewById(R.id.dlg_input_edit)).setText(line);
            input.findViewById(R.id.dlg_input_send).performClick();
        }
        input.dismiss();
        assertEquals(user.getNickName() + "：你好", lastChat(b));
        assertEquals(1, received.size());
        assertEquals("你好", received.get(0).getData());

        send(other, 102, 1, "大家好");
        // An incoming line with a keyword is dropped too, so the newest line is still the first
        // one.
        send(other, 102, 1, "卖外挂");
        assertEquals("路人：大家好", lastChat(b));
        // The pair (101, 100) appears as an entry line in the danmaku view.
        send(other, 101, 100, null);
        List<BaseDanmaku> danmakus = ((DanmakuView) b.aGameDanmaku).getDanmakus();
        assertEquals("路人进入房间", danmakus.get(danmakus.size() - 1).text);
        // The pair (101, 101001) carries the visitor list. The count becomes 2, the first thumb
        // goes to visitor slot 3, and unused slot 1 is hidden.
        send(other, 101, 101001, "[{\"thumb\":\"user/1.png\"},{\"thumb\":\"user/2.png\"}]");
        assertTrue(texts(b.getRoot()).contains("2人在线"));
        assertEquals("user/1.png", b.aGameVisitor3.getTag());
        assertEquals(View.GONE, b.aGameVisitor1.getVisibility());
        ImHub.quit("room_101", other);
    }

    @Test
    public void startDoesNothingBeforeTheStreamIsReadyAndThenAsksASignedOutUserToSignIn() throws Exception {
        Intent intent = roomIntent(101);
        // Pointing the app at a closed local port keeps the room from loading, so the stream never
        // becomes ready and start opens nothing. The previous value is put back afterwards.
        String server = System.setProperty("app.server", "127.0.0.1:1");
        try {
            GameActivity2 activity = Robolectric.buildActivity(GameActivity2.class, intent).setup().get();
            binding(activity).aGameStart.performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            System.setProperty("app.server", server);
        }
        GameActivity2 activity = openRoom(101).get();
        // Once the stream is ready, start with nobody signed in sends the user to LoginActivity
        // with a toast.
        binding(activity).aGameStart.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The countdown view appears once the server has accepted the round.
     */
    private void start(BlockGameBinding b) throws Exception {
        b.aGameStart.performClick();
        until(() -> b.aGameTime.getVisibility() == View.VISIBLE);
    }

    /**
     * The 31-second tick outlasts the countdown. Dismissing the result dialog leaves the screen
     * ready for the next start.
     */
    private void playAndLose(BlockGameBinding b) throws Exception {
        start(b);
        clock.tick(31);
        ShadowDialog.getLatestDialog().dismiss();
    }

    /**
     * There is no waiting here, so DlgNoGold must come from a check made before any server answer.
     */
    private static void assertNoGoldAtOnce(BlockGameBinding b) {
        b.aGameStart.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DlgNoGold && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The direction buttons react to touch events, not clicks, so a press is a down event followed
     * by an up event.
     */
    private static void press(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Sends into room 101 as uid 0 named 路人, the sender expected in the chat assertions.
     */
    private static void send(ImHub.Member from, int t0, int t1, String data) {
        sendToRoom(from, 101, 0, "路人", t0, t1, data);
    }


    /**
     * Idles first so posted messages are drawn, then takes the last visible text of the chat list.
     */
    private static String lastChat(BlockGameBinding b) {
        idle();
        List<String> lines = texts(b.aGameChatlist);
        return lines.get(lines.size() - 1);
    }
}
