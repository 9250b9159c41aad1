/*
 * Red packet dialog for a room with two states, a grab panel showing the room's packet balance and
 * a result text showing the amount won. The user's wallet balance is refreshed in both states.
 * show opens the grab state. Pressing grab sends a request through an HttpHelper built on first
 * use. A non-null result is passed to callback(0, result) and then shown by goToResult. destroy
 * sets a flag after which grab results and errors are ignored. Grab sends nothing until
 * setRoomInfo has been called.
 */
package com.gallania.hot.view.dlg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gallania.hot.R;
import com.gallania.hot.base.App;
import com.gallania.hot.bean.RedResultInfo;
import com.gallania.hot.bean.RoomInfo;
import com.gallania.hot.logic.LogicUser;

import lib.frame.base.AppBase;
import lib.frame.base.BaseFrameDialog;
import lib.frame.module.http.HttpHelper;
import lib.frame.module.http.HttpResult;

/**
 * 房间红包：显示红包金额，可抢时（setEnable）向服务器抢红包，抢到后显示结果并 callback(0, RedResultInfo)
 */
public class DlgRedPackage extends BaseFrameDialog implements HttpHelper.OnHttpCallBack {
    /**
     * Request id that marks grab responses in the HTTP callbacks.
     */
    private static final int ID_GRAB = 1236;
    private RoomInfo mRoomInfo;
    private HttpHelper mHttpHelper;
    private View vGrabPanel;
    private View vGrab;
    private TextView vBalance;
    private TextView vResult;
    private TextView vWallet;
    /**
     * Set only by destroy and never cleared, so responses stay ignored for the rest of this
     * dialog's life.
     */
    private boolean isDestroyed;

    public DlgRedPackage(Context context) {
        super(context);
        setContentView(R.layout.dlg_red_package);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        vGrabPanel = findViewById(R.id.dlg_red_package_grab_panel);
        vGrab = findViewById(R.id.dlg_red_package_grab);
        vBalance = findViewById(R.id.dlg_red_package_balance);
        vResult = findViewById(R.id.dlg_red_package_result);
        vWallet = findViewById(R.id.dlg_red_package_wallet);
        vGrab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRoomInfo != null) {
                    // The button stays disabled until setEnable turns it back on; neither HTTP
                    // callback re-enables it.
                    vGrab.setEnabled(false);
                    LogicUser.grabRedPackage(ID_GRAB, mRoomInfo.getMid(), getHttpHelper());
                }
            }
        });
        findViewById(R.id.dlg_red_package_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The wallet text is set here at construction, and again on each show and each result.
        updateUserinfo();
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
        vBalance.setText(mContext.getString(R.string.dlg_red_package_balance, roomInfo.getM_balance()));
    }

    public void setEnable(boolean enable) {
        vGrab.setEnabled(enable);
    }

    /**
     * 刷新显示的钱包余额
     */
    public void updateUserinfo() {
        // The application context must be an App with user info present, because both are used
        // without checks.
        double balance = ((App) mContext.getApplicationContext()).getUserInfo().getBalance();
        vWallet.setText(mContext.getString(R.string.dlg_red_package_wallet, balance));
    }

    /**
     * 打开红包页（抢红包）
     */
    @Override
    public void show() {
        // Both panels are reset, so a dialog that last showed a result opens on the grab panel
        // again.
        vGrabPanel.setVisibility(View.VISIBLE);
        vResult.setVisibility(View.GONE);
        updateUserinfo();
        super.show();
    }

    /**
     * 直接显示结果页
     */
    public void goToResult(RedResultInfo resultInfo) {
        vGrabPanel.setVisibility(View.GONE);
        vResult.setVisibility(View.VISIBLE);
        vResult.setText(mContext.getString(R.string.dlg_red_package_result, resultInfo.getGain()));
        updateUserinfo();
        // goToResult can open the dialog itself, for example for a result that arrives while it is
        // closed. It calls super.show directly, which skips the panel reset in show.
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * 离开房间：关闭弹窗，之后到达的抢红包结果不再处理
     */
    public void destroy() {
        isDestroyed = true;
        if (isShowing()) {
            dismiss();
        }
    }

    private HttpHelper getHttpHelper() {
        if (mHttpHelper == null) {
            // Built on the first grab with this dialog as its callback, then reused for later
            // grabs.
            mHttpHelper = ((AppBase) mContext.getApplicationContext()).createHttpHelper(mContext);
            mHttpHelper.setHttpCallBack(this);
        }
        return mHttpHelper;
    }

    @Override
    public <T> void onHttpCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        if (reqId == ID_GRAB && !isDestroyed) {
            RedResultInfo resultInfo = (RedResultInfo) HttpResult.getResults(httpResult);
            if (resultInfo != null) {
                if (mCallback != null) {
                    // The callback receives the result before the result page is shown. A null
                    // result is ignored entirely.
                    mCallback.callback(0, resultInfo);
                }
                goToResult(resultInfo);
            }
        }
    }

    @Override
    public <T> void onHttpErrorCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
        if (reqId == ID_GRAB && !isDestroyed) {
            String msg = httpResult != null ? httpResult.getMsg() : null;
            // A null or empty server message falls back to the generic failure text.
            Toast.makeText(mContext, msg != null && msg.length() > 0 ? msg : mContext.getString(R.string.views_http_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public <T> void onHttpFinishCallBack(int resultType, int reqId, String resContent, Object reqObject, HttpResult<T> httpResult) {
    }
}
