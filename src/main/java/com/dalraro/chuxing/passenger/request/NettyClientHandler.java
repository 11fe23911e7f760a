/*
 * Reacts to events on the connection that NettyClient builds. Once the channel is active it marks
 * the client connected and queues a login message. When the channel has been idle in both
 * directions it queues a heartbeat, and when the channel goes inactive it marks the client
 * disconnected and reconnects. Each decoded Response is passed to the rest of the app as a
 * broadcast carrying only its module and cmd.
 */
package com.dalraro.chuxing.passenger.request;

import android.content.Intent;

import com.dalraro.chuxing.passenger.base.MyApplication;
import com.dalraro.chuxing.passenger.request.netty.Response;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.proto.ProtoBufModel;
import com.orhanobut.logger.Logger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleStateEvent;

public class NettyClientHandler extends SimpleChannelInboundHandler<Response> {

	private NettyClient nettyClient;    

	public NettyClientHandler(NettyClient nettyClient) {
		this.nettyClient = nettyClient;
	}

	@Override
	protected void channelRead0(ChannelHandlerContext ctx, Response response) throws Exception {

		Intent intent = new Intent();
		intent.setAction(Constant.MESSEGER_ACTION);
		short cmd = response.getCmd();
		intent.putExtra("module", response.getModule());
		intent.putExtra("cmd", cmd);
		MyApplication.context().sendBroadcast(intent);

	}

	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		// 发现网络异常，断开重连，重置连接状态为断开
		nettyClient.setConnectState(NettyClient.DISCONNECTION);
		// connect returns at once if the ip is empty; otherwise it starts a new connection whose
		// failures retry every 3 seconds.
		nettyClient.connect();
		super.channelInactive(ctx);
	}

	@Override
	public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
		super.channelRegistered(ctx);
	}

	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		nettyClient.setConnectState(NettyClient.CONNECTED);

		// Login is module 1, cmd 1, carrying the stored phone number and token with type 1; it
		// goes through the send queue like any other message.
		ProtoBufModel.Login.Builder builder = ProtoBufModel.Login.newBuilder();
		builder.setMobile(SPUtils.getPhone(MyApplication.context()));
		builder.setToken(SPUtils.getToken(MyApplication.context()));
		builder.setType(1);
		ProtoData protoData = new ProtoData();
		protoData.setBuilder(builder);
		protoData.setModule((short) 1);
		protoData.setCmd((short) 1);
		nettyClient.insertProtoData(protoData);
		Logger.i("netty:=====连接====" + SPUtils.getPhone(MyApplication.context()));
		super.channelActive(ctx);
	}

	@Override
	public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
		super.channelUnregistered(ctx);
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		super.exceptionCaught(ctx, cause); // 输出Exception异常
		// Closing the channel fires channelInactive, which starts a reconnect.
		ctx.close(); // 发现网络异常，关闭ChannelHandlerContext上下文
	}

	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
		if (IdleStateEvent.class.isAssignableFrom(evt.getClass())) {
			IdleStateEvent event = (IdleStateEvent) evt;
			switch (event.state()) {
			// ALL_IDLE fires after 20 seconds with neither reads nor writes. The heartbeat (module
			// 1, cmd 2, empty ProtoBuf message) is itself a write, so on a quiet link one goes out
			// about every 20 seconds.
			case ALL_IDLE: // 如果连接超时，发送心跳包
				ProtoData protoData = new ProtoData();
				protoData.setBuilder(ProtoBufModel.ProtoBuf.newBuilder());
				protoData.setCmd((short)2);
				protoData.setModule((short)1);
				nettyClient.insertProtoData(protoData);
				break;
			case READER_IDLE:
				break;
			case WRITER_IDLE:
				break;
			}
		}
	}
}
