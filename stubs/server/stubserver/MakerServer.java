// Stand-in for the maker's ad-config and promoted-apps servers, which can't be reached from here.
// It answers the app's POSTs on 127.0.0.1 from a JSON data file (stubs/data.json by default).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The data file holds "configs" (package name to its list of config entries) and "apps" (the
 * promoted apps: app_name, package_name, app_icon). Installs and clicks are counted in memory.
 */
public class MakerServer {
    public static final File DEFAULT_DATA = new File("stubs/data.json");

    public final JSONObject data;
    public final HttpServer server;
    public final Map<String, Integer> installs = new HashMap<>();
    public final Map<String, Integer> clicks = new HashMap<>();

    public MakerServer(File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.endsWith(".png")) {
                File icon = new File(DEFAULT_DATA.getParentFile(), path.substring(path.lastIndexOf('/') + 1));
                answer(exchange, icon.isFile() ? 200 : 404, icon.isFile() ? Files.readAllBytes(icon.toPath()) : new byte[0], "image/png");
                return;
            }
            Map<String, String> form = readForm(exchange.getRequestBody());
            String pkg = form.get("packagename");
            JSONObject reply = new JSONObject();
            if (path.equals("/adconfig/config.php") || path.equals("/api/config.php")) {
                JSONArray entries = data.getJSONObject("configs").optJSONArray(String.valueOf(pkg));
                reply.put("success", entries == null ? 0 : 1);
                if (entries != null) {
                    reply.put("data", entries);
                }
            } else if (path.equals("/prank_adservice/getalladsnew.php")) {
                reply.put("success", 1).put("data", apps(pkg, Integer.MAX_VALUE));
            } else if (path.equals("/prank_adservice/get12adsnew.php")) {
                reply.put("success", 1).put("data", apps(pkg, 12));
            } else if (path.equals("/prank_adservice/updatedownloadcount.php")) {
                String clicked = form.get("clickedpackagename");
                String key = clicked != null ? form.get("frompackagename") + " -> " + clicked : pkg;
                Map<String, Integer> counts = clicked != null ? clicks : installs;
                int count = counts.containsKey(key) ? counts.get(key) + 1 : 1;
                counts.put(key, count);
                System.out.println("[server] " + (clicked != null ? "click " : "install ") + key + ": " + count);
                reply.put("success", 1).put("count", count);
            } else {
                answer(exchange, 404, new byte[0], "text/plain");
                return;
            }
            answer(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (JSONException e) {
            answer(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** The promoted apps other than the asking one, at most limit of them; relative icons become URLs of this server. */
    public JSONArray apps(String except, int limit) throws JSONException {
        JSONArray all = data.getJSONArray("apps");
        JSONArray picked = new JSONArray();
        for (int i = 0; i < all.length() && picked.length() < limit; i++) {
            JSONObject app = all.getJSONObject(i);
            if (app.getString("package_name").equals(except)) {
                continue;
            }
            String icon = app.getString("app_icon");
            picked.put(new JSONObject(app.toString()).put("app_icon", icon.contains("://") ? icon : url() + "/" + icon));
        }
        return picked;
    }

    public static Map<String, String> readForm(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = body.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public static void answer(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
