package com.dalraro.chuxing.passenger.base;

/**
 * Common parent of the screens' view contracts: presenters show and hide the loading state
 * around their requests.
 */
public interface BaseIView {
    void showLoading();

    void hideLoading();
}
