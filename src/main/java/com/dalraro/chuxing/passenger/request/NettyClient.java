/*
 * Keeps one long-lived TCP connection to the server, plus a background thread that sends queued
 * protobuf messages over it. Callers queue ProtoData through insertProtoData. The send thread
 * takes each item, wraps its built message bytes with module and cmd in a Request, and writes it
 * to the current channel, where RequestEncoder frames it. connect starts an asynchronous connect
 * whose listener stores the channel on success or retries every 3 seconds on failure, while
 * NettyClientHandler reconnects when an open channel goes inactive. close stops the thread, the
 * channel and the event loop and drops the shared instance, so the next getInstance builds a fresh
 * client.
 */
package com.dalraro.chuxing.passenger.request;

import com.google.protobuf.Message;
import com.dalraro.chuxing.passenger.request.netty.Request;
import com.dalraro.chuxing.passenger.request.netty.RequestEncoder;
import com.dalraro.chuxing.passenger.request.netty.ResponseDecoder;
import com.orhanobut.logger.Logger;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NettyClient {

	private String ip = RetrofitUtil.LOCALHOST_;

	private int port = RetrofitUtil.TCP_PORT;

	private static NettyClient nettyClient;

	private EventLoopGroup group = null;

	private Bootstrap bootstrap = null;

	private ChannelFuture channelFuture = null;

	/**
	 * Bounded to 5000 items; when it is full, offer in insertProtoData returns false and the
	 * message is dropped instead of blocking the caller.
	 */
	private ArrayBlockingQueue<ProtoData> sendQueue = new ArrayBlockingQueue<ProtoData>(5000);

	/**
	 * Checked by the send loop on each pass; stopSendThread clears it before interrupting, so the
	 * loop ends after close.
	 */
	private boolean sendFlag = true;

	private SendThread sendThread = new SendThread();

	// 连接状态
	public static final int DISCONNECTION = 0;

	public static final int CONNECTING = 1;

	public static final int CONNECTED = 2;

	/**
	 * Holds one of the three constants above; written here, by the connect listener and by
	 * NettyClientHandler.
	 */
	private int connectState = DISCONNECTION;

	private static final int TIMEOUT = 20;

	private NettyClient() {
		init();
	}

	/**
	 * Cleared by close so that a retry already scheduled by the connect listener does not
	 * reconnect.
	 */
	private boolean flag = true;

	public static NettyClient getInstance() {
		if (nettyClient == null) {
			nettyClient = new NettyClient();
		}
		return nettyClient;
	}

	private void init() {
		setConnectState(DISCONNECTION);
		bootstrap = new Bootstrap();
		group = new NioEventLoopGroup();
		bootstrap.group(group);
		bootstrap.channel(NioSocketChannel.class);
		bootstrap.option(ChannelOption.TCP_NODELAY, true);
		bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
		bootstrap.handler(new ChannelInitializer<SocketChannel>() {
			@Override
			protected void initChannel(SocketChannel socketChannel) {
				ChannelPipeline pipeline = socketChannel.pipeline();
				pipeline.addLast(new IdleStateHandler(TIMEOUT, TIMEOUT, TIMEOUT, TimeUnit.SECONDS));
				pipeline.addLast(new ResponseDecoder());
				pipeline.addLast(new RequestEncoder());
				// The handler gets the shared instance so it can update the connection state,
				// reconnect, and queue login and heartbeat messages.
				pipeline.addLast(new NettyClientHandler(nettyClient));
			}
		});
		// The send thread starts before any connection exists, so it may take messages while
		// channelFuture is still null.
		startSendThread();
	}

	public void close() {
		stopSendThread();
		if (channelFuture != null) {
			channelFuture.channel().closeFuture();
			channelFuture.channel().close();
			channelFuture = null;
		}
		if (group != null) {
			group.shutdownGracefully();
			group = null;
			bootstrap = null;
			nettyClient = null;
		}
		setConnectState(DISCONNECTION);
		flag = false;
	}

	public void insertProtoData(ProtoData protodata) {
		Logger.i("netty:插入长连接数据");
		sendQueue.offer(protodata);
	}

	private void stopSendThread() {
		sendQueue.clear();
		sendFlag = false;
		sendThread.interrupt();
	}

	private void startSendThread() {
		sendQueue.clear();
		sendFlag = true;
		// A Thread can be started only once, so this relies on init running once per instance.
		sendThread.start();
	}

	private class SendThread extends Thread {
		@Override
		public void run() {
			while (sendFlag) {
				try {
					ProtoData protoData = sendQueue.take();// 获取并移除此队列的头部，在元素变得可用之前一直等待（如果有必要）
					// An item taken while no channel is stored is dropped, not put back in the
					// queue.
					if (channelFuture != null && protoData != null) {
						Request req = new Request();
						req.setModule(protoData.getModule());
						req.setCmd(protoData.getCmd());
						req.setData(((Message.Builder) protoData.getBuilder()).build().toByteArray());
						Logger.i("netty:长连接发送心跳包-protoData" + protoData.toString());

						channelFuture.channel().writeAndFlush(req).addListener(new ChannelFutureListener() {
							@Override
							public void operationComplete(ChannelFuture future) throws Exception {
								Logger.i("netty:长连接发送心跳包" + future.isSuccess());
							}
						});
					}
				} catch (InterruptedException e) {
					// The loop then re-checks sendFlag, so the thread ends only once
					// stopSendThread has cleared it.
					sendThread.interrupt();
				}
			}
		}
	}

	public void connect() {
		if (ip == null || "".equals(ip))
			return;
		// Skips while already connected, and after close has nulled the bootstrap.
		if (getConnectState() != CONNECTED && bootstrap != null) {
			setConnectState(CONNECTING);
			ChannelFuture future = bootstrap.connect(ip, port);
			Logger.i("netty:长连接IP:" + ip + port);
			future.addListener(listener);
		}
	}

	private ChannelFutureListener listener = new ChannelFutureListener() {
		@Override
		public void operationComplete(ChannelFuture future) throws Exception {
			Logger.i("netty:长连接连接状态" + future.isSuccess());
			if (future.isSuccess()) {
				channelFuture = future;
				setConnectState(CONNECTED);
			} else {
				// On failure the retry is scheduled on the failed channel's event loop 3 seconds
				// later and repeats through this listener until a connect succeeds or close clears
				// flag.
				setConnectState(DISCONNECTION);
				// 重连
				future.channel().eventLoop().schedule(new Runnable() {
					@Override
					public void run() {
						if (flag)
							connect();
					}
				}, 3, TimeUnit.SECONDS);
			}
		}
	};

	public void setConnectState(int state) {
		this.connectState = state;
	}

	public int getConnectState() {
		return connectState;
	}

	public void setIpAndPort(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

}
