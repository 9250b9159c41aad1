/*
 * Robolectric tests of LoginActivity's QQ and WeChat sign-in through UMShareAPI and GameServer.
 * They cover the storage permission prompt, the user and token kept in App, and the push account
 * bound via XGPushManager. They also check that a later App restores the session, and cover the
 * cancel and denied-permission paths. setUp resets the static fields those classes keep, so a test
 * does not see values left by an earlier one.
 */
package com.gallania.hot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import com.gallania.hot.base.App;
import com.gallania.hot.bean.AddressInfo;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.logic.LogicUser;
import com.gallania.hot.page.activity.login.LoginActivity;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Both permissions are requested together. answerPermissionRequest expects both and answers
     * each with the same result.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private App app;

    @Before
    public void setUp() {
        GameServer.start();
        app = (App) RuntimeEnvironment.getApplication();
        XGPushManager.boundAccount = null;
        // When set, cancelNext makes the next authorization cancel, and it is cleared once used.
        UMShareAPI.cancelNext = false;
    }

    @Test
    public void wechatAndQqEachSignAUserInAndTheUserIsKept() throws Exception {
        LoginActivity qq = Robolectric.buildActivity(LoginActivity.class).setup().get();
        qq.findViewById(R.id.a_login_qq).performClick();
        // The first click has no storage permission yet, so it asks for one. Once it is granted,
        // the later activities in this test skip the prompt.
        answerPermissionRequest(qq, PackageManager.PERMISSION_GRANTED);
        UserInfo qqUser = awaitSignIn(qq);
        assertTrue(GameServer.get().user(qqUser.getUid()).nickName.startsWith("QQ"));

        LoginActivity wechat = Robolectric.buildActivity(LoginActivity.class).setup().get();
        wechat.findViewById(R.id.a_login_wechat).performClick();
        UserInfo wxUser = awaitSignIn(wechat);
        assertNotEquals(qqUser.getUid(), wxUser.getUid());
        assertTrue(UMShareAPI.get(app).isAuthorize(app, SHARE_MEDIA.WEIXIN));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.a_login_wechat).performClick();
        UserInfo wxAgain = awaitSignIn(again);
        // Signing in again with the same WeChat account keeps the uid but gets a fresh token.
        assertEquals(wxUser.getUid(), wxAgain.getUid());
        assertNotEquals(wxUser.getToken(), wxAgain.getToken());
        assertTokenSentForUser(wxAgain.getUid());

        // A new App attached to the same base context reads what the first one stored, as after a
        // restart. attachBaseContext is protected, hence the reflection call.
        App restarted = new App();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        restarted.onCreate();
        assertTrue(restarted.isLogin());
        assertEquals(wxAgain.getUid(), restarted.getUserInfo().getUid());
        assertEquals(wxAgain.getToken(), restarted.getUserInfo().getToken());
    }

    @Test
    public void cancelClosesTheProgressBarAndADeniedPermissionStartsNothing() throws Exception {
        // Granted up front, so the click goes straight to authorization without a prompt.
        shadowOf(app).grantPermissions(STORAGE);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UMShareAPI.cancelNext = true;
        activity.findViewById(R.id.a_login_qq).performClick();
        shadowOf(getMainLooper()).idle();
        // The cancel was consumed, the progress dialog is closed, and the user stays on the login
        // screen signed out.
        assertFalse(UMShareAPI.cancelNext);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(app.isLogin());

        shadowOf(app).denyPermissions(STORAGE);
        activity.findViewById(R.id.a_login_wechat).performClick();
        // Denying both permissions must stop before WeChat authorization begins.
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        shadowOf(getMainLooper()).idle();
        assertFalse(UMShareAPI.get(app).isAuthorize(app, SHARE_MEDIA.WEIXIN));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(app.isLogin());
    }

    /**
     * Checks that both permissions were asked for and grants them in the shadow app only on a
     * grant, so later permission checks agree. It then reports one answer per permission to the
     * activity.
     */
    private void answerPermissionRequest(LoginActivity activity, int answer) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(STORAGE.length, request.requestedPermissions.length);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
    }

    /**
     * A successful sign-in finishes the activity. The App then holds the server's current token
     * for the user, the push account is the uid as text, and the progress dialog is closed.
     */
    private UserInfo awaitSignIn(final LoginActivity activity) throws Exception {
        TestSupport.until(() -> activity.isFinishing());
        assertTrue(app.isLogin());
        UserInfo user = app.getUserInfo();
        assertEquals(user.getToken(), GameServer.get().user(user.getUid()).token);
        assertEquals(String.valueOf(user.getUid()), XGPushManager.boundAccount);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return user;
    }

    /**
     * Saves an address through App's HTTP helper and waits until the server records it on uid,
     * showing that requests now go out as that signed-in user.
     */
    private void assertTokenSentForUser(final long uid) throws Exception {
        AddressInfo address = new AddressInfo();
        address.setName("wx");
        address.setPhone("13800000000");
        address.setAddress("上海");
        LogicUser.saveAddress(0, address, app.createHttpHelper(app));
        TestSupport.until(() -> GameServer.get().user(uid).address != null
                && "wx".equals(GameServer.get().user(uid).address.name));
    }
}
