package weltera;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevio.llmbzly.R;

import app.adapter.list.bind.AdsCoreKt.adapter.CameraCallbacks;

// The camera screen's controls, each setting kept in the app's settings: close, flash, front or
// back camera, grid, timer, picture ratio, multi-shot count, gallery, and the "more" switch.
public class ElementViewGroup extends LinearLayout {
    public static final int FRONT = 20003;
    public static final int FLASH = 20005;
    public static final int TIMER = 20006;
    public static final int RATIO = 20007;
    public static final int GRID = 20008;
    public static final int COUNT = 20011;

    public final SharedPreferences settings;
    public CameraCallbacks listener;
    public boolean expanded;

    public ElementViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        settings = context.getSharedPreferences("camera_elements", Context.MODE_PRIVATE);
        addButton(R.id.camera_close, R.string.camera_close, view -> listener.onCloseRequested());
        addButton(R.id.camera_flash, R.string.camera_flash, view -> listener.onPictureEvent(toggle(FLASH)));
        addButton(R.id.camera_switch, R.string.camera_switch, view -> {
            toggle(FRONT);
            listener.onFlashChanged();
        });
        addButton(R.id.camera_grid, R.string.camera_grid, view -> listener.onGridToggled(toggle(GRID)));
        addButton(R.id.camera_timer, R.string.camera_timer, view -> listener.onTabSelected(cycle(TIMER, 3)));
        addButton(R.id.camera_ratio, R.string.camera_ratio, view -> listener.onRingSelected(cycle(RATIO, 4)));
        addButton(R.id.camera_count, R.string.camera_count, view -> {
            listener.onModeChanged(cycle(COUNT, 3));
            listener.onCaptureReset();
        });
        addButton(R.id.camera_gallery, R.string.camera_gallery, view -> listener.onGalleryClick());
        addButton(R.id.camera_more, R.string.camera_more, view -> {
            expanded = !expanded;
            listener.onFilterChanged(expanded, 0);
        });
    }

    public final void addButton(int id, int text, View.OnClickListener click) {
        TextView button = new TextView(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setPadding(12, 12, 12, 12);
        button.setOnClickListener(view -> {
            if (listener != null) {
                click.onClick(view);
            }
        });
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public final int getSetting(int key) {
        return settings.getInt(String.valueOf(key), 0);
    }

    public final boolean toggle(int key) {
        int value = 1 - getSetting(key);
        settings.edit().putInt(String.valueOf(key), value).apply();
        return value == 1;
    }

    public final int cycle(int key, int count) {
        int value = (getSetting(key) + 1) % count;
        settings.edit().putInt(String.valueOf(key), value).apply();
        return value;
    }

    public final void setElementClickListener(CameraCallbacks listener) {
        this.listener = listener;
    }

    // The camera page's back goes on when this is true: the controls are not expanded; else back
    // collapses them as a second "more" tap does.
    public final boolean isExpanded() {
        if (expanded) {
            expanded = false;
            listener.onFilterChanged(false, 0);
            return false;
        }
        return true;
    }

    // The camera page hands the guide's visibility negated: the controls show once the guide is gone.
    public final void setHidden(boolean hidden) {
        setVisibility(hidden ? VISIBLE : INVISIBLE);
    }

    public final void rotateElements(float from, float to) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setRotation(from);
            child.animate().rotation(to).setDuration(200L).start();
        }
    }
}
