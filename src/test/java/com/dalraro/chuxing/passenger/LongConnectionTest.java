/*
 * Robolectric tests check NettyClient's long connection against the LongConnection server that the
 * Backend provides. The first test saves a token and phone and connects. It then checks three
 * things: the login frame (module 1, cmd 1), the rebroadcast of a pushed frame, and a heartbeat
 * frame (module 1, cmd 2). The second test points the client at a port where nothing listens, then
 * opens a listener there once the client reports DISCONNECTION and times the retry. lastFrame and
 * pushed scan what the server received and what the application broadcast.
 */
package com.dalraro.chuxing.passenger;

import android.content.Context;
import android.content.Intent;

import com.dalraro.chuxing.passenger.request.NettyClient;
import com.dalraro.chuxing.passenger.request.RetrofitUtil;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.SPUtils;
import com.dalraro.proto.ProtoBufModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.net.Socket;

import standin.Backend;
import standin.LongConnection;
import standin.Store;

import static com.dalraro.chuxing.passenger.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The long connection of NettyClient, opened as the waiting net car order screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class LongConnectionTest {
    /**
     * Returns the last received frame with this module and cmd, or null when there is none.
     */
    private LongConnection.Frame lastFrame(LongConnection server, int module, int cmd) {
        LongConnection.Frame found = null;
        for (LongConnection.Frame frame : server.received) {
            if (frame.module == module && frame.cmd == cmd) {
                found = frame;
            }
        }
        return found;
    }

    private boolean pushed(int module, int cmd) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Module and cmd are read as short extras defaulting to 0, so an intent without them
            // matches only a 0 pair.
            if (Constant.MESSEGER_ACTION.equals(intent.getAction()) && intent.getShortExtra("module", (short) 0) == module
                    && intent.getShortExtra("cmd", (short) 0) == cmd) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void connectionLogsInBroadcastsPushesAndSendsHeartbeats() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend backend = backend();
        Store.User user = backend.store.login("13800000301");
        // The token and phone must be saved before connect, since the server is checked for a
        // connection under this token.
        SPUtils.putToken(context, user.token);
        SPUtils.putPhone(context, user.mobile);
        LongConnection server = backend.longConnection();

        // WaitOerderActivity.toConnect: the waiting order screen opens the connection.
        NettyClient client = NettyClient.getInstance();
        client.connect();
        waitFor(() -> server.isConnected(user.token));
        // The client's login frame carries the user's mobile and type 1.
        ProtoBufModel.Login login = ProtoBufModel.Login.parseFrom(lastFrame(server, 1, 1).data);
        assertEquals(user.mobile, login.getMobile());
        assertEquals(1, login.getType());

        // Each frame the server pushes is broadcast with its module and cmd (3, 5: a driver took the order).
        assertTrue(server.push(user.token, 3, 5, new byte[0]));
        waitFor(() -> pushed(3, 5));

        // After 20 s without traffic the client sends a heartbeat.
        long deadline = System.currentTimeMillis() + 30000;
        while (lastFrame(server, 1, 2) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
        }
        assertNotNull(lastFrame(server, 1, 2));
        client.close();
    }

    @Test
    public void failedConnectionIsTriedAgainAfterThreeSeconds() throws Exception {
        int port;
        // Binding port 0 picks a free port; closing the probe leaves nothing listening there.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        NettyClient client = NettyClient.getInstance();
        client.setIpAndPort(RetrofitUtil.LOCALHOST_, port);
        long start = System.currentTimeMillis();
        client.connect();
        // Nothing listens on that port, so the first attempt fails and the state turns
        // DISCONNECTION.
        while (client.getConnectState() != NettyClient.DISCONNECTION) {
            Thread.sleep(20);
        }
        try (ServerSocket late = new ServerSocket(port)) {
            // A retry must arrive within 8 s, or accept throws SocketTimeoutException.
            late.setSoTimeout(8000);
            try (Socket accepted = late.accept()) {
                // The retry has to come at least 2900 ms after the first connect, about three
                // seconds less 100 ms of slack.
                assertTrue(System.currentTimeMillis() - start >= 2900);
            }
        } finally {
            // Closing in finally stops the client even when accept times out.
            client.close();
        }
    }
}
