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

    /** Nothing implements it: the app signs in without waiting for the answer. */
    public interface OnLoginCallback {
    }

    private static LogicTxIm sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<String> mGroups = new ArrayList<String>();

    private long mUid;

    private OnTxImGroupListener mGroupListener;
    private OnTxImListener mListener;

    public static synchronized LogicTxIm getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LogicTxIm();
        }
        return sInstance;
    }

    /** The in-process IM needs no app id or account type. */
    public void init(int appId, int accountType) {
    }

    /** Signs this client in as uid. */
    public void connect(String uid, String token, OnLoginCallback callback) {
        mUid = Long.parseLong(uid);
    }

    /** Signs out: leaves every group and forgets the user. */
    public void disCconnect() {
        for (String groupId : new ArrayList<String>(mGroups)) {
            quitGroup(groupId);
        }
        mUid = 0;
    }

    public void joinGroup(String groupId) {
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
                callback.onNumUpdate(ImHub.count(groupId));
            }
        });
    }

    /** A new message from the signed-in user, stamped with the current time. */
    public MsgInfo initMsgSend() {
        MsgInfo msgInfo = new MsgInfo();
        msgInfo.setuId(mUid);
        msgInfo.setTime(System.currentTimeMillis());
        return msgInfo;
    }

    /** Sends to the other members of a group this client is in; the client itself is told by onMsgAdd. */
    public void sendGroupMsg(final MsgInfo msgInfo, String groupId) {
        if (!ImHub.isMember(groupId, this)) {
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
