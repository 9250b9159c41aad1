package com.gallania.hot;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallania.hot.base.App;
import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.databinding.BlockGameBinding;
import com.gallania.hot.logic.LogicUser;
import com.gallania.hot.page.activity.game.GameActivity2;
import com.gallania.hot.view.block.BlockGame;
import com.libtxim.bean.MsgInfo;
import com.libtxim.logic.ImHub;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.GameServer;

/** Shared test steps: waiting on the main looper, a signed-in user, an opened room. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Puts RxJava's computation scheduler (countdowns, timeouts, pollers) on a test clock for each test, and
     * starts each test with empty IM groups: the IM client may still be in a room group of an earlier test.
     */
    public static final class Clock extends ExternalResource {
        private final TestScheduler mScheduler = new TestScheduler();

        @Override
        protected void before() {
            RxJavaPlugins.setComputationSchedulerHandler(s -> mScheduler);
            ImHub.reset();
        }

        @Override
        protected void after() {
            RxJavaPlugins.reset();
        }

        /** Advances the clock, then lets the main looper run what that posted. */
        public void tick(int seconds) {
            mScheduler.advanceTimeBy(seconds, TimeUnit.SECONDS);
            idle();
        }
    }

    public static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Runs the main looper until the condition holds, for work that finishes on other threads
     * (HTTP answers, RxJava timers on the computation scheduler).
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Signs a WeChat user with this openid in at the server stand-in and stores it in the App. */
    public static UserInfo signIn(String openid) throws Exception {
        UserInfo user = serverSignIn(openid);
        ((App) RuntimeEnvironment.getApplication()).setUserInfo(user);
        return user;
    }

    /** Signs a WeChat user with this openid in at the server stand-in only, as another phone would. */
    public static UserInfo serverSignIn(String openid) throws Exception {
        return request(h -> LogicUser.loginWX(0, "access", openid, "union", h));
    }

    /** The Intent MainActivity sends to open room mid of the server's room list. */
    public static Intent roomIntent(long mid) throws Exception {
        List<RoomInfo> rooms = request(h -> LogicUser.getRoomList(0, h));
        RoomInfo room = rooms.stream().filter(r -> r.getMid() == mid).findFirst().get();
        return new Intent(RuntimeEnvironment.getApplication(), GameActivity2.class).putExtra("values", new Object[]{room});
    }

    /** Opens GameActivity2 on room mid and waits until the room is filled from the server and its stream is ready. */
    public static ActivityController<GameActivity2> openRoom(long mid) throws Exception {
        ActivityController<GameActivity2> controller = Robolectric.buildActivity(GameActivity2.class, roomIntent(mid)).setup();
        GameActivity2 activity = controller.get();
        // the stream is ready once the player stand-in reported event 2002
        until(() -> game(activity) != null && binding(activity).aGameWawagetTx.getVisibility() == View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return controller;
    }

    /** The room's game block (the list's header). */
    private static BlockGame game(GameActivity2 activity) {
        RecyclerView list = activity.findViewById(R.id.a_game_list);
        return list.getChildCount() > 0 ? (BlockGame) list.getChildAt(0) : null;
    }

    /** Texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Sends a message about room mid into its IM group from member from (another phone or the machine) as
     * uid, then lets the main looper deliver it.
     */
    public static void sendToRoom(ImHub.Member from, long mid, long uid, String nickName, int t0, int t1, String data) {
        MsgInfo msg = new MsgInfo();
        msg.setuId(uid);
        msg.setNickName(nickName);
        msg.setT0(t0);
        msg.setT1(t1);
        msg.setObjId(mid);
        msg.setObjName(String.valueOf(mid));
        msg.setData(data);
        msg.setTime(System.currentTimeMillis());
        ImHub.send("room_" + mid, msg, from);
        idle();
    }

    /** The game block's binding, for its views. */
    public static BlockGameBinding binding(GameActivity2 activity) {
        return DataBindingUtil.getBinding(game(activity).getChildAt(0));
    }

    @SuppressWarnings("unchecked")
    private static <R> R request(Consumer<HttpHelper> call) throws Exception {
        GameServer.start();
        App app = (App) RuntimeEnvironment.getApplication();
        HttpHelper helper = app.createHttpHelper(app);
        final Object[] answer = new Object[1];
        helper.setHttpCallBack(new HttpHelper.OnHttpCallBack() {
            @Override
            public <T> void onHttpCallBack(int type, int reqId, String content, Object tag, HttpResult<T> result) {
                answer[0] = HttpResult.getResults(result);
            }

            @Override
            public <T> void onHttpErrorCallBack(int type, int reqId, String content, Object tag, HttpResult<T> result) {
            }

            @Override
            public <T> void onHttpFinishCallBack(int type, int reqId, String content, Object tag, HttpResult<T> result) {
            }
        });
        call.accept(helper);
        until(() -> answer[0] != null);
        return (R) answer[0];
    }
}
