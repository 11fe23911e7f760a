/*
 * Holds two ints, alipay and wechart, each 0 until set; nothing here restricts their range or
 * meaning.
 */
package com.dalraro.chuxing.passenger.Bean;

public class PaySytle {
    private int alipay;
    private int wechart;

    public int getAlipay() {
        return alipay;
    }

    public void setAlipay(int alipay) {
        this.alipay = alipay;
    }

    public int getWechart() {
        return wechart;
    }

    public void setWechart(int wechart) {
        this.wechart = wechart;
    }
}
