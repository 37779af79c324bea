/*
 * Dispatches an incoming link. When the intent's data URI passes Callback2.matches, three query
 * parameters are read and handed to WallpaperLinkOpener.open. The activity finishes in every case.
 */
package weltera;

import android.net.Uri;
import android.os.Bundle;

import app.core.DownloadResult.util.media.RendererBean.WallpaperLinkOpener;
import app.adapter.list.bind.StringDecoder;
import app.download.DownloadResult.Keys.routing.Callback2;

public class WallpaperLinkActivity extends BaseActivity {
    static {
        StringDecoder.jpegQuality("");
    }


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // A missing URI or one that does not match skips straight to finish().
        if (data != null && Callback2.INSTANCE.matches(data)) {
            String query = data.getQueryParameter(StringDecoder.jpegQuality(""));
            String query2 = data.getQueryParameter(StringDecoder.jpegQuality(""));
            String query3 = data.getQueryParameter(StringDecoder.jpegQuality(""));
            data.getQueryParameter(StringDecoder.jpegQuality(""));
            // Any exception from the opener is swallowed, so finish() still runs.
            try {
                WallpaperLinkOpener.open(this,query, query2, query3);
            } catch (Exception e) {
            }
        }
        finish();
    }
}
