// Stand-in for the claw-machine control library (small working replacement): sends the player's commands,
// signed with the round's pay token, to the chosen machine.
package com.wawaget.logic;

import android.content.Context;

import com.wawaget.sim.ClawMachine;

public class LogicControler {

    private static LogicControler sInstance;

    private long mTargetId;
    private String mPayToken;

    public static synchronized LogicControler getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LogicControler();
        }
        return sInstance;
    }

    public void setTargetId(long mid) {
        mTargetId = mid;
    }

    public void setPayToken(String token) {
        mPayToken = token;
    }

    public String getPayToken() {
        return mPayToken;
    }

    public void goLeft() {
        move(-1, 0);
    }

    public void goRight() {
        move(1, 0);
    }

    public void goUp() {
        move(0, 1);
    }

    public void goDown() {
        move(0, -1);
    }

    /** Each move is a single cell: there is nothing to stop. */
    public void doStop() {
    }

    public void doCatch() {
        ClawMachine.find(mTargetId).grab(mPayToken);
    }

    private void move(int dx, int dy) {
        ClawMachine.find(mTargetId).move(mPayToken, dx, dy);
    }
}
