// Stand-in for the claw machine itself (small simulated device for the claw-machine control library): a
// 5 x 5 board with the claw and one prize cell. The game server arms it for a paid round; the player steers
// the claw one cell per command and grabs; the machine answers in its IM group.
package com.wawaget.sim;

import com.google.gson.Gson;
import com.libtxim.bean.MsgInfo;
import com.libtxim.logic.ImHub;
import com.wawaget.bean.ContralInfo;
import com.wawaget.bean.ResultInfo;

import java.util.HashMap;
import java.util.Map;

public class ClawMachine implements ImHub.Member {

    private static final int SIZE = 5;

    private static final int CMD_SUCCESS = 103;
    private static final int CMD_FAIL = 104;
    private static final int T0_MACHINE = 100;
    private static final int T1_PLAYING = 101;
    private static final int T1_FREE = 102;

    private static final Map<Long, ClawMachine> sMachines = new HashMap<Long, ClawMachine>();

    private final Gson mGson = new Gson();
    private final long mMid;
    private final String mGroupId;

    private String mToken;
    private ResultInfo mPlayer;
    private int mX;
    private int mY;
    private int mPrizeX;
    private int mPrizeY;

    private ClawMachine(long mid, String groupId) {
        mMid = mid;
        mGroupId = groupId;
    }

    /** The machine mid, made once; it is (again) put in its IM group. */
    public static ClawMachine get(long mid, String groupId) {
        ClawMachine machine;
        synchronized (sMachines) {
            machine = sMachines.get(mid);
            if (machine == null) {
                machine = new ClawMachine(mid, groupId);
                sMachines.put(mid, machine);
            }
        }
        ImHub.join(machine.mGroupId, machine);
        return machine;
    }

    /** The machine mid if it was made, else null. */
    public static ClawMachine find(long mid) {
        synchronized (sMachines) {
            return sMachines.get(mid);
        }
    }

    /** Starts a paid round for player: only commands signed with payToken count from now on. */
    public synchronized void arm(String payToken, ResultInfo player) {
        mToken = payToken;
        mPlayer = player;
        mX = 0;
        mY = 0;
        send(roomMsg(T1_PLAYING, mPlayer));
    }

    public synchronized void setPrize(int x, int y) {
        mPrizeX = x;
        mPrizeY = y;
    }

    public synchronized int getX() {
        return mX;
    }

    public synchronized int getY() {
        return mY;
    }

    public synchronized boolean isArmed() {
        return mToken != null;
    }

    public synchronized void move(String token, int dx, int dy) {
        if (accepts(token)) {
            mX = clamp(mX + dx);
            mY = clamp(mY + dy);
        }
    }

    /** Drops the claw: caught iff it is over the prize. Ends the round and tells the group. */
    public synchronized void grab(String token) {
        if (!accepts(token)) {
            return;
        }
        boolean caught = mX == mPrizeX && mY == mPrizeY;
        ResultInfo result = mGson.fromJson(mGson.toJson(mPlayer), ResultInfo.class);
        result.setStatus(caught ? 1 : 0);
        if (!caught) {
            result.setRed_pack(0);
        }
        mToken = null;
        mPlayer = null;

        ContralInfo contral = new ContralInfo();
        contral.setmId(mMid);
        contral.setCmd(caught ? CMD_SUCCESS : CMD_FAIL);
        contral.setGain(result.getRed_pack());
        contral.setWillProbability(result.getWillProbability());
        MsgInfo control = new MsgInfo();
        control.setT0(T0_MACHINE);
        control.setObjName("machine");
        control.setData(mGson.toJson(contral));
        send(control);

        send(roomMsg(T1_FREE, result));
    }

    @Override
    public void deliver(MsgInfo msg) {
        // the machine only talks; room chatter does not move it
    }

    private boolean accepts(String token) {
        return mToken != null && mToken.equals(token);
    }

    private MsgInfo roomMsg(int t1, ResultInfo info) {
        MsgInfo msg = new MsgInfo();
        msg.setT0(T0_MACHINE);
        msg.setT1(t1);
        msg.setObjId(mMid);
        msg.setObjName(String.valueOf(mMid));
        msg.setData(mGson.toJson(info));
        return msg;
    }

    private void send(MsgInfo msg) {
        msg.setTime(System.currentTimeMillis());
        ImHub.send(mGroupId, msg, this);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(SIZE - 1, v));
    }
}
