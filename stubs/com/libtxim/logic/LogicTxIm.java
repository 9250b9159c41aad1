// Stand-in for the Tencent IM wrapper library (small working replacement): the IM client of this app's
// user; groups and delivery go through the in-process ImHub.
package com.libtxim.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.libtxim.bean.MsgInfo;

import java.util.ArrayList;
import java.util.List;

public class LogicTxIm implements ImHub.Member {

    public interface OnTxImGroupListener {
        void onJoinGroup();
    }

    public interface OnTxImListener {
        /** A message of this user was sent. */
        void onMsgAdd(MsgInfo msgInfo);

        /** A group message of someone else arrived. */
        void onMsgReceived(MsgInfo msgInfo);
    }

    public interface OnGroupNumCallback {
        void onNumUpdate(long cnt);
    }

    public interface OnLoginCallback {
        void onSuccess();

        void onFail(int code);
    }

    private static LogicTxIm sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<String> mGroups = new ArrayList<String>();

    private int mAppId;
    private int mAccountType;
    private String mUid;
    private String mToken;
    private String mNickName;
    private String mHeader;

    private OnTxImGroupListener mGroupListener;
    private OnTxImListener mListener;

    public static synchronized LogicTxIm getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LogicTxIm();
        }
        return sInstance;
    }

    public void init(int appId, int accountType) {
        mAppId = appId;
        mAccountType = accountType;
    }

    /** Signs this client in as uid; the callback (may be null) is told on the main thread. */
    public void connect(String uid, String token, final OnLoginCallback callback) {
        final boolean ok = uid != null && uid.length() > 0 && token != null && token.length() > 0;
        if (ok) {
            mUid = uid;
            mToken = token;
        }
        if (callback != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (ok) {
                        callback.onSuccess();
                    } else {
                        callback.onFail(-1);
                    }
                }
            });
        }
    }

    /** Signs out: leaves every group and forgets the user. */
    public void disCconnect() {
        for (String groupId : new ArrayList<String>(mGroups)) {
            quitGroup(groupId);
        }
        mUid = null;
        mToken = null;
        mNickName = null;
        mHeader = null;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public void setHeader(String header) {
        mHeader = header;
    }

    public void joinGroup(String groupId) {
        if (groupId == null) {
            return;
        }
        ImHub.join(groupId, this);
        if (!mGroups.contains(groupId)) {
            mGroups.add(groupId);
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mGroupListener != null) {
                    mGroupListener.onJoinGroup();
                }
            }
        });
    }

    public void quitGroup(String groupId) {
        if (groupId == null) {
            return;
        }
        ImHub.quit(groupId, this);
        mGroups.remove(groupId);
    }

    public void setOnTxImGroupListener(OnTxImGroupListener listener) {
        mGroupListener = listener;
    }

    public void setOnTxImListener(OnTxImListener listener) {
        mListener = listener;
    }

    public void getGroupCount(final String groupId, final OnGroupNumCallback callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onNumUpdate(groupId == null ? 0 : ImHub.count(groupId));
            }
        });
    }

    /** A new message from the signed-in user, stamped with the current time. */
    public MsgInfo initMsgSend() {
        MsgInfo msgInfo = new MsgInfo();
        long uid = 0;
        try {
            uid = mUid == null ? 0 : Long.parseLong(mUid);
        } catch (NumberFormatException ignored) {
        }
        msgInfo.setuId(uid);
        msgInfo.setNickName(mNickName);
        msgInfo.setHeader(mHeader);
        msgInfo.setTime(System.currentTimeMillis());
        return msgInfo;
    }

    /** Sends to the other members of a group this client is in; the client itself is told by onMsgAdd. */
    public void sendGroupMsg(final MsgInfo msgInfo, String groupId) {
        if (groupId == null || !ImHub.isMember(groupId, this)) {
            return;
        }
        ImHub.send(groupId, msgInfo, this);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onMsgAdd(msgInfo);
                }
            }
        });
    }

    @Override
    public void deliver(MsgInfo msg) {
        if (mListener != null) {
            mListener.onMsgReceived(msg);
        }
    }
}
