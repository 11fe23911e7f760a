// Stand-in for the Baidu face liveness SDK: the detection settings held by FaceSDKManager.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {
    private int faceDecodeNumberOfThreads;
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();

    public void setFaceDecodeNumberOfThreads(int faceDecodeNumberOfThreads) {
        this.faceDecodeNumberOfThreads = faceDecodeNumberOfThreads;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) {
        this.livenessTypeList = livenessTypeList;
    }
}
