/*
 * Reply holding the mixed list of all orders, one AllItem per row, plus a code.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

public class AllOrderListBean {

    private int code;
    private List<AllItem> data;

    public int getCode() {
        return code;
    }

    public List<AllItem> getData() {
        return data;
    }
}
