// Stand-in for the app's HTTP server (the real one commands the children's phones and watches and
// is not rebuilt): a plain JDK server on 127.0.0.1 that answers every service of the app's
// protocol from per-card state in memory.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Seeded from stubs/standin/seed.txt (or the file named by the system property standin.seed).
 * It uses the app's framing and Base64 codec: the form field name holds the encoded
 * "[id,service,payload]", and the reply
 * is the encoded "[id,service+1,payload]" (service 7 unencoded, family-network JSON unframed).
 * It also serves the number-segment lookup (.../mobile_tel_segment.htm), the update check's version
 * file (.../version) and a package (.../qqt_VERSION.apk).
 * <p>Alone: {@code java -cp target/classes standin.StandInServer 8080 [seed file]}, then run the
 * app with {@code -Dbranora.server=http://127.0.0.1:8080/app/api}. In a test:
 * {@code server = StandInServer.start(0); HttpApiClient.serverUrl = server.url();} ...
 * {@code server.stop();}. Requests arrive decoded in {@link #received}. A handler is added or
 * replaced with {@code handlers.put("service", r -> payload)}; queries of service 19 are keyed
 * "19:type".
 */
public final class StandInServer {
	/** Answers one request with the reply payload, or null for HTTP 404. */
	public interface Handler {
		String answer(Request r);
	}

	/** A decoded request: its service and its payload split on '@'. */
	public static final class Request {
		public final int service;
		public final String payload;
		public final String[] f;

		Request(int service, String payload) {
			this.service = service;
			this.payload = payload;
			this.f = payload.split("@", -1);
		}
	}

	static final String OK = "0", FAIL = "1", NO_CARD = "14";
	static final String TIME = "([01]\\d|2[0-3]):[0-5]\\d";

	public final Map<String, Handler> handlers = new HashMap<>();
	public final List<String> received = Collections.synchronizedList(new ArrayList<>());
	/** Per number (card or account): named values in the wire formats of the app. */
	public final Map<String, Map<String, String>> data = new HashMap<>();
	/** Per number: named lists of rows (cards of an account, records of a card). */
	public final Map<String, Map<String, List<String>>> rows = new HashMap<>();
	public final Map<String, String> passwords = new HashMap<>();
	/** Verification codes sent to child numbers: the last four digits of the number. */
	public final Map<String, String> codes = new HashMap<>();
	public final Map<String, String> relations = new LinkedHashMap<>();
	public final Map<String, String[]> segments = new HashMap<>();
	public final List<String[]> plans = new ArrayList<>();
	/** Family networks by account: owner, nickname, address, plan id. */
	public final Map<String, String[]> families = new LinkedHashMap<>();
	/** Members by family account: number, name, sex, relation code, since (yyyyMMddHHmm), short number. */
	public final Map<String, List<String[]>> members = new HashMap<>();
	/** The version the update check offers. */
	public volatile String version = "1.0";

	private HttpServer http;
	private ExecutorService pool;

	public static StandInServer start(int port) throws IOException {
		return start(port, System.getProperty("standin.seed", "stubs/standin/seed.txt"));
	}

	public static StandInServer start(int port, String seed) throws IOException {
		StandInServer s = new StandInServer();
		s.load(seed);
		Services.register(s);
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.http.createContext("/", s::exchange);
		s.pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "standin");
			t.setDaemon(true);
			return t;
		});
		s.http.setExecutor(s.pool);
		s.http.start();
		return s;
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = args.length > 1 ? start(Integer.parseInt(args[0]), args[1])
				: start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stand-in server at " + s.url());
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The address the app's setting takes: http://127.0.0.1:PORT/app/api. */
	public String url() {
		return "http://127.0.0.1:" + port() + "/app/api";
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public Map<String, String> d(String number) {
		return data.computeIfAbsent(number, k -> new HashMap<>());
	}

	public List<String> rows(String number, String list) {
		return rows.computeIfAbsent(number, k -> new HashMap<>()).computeIfAbsent(list,
				k -> new ArrayList<>());
	}

	public boolean isCard(String number) {
		return number != null && d(number).containsKey("card");
	}

	/** The account a card is bound to, or null. */
	public String accountOf(String card) {
		for (String a : passwords.keySet()) {
			if (rows(a, "cards").contains(card)) {
				return a;
			}
		}
		return null;
	}

	/** The family account a number belongs to, or null. */
	public String familyOf(String number) {
		for (Map.Entry<String, List<String[]>> e : members.entrySet()) {
			for (String[] m : e.getValue()) {
				if (m[0].equals(number)) {
					return e.getKey();
				}
			}
		}
		return null;
	}

	public void addMember(String family, String number, String name, String sex, String relation) {
		List<String[]> list = members.computeIfAbsent(family, k -> new ArrayList<>());
		int sid = 661;
		for (String[] m : list) {
			sid = Math.max(sid, Integer.parseInt(m[5]) + 1);
		}
		list.add(new String[] {number, name, sex, relation,
				new SimpleDateFormat("yyyyMMddHHmm").format(new Date()), Integer.toString(sid)});
	}

	private void load(String seed) throws IOException {
		for (String line : Files.readAllLines(Paths.get(seed), StandardCharsets.UTF_8)) {
			String[] p = line.split("\\|", -1);
			if (line.startsWith("#") || p.length < 2) {
				continue;
			}
			switch (p[0]) {
			case "account":
				passwords.put(p[1], p[2]);
				break;
			case "card":
				d(p[2]).put("card", p[3] + "|" + p[4] + "|" + p[5] + "|" + p[6]);
				if (!p[1].isEmpty()) {
					rows(p[1], "cards").add(p[2]);
				}
				break;
			case "data":
				d(p[1]).put(p[2], line.substring(p[0].length() + p[1].length() + p[2].length() + 3));
				break;
			case "row":
				rows(p[1], p[2]).add(line.substring(p[0].length() + p[1].length() + p[2].length() + 3));
				break;
			case "plan":
				plans.add(Arrays.copyOfRange(p, 1, 5));
				break;
			case "relation":
				relations.put(p[1], p[2]);
				break;
			case "family":
				families.put(p[1], Arrays.copyOfRange(p, 2, 6));
				break;
			case "member":
				addMember(p[1], p[2], p[3], p[4], p[5]);
				break;
			case "segment":
				segments.put(p[1], new String[] {p[2], p[3]});
				break;
			case "version":
				version = p[1];
				break;
			default:
				break;
			}
		}
	}

	private void exchange(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] body;
		try {
			if (path.endsWith("/mobile_tel_segment.htm")) {
				body = segment(ex.getRequestURI().getRawQuery());
			} else if (path.endsWith("/version")) {
				body = encode(url() + "/qqt_" + version + ".apk");
			} else if (path.endsWith(".apk")) {
				body = ("stand-in package " + version).getBytes(StandardCharsets.UTF_8);
			} else {
				body = protocol(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			body = null;
		}
		ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
		ex.close();
	}

	private byte[] protocol(String form) throws RuntimeException {
		String name = null;
		for (String pair : form.split("&")) {
			if (pair.startsWith("name=")) {
				name = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
			}
		}
		String text = decode(name);
		received.add(text);
		String[] frame = text.substring(1, text.length() - 1).split(",", 3);
		Request r = new Request(Integer.parseInt(frame[1]), frame[2]);
		Handler h = handlers.get(r.service == 19 ? "19:" + r.f[0] : Integer.toString(r.service));
		String payload = h == null ? null : h.answer(r);
		if (payload == null) {
			return null;
		}
		String reply = payload.startsWith("{") ? payload
				: "[" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "0," + (r.service + 1) + ","
						+ payload + "]";
		return r.service == 7 ? reply.getBytes(StandardCharsets.UTF_8) : encode(reply);
	}

	private byte[] segment(String query) {
		String tel = "";
		for (String pair : query.split("&")) {
			if (pair.startsWith("tel=")) {
				tel = pair.substring(4);
			}
		}
		String[] seg = segments.getOrDefault(tel.length() == 11 ? tel.substring(0, 3) : "",
				new String[] {"未知", "未知"});
		return ("__GetZoneResult_ = {\n    mts:'" + tel.substring(0, Math.min(7, tel.length()))
				+ "',\n    province:'" + seg[0] + "',\n    catName:'" + seg[1] + "',\n    telString:'" + tel
				+ "'\n}").getBytes(Charset.forName("GBK"));
	}

	static byte[] encode(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.US_ASCII);
	}

	static String decode(String text) {
		return new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.ISO_8859_1)), StandardCharsets.UTF_8);
	}
}
