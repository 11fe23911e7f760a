/*
 * Contract for the finished-order detail screen: the presenter loads an order by its passenger and
 * driver trade numbers, and the view shows that order and opens the evaluation dialog.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import com.dalraro.chuxing.passenger.Bean.PassengerFinishOrderBena;
import com.dalraro.chuxing.passenger.base.BaseIView;

public interface PCPassengerFinishOrderDetailConstract {
        interface PCPassengerFinishOrderIView extends BaseIView {
                void showFinishOrderDetail(PassengerFinishOrderBena passengerFinishOrderBena);

                void showDialogForeEvaluation();
        }

        interface PCPassengerFInishOrderPrestener {
                void getFinishOrderDetail(String passengerTradeNo, String driverTradeNo);
        }
}
