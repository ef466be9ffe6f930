/*
 * Small working replacement of the weather server (weather.example and weerkaarten.example),
 * which can't be had here; not part of the app. It answers GET /weer/weerimg.php?pagina=NAME
 * with NAME.json or NAME.html of the folder it is given, and 404 for a name the folder lacks.
 * A hosts file points both host names at 127.0.0.1, where it listens on port 80.
 */
package weather.example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class WeatherServer {
	private final HttpServer server;
	private final File folder;

	public WeatherServer(File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/weer/weerimg.php", this::answer);
		server.start();
	}

	private void answer(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		String name = query != null && query.startsWith("pagina=") ? query.substring(7) : "";
		File page = new File(folder, name + ".json");
		String type = "application/json";
		if (!page.isFile()) {
			page = new File(folder, name + ".html");
			type = "text/html";
		}
		boolean found = page.isFile();
		byte[] body = found ? Files.readAllBytes(page.toPath()) : new byte[0];
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public void stop() {
		server.stop(0);
	}
}
