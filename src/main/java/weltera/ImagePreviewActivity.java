/*
 * Shows a promoted picture as a popup that spans the screen width but only as tall as its content.
 * onCreate reads the picture and a source name from the launching intent, loads the image with
 * Glide, stores the current time in shared prefs and records the picture in PopupHistory. Closing,
 * tapping the image, tapping the root, pressing back and touching outside each report an event
 * through logEvent and then finish.
 */
package weltera;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornevio.llmbzly.R;
import com.bumptech.glide.Glide;
import com.filter.camera.common.pref.CommonSharedPrefs;

import app.adapter.list.bind.StringDecoder;
import wallpaper.app.core.common.preview.PromotedPicture;
import wallpaper.app.core.common.preview.PopupHistory;
import app.core.common.feature.analytics.BaseCallback;
import core.common.lib.support.router.Router;

public final class ImagePreviewActivity extends Activity {

    /**
     * Both fields are filled in onCreate from the intent; logEvent reads them and sends nulls for
     * the picture id and title when item is missing.
     */
    public PromotedPicture item;
    public String sourceName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 接收窗口外的触摸事件，且不拦截窗口外的触摸
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        setContentView(R.layout.b4);
        // With wrap-content height, the space below the popup lies outside the window, so touches
        // there reach onTouchEvent as ACTION_OUTSIDE.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 配置图片信息
        item = getIntent().getParcelableExtra(StringDecoder.decode(""));
        sourceName = getIntent().getStringExtra(StringDecoder.decode(""));
        // With no picture there is nothing to show, so the activity finishes before loading,
        // saving or wiring listeners.
        if (item == null) {
            finish();
            return;
        }
        Glide.with(this).load(item.getImageUrl()).centerCrop().into((ImageView) findViewById(com.filter.camera.lite.R.id.iv_image));
        // Saves the display time in epoch milliseconds.
        CommonSharedPrefs.putLong(StringDecoder.decode(""), this,
                StringDecoder.decode(""), System.currentTimeMillis());
        if (item != null) {
            PopupHistory.INSTANCE.markShown(item);
        }
        ((ImageView) findViewById(com.filter.camera.lite.R.id.iv_close)).setOnClickListener(view -> {
            logEvent(StringDecoder.decode(""));
            finish();
        });
        ((ImageView) findViewById(com.filter.camera.lite.R.id.iv_image)).setOnClickListener(view -> {
            logEvent(StringDecoder.decode(""));
            // A missing target is passed to the router as an empty string.
            String target = item == null ? null : item.getTarget();
            Router.INSTANCE.navigate(target == null ? "" : target, this, StringDecoder.decode(""));
            finish();
        });
        ((ConstraintLayout) findViewById(com.filter.camera.lite.R.id.root_view)).setOnClickListener(view -> {
            logEvent(StringDecoder.decode(""));
            finish();
        });
    }

    /**
     * Forwards the event name with the source and picture details, plus fixed null and numeric
     * arguments, to BaseCallback.logShare.
     */
    public final void logEvent(String event) {
        BaseCallback.logShare(StringDecoder.decode(""),
                null,
                null,
                sourceName,
                item == null ? null : item.getId(),
                null,
                item == null ? null : item.getTitle(),
                null,
                null,
                event, null, null, null, null, null, null, null, 130470, null);
    }

    @Override
    public void onBackPressed() {
        // Logs before super, which finishes the activity.
        logEvent(StringDecoder.decode(""));
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(event);
        }
        // Returning true consumes the outside touch after dismissing.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            logEvent(StringDecoder.decode(""));
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
