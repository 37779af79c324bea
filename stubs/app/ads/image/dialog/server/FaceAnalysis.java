package app.ads.image.dialog.server;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Part of the image server's stand-in (EffectServer): its face-analysis requests. face/detect finds the faces of the
// uploaded picture (skin-coloured regions, each a box) and keeps the picture; face/records puts two of its faces side
// by side in a result picture, which a GET then fetches, with how alike they are as the record's message.
final class FaceAnalysis {
    private final EffectServer server;
    private final Map<String, byte[]> results;
    private final Map<String, BufferedImage> pictures = new ConcurrentHashMap<>();
    private final Map<Integer, int[]> faces = new ConcurrentHashMap<>();

    FaceAnalysis(EffectServer server, Map<String, byte[]> results) {
        this.server = server;
        this.results = results;
    }

    // The answer to a face request, or null when the picture can't be read or the picture or a face it names is unknown.
    JSONObject answer(String path, byte[] image, JSONObject request) throws IOException, JSONException {
        if (path.endsWith("/face/detect")) {
            BufferedImage picture = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
            if (picture == null) {
                return null;
            }
            String name = "p" + pictures.size() + ".jpg";
            pictures.put(name, picture);
            JSONArray found = new JSONArray();
            for (int[] box : detect(picture)) {
                int id = faces.size() + 1;
                faces.put(id, box);
                found.put(new JSONObject().put("id", id).put("left", box[0]).put("top", box[1]).put("right", box[2]).put("bottom", box[3]));
            }
            return new JSONObject().put("file", name).put("width", picture.getWidth()).put("faces", found);
        }
        BufferedImage picture = pictures.get(request.optString("file"));
        JSONArray ids = request.optJSONArray("faces");
        int[] a = ids == null ? null : faces.get(ids.optInt(0));
        int[] b = ids == null ? null : faces.get(ids.optInt(1));
        if (picture == null || a == null || b == null) {
            return null;
        }
        BufferedImage left = crop(picture, a), right = crop(picture, b);
        BufferedImage pair = new BufferedImage(256, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = pair.createGraphics();
        g.drawImage(left, 0, 0, 128, 128, null);
        g.drawImage(right, 128, 0, 128, 128, null);
        g.dispose();
        String name = "/r/" + results.size() + ".jpg";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(pair, "jpg", bytes);
        results.put(name, bytes.toByteArray());
        JSONObject record = new JSONObject().put("id", results.size()).put("url", server.getUrl() + name.substring(1))
                .put("message", "Alike: " + likeness(left, right) + "%");
        return new JSONObject().put("records", new JSONArray().put(record));
    }

    private static boolean isSkin(int rgb) {
        int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }

    // The boxes (left, top, right, bottom) of the skin-coloured regions that cover at least 1/400 of the picture.
    private static List<int[]> detect(BufferedImage picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        boolean[] seen = new boolean[w * h];
        List<int[]> boxes = new ArrayList<>();
        for (int start = 0; start < w * h; start++) {
            if (seen[start] || !isSkin(picture.getRGB(start % w, start / w))) {
                continue;
            }
            int[] box = {start % w, start / w, start % w, start / w};
            int size = 0;
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            queue.add(start);
            seen[start] = true;
            while (!queue.isEmpty()) {
                int p = queue.poll(), x = p % w, y = p / w;
                size++;
                box[0] = Math.min(box[0], x);
                box[1] = Math.min(box[1], y);
                box[2] = Math.max(box[2], x);
                box[3] = Math.max(box[3], y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int n : next) {
                    if (n >= 0 && !seen[n] && isSkin(picture.getRGB(n % w, n / w))) {
                        seen[n] = true;
                        queue.add(n);
                    }
                }
            }
            if (size * 400 >= w * h) {
                boxes.add(box);
            }
        }
        boxes.sort((a, b) -> a[0] - b[0]);
        return boxes;
    }

    private static BufferedImage crop(BufferedImage picture, int[] box) {
        return picture.getSubimage(box[0], box[1], box[2] - box[0] + 1, box[3] - box[1] + 1);
    }

    // How alike two faces are (0 to 100): one less the mean difference of their brightness on an 8 by 8 grid.
    private static int likeness(BufferedImage a, BufferedImage b) {
        long difference = 0;
        for (int i = 0; i < 64; i++) {
            difference += Math.abs(grey(a, i) - grey(b, i));
        }
        return (int) (100 - difference * 100 / (64 * 255));
    }

    private static int grey(BufferedImage image, int cell) {
        int rgb = image.getRGB((cell % 8) * image.getWidth() / 8, (cell / 8) * image.getHeight() / 8);
        return ((rgb >> 16 & 255) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114) / 1000;
    }
}
