/*
 * Robolectric tests that drive the game room screen against an in-process game server and IM hub.
 * Each test signs in through TestSupport, opens a room by id, taps bound views, then checks dialog
 * texts, on-screen texts and the server-side user record. The Clock rule moves time forward so
 * rounds end without real waiting. The private helpers pick list entries, start rounds, share,
 * read the reward badge, inject round results and follow a started intent into a new activity.
 */
package com.gallania.hot.game;

import static com.gallania.hot.TestSupport.idle;
import static com.gallania.hot.TestSupport.binding;
import static com.gallania.hot.TestSupport.openRoom;
import static com.gallania.hot.TestSupport.sendToRoom;
import static com.gallania.hot.TestSupport.serverSignIn;
import static com.gallania.hot.TestSupport.signIn;
import static com.gallania.hot.TestSupport.texts;
import static com.gallania.hot.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.hot.R;
import com.gallania.hot.TestSupport;
import com.gallania.hot.base.App;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.databinding.BlockGameBinding;
import com.gallania.hot.page.activity.game.GameActivity2;
import com.gallania.hot.page.activity.game.GameDetailActivity;
import com.gallania.hot.page.activity.login.LoginActivity;
import com.gallania.hot.page.activity.personal.MyGoldActivity;
import com.gallania.hot.page.activity.personal.RedPackageActivity;
import com.gallania.hot.view.dlg.DlgFail;
import com.gallania.hot.view.dlg.DlgRedPackage;
import com.gallania.hot.view.dlg.DlgWillExplain;
import com.libtxim.logic.ImHub;
import com.umeng.socialize.ShareAction;
import com.wawaget.sim.ClawMachine;


