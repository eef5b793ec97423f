// Stand-in for the blog server that the app's settings and movies pages came from (it can't be
// had here): serves the files of one folder over HTTP on this machine, where the app's server_url
// and pelis_url point. Start it from the project root with
//     java stubs/server/blogserver/BlogServer.java
// (the folder stubs/blog by default, or the one given as the first argument).
package blogserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BlogServer {

    /** The port of server_url and pelis_url. */
    public static final int PORT = 8765;

    public static HttpServer start(final Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(1);
                Path file = folder.resolve(name);
                if (name.isEmpty() || !Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(file);
                String type = URLConnection.guessContentTypeFromName(name);
                if (type != null) {
                    exchange.getResponseHeaders().set("Content-Type", type);
                }
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args.length > 0 ? args[0] : "stubs/blog");
        start(folder);
        System.out.println("Serving " + folder.toAbsolutePath() + " on http://localhost:" + PORT + "/");
    }
}
