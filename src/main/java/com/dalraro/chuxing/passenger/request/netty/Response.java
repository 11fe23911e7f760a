package com.dalraro.chuxing.passenger.request.netty;

/**
 * A frame received on the long connection: module, cmd, state code and the protobuf bytes.
 */
public class Response {
	private short module;
	private short cmd;
	private int stateCode;
	private byte[] data;

	public short getModule() {
		return module;
	}

	public void setModule(short module) {
		this.module = module;
	}

	public short getCmd() {
		return cmd;
	}

	public void setCmd(short cmd) {
		this.cmd = cmd;
	}

	public void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
