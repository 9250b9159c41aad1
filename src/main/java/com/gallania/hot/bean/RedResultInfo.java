/*
 * Holds one amount as a double, so fractional yuan such as 0.35 are kept.
 */
package com.gallania.hot.bean;

import java.io.Serializable;

/**
 * 抢红包的结果（元）
 */
public class RedResultInfo implements Serializable {
    private double gain;

    public double getGain() {
        return gain;
    }

    public void setGain(double gain) {
        this.gain = gain;
    }
}
