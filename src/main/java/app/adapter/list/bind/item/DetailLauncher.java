package app.adapter.list.bind.item;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.adapter.list.bind.api.ServerConfig;

// Opens the picked video of a category: the detail page is the server's page of the video.
public final class DetailLauncher {

    public static void open(Activity activity, VideoCategory category, int position, int from, String bossId, int source, Object extra) {
        int id = category.getItems().get(position).getId();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServerConfig.getBaseUrl() + "video/" + id)));
    }
}
