/*
 * Callback interface with one method taking a float named currentY, for reporting a short slide.
 */
package com.dalraro.chuxing.passenger.widgets;

/**
 * 短滑动监听
 */
public interface ShortSlideListener {

    void onShortSlide(float currentY);
}
