package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.core.common.lib.web.WebRouter;
import app.core.slot.common.banner.BannerBean;

// The home header's banners: a page a banner picture; a tap opens the banner's page.
public class BannerView extends ViewPager {
    public final List<BannerBean> banners = new ArrayList<>();

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BannerBean banner = banners.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(banner.getImageUrl()).into(image);
                if (banner.getLinkUrl() != null) {
                    image.setOnClickListener(v -> WebRouter.INSTANCE.openUrl(banner.getLinkUrl(), v.getContext(), banner.getLinkUrl()));
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setBannerData(List<BannerBean> list) {
        banners.clear();
        banners.addAll(list);
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
    }

    public BannerBean getBanner(int position) {
        return position >= 0 && position < banners.size() ? banners.get(position) : null;
    }

    // shown again (the home page resumed) when it has banners
    public void updateSelfVisible() {
        setVisibility(banners.isEmpty() ? GONE : VISIBLE);
    }

    // hidden while the home page is paused
    public void dismiss() {
        setVisibility(GONE);
    }
}
