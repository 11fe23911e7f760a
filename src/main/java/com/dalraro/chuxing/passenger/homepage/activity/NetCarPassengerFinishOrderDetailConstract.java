/*
 * Ties the finished-order detail screen to its presenter: the view shows loading, the order detail
 * and the evaluation dialog, and the presenter fetches the detail by order id.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import com.dalraro.chuxing.passenger.Bean.NetCarFinishOrderDetailBean;
import com.dalraro.chuxing.passenger.base.BaseIView;

public interface NetCarPassengerFinishOrderDetailConstract {
    interface NetCarPassengerFinishOrderIView extends BaseIView {
        void showFinishOrderDetail(NetCarFinishOrderDetailBean response);

        void showDialogForeEvaluation();
    }

    interface NetCarPassengerFInishOrderPrestener {
        void getFinishOrderDetail(String orderId);
    }
}
