/*
 * Sets out the contract between the homepage fragment view and its presenter: the presenter
 * fetches passenger or driver homepage data, and the view displays it and opens price-related
 * dialogs.
 */
package com.dalraro.chuxing.passenger.homepage.fragment;

import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.DriverHomePageBean;
import com.dalraro.chuxing.passenger.Bean.PassengerHomePageBean;
import com.dalraro.chuxing.passenger.base.BaseIView;

public interface PCFragmentConstract {

    /**
     * Implemented by the fragment; the presenter calls the two `show…Data` methods only after a
     * successful response.
     */
    interface PCFragmentIView extends BaseIView {
        void showPassengerHomePageData(PassengerHomePageBean passengerHomePageBean);

        void showDriverHomePageData(DriverHomePageBean driverHomePageBean);

        /**
         * The caller passes the button whose text the "other price" dialog relates to.
         */
        void showDialogForOtherMoney(TextView tv_otherbutton);//显示输入其他价格弹窗

        void showDialogForIndependentPrice();

        void showDialogForAddThanksMoney();
    }


    /**
     * Each method starts one asynchronous request; results arrive later through the view
     * interface, not as return values.
     */
    interface PCFragmentIPrestener {
        void getPassengerHomePageData();
        void getDriverHomePageData();
    }
}
