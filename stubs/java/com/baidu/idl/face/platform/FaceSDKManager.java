// Stand-in for the Baidu face liveness SDK (a camera and recognition service, not rebuilt here):
// it only holds the configuration the app sets.
package com.baidu.idl.face.platform;

public class FaceSDKManager {
    private static FaceSDKManager sInstance;
    private FaceConfig mFaceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static synchronized FaceSDKManager getInstance() {
        if (sInstance == null) {
            sInstance = new FaceSDKManager();
        }
        return sInstance;
    }

    public FaceConfig getFaceConfig() {
        return mFaceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        mFaceConfig = faceConfig;
    }
}
