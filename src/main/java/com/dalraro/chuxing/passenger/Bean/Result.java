/*
 * Wraps a single boolean, false until setB is called.
 */
package com.dalraro.chuxing.passenger.Bean;

public class Result {
    boolean b;

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }
}
