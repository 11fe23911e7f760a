/*
 * Stand-in backend, long connection: the TCP server of request/NettyClient.java. Client frames are
 * head -21415431, module, cmd, length and protobuf bytes; server frames add an int state code
 * after cmd. A Login frame (module 1, cmd 1) ties the connection to the user of its token; frames
 * that come before it are kept and handled then. push() sends a frame to that user.
 */
package standin;

import com.dalraro.proto.ProtoBufModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.MessageToByteEncoder;

public class LongConnection {
    static final int HEAD = -21415431;

    /** One frame: module, cmd, state code (server frames only) and body. */
    public static class Frame {
        public final short module;
        public final short cmd;
        public final int stateCode;
        public final byte[] data;

        public Frame(short module, short cmd, int stateCode, byte[] data) {
            this.module = module;
            this.cmd = cmd;
            this.stateCode = stateCode;
            this.data = data;
        }
    }

    /** Reacts to a client frame of a logged-in user. */
    public interface Listener {
        void onFrame(Store.User user, Frame frame) throws Exception;
    }

    private final Backend backend;
    private final Map<String, Channel> channelsByToken = new ConcurrentHashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** Every client frame received, oldest first. */
    public final List<Frame> received = new CopyOnWriteArrayList<>();

    LongConnection(Backend backend, String host, int port) {
        this.backend = backend;
        new ServerBootstrap().group(new NioEventLoopGroup(1), new NioEventLoopGroup(1))
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new Decoder(), new Encoder(), new Handler());
                    }
                })
                .bind(host, port).syncUninterruptibly();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Whether the user of the token has an open, logged-in connection. */
    public boolean isConnected(String token) {
        Channel channel = channelsByToken.get(token);
        return channel != null && channel.isActive();
    }

    /** Sends a frame to the user of the token; false when that user is not connected. */
    public boolean push(String token, int module, int cmd, byte[] data) {
        Channel channel = channelsByToken.get(token);
        if (channel == null || !channel.isActive()) {
            return false;
        }
        channel.writeAndFlush(new Frame((short) module, (short) cmd, 2000, data == null ? new byte[0] : data));
        return true;
    }

    private class Handler extends SimpleChannelInboundHandler<Frame> {
        private Store.User user;
        /** Frames that came before the login; handled once the login ties the connection to its user. */
        private final List<Frame> beforeLogin = new ArrayList<>();

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Frame frame) throws Exception {
            received.add(frame);
            if (frame.module == 1 && frame.cmd == 1) {
                ProtoBufModel.Login login = ProtoBufModel.Login.parseFrom(frame.data);
                user = backend.store.userByToken(login.getToken());
                if (user != null) {
                    channelsByToken.put(user.token, ctx.channel());
                    for (Frame early : beforeLogin) {
                        handle(early);
                    }
                    beforeLogin.clear();
                }
                return;
            }
            if (user != null) {
                handle(frame);
            } else {
                beforeLogin.add(frame);
            }
        }

        private void handle(Frame frame) throws Exception {
            for (Listener listener : listeners) {
                listener.onFrame(user, frame);
            }
        }
    }

    private static class Decoder extends ByteToMessageDecoder {
        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
            while (in.readableBytes() >= 12) {
                in.markReaderIndex();
                if (in.readInt() != HEAD) {
                    in.resetReaderIndex();
                    in.readByte();
                    continue;
                }
                short module = in.readShort();
                short cmd = in.readShort();
                int length = in.readInt();
                if (in.readableBytes() < length) {
                    in.resetReaderIndex();
                    return;
                }
                byte[] data = new byte[length];
                in.readBytes(data);
                out.add(new Frame(module, cmd, 0, data));
            }
        }
    }

    private static class Encoder extends MessageToByteEncoder<Frame> {
        @Override
        protected void encode(ChannelHandlerContext ctx, Frame frame, ByteBuf out) {
            out.writeInt(HEAD);
            out.writeShort(frame.module);
            out.writeShort(frame.cmd);
            out.writeInt(frame.stateCode);
            out.writeInt(frame.data.length);
            out.writeBytes(frame.data);
        }
    }
}
