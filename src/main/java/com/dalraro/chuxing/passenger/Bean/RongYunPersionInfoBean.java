package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply to the chat profile request. Nothing reads more than the code and message yet.
 */
public class RongYunPersionInfoBean extends BaseBean {
}
