package cn.ralmevia.paper.net;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.imageio.ImageIO;

// Stand-in for the wallpaper server (not reachable here), run on this machine: a catalogue of
// WALLPAPERS pictures in CATEGORIES categories, every fifth one among the "greatest"; it answers
// the wallpaper, income-show and category lists that ApiService asks for, page by page, and serves
// each wallpaper's picture at the address that the lists give. Like the
// app's server, it takes the API client's raw-deflated JSON and answers raw-deflated JSON.
public final class WallpaperServer {
    public static final int CATEGORIES = 4;
    public static final int WALLPAPERS = 60;

    private final HttpServer server;

    public WallpaperServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/api/wallpaper/getWallpaperList", e -> answer(e, false));
        server.createContext("/api/incomeshow/getIncomeShowList", e -> answer(e, true));
        server.createContext("/api/category/getCategory", e -> answer(e, false));
        server.createContext("/wallpapers/", WallpaperServer::picture);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean income) throws IOException {
        byte[] out;
        int status = 200;
        try {
            JSONObject ask = new JSONObject(read(new InflaterInputStream(exchange.getRequestBody(), new Inflater(true))));
            JSONArray data = exchange.getRequestURI().getPath().endsWith("getCategory")
                    ? categories(ask.optInt("type")) : page(ask, income);
            out = new JSONObject().put("code", 0).put("data", data).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            status = 400;
            out = e.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        out = deflate(out);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static JSONArray categories(int type) throws JSONException {
        JSONArray list = new JSONArray();
        for (int id = 1; id <= CATEGORIES; id++) {
            list.put(new JSONObject().put("id", id).put("type", type).put("name", "category " + id));
        }
        return list;
    }

    private JSONArray page(JSONObject ask, boolean income) throws JSONException {
        JSONObject pageParam = ask.getJSONObject("pageParam");
        int index = pageParam.getInt("pageIndex");
        int size = pageParam.getInt("pageSize");
        int category = ask.optInt("categoryId", 0);
        boolean greatest = ask.optInt("greatest", 0) == 1;
        JSONArray list = new JSONArray();
        int skip = Math.max(0, index - 1) * size;
        for (int id = 1; id <= WALLPAPERS && list.length() < size; id++) {
            int catId = (id - 1) % CATEGORIES + 1;
            if ((category > 0 && catId != category) || (greatest && id % 5 != 0) || skip-- > 0) {
                continue;
            }
            list.put(new JSONObject().put("id", id).put("catId", catId).put("income", income)
                    .put("resUrl", url() + "wallpapers/" + id + ".jpg"));
        }
        return list;
    }

    // Each wallpaper's picture: a small plain JPEG.
    private static void picture(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB), "jpg", out);
        exchange.sendResponseHeaders(200, out.size());
        try (OutputStream body = exchange.getResponseBody()) {
            out.writeTo(body);
        }
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString(StandardCharsets.UTF_8.name());
    }
}
