/*
 * Splits the incoming byte stream into Response objects. Each frame starts with the same fixed int
 * header the encoder writes, followed by short module, short cmd, int stateCode, int data length
 * and the data. The loop decodes as many complete frames as the buffer holds and leaves any
 * partial frame for the next call.
 */
package com.dalraro.chuxing.passenger.request.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

public class ResponseDecoder extends ByteToMessageDecoder {

	/**
	 * 包基本长度
	 */
	public static int BASE_LENTH = 4 + 4 + 4 + 4 ; // headdata+module+cmd+stateCode+len

	@Override
	protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {

		/**
		 * 可读长度必须大于基本长度 整包大小返回说明：
		 *	1.int型head,32
		 *	2.short型module,16
		 *	3.short型cmd,16
		 *	4.int型stateCode,32
		 *	5.int型pack len
		 */
		while (in.readableBytes() >= BASE_LENTH) {

			// 记录包开始的indx
			int beginReader;
			while (true) {
				// 获取包开始的indx
				beginReader = in.readerIndex();
				// 标记包开始的index
				in.markReaderIndex();
				if (in.readInt() == -21415431)
					break;
				// 重置位置继续寻找包头
				in.resetReaderIndex(); // 返回headdata的index位置
				// Skips one byte and tries again, so bytes before a header are discarded; they
				// stay consumed even when the method returns here to wait for more data.
				in.readByte(); // 从上次的index+1开始
				// 跳出寻找包头的while循环
				if (in.readableBytes() < BASE_LENTH)
					return;
			}

			short module = in.readShort();
			short cmd = in.readShort();
			// 读取stateCode
			int stateCode = in.readInt();
			// 读取传送过来的消息的长度
			int dataLen = in.readInt();

			// 传过来的数据数据小于0 数据异常 关闭连接
			if (dataLen < 0) {
				in.skipBytes(in.readableBytes());
				ctx.channel().close();
				return;
			}

			// 未读内容不足整个包的大小 就要重置readindex
			if (in.readableBytes() < dataLen) {
				// Rewinds to the header so the whole frame is parsed again once more bytes arrive.
				// For example, a header announcing 10 data bytes with only 4 buffered returns with
				// all 20 bytes still unread.
				in.readerIndex(beginReader);
				return;
			}

			// 说明数据足够了。 //读取整个data数据
			byte[] data = new byte[dataLen];
			in.readBytes(data);

			Response p = new Response();
			p.setModule(module);
			p.setCmd(cmd);
			p.setStateCode(stateCode);
			p.setData(data);
			out.add(p);// 往下传值
		}
	}
}
