/*
 * Robolectric tests of the exchange screens against GameServer. They cover choosing goods in
 * RecoveryActivity and shipping them from SendWawaActivity, with AddressActivity opened for a
 * result while no address is known. They also cover the refusal of an empty or too costly choice,
 * the address form's blank check, and ChangeGoldActivity turning dolls into gold. Every screen is
 * started with an Intent whose "values" extra carries its arguments, and pages are checked as
 * flattened visible text. Each test signs in with its own openid, so orders and balances on the
 * server stay apart.
 */
package com.gallania.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gallania.hot.base.App;
import com.gallania.hot.bean.AddressInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.bean.WawaInfo;
import com.gallania.hot.page.activity.change.ChangeGoldActivity;
import com.gallania.hot.page.activity.change.RecoveryActivity;
import com.gallania.hot.page.activity.change.SendWawaActivity;
import com.gallania.hot.page.activity.personal.AddressActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.frame.view.recyclerView.WgList;
import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    /** Dolls 1 and 2 of the server's catalogue, as the app parses them: exchange value 60 + 90, gold 80 + 120. */
    private static final String DOLLS_1_2 = "[{\"id\":1,\"name\":\"萌兔\",\"thumb\":\"doll/1.png\",\"price\":80,\"discount_price\":60},"
            + "{\"id\":2,\"name\":\"小熊\",\"thumb\":\"doll/2.png\",\"price\":120,\"discount_price\":90}]";

    /**
     * Gson yields the same WawaInfo objects the app would parse from the server. A fresh list is
     * returned on each call.
     */
    private static ArrayList<WawaInfo> dolls() {
        return new Gson().fromJson(DOLLS_1_2, new TypeToken<ArrayList<WawaInfo>>() {
        }.getType());
    }

    /**
     * An Object[] matches only the Serializable overload of putExtra. With values(cls, dolls())
     * the array is {dollList}, the shape StartTest reads back through getSerializableExtra.
     */
    private static Intent values(Class<?> cls, Object... values) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("values", values);
    }

    /**
     * Walks the tree depth first. A hidden view drops its whole subtree, and each visible TextView
     * (buttons and edit fields included) adds its text and a "|". Labels A then B give "A|B|", so
     * a contains check can require neighbouring labels in layout order.
     */
    private static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String text = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += shown(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    private static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * The goods list loads over HTTP off the main thread, so this waits until all three goods rows
     * are attached before any row is clicked by index.
     */
    private static RecoveryActivity recoveryWithGoods() throws Exception {
        final RecoveryActivity recovery = Robolectric.buildActivity(RecoveryActivity.class,
                values(RecoveryActivity.class, dolls())).setup().get();
        final RecyclerView list = goods(recovery);
        TestSupport.until(() -> list.getChildCount() == 3);
        return recovery;
    }

    private static RecyclerView goods(RecoveryActivity recovery) {
        return ((WgList<?>) recovery.findViewById(R.id.a_recovery_choose1_list)).getListView();
    }

    /** Checks the goods rows at these positions (goods 1001 worth 50, 1002 worth 150, 1003 worth 100). */
    private static void check(RecoveryActivity recovery, int... rows) {
        for (int row : rows) {
            // Rows are addressed by child index, which relies on recoveryWithGoods having waited
            // for every row to attach.
            goods(recovery).getChildAt(row).performClick();
        }
    }

    @Test
    public void exchangeGoodsAndShipThemToAnAddressChosenOnTheWay() throws Exception {
        UserInfo user = TestSupport.signIn("exchange-ship");
        RecoveryActivity recovery = recoveryWithGoods();
        String page = shown(recovery.getWindow().getDecorView());
        // Two dolls worth 60 and 90 give the total of 2 and 150 shown under the page title.
        assertTrue(page, page.contains("娃娃兑换商城|" + str(R.string.a_recovery_total, 2, 150)));

        // Goods 1001 and 1003 cost 50 + 100 = 150, exactly the dolls' value, so the exchange is
        // allowed.
        check(recovery, 0, 2);
        recovery.findViewById(R.id.a_recovery_exchange_btn).performClick();
        Intent next = shadowOf(recovery).getNextStartedActivity();
        SendWawaActivity send = Robolectric.buildActivity(SendWawaActivity.class, next).setup().get();
        // The new user has no address, so SendWawaActivity shows a tip toast and asks
        // AddressActivity for an address by result.
        assertEquals(str(R.string.a_wawa_address_tip), ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult ask = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), ask.intent.getComponent().getClassName());

        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, ask.intent).setup().get();
        ((EditText) address.findViewById(R.id.a_address_name)).setText("张三");
        ((EditText) address.findViewById(R.id.a_address_phone)).setText("13800000000");
        ((EditText) address.findViewById(R.id.a_address_address)).setText("北京市海淀区1号");
        address.findViewById(R.id.a_address_save).performClick();
        // The form finishes once its save is answered. Its result is then handed to send
        // explicitly through receiveResult.
        TestSupport.until(address::isFinishing);
        shadowOf(send).receiveResult(ask.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        TestSupport.idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String header = shown(send.findViewById(R.id.block_send_header_root));
        assertTrue(header, header.contains("张三|13800000000|北京市海淀区1号|"));
        App app = (App) send.getApplication();
        // The aid the server assigned must be in the App's user and in the user JSON saved in the
        // "app" preferences, so it outlives this App instance.
        long aid = app.getUserInfo().getAddressInfo().getAid();
        assertEquals(GameServer.get().user(user.getUid()).address.aid, aid);
        assertTrue(app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("user", "").contains("\"aid\":" + aid));
        String sendPage = shown(send.getWindow().getDecorView());
        // The send page lists the two chosen goods, not the dolls that paid for them.
        assertTrue(sendPage, sendPage.contains("保温杯|充电宝|") && !sendPage.contains("萌兔|"));

        // Confirming sends exactly one order to the server. Its ids follow the order in which the
        // rows were checked.
        send.findViewById(R.id.block_footer_btn).performClick();
        TestSupport.until(send::isFinishing);
        assertEquals(str(R.string.block_send_footer_ok), ShadowToast.getTextOfLatestToast());
        List<GameServer.Order> orders = GameServer.get().orders(user.getUid());
        assertEquals(1, orders.size());
        assertEquals(aid, orders.get(0).address.aid);
        assertEquals(Arrays.asList(1001L, 1003L), orders.get(0).ids);

        // Empties the queue of started intents, so the null check below sees only what the next
        // activity starts.
        shadowOf(send).clearNextStartedActivities();
        SendWawaActivity again = Robolectric.buildActivity(SendWawaActivity.class, values(SendWawaActivity.class, dolls())).setup().get();
        TestSupport.idle();
        // With an address now stored on the user, opening the send screen again starts no address
        // request and shows the address together with both dolls.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        sendPage = shown(again.getWindow().getDecorView());
        assertTrue(sendPage, sendPage.contains("张三|") && sendPage.contains("萌兔|") && sendPage.contains("小熊|"));
        // Tapping the header opens AddressActivity for a result, using the request code
        // SendWawaActivity handles.
        again.findViewById(R.id.block_send_header_root).performClick();
        ShadowActivity.IntentForResult change = shadowOf(again).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), change.intent.getComponent().getClassName());
        assertEquals(SendWawaActivity.REQUEST_GET_ADDRESS, change.requestCode);
    }

    @Test
    public void exchangeRefusesAnEmptySelectionAndOneOverTheDollsValue() throws Exception {
        TestSupport.signIn("exchange-refused");
        RecoveryActivity recovery = recoveryWithGoods();
        View exchange = recovery.findViewById(R.id.a_recovery_exchange_btn);
        // With nothing checked, only the tip toast appears.
        exchange.performClick();
        assertEquals(str(R.string.a_recovery_tip), ShadowToast.getTextOfLatestToast());

        // Goods 1002 and 1003 cost 150 + 100 = 250, more than the dolls' 150, so the exchange is
        // refused and no activity starts.
        check(recovery, 1, 2);
        exchange.performClick();
        assertEquals(str(R.string.a_recovery_nogold_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recovery).getNextStartedActivity());
    }

    @Test
    public void addressFormIsPrefilledAndRefusesABlankField() throws Exception {
        TestSupport.signIn("address-empty");
        AddressInfo given = new AddressInfo();
        given.setName("李四");
        // A phone of a single space must count as blank, while the name and address fields are
        // prefilled from the given AddressInfo.
        given.setPhone(" ");
        given.setAddress("上海市");
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, values(AddressActivity.class, given)).setup().get();
        assertEquals("李四", ((EditText) address.findViewById(R.id.a_address_name)).getText().toString());
        assertEquals("上海市", ((EditText) address.findViewById(R.id.a_address_address)).getText().toString());
        address.findViewById(R.id.a_address_save).performClick();
        TestSupport.idle();
        assertEquals(str(R.string.a_address_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
    }

    @Test
    public void dollsExchangeForTheirGold() throws Exception {
        final UserInfo user = TestSupport.signIn("exchange-gold");
        final long before = user.getGold();
        final App app = (App) RuntimeEnvironment.getApplication();
        Activity gold = Robolectric.buildActivity(ChangeGoldActivity.class, values(ChangeGoldActivity.class, dolls())).setup().get();
        TestSupport.idle();
        String page = shown(gold.getWindow().getDecorView());
        // Gold prices 80 + 120 give a footer total of 2 dolls and 200 gold.
        assertTrue(page, page.contains("萌兔|") && page.contains("小熊|") && page.contains(str(R.string.block_gold_footer_total, 2, 200)));

        gold.findViewById(R.id.block_footer_btn).performClick();
        // The gold change arrives over HTTP, so this waits for the App's balance before checking
        // the server and the toast.
        TestSupport.until(() -> app.getUserInfo().getGold() == before + 200);
        assertEquals(before + 200, GameServer.get().user(user.getUid()).gold);
        assertEquals(str(R.string.block_gold_footer_ok), ShadowToast.getTextOfLatestToast());
    }
}
