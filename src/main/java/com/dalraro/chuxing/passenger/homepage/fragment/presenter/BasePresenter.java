package com.dalraro.chuxing.passenger.homepage.fragment.presenter;

/**
 * Common parent of the screens' presenter contracts.
 */
public interface BasePresenter {
}
