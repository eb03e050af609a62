// Stand-in for the splash's settings server: answers /guestbook with the given JSON on 127.0.0.1:80.
package com.example.adsconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Answers every /guestbook request with status 200 and the given JSON, UTF-8 encoded.
 */
public class SettingsServer {
	public static HttpServer start(final String settingsJson) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/guestbook", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = settingsJson.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
