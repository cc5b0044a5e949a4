// Stand-in for the servers the app talks to and that cannot be had here (the app's sign-in, version and
// content servers, and the publisher's feed): a small HTTP server on this machine that answers each request,
// GET or POST, with the file of its folder named by the request's path (the host is ignored, so it also
// answers as an HTTP proxy for a fixed host), or 404 when there is none. A file beside it named
// <name>.status holds another status code to answer with (e.g. 400 for a refusal).
// Start: java -cp target/classes server.StandInServer <port> <folder>
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class StandInServer {

    public final HttpServer http;

    public StandInServer(int port, File folder) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            File file = new File(folder, exchange.getRequestURI().getPath());
            File status = new File(file.getPath() + ".status");
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            int code = status.isFile() ? Integer.parseInt(Files.readString(status.toPath()).trim()) : file.isFile() ? 200 : 404;
            // No response headers are set, so replies carry no Content-Type. A missing or empty
            // file is sent with length -1, which HttpServer takes as a reply with no body.
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Stand-in server on http://localhost:" + server.port() + " serving " + args[1]);
    }
}
