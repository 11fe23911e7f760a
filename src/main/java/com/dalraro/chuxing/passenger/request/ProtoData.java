package com.dalraro.chuxing.passenger.request;

/**
 * One frame queued for the long connection: module and cmd of the frame head, and the protobuf
 * builder whose message is the frame's body.
 */
public class ProtoData {
	private short module;
	private short cmd;
	private Object builder;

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

	public Object getBuilder() {
		return builder;
	}

	public void setBuilder(Object builder) {
		this.builder = builder;
	}

	@Override
	public String toString() {
		return "ProtoData{module=" + module + ", cmd=" + cmd + "}";
	}
}
