package app.adapter.list.bind.media.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.filter.camera.lite.R;

import app.adapter.list.bind.media.PageSource;
import app.adapter.list.bind.media.MediaPagerSession;

// The media pager: one page a picture of the session's page source, from a start page on.
public abstract class MediaPagerBase extends ReleasingFragment {
    public int start;
    public int count;

    public abstract MediaPagerBase self();

    public abstract void initPages();

    public abstract void onItemSelected(int position);

    public abstract void onPositionChanged(int position, int offset);

    @Override
    public int getLayoutId() {
        return com.nornevio.llmbzly.R.layout.uh;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void initViews() {
        ViewPager2 pager = rootView.findViewById(R.id.story_viewpager2);
        pager.setAdapter(new Pages());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onItemSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onPositionChanged(position, positionOffsetPixels);
            }
        });
        initPages();
    }

    public final void setRange(int start, int count) {
        this.start = start;
        this.count = count;
        ViewPager2 pager = rootView.findViewById(R.id.story_viewpager2);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(start, false);
    }

    public final PageSource getItemProvider() {
        return MediaPagerSession.buildPath.getInstance().getPageSource();
    }

    public final int getCurrentPosition() {
        ViewPager2 pager = rootView == null ? null : rootView.findViewById(R.id.story_viewpager2);
        return pager == null ? start : pager.getCurrentItem();
    }

    public final void navigateNext() {
        ViewPager2 pager = rootView.findViewById(R.id.story_viewpager2);
        if (pager.getCurrentItem() + 1 < count) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    public final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PageSource source = getItemProvider();
            Glide.with(holder.itemView).load(source == null ? null : source.getItem(position)).into((ImageView) holder.itemView);
        }
    }
}
