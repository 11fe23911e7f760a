/*
 * Pairs the feedback screen with its presenter: submitSuggest sends text, contact and an optional
 * file, and submitSussess reports success back.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import com.dalraro.chuxing.passenger.base.BaseIView;

import java.io.File;

public interface FeedBackContract {

    interface CallBackCenterPresenter {

        void submitSuggest(String content, String contract, File path);
    }

    interface CallBackCenterView extends BaseIView {
        void submitSussess();
    }
}
