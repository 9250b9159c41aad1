/*
 * Signs the user in with WeChat or QQ: a button click first asks for the storage permissions, then
 * starts OAuth through UMShareAPI with this activity as the listener. A successful authorization
 * hands the token fields to LogicUser, whose HTTP reply returns through the callbacks keyed by
 * ID_LOGIN; there the user is bound as the push account, saved in app state, and the screen
 * finishes. onActivityResult has to forward results to UMShareAPI for the authorization to report
 * back, and onDestroy releases it.
 */
package com.gallania.hot.page.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.hot.R;
import com.gallania.hot.base.mvvm.BaseMvvmActivity;
import com.gallania.hot.bean.UserInfo;
import com.gallania.hot.databinding.ALoginBinding;
import com.gallania.hot.logic.LogicUser;
import com.gallania.hot.permission.PermissionListener;
import com.gallania.hot.permission.PermissionUtils;

import java.util.Map;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.Log;

public class LoginActivity extends BaseMvvmActivity<ALoginBinding> implements UMAuthListener {

    /**
     * Request id passed to LogicUser and matched in both HTTP callbacks to pick out the login
     * reply.
     */
    private final static int ID_LOGIN = 0x000C;

    @Override
    protected void initParams() {
        super.initParams();
        rootViewId = R.layout.a_login;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.setViewModel(this);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        initToolbar();
        setStatusColor(this, true);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.a_login_wechat, R.id.a_login_qq})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.a_login_wechat:
                PermissionUtils.dealPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // An already authorized WeChat account is deauthorized first; that delete
                        // reports to onComplete with a nonzero action, which then starts a fresh
                        // authorization.
                        if (!UMShareAPI.get(context).isAuthorize(context, SHARE_MEDIA.WEIXIN)) {
                            UMShareAPI.get(context).doOauthVerify(context, SHARE_MEDIA.WEIXIN, LoginActivity.this);
                        } else {
                            UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.WEIXIN, LoginActivity.this);
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.a_login_qq:
                PermissionUtils.dealPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // QQ always authorizes directly, without the delete-then-verify step used
                        // for WeChat.
                        UMShareAPI.get(context).doOauthVerify(context, SHARE_MEDIA.QQ, LoginActivity.this);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the SDK never receives the result of the authorization screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Progress shown here covers the whole authorize-then-login sequence; it is dismissed on
        // error, on cancel, or when the login request finishes.
        showProcessBar();
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        switch (share_media) {
            case WEIXIN:
                // Only action 0 sends the tokens to the server; the logged key set shows which
                // fields the platform returned.
                if (i == 0) {
                    Log.i(TAG, map.keySet().toString());
                    LogicUser.loginWX(ID_LOGIN, map.get("access_token"), map.get("openid"), map.get("unionid"), getHttpHelper());
                } else {
                    // Any other action (e.g. the old authorization was deleted): authorize again
                    UMShareAPI.get(context).doOauthVerify(context, SHARE_MEDIA.WEIXIN, this);
                }
                break;
            case QQ:
                // The QQ branch does not check the action code and sends the tokens on any
                // completion.
                Log.i(TAG, map.keySet().toString());
                LogicUser.loginQQ(ID_LOGIN, map.get("access_token"), map.get("openid"), map.get("unionid"), getHttpHelper());
                break;
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        if (loadingDialog != null) {
            loadingDialog.doDismiss();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        if (loadingDialog != null) {
            loadingDialog.doDismiss();
        }
    }

    @Override
    public <T> void onHttpCallBack(int type, int id, String msg, Object object, HttpResult<T> result) {
        super.onHttpCallBack(type, id, msg, object, result);
        switch (id) {
            case ID_LOGIN:
                // The reply payload is cast to UserInfo; its uid as text is bound as the push
                // account before the user is saved and the screen closes.
                UserInfo userInfo = (UserInfo) HttpResult.getResults(result);
                XGPushManager.bindAccount(this, String.valueOf(userInfo.getUid()));
                appState.setUserInfo(userInfo);
                finish();
                break;
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int type, int id, String msg, Object object, HttpResult<T> result) {
        super.onHttpFinishCallBack(type, id, msg, object, result);
        switch (id) {
            case ID_LOGIN:
                // Closes the progress opened in onStart once the login request ends.
                if (loadingDialog != null) {
                    loadingDialog.doDismiss();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK resources held for this activity.
        UMShareAPI.get(this).release();
    }
}
