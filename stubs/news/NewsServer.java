/*
 * Stand-in for the news feed server that the app's feed addresses name, which is not reachable
 * here. It serves the articles of articles.tsv (first line: the <item> tag of each column) as RSS:
 * /other/android/rss_<section>.php answers the items of that section's catid, rss_kreu.php and
 * /rss_android/rss.php answer all of them, /images/placeholder.png answers the image that the
 * items name, and any other path answers 404. The host names reach it through stubs/hosts.
 */
package news;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsServer implements HttpHandler {
	static final Path DIR = Paths.get("stubs", "news");
	static final Map<String, String> CATIDS = Map.of("teknologji", "2", "sport", "3", "mode", "4",
			"shendeti", "5", "guzhina", "6", "kuriozitete", "7", "toplista", "8", "auto", "9",
			"video", "66");
	static final Pattern FEED = Pattern.compile("/other/android/rss_(\\w+)\\.php|/rss_android/rss\\.php");

	private final List<String> articles;

	NewsServer() throws IOException {
		articles = Files.readAllLines(DIR.resolve("articles.tsv"), StandardCharsets.UTF_8);
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", new NewsServer());
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Matcher feed = FEED.matcher(path);
		byte[] body = null;
		String type = "text/xml; charset=utf-8";
		if (path.equals("/images/placeholder.png")) {
			body = Files.readAllBytes(DIR.resolve("placeholder.png"));
			type = "image/png";
		} else if (feed.matches()) {
			String section = feed.group(1);
			if (section == null || section.equals("kreu")) {
				body = rss(null);
			} else if (CATIDS.containsKey(section)) {
				body = rss(CATIDS.get(section));
			}
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
		}
		exchange.close();
	}

	/** The items whose catid is the given one, or all of them for null. */
	byte[] rss(String catid) {
		String[] tags = articles.get(0).split("\t");
		int catColumn = List.of(tags).indexOf("catid");
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>\n");
		for (String line : articles.subList(1, articles.size())) {
			String[] fields = line.split("\t", -1);
			if (catid != null && !catid.equals(fields[catColumn])) {
				continue;
			}
			xml.append("<item>");
			for (int i = 0; i < tags.length; i++) {
				String text = fields[i].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
				xml.append('<').append(tags[i]).append('>').append(text).append("</").append(tags[i]).append('>');
			}
			xml.append("</item>\n");
		}
		return xml.append("</channel></rss>\n").toString().getBytes(StandardCharsets.UTF_8);
	}
}
