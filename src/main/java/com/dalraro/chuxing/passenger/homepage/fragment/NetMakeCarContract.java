/*
 * Defines the contract between the net car screen's view, presenter and model: the view shows a
 * result string, an error or an empty state, and both presenter and model expose initMap.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import com.dalraro.chuxing.passenger.base.BaseIView;
import com.dalraro.chuxing.passenger.homepage.fragment.presenter.BasePresenter;

public interface NetMakeCarContract {

    interface View extends BaseIView {
        void showResult(String result);

        void showError();

        void showNodata();
    }

    interface Preesenter extends BasePresenter{

        void initMap();


    }

    interface INetCarMakeModel{
        void initMap();


    }
}
