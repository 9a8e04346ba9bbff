/*
 * Stand-in for the game's server, which is not rebuilt here: it serves a folder over HTTP on
 * 127.0.0.1, by default stubs/www (the version file, the package and the game page), so that the
 * app's update_url reaches it. Tests and the start use it.
 */
package com.prinetro.fire233.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class GameServerStub {

    public static final File DEFAULT_FOLDER = new File("stubs/www");

    private final HttpServer server;

    public GameServerStub(final File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] bytes = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(bytes);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
