/*
 * Pairs the edit-profile screen with its presenter: the activity calls the update methods, and the
 * presenter drives the view only through the loading calls inherited from BaseIView.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import com.dalraro.chuxing.passenger.base.BaseIView;

import java.util.Map;

public interface EditUserInfoContract {

    interface EditUserInfoPresenterInterface{
        void getUserInfo(String token);

        void updatePersonInfo(Map<String,Object> map);

        void updateNickName(String nickName);

    }

    interface EditUserInfoViewInterface extends BaseIView{

    }
}
