// Stand-in for the Baidu face liveness SDK: the liveness actions a user can be asked to perform.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadRight,
    HeadLeft,
    HeadUp,
    HeadDown,
    HeadLeftOrRight
}
