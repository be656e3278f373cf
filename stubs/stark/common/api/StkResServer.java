// Stand-in for the resource service behind StkResApi: serves each tag's list, page by page, from a data file, on 127.0.0.1 only.
package stark.common.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * /api/tag/getTagResourceList/{tag}?page=&pageSize= : that page of the tag's list (url and
 * thumbUrl starting with "/" are made absolute on this server); /page/{name} : a plain web page;
 * /thumb/{name} : a plain PNG; /file/{name} : a file of the given folder.
 */
public class StkResServer {
    private final HttpServer server;
    private final JsonObject tags;
    private final File files;

    /** Starts on a free port of 127.0.0.1 and points StkResApi at it. */
    public StkResServer(File data, File files) throws IOException {
        try (FileReader r = new FileReader(data)) {
            tags = new Gson().fromJson(r, JsonObject.class);
        }
        this.files = files;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty(StkResApi.HOST_PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/api/tag/getTagResourceList/")) {
            Map<String, String> q = new HashMap<>();
            String query = ex.getRequestURI().getRawQuery();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
            int page = Integer.parseInt(q.getOrDefault("page", "1")), size = Integer.parseInt(q.getOrDefault("pageSize", "20"));
            JsonObject ret = new JsonObject();
            JsonArray all = tags.has(name) ? tags.getAsJsonArray(name) : null;
            ret.addProperty("code", all == null ? 404 : 0);
            ret.addProperty("msg", all == null ? "no such tag: " + name : "success");
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; all != null && i < Math.min(all.size(), page * size); i++) {
                JsonObject item = all.get(i).getAsJsonObject().deepCopy();
                for (String key : new String[]{"url", "thumbUrl"}) {
                    JsonElement v = item.get(key);
                    if (v != null && v.getAsString().startsWith("/")) item.addProperty(key, base() + v.getAsString());
                }
                list.add(item);
            }
            ret.add("data", list);
            send(ex, 200, "application/json; charset=utf-8", ret.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/page/")) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/thumb/")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(new Color(name.hashCode() & 0xffffff));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        } else if (path.startsWith("/file/") && files != null && new File(files, name).isFile()) {
            send(ex, 200, "application/octet-stream", Files.readAllBytes(new File(files, name).toPath()));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
