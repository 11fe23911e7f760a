package com.dalraro.chuxing.passenger.Bean;

/**
 * Reply to the unread message count request. Nothing reads more than the code and message yet.
 */
public class UnReadMessageCountBean extends BaseBean {
}
