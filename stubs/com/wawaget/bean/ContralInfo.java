// Stand-in for the claw-machine control library (small working replacement): a machine's control answer.
package com.wawaget.bean;

public class ContralInfo {

    private long mId;
    /** 101 started, 102 start failed, 103 caught, 104 missed. */
    private int cmd;
    private double gain;
    private int willProbability;

    public long getmId() {
        return mId;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public double getGain() {
        return gain;
    }

    public void setGain(double gain) {
        this.gain = gain;
    }

    public int getWillProbability() {
        return willProbability;
    }

    public void setWillProbability(int willProbability) {
        this.willProbability = willProbability;
    }
}