import java.util.Arrays;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class RoomOptionsTest {
    /**
     * Shared by every test here; tick(31) below carries a started round far enough forward that
     * the room shows its follow-up dialog.
     */
    @Rule
    public final TestSupport.Clock clock = new TestSupport.Clock();

    @Test
    public void aCumulativeRoomStartsAtTheTurnPickedAndIsChargedPerTurn() throws Exception {
        // Signing in before the room opens means the room sees a signed-in user, and the returned
        // server record lets the test read gold directly.
        GameServer.User account = account("turns");
        ClawMachine.find(102).setPrize(2, 1);
        BlockGameBinding b = binding(openRoom(102).get());
        b.aGameStart.performClick();
        Dialog turns = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("选择局数", "1局", "2局", "3局", "5局", "立即开始"), texts(turns.getWindow().getDecorView()));
        // Picking a count updates the room at once but leaves the dialog open while its start
        // button is offered: 2 turns shows x2 and 60 gold per play, i.e. 30 per turn.
        pick(turns, R.id.dlg_turn_list, "2局");
        assertTrue(turns.isShowing());
        assertTrue(texts(b.getRoot()).containsAll(Arrays.asList("x2", "60金币/次")));

        turns.findViewById(R.id.dlg_turn_start).performClick();
        until(() -> b.aGameTime.getVisibility() == View.VISIBLE);
        assertEquals(50, account.gold);
        // Once the round runs out, the same turn dialog object is shown again rather than a new
        // dialog.
        clock.tick(31);
        assertTrue(ShadowDialog.getLatestDialog() == turns && turns.isShowing());
        turns.dismiss();

        // Reopened from the turn button during a session, the dialog has no start button and a
        // pick closes it; 3 turns at 30 each gives 90 per play.
        b.aGameTurn.performClick();
        assertFalse(texts(turns.getWindow().getDecorView()).contains("立即开始"));
        pick(turns, R.id.dlg_turn_list, "3局");
        assertFalse(turns.isShowing());
        assertTrue(texts(b.getRoot()).containsAll(Arrays.asList("x3", "90金币/次")));
    }

    @Test
    public void aBingRoomIsChargedPerMultiplierWhichResetsTo1OnceTheRoomReaches100() throws Exception {
        GameServer.User account = account("will");
        GameServer.get().room(103).willProbability = 0;
        ClawMachine.find(103).setPrize(3, 2);
        BlockGameBinding b = binding(openRoom(103).get());
        b.aGameStart.performClick();
        Dialog will = ShadowDialog.getLatestDialog();
        // Each multiplier is priced at 10 coins times the multiplier, e.g. 5x costs 50.
        assertEquals(Arrays.asList("选择倍数", "1倍 10币", "2倍 20币", "3倍 30币", "5倍 50币", "10倍 100币", "立即开始"),
                texts(will.getWindow().getDecorView()));
        // The question-mark icon opens a DlgWillExplain carrying the server room's bing_desc text
        // on top of the multiplier dialog.
        b.ivWillDoubt.performClick();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain instanceof DlgWillExplain);
        assertTrue(texts(explain.getWindow().getDecorView()).contains(GameServer.get().room(103).bing_desc));
        explain.dismiss();
        pick(will, R.id.dlg_turn_list, "5倍 50币");
        assertTrue(texts(b.getRoot()).contains("50金币/次"));

        // Each start at 5x takes 50 gold: the balance reads 50 after the first start and 0 after
        // the second.
        startNow(will, b);
        assertEquals(50, account.gold);
        clock.tick(31);
        assertTrue(ShadowDialog.getLatestDialog() == will && will.isShowing());
        will.dismiss();
        // While the room is below its cap, the multiplier button reopens the same dialog.
        b.aGameWill.performClick();
        assertTrue(will.isShowing());
        startNow(will, b);
        assertEquals(0, account.gold);
        clock.tick(31);
        // After the second round a DlgFail appears instead of the multiplier dialog, the room
        // reads 100% and the price falls back to the 1x rate of 10 per play.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DlgFail);
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(texts(b.getRoot()).containsAll(Arrays.asList("10金币/次", "100%")));
        b.aGameWill.performClick();
        // At that point the multiplier button no longer opens the dialog.
        assertFalse(will.isShowing());
    }

    @Test
    public void aShareReportPaysOnceAndHidesTheRewardBadge() throws Exception {
        GameServer.User account = account("share");
        BlockGameBinding b = binding(openRoom(101).get());
        share(b, R.id.dlg_share_wechat);
        // The badge going away marks that the reward was booked, so waiting on it keeps the gold
        // checks from racing the server call.
        until(() -> badge(b).getVisibility() == View.GONE);
        assertEquals("我在「萌兔乐园」抓娃娃，快来一起玩！", ShareAction.lastSharedText);
        assertEquals(120, account.gold);
        // The room's own gold label follows the server balance.
        assertTrue(texts(b.getRoot()).contains("120"));
        // A second share through the other target pays nothing more.
        share(b, R.id.dlg_share_qq);
        assertEquals(120, account.gold);
    }

    @Test
    public void aUserSigningInInsideTheRoomIsCountedThereAndSeesASecondMemberComeChatByNameAndGo() throws Exception {
        ActivityController<GameActivity2> controller = openRoom(101);
        GameActivity2 room = controller.get();
        BlockGameBinding b = binding(room);
        // Tapping start while signed out launches login; the room is paused so it goes through a
        // real resume once login finishes, and the player list is only checked after that resume.
        b.aGameStart.performClick();
        controller.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = next(room, LoginActivity.class);
        login.findViewById(R.id.a_login_wechat).performClick();
        // The login activity finishes itself once sign-in completes.
        until(login::isFinishing);
        idle();
        // Even while paused, the room has already switched to the gold icon and shows the 100 gold
        // of the new account.
        assertEquals(R.mipmap.me_gold_gold, shadowOf(b.aGameGoldIcon.getDrawable()).getCreatedFromResId());
        assertTrue(texts(b.getRoot()).contains("100"));
        controller.resume();
        idle();
        UserInfo user = ((App) RuntimeEnvironment.getApplication()).getUserInfo();
        GameServer.Room server = GameServer.get().room(101);
        // The signed-in user is the newest entry in the server room's player list, and the online
        // label uses that list's size, e.g. 4 players gives "4人在线".
        int before = server.players.size();
        assertEquals(user.getUid(), (long) server.players.get(before - 1));
        assertEquals(before + "人在线", b.aGameNum.getText().toString());

        UserInfo other = serverSignIn("neighbour");
        // The second user joins the room_101 IM group with a member that drops everything it
        // receives.
        ImHub.Member phone = m -> { };
        ImHub.join("room_101", phone);
        // After this message the count rises by one, the newcomer's thumb sits in the third
        // visitor slot and the last danmaku announces their nickname.
        sendToRoom(phone, 101, other.getUid(), null, 101, 100, null);
        assertEquals((before + 1) + "人在线", b.aGameNum.getText().toString());
        assertEquals(other.getThumb(), b.aGameVisitor3.getTag());
        List<BaseDanmaku> danmakus = ((DanmakuView) b.aGameDanmaku).getDanmakus();
        assertEquals(other.getNickName() + "进入房间", danmakus.get(danmakus.size() - 1).text);
        // A chat line is shown as nickname, full-width colon, then the text.
        sendToRoom(phone, 101, other.getUid(), null, 102, 1, "大家好");
        List<String> chat = texts(b.aGameChatlist);
        assertEquals(other.getNickName() + "：大家好", chat.get(chat.size() - 1));
        // After this message and the quit, the count returns to its earlier value and the third
        // slot shows the signed-in user's thumb again.
        sendToRoom(phone, 101, other.getUid(), null, 101, 103, null);
        ImHub.quit("room_101", phone);
        assertEquals(before + "人在线", b.aGameNum.getText().toString());
        assertEquals(user.getThumb(), b.aGameVisitor3.getTag());

        // The reward goes to the server record of the user who signed in inside the room, and a
        // freshly opened room 101 starts with the badge already hidden.
        share(b, R.id.dlg_share_wechat);
        until(() -> badge(b).getVisibility() == View.GONE);
        assertEquals(120, GameServer.get().user(user.getUid()).gold);
        assertEquals(View.GONE, badge(binding(openRoom(101).get())).getVisibility());
    }

    @Test
    public void theRedPacketIsGrabbedIntoTheWalletAndAnotherPlayersResultEnablesOrDisablesIt() throws Exception {
        GameServer.User account = account("red");
        // The room's packet is reset to 10 with no grabs, so the first grab below is fresh.
        GameServer.get().room(105).m_balance = 10;
        GameServer.get().room(105).grabbed.clear();
        BlockGameBinding b = binding(openRoom(105).get());
        assertEquals("¥10.00", b.aGameRedpackagePrice.getText().toString());
        b.aGameRedpackage.performClick();
        Dialog red = ShadowDialog.getLatestDialog();
        assertTrue(red instanceof DlgRedPackage && texts(red.getWindow().getDecorView()).contains("红包金额：¥10.00"));
        // One grab from 10 puts 5.00 in the wallet; the dialog, the room's wallet label and the
        // server balance all agree.
        red.findViewById(R.id.dlg_red_package_grab).performClick();
        until(() -> b.aGameWallePrice.getText().toString().equals("¥5.00"));
        assertTrue(texts(red.getWindow().getDecorView()).containsAll(Arrays.asList("抢到了 ¥5.00", "我的钱包：¥5.00")));
        assertEquals(5.0, account.balance, 0);
        red.dismiss();

        // The grab button is read from the dismissed dialog so its enabled state can still be
        // checked after later results.
        View grab = red.findViewById(R.id.dlg_red_package_grab);
        // Another player's result with status 1 and red_pack 1.5 reopens the dialog, re-enables
        // grab and sets the amount to 1.50 in the room and in the dialog.
        result(1, 1.5);
        assertTrue(red.isShowing() && grab.isEnabled());
        assertEquals("¥1.50", b.aGameRedpackagePrice.getText().toString());
        assertTrue(texts(red.getWindow().getDecorView()).contains("红包金额：¥1.50"));
        red.dismiss();
        // With status 0 the dialog stays closed and grab is disabled.
        result(0, 0);
        assertFalse(red.isShowing() || grab.isEnabled());
    }

    @Test
    public void goldAndWalletShowTheUsersFiguresOnceSignedInAndAskToSignInBefore() throws Exception {
        GameActivity2 red = openRoom(105).get();
        // While signed out, each of the two buttons starts login and toasts a sign-in prompt.
        for (View button : new View[]{binding(red).aGameGold, binding(red).aGameWalle}) {
            button.performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(red).getNextStartedActivity().getComponent().getClassName());
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }

        // The figures are set on the server record after sign-in, and the pages opened below show
        // these values.
        GameServer.User account = account("gold");
        account.gold = 70;
        account.diamonds = 9;
        account.balance = 3.5;
        GameActivity2 vip = openRoom(104).get();
        // In room 104 the gold button leads to the diamonds page, while in room 105, opened before
        // sign-in, it shows gold.
        binding(vip).aGameGold.performClick();
        assertEquals(Arrays.asList("我的钻石", "9"), texts(next(vip, MyGoldActivity.class).findViewById(android.R.id.content)));
        binding(red).aGameGold.performClick();
        assertEquals(Arrays.asList("我的金币", "70"), texts(next(red, MyGoldActivity.class).findViewById(android.R.id.content)));
        binding(red).aGameWalle.performClick();
        // The wallet page formats 3.5 as ¥3.50.
        assertEquals(Arrays.asList("我的钱包", "¥3.50"), texts(next(red, RedPackageActivity.class).findViewById(android.R.id.content)));
    }

    @Test
    public void detailsShowTheRoomItsReviewsAndItsRulesInThreeTabs() throws Exception {
        GameActivity2 room = openRoom(101).get();
        binding(room).aGameDetail.performClick();
        GameDetailActivity detail = next(room, GameDetailActivity.class);
        // The tab strip's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.a_game_detail_tab)).getChildAt(0);
        assertEquals(Arrays.asList("娃娃详情", "抓中记录", "更多"), texts(tabs));
        ViewPager pager = detail.findViewById(R.id.a_game_detail_pager);
        assertEquals(Arrays.asList("房间信息", "萌兔乐园", "20币/次"), texts(page(pager, 0)));
        // Tapping a tab moves the pager only after the main looper is idled.
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // Room 101 has two records, each with a name and a time.
        assertEquals(2, ((ViewGroup) page(pager, 1).findViewById(R.id.f_game_record_list)).getChildCount());
        assertTrue(texts(page(pager, 1)).containsAll(Arrays.asList("小明", "2018-07-24 12:30", "小红", "2018-07-25 20:05")));
        tabs.getChildAt(2).performClick();
        idle();
        assertEquals(Arrays.asList("萌兔乐园"), texts(page(pager, 2)));
    }

    /**
     * Signs in with the given openid and returns the server's record for that uid, so tests can
     * read or change gold, diamonds and balance directly.
     */
    private static GameServer.User account(String openid) throws Exception {
        long uid = signIn(openid).getUid();
        return GameServer.get().user(uid);
    }

    /**
     * Clicks every child whose text equals the given text, not only the first, then idles so the
     * dialog and room update; each child is cast to TextView, so the list may hold only text
     * views.
     */
    private static void pick(Dialog dialog, int list, String text) {
        ViewGroup items = dialog.findViewById(list);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(text)) {
                items.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /**
     * The timer view turning visible is taken as the sign that the round has started.
     */
    private static void startNow(Dialog will, BlockGameBinding b) throws Exception {
        will.findViewById(R.id.dlg_turn_start).performClick();
        until(() -> b.aGameTime.getVisibility() == View.VISIBLE);
    }

    /**
     * Opens the share dialog and taps the given target in the latest dialog, then idles so the
     * reward call can proceed.
     */
    private static void share(BlockGameBinding b, int platform) {
        b.aGameShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(platform).performClick();
        idle();
    }

    /**
     * The badge is the last child of the share button's parent, so this depends on that layout
     * order.
     */
    private static View badge(BlockGameBinding b) {
        ViewGroup parent = (ViewGroup) b.aGameShare.getParent();
        return parent.getChildAt(parent.getChildCount() - 1);
    }

    /**
     * Sends a room message whose JSON body has a fixed uid 1 and nickname plus the given status
     * and red_pack, e.g. result(1, 1.5) ends in "status":1,"red_pack":1.5}.
     */
    private static void result(int status, double redPack) {
        sendToRoom(m -> { }, 105, 0, null, 100, 102,
                "{\"uid\":1,\"nick_name\":\"路人\",\"status\":" + status + ",\"red_pack\":" + redPack + "}");
    }

    /**
     * Reads the next intent started from the given activity, asserts its target class, and builds
     * that activity from the same intent.
     */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() drives the new activity through create, start and resume before it is returned.
        return (A) Robolectric.buildActivity((Class<Activity>) (Class<?>) cls, intent).setup().get();
    }

    /**
     * Returns the view of the fragment that the pager's adapter gives for the position.
     */
    private static View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

}
