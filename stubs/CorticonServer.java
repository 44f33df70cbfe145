/*
 * Stand-in for the Corticon Server, the rules engine this library calls; it is not the engine.
 * POST /axis/corticon/execute answers 200, application/json, with the posted body unchanged:
 * what a decision service with no rules hands back. Other paths get HttpServer's 404.
 * Start it with the JDK alone: java stubs/CorticonServer.java [port] (8850 when none).
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class CorticonServer {

	/*
	 * ATTRIBUTES
	 */
	private static final String EXECUTE_PATH = "/axis/corticon/execute";
	private static final int DEFAULT_PORT = 8850;

	/**
	 * Starts the stand-in on 127.0.0.1; port 0 takes a free one.
	 * @return the started server
	 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(EXECUTE_PATH, exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		start(port);
		System.out.println("Corticon Server stand-in on http://localhost:" + port + EXECUTE_PATH);
	}

}
