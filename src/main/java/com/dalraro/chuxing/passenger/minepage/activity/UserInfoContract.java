/*
 * Declares the two sides of the profile screen: a presenter that loads, edits and uploads the
 * user's profile and WeChat link, and a view that displays the loaded profile.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.base.BaseIView;

import java.io.File;
import java.util.Map;

public interface UserInfoContract {
    interface UserInfoPresenterInterface {
        /**
         * 获取个人信息，更新个人信息，上传头像
         */
        void updatePersonInfo(Map<String, Object> map);

        void getUserInfo();

        void avatarPhoto(File file);

        //微信绑定操作
        void bindWeChat(String openId, String lastActiveTime, String nickname);

        //解除微信绑定
        void unbindWeChat(String openId);
    }

    interface UserInfoViewInterface extends BaseIView {
        /**
         * Receives the whole bean once the presenter has seen a success code.
         */
        void showUserInfo(PersionInfoBean bean);
    }
}
