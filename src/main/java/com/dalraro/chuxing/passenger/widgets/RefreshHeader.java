/*
 * Callbacks a pull-to-refresh header receives when a pull starts and when refreshing ends.
 */
package com.dalraro.chuxing.passenger.widgets;

public interface RefreshHeader {
    /**
     * 刷新中
     */
    void onRefresh();

    /**
     * 刷新完毕
     */
    void onCompleted();
}
