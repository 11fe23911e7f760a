/*
 * Reply listing the selectable avatars under data.avatarInfo, each an id paired with an avatar
 * string. Alongside them, isDefine decides whether an own upload is offered.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.util.List;

/**
 * The avatars a user may pick. isDefine 1 allows uploading an own picture.
 */
public class IconBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AvatarInfoBean> avatarInfo;
        /**
         * An int flag, which reads 0 whenever it is never set.
         */
        private int isDefine;

        public List<AvatarInfoBean> getAvatarInfo() {
            return avatarInfo;
        }

        public int getIsDefine() {
            return isDefine;
        }

        public static class AvatarInfoBean {

            private String avatar;
            private int id;

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }
        }
    }
}
