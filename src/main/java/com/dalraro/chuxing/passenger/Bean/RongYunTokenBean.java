package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply to the chat token request. Only the code is read.
 */
public class RongYunTokenBean extends BaseBean {
}
