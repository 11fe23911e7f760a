/*
 * Holds face-verification settings: a uid, a mobile number, an int verification flag and a
 * comma-separated string of liveness action codes. getFaceLivenessActionTypeList turns that string
 * into a list of the Baidu face SDK's LivenessTypeEnum values.
 */
package com.dalraro.chuxing.passenger.Bean;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ReceiveOrderStatus {

    private String faceUid;//司机唯一标识
    private String driver_mobile;//司机电话
    /**
     * faceVerify is a bare int, 0 until set; its values are not interpreted here.
     */
    private int faceVerify;
    private String FaceLivenessActionType;

    @Override
    public String toString() {
        return "ReceiveOrderStatus{" +
                "faceUid='" + faceUid + '\'' +
                ", faceVerify=" + faceVerify +
                ", FaceLivenessActionType='" + FaceLivenessActionType + '\'' +
                ", driver_mobile='" + driver_mobile + '\'' +
                '}';
    }

    public String getFaceUid() {
        return faceUid;
    }

    public void setFaceUid(String faceUid) {
        this.faceUid = faceUid;
    }

    public int getFaceVerify() {
        return faceVerify;
    }

    public void setFaceVerify(int faceVerify) {
        this.faceVerify = faceVerify;
    }

    public String getFaceLivenessActionType() {
        return FaceLivenessActionType;
    }

    // Maps the comma-separated action codes to liveness actions; unknown codes are skipped
    public List<LivenessTypeEnum> getFaceLivenessActionTypeList() {
        // Calls split on the stored string directly, so FaceLivenessActionType must already hold a
        // non-null value or this throws NullPointerException; an empty string yields one empty
        // token and therefore an empty list.
        String[] s = getFaceLivenessActionType().split(",");
        List<LivenessTypeEnum> list = new ArrayList<>();
        // Tokens are matched exactly and in input order, with no trimming, so "0,2,2" gives [Eye,
        // HeadRight, HeadRight] while "0, 2" gives only [Eye] because " 2" matches nothing.
        for (String si : s) {
            if ("0".equals(si)) {
                list.add(LivenessTypeEnum.Eye);
            } else if ("1".equals(si)) {
                list.add(LivenessTypeEnum.Mouth);
            } else if ("2".equals(si)) {
                list.add(LivenessTypeEnum.HeadRight);
            } else if ("3".equals(si)) {
                list.add(LivenessTypeEnum.HeadLeft);
            } else if ("4".equals(si)) {
                list.add(LivenessTypeEnum.HeadUp);
            } else if ("5".equals(si)) {
                list.add(LivenessTypeEnum.HeadDown);
            } else if ("6".equals(si)) {
                list.add(LivenessTypeEnum.HeadLeftOrRight);
            }
        }
        return list;
    }

    public void setFaceLivenessActionType(String faceLivenessActionType) {
        FaceLivenessActionType = faceLivenessActionType;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }
}
