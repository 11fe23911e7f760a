/*
 * Writes each Request as a frame: a fixed int header, short module, short cmd, int data length,
 * then the data bytes. A request with 10 data bytes becomes 12 + 10 = 22 bytes, and null data
 * writes length 0 with no body. Unlike responses, requests carry no state code.
 */
package com.dalraro.chuxing.passenger.request.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class RequestEncoder extends MessageToByteEncoder<Request> {
	@Override
	protected void encode(ChannelHandlerContext ctx, Request msg, ByteBuf out) throws Exception {
		// 包头
		out.writeInt(-21415431);
		out.writeShort(msg.getModule());
		out.writeShort(msg.getCmd());
		int datasize = msg.getData() == null ? 0 : (msg.getData().length);

		if (datasize <= 0) {
			out.writeInt(datasize);
		} else {
			out.writeInt(datasize);
			out.writeBytes(msg.getData());
		}
	}
}
