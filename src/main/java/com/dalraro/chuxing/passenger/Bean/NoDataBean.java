package com.dalraro.chuxing.passenger.Bean;

/**
 * A reply that carries only a code and a message.
 */
public class NoDataBean extends BaseBean {
}
