package cn.ralmevia.paper.net;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private static WallpaperServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new WallpaperServer();
        System.setProperty("server.base.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static JSONArray data(String body) throws Exception {
        return new JSONObject(body).getJSONArray("data");
    }

    @Test
    public void wallpapersComeByPageAndCategory() throws Exception {
        ApiService api = ApiService.Companion.getInstance();
        JSONArray second = data(api.getWallpapers(2, 4, 3, false).execute().body());
        assertEquals(4, second.length());
        assertEquals(3, second.getJSONObject(0).getInt("catId"));
        assertEquals(19, second.getJSONObject(0).getInt("id"));

        JSONArray greatest = data(api.getWallpapers(1, 100, 0, true).execute().body());
        assertEquals(WallpaperServer.WALLPAPERS / 5, greatest.length());
        assertEquals(true, greatest.getJSONObject(0).getBoolean("income"));
        assertEquals(WallpaperServer.WALLPAPERS, data(api.getWallpapers(1, 100, -1, false).execute().body()).length());
        assertEquals(WallpaperServer.CATEGORIES, data(api.getCategory(2).execute().body()).length());
    }
}
