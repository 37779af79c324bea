package weltera;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nornevio.llmbzly.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Shows the text read from the code in a picture: one page, or a page a picture of a list.
public final class PhotoPreviewActivity extends AppCompatActivity {
    public final Map<Integer, String> pages = new LinkedHashMap<>();
    public final List<Integer> pageIndexes = new ArrayList<>();
    public String content = "";
    public boolean singlePage = true;
    public PageAdapter pageAdapter;
    public ProgressBar loadingView;
    public TextView textView;
    public ViewPager pager;
    public final List<PageItem> photos = new ArrayList<>();
    public final List<PageItem> videos = new ArrayList<>();
    public boolean videoMode;
    public int resultState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        loadingView = findViewById(R.id.photo_preview_loading);
        textView = findViewById(R.id.photo_preview_text);
        pager = findViewById(R.id.photo_preview_pager);
        pageAdapter = new PageAdapter();
        pager.setAdapter(pageAdapter);
        String source = getIntent().getStringExtra(StringDecoder.jpegQuality(""));
        if (source == null || source.trim().isEmpty()) {
            finish();
            return;
        }
        String url = source;
        singlePage = !source.trim().startsWith("[");
        if (!singlePage) {
            try {
                url = new JSONArray(source).optString(getIntent().getIntExtra(StringDecoder.jpegQuality(""), 0));
            } catch (JSONException e) {
                finish();
                return;
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoPreviewActivity$17$1(this, null));
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(PhotoPreviewActivity.this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new LoadPagesContinuation(PhotoPreviewActivity.this, bitmap, null));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                resetViewState(PhotoPreviewActivity.this);
                finish();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public final void refreshViews() {
        textView.setText(content);
        pageAdapter.notifyDataSetChanged();
    }

    public static final void showLoading(PhotoPreviewActivity activity) {
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    public static final void resetViewState(PhotoPreviewActivity activity) {
        activity.loadingView.setVisibility(View.GONE);
    }

    public static final void updateState(PhotoPreviewActivity activity) {
        activity.textView.setVisibility(activity.singlePage ? View.VISIBLE : View.GONE);
        activity.pager.setVisibility(activity.singlePage ? View.GONE : View.VISIBLE);
    }

    public static final void showSinglePage(PhotoPreviewActivity activity) {
        activity.textView.setText(activity.content);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoPreviewActivity$20$1(activity, null));
    }

    public static final void showMessage(PhotoPreviewActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static final Map<Integer, String> getPages(PhotoPreviewActivity activity) {
        return activity.pages;
    }

    public static final List<Integer> getPageIndexes(PhotoPreviewActivity activity) {
        return activity.pageIndexes;
    }

    public static final String getContent(PhotoPreviewActivity activity) {
        return activity.content;
    }

    public static final void setContent(PhotoPreviewActivity activity, String content) {
        activity.content = content;
    }

    public static final boolean isPagesLoaded(PhotoPreviewActivity activity) {
        return !activity.pages.isEmpty();
    }

    public static final boolean isSinglePage(PhotoPreviewActivity activity) {
        return activity.singlePage;
    }

    public static final PageAdapter getPageAdapter(PhotoPreviewActivity activity) {
        return activity.pageAdapter;
    }

    public static final boolean isVideoMode(PhotoPreviewActivity activity) {
        return activity.videoMode;
    }

    // 2: the list has nothing to show; the text says so.
    public static final void setResultState(PhotoPreviewActivity activity, int state) {
        activity.resultState = state;
        activity.textView.setText(state == 2 ? activity.getString(R.string.weltera_photo_preview_empty) : activity.content);
    }

    public final View getTopBar() {
        return textView;
    }

    public final List<PageItem> getPhotos() {
        return photos;
    }

    public final List<PageItem> getVideos() {
        return videos;
    }

    // A page of the list: its text, and whether it is a video's.
    public static final class PageItem {
        public final String text;
        public final boolean video;

        public PageItem(String text, boolean video) {
            this.text = text;
            this.video = video;
        }

        public final boolean isVideo() {
            return video;
        }
    }

    // The pages of text, one view each.
    public static final class PageAdapter extends PagerAdapter {
        public final List<String> items = new ArrayList<>();

        public final void setPages(List<PageItem> pages) {
            items.clear();
            for (PageItem page : pages) {
                items.add(page.text);
            }
            notifyDataSetChanged();
        }

        public final void addPage(String text) {
            items.add(text);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setText(items.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
