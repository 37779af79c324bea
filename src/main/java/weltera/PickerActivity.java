package weltera;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.picker.lib.config.entity.PickerConfig;

// The image picker: the device's pictures in a grid, newest first. A tap picks one; where several
// may be picked it marks or unmarks one, and the done button hands the marked ones on to the
// config's listener.
public class PickerActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    static PickerConfig pending;

    public PickerConfig config;
    public final List<String> paths = new ArrayList<>();
    public final List<String> picked = new ArrayList<>();
    public boolean loaded;
    public RecyclerView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = pending;
        if (config == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        grid = new RecyclerView(this);
        grid.setId(R.id.picker_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new Pictures());
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        if (config.multiSelect && config.maxCount > 1) {
            Button done = new Button(this);
            done.setId(R.id.picker_done);
            done.setText(R.string.done);
            done.setOnClickListener(v -> deliver(new ArrayList<>(picked)));
            root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        }
        setContentView(root);
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(() -> {
            if (!loaded && !isFinishing()) {
                fail(new IllegalStateException("timeout"));
            }
        }, config.timeoutMillis);
        new Thread(() -> {
            List<String> found = new ArrayList<>();
            try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String mime = cursor.getString(1);
                    if (!config.showGif && "image/gif".equals(mime)) {
                        continue;
                    }
                    if (config.filter == null || config.filter.accept(path, mime)) {
                        found.add(path);
                    }
                }
            } catch (RuntimeException e) {
                main.post(() -> fail(e));
                return;
            }
            main.post(() -> {
                loaded = true;
                paths.addAll(found);
                grid.getAdapter().notifyDataSetChanged();
            });
        }).start();
    }

    public void fail(Throwable error) {
        if (config.onError != null) {
            config.onError.onError(this, error);
        }
        finish();
    }

    public void onPictureClicked(String path) {
        if (!config.multiSelect || config.maxCount <= 1) {
            List<String> one = new ArrayList<>();
            one.add(path);
            deliver(one);
        } else if (!picked.remove(path) && picked.size() < config.maxCount) {
            picked.add(path);
        }
        grid.getAdapter().notifyDataSetChanged();
    }

    public void deliver(List<String> result) {
        if (result.isEmpty()) {
            return;
        }
        if (config.listener != null) {
            config.listener.onResult(this, result);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (config == null || config.cancelable) {
            super.onBackPressed();
        }
    }

    public final class Pictures extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return paths.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new ViewGroup.LayoutParams(-1, parent.getResources().getDisplayMetrics().widthPixels / 3));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String path = paths.get(position);
            ImageView image = (ImageView) holder.itemView;
            image.setPadding(4, 4, 4, 4);
            image.setBackgroundColor(picked.contains(path) ? Color.rgb(30, 111, 217) : Color.TRANSPARENT);
            Glide.with(image).load(path).into(image);
            image.setOnClickListener(v -> onPictureClicked(path));
        }
    }

    public static final class Companion {
        public final void show(Activity activity, PickerConfig config) {
            pending = config;
            activity.startActivity(new Intent(activity, PickerActivity.class));
        }
    }
}
