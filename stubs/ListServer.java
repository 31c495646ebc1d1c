// Stand-in for the VPN Gate list server, which can't be reached here: serves one list file over
// HTTP on 127.0.0.1 at every path. Run: java stubs/ListServer.java stubs/servers.csv 8080
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ListServer {
    public static void main(String[] args) throws Exception {
        Path file = Paths.get(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Serving " + file + " on http://127.0.0.1:" + args[1] + "/");
    }
}
