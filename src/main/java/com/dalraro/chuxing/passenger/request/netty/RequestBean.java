/*
 * Serializable holder for an int type and a mobile string, without accessors.
 */
package com.dalraro.chuxing.passenger.request.netty;

import java.io.Serializable;

public class RequestBean implements Serializable {

	private static final long serialVersionUID = 8656128222714547171L;

	private int type;

	private String mobile;
}
