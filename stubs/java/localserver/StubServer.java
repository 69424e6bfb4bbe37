package localserver;

import com.belvarel.mods.HttpHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's servers: the update check (files.example), the notices
 * (notices.example), the share-link resolver (api.example/API/lzyjx.php) and the update
 * download. It serves the files of stubs/server by the URL's path, and answers the resolver from
 * the table stubs/server/shares.json: a known link with its password gets the file's download
 * link, anything else is refused with 403. start() points HttpHelper at it.
 */
public final class StubServer
{
	private static HttpServer server;
	private static final Map<String, byte[]> overrides = new HashMap<String, byte[]>();
	private static final File root = new File("stubs/server");

	/** Starts the stand-in once on 127.0.0.1 and sets HttpHelper's setting; returns the port. */
	public static synchronized int start()
	{
		try {
			if (server == null) {
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
				server.createContext("/", StubServer::handle);
				server.start();
			}
			int port = server.getAddress().getPort();
			System.setProperty(HttpHelper.SERVER_PROPERTY, "http://127.0.0.1:" + port);
			return port;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Serves body at path instead of the data file; a null body makes that path answer 404. */
	public static synchronized void serve(String path, String body)
	{
		overrides.put(path, body == null ? null : body.getBytes(StandardCharsets.UTF_8));
	}

	/** Drops every serve() override. */
	public static synchronized void reset()
	{
		overrides.clear();
	}

	private static void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		int status = 200;
		byte[] body;
		synchronized (StubServer.class) {
			body = overrides.get(path);
			if (body == null && !overrides.containsKey(path)) {
				if (path.equals("/API/lzyjx.php")) {
					String answer = resolve(exchange);
					if (answer == null) status = 403;
					body = (answer == null ? "{\"code\":403,\"msg\":\"提取码错误\"}" : answer).getBytes(StandardCharsets.UTF_8);
				} else {
					File file = new File(root, path);
					if (file.isFile()) body = Files.readAllBytes(file.toPath());
				}
			}
		}
		if (body == null) {
			status = 404;
			body = new byte[0];
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The resolver's answer for ?url=…&pass=…, or null when the link or password is wrong. */
	private static String resolve(HttpExchange exchange) throws IOException
	{
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		try {
			JSONObject share = new JSONObject(new String(Files.readAllBytes(new File(root, "shares.json").toPath()), StandardCharsets.UTF_8)).optJSONObject(String.valueOf(query.get("url")));
			if (share == null || !share.getString("pass").equals(query.get("pass"))) return null;
			String file = share.getString("file");
			JSONObject data = new JSONObject();
			data.put("size", new File(root, file).length() / 1024 + " KB");
			data.put("date", share.getString("date"));
			data.put("user", share.getString("user"));
			data.put("type", share.getString("type"));
			data.put("describe", share.getString("describe"));
			data.put("Download Link", "http://" + exchange.getRequestHeaders().getFirst("Host") + file);
			data.put("file_name", file.substring(file.lastIndexOf('/') + 1));
			return new JSONObject().put("code", 200).put("data", data).toString();
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
	}
}
