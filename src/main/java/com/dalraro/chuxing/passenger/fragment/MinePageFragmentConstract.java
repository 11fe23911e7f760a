/*
 * Defines the two sides of the profile page: the view renders profile data, the logout prompt and
 * a QR-code image, while the presenter fetches data and opens the authentication screens.
 */
package com.dalraro.chuxing.passenger.fragment;

import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.base.BaseIView;

public interface MinePageFragmentConstract {
    interface MinePageIView extends BaseIView {
        void showPerSionInfo(PersionInfoBean bean);

        void logoutTip();
        void showTwoCode(String url);
    }

    interface MinePageIPrestener {
        void getInfo();

        void gotoNameAuthentication(String name, String idsn);

        void gotoDriverAuthen(String name);

        void getQRCode();
    }
}
