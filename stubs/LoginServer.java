// Stand-in for the game's login server, for trying the library on this machine; not the real
// server. Run: java stubs/LoginServer.java PORT. It listens on 127.0.0.1, and on a POST to
// /miz_login.jsp prints the request line and the URL-decoded record, then answers 200 with it.

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class LoginServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/miz_login.jsp", exchange -> {
            String record = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            System.out.println(record);
            byte[] reply = record.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.out.println("login server stand-in on http://127.0.0.1:" + port + "/");
    }
}
