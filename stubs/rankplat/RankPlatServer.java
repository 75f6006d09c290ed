// Stand-in for the RankPlat ranking server (a game's server, not rebuilt): a small HTTP server on
// this machine. POST /register (appKey, userName) gives a new user key; POST /score (userKey, mode,
// score, comment) keeps each user's best score for the mode; GET /ranking?appKey=&mode= lists the
// names and scores for that app key and mode, best first, as plain text.
package rankplat;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RankPlatServer implements HttpHandler {

	private final HttpServer server;
	/** user key to {app key, user name} */
	private final Map<String, String[]> users = new HashMap<String, String[]>();
	/** user key + "/" + mode to best score */
	private final Map<String, Long> best = new HashMap<String, Long>();

	private RankPlatServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public static RankPlatServer start(int port) throws IOException {
		return new RankPlatServer(port);
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("RankPlat stand-in listening on localhost:" + args[0]);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String form = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery()
				: new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : form == null ? new String[0] : form.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String path = exchange.getRequestURI().getPath();
		int status = 200;
		String body = "";
		if (path.equals("/register") && params.containsKey("appKey") && params.containsKey("userName")) {
			body = UUID.randomUUID().toString();
			users.put(body, new String[] { params.get("appKey"), params.get("userName") });
		} else if (path.equals("/score") && params.containsKey("score") && params.containsKey("mode")) {
			if (users.containsKey(params.get("userKey"))) {
				String key = params.get("userKey") + "/" + params.get("mode");
				best.merge(key, Long.parseLong(params.get("score")), Math::max);
			} else {
				status = 404;
			}
		} else if (path.equals("/ranking") && params.containsKey("appKey")) {
			List<Map.Entry<String, Long>> rows = new ArrayList<Map.Entry<String, Long>>();
			for (Map.Entry<String, String[]> user : users.entrySet()) {
				Long score = best.get(user.getKey() + "/" + params.get("mode"));
				if (score != null && user.getValue()[0].equals(params.get("appKey"))) {
					rows.add(Map.entry(user.getValue()[1], score));
				}
			}
			rows.sort(Map.Entry.<String, Long>comparingByValue().reversed());
			StringBuilder text = new StringBuilder();
			for (Map.Entry<String, Long> row : rows) {
				text.append(row.getKey()).append('\t').append(row.getValue()).append('\n');
			}
			body = text.toString();
		} else {
			status = 400;
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
