/*
 * Tests CommPay.loginCallBack and HttpUtils.submitPostData against a loopback HttpServer bound to
 * a free port. Before each test the server starts, WEB_HOST is pointed at it, and a fresh Activity
 * becomes CommPay's context. The handler records the request URI and body and replies "ok:" plus
 * the body. The reply uses the status held in the status field, so a test can change the status
 * before calling. The tests check the path and the URL-encoded record, the returned reply, the
 * stored openid, and "-1" on an error status or a stopped server.
 */
package org.quatatro.comms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LoginCallBackTest {
    private HttpServer server;
    private String received;
    private String requestUri;
    private int status = 200;

    /** A loopback server in the place of the game's: it answers with the body it received. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when WEB_HOST is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestUri = exchange.getRequestURI().toString();
            received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = ("ok:" + received).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        CommPay.WEB_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommPay.setContext(activity);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void loginCallBackPostsTheRecordKeepsOpenidAndReturnsTheReply() {
        String reply = CommPay.loginCallBack("{uid:'42'", "openid-1", "com.game", null);
        String record = "{uid:'42' ,pkg:'com.game' ,usertype:'hw' ,endfix:''}";
        assertEquals("/miz_login.jsp?Action=loginback", requestUri);
        assertEquals(URLEncoder.encode(record, StandardCharsets.UTF_8), received);
        assertEquals("ok:" + received, reply);
        assertEquals("openid-1", CommPay.getStorageOpenid());
    }

    @Test
    public void loginCallBackJoinsEndfixesAndReturnsZero() {
        // With an empty openid, the record still reaches the server with the endfixes joined by
        // underscores, but the call returns "0" rather than the reply.
        String reply = CommPay.loginCallBack("{uid:'42'", "", "com.game", new String[]{"a", "b"});
        assertEquals(URLEncoder.encode("{uid:'42' ,pkg:'com.game' ,usertype:'hw' ,endfix:'a_b'}",
                StandardCharsets.UTF_8), received);
        assertEquals("0", reply);
    }

    @Test
    public void submitPostDataAnswersMinusOneOnErrorStatusOrNoServer() {
        status = 500;
        assertEquals("-1", HttpUtils.submitPostData(CommPay.WEB_HOST, "x"));
        // Stopping the server makes the host unreachable, and loginCallBack then returns "-1", not
        // the "0" that an empty openid gave above.
        server.stop(0);
        assertEquals("-1", CommPay.loginCallBack("{uid:'42'", "", "com.game", null));
    }
}
