/*
 * Defines the view and presenter pair for the travel-mode matching screen. The presenter fetches
 * recommendations between two cities and cancels an order. The view renders the result, adds
 * flight, carpool, train or bus entries into a given container, and shows the cancel and share
 * dialogs.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.dalraro.chuxing.passenger.Bean.TravelRecommendBean;
import com.dalraro.chuxing.passenger.base.BaseIView;

public interface PCMatchTravelModeActivityConstract {
        interface PCMatchTravelModeIView extends BaseIView {
                void showRecommendData(TravelRecommendBean travelRecommendBean);

                void showDialoForCancleOrder();

                void showOwnOrder(View view);

                void addFlyView(LinearLayout llOtherModeView);

                void addPCView(LinearLayout llOtherModeView, TravelRecommendBean.DataBean.SearchDriverBean searchDriverBean);

                void addTrainView(LinearLayout llOtherModeView, TravelRecommendBean.DataBean.TrainMapBean trainMapBean);

                void addBusView(LinearLayout llOtherModeView);

                void showDialogForShare();
        }

        interface PCMatchTravelModePrestener {
                void getRecommendData(String startCity, String endCity);

                /**
                 * The implementation cancels through the passenger endpoint when the first
                 * argument is 1 and through the driver endpoint otherwise; the second argument is
                 * the order number.
                 */
                void cancleOrder(int i, String s);
        }
}
