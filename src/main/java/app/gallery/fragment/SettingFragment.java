/*
 * Shows a settings screen of link rows and a two-column image grid filled from app configuration.
 * The link rows open AboutActivity or WebActivity with configured URLs. onViewCreated wires the
 * listeners, builds the grid adapter over the shared urls list and sets the empty state. onResume
 * refills that list when the AdCacheManager check passes, then refreshes visibility and the
 * adapter.
 */
package app.gallery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weltera.AboutActivity;
import weltera.WebActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import common.ads.callback2.AdCacheManager;
import common.display.util.dimension.DimensionUtils;
import app.adapter.list.bind.StringDecoder;

import app.callback2.BindingFragment;
import app2.Callback2.click.ViewClickKt;
import app.gallery.AppConfig;
import app.gallery.AppConfigHolder;
import app.grid.GridSpacingDecoration;
import app.ui.binding.MyWallpaperItemBinding;
import app.ui.binding.SettingFragmentBinding;

public final class SettingFragment extends BindingFragment<SettingFragmentBinding> {
    /**
     * Shared by the adapter, ImageOpenAction and updateEmptyState, and changed only in place.
     * Because the adapter reads it on every call, clearing and refilling it followed by
     * notifyDataSetChanged is enough to redraw the grid.
     */
    public final List<String> urls = new ArrayList<>();

    /**
     * The link handlers share one pattern: getContext returns null once the fragment is detached,
     * so a late click does nothing instead of failing.
     */
    public static final void onAboutUsClick(SettingFragment fragment, View view) {
        Context context = fragment.getContext();

        if (context != null) {
            AboutActivity.companion.start(context);
        }
    }

    public static final void onFeedBackClick(SettingFragment fragment, View view) {
        Context context = fragment.getContext();

        if (context != null) {
            // Each web link gets its URL from the config held by AppConfigHolder, resolved with
            // the current context.
            WebActivity.companion.start(context, AppConfigHolder.instance.get().getFeedBackUrl(context));
        }
    }

    public static final void onServerUrlClick(SettingFragment fragment, View view) {
        Context context = fragment.getContext();

        if (context != null) {
            WebActivity.companion.start(context, AppConfigHolder.instance.get().getServerUrl(context));
        }
    }

    public static final void onPrivacyClick(SettingFragment fragment, View view) {
        Context context = fragment.getContext();

        if (context != null) {
            WebActivity.companion.start(context, AppConfigHolder.instance.get().getPrivacyUrl(context));
        }
    }

    public static final void onThirdUrlClick(SettingFragment fragment, View view) {
        Context context = fragment.getContext();

        if (context != null) {
            WebActivity.companion.start(context, AppConfigHolder.instance.get().getThirdUrl(context));
        }
    }

    /**
     * Returns the live list itself, so callers see later reloads.
     */
    public static final List getUrls(SettingFragment fragment) {
        return fragment.urls;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading happens only when this check returns true; otherwise the grid keeps whatever
        // it showed before.
        if (AdCacheManager.currentPage(requireContext(), StringDecoder.jpegQuality("")))
        {
            // Clearing first keeps repeated resumes from adding the same pages twice.
            this.urls.clear();
            List<String> list = this.urls;
            AppConfig itemKey = AppConfigHolder.instance.get();
            Context context = this.requireContext();
            list.addAll(itemKey.getPages(context));
            // Visibility is updated before the adapter is notified so the empty layout and the
            // grid match the new list.
            this.updateEmptyState();
            RecyclerView.Adapter adapter = ((SettingFragmentBinding) this.getBinding()).recyclerContent.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(SettingFragmentBinding binding, Bundle savedInstanceState) {
        binding.aboutUs.setOnClickListener((view) -> {
            onAboutUsClick(this, view);
        });
        binding.feedBack.setOnClickListener((view) -> {
            onFeedBackClick(this, view);
        });
        binding.privacyUrl.setOnClickListener((view) -> {
            onPrivacyClick(this, view);
        });
        binding.serverUrl.setOnClickListener((view) -> {
            onServerUrlClick(this, view);
        });
        binding.thirdUrl.setOnClickListener((view) -> {
            onThirdUrlClick(this, view);
        });
        RecyclerView recyclerContent = binding.recyclerContent;
        // Two columns; the decoration below is also given a span count of 2 and must stay in step
        // with this value.
        recyclerContent.setLayoutManager(new GridLayoutManager(recyclerContent.getContext(), 2));
        // The two spacing values are passed through DimensionUtils.jpegQuality from 16 and 14.
        recyclerContent.addItemDecoration(new GridSpacingDecoration(2, DimensionUtils.jpegQuality((float) 16), DimensionUtils.jpegQuality((float) 14)));
        recyclerContent.setAdapter(new RecyclerView.Adapter<ItemViewHolder>() {
            @Override
            public int getItemCount() {
                // Counted from the live list, so after a reload the adapter reports the new size
                // without keeping its own copy.
                return SettingFragment.getUrls(SettingFragment.this).size();
            }
            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                MyWallpaperItemBinding binding = MyWallpaperItemBinding.inflate(LayoutInflater.from(parent.getContext()));
                return new ItemViewHolder(binding);
            }
            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                Context context = holder.getBinding().getRoot().getContext();
                FrameLayout root = holder.getBinding().getRoot();
                // Each bind creates a new action that holds this position, so a click opens the
                // entry this cell was last bound to.
                ViewClickKt.bindClick(root, new ImageOpenAction(SettingFragment.this, position));
                // Glide loads the URL at the same position into the cell's image view.
                Glide.with(context)
                        .load((String) SettingFragment.getUrls(SettingFragment.this).get(position))
                        .into(holder.getBinding().image);
            }
        });
        // Sets the first visibility state. The list is still empty on a first creation unless it
        // was filled earlier, so the empty layout shows until onResume loads pages.
        this.updateEmptyState();
    }

    /**
     * Exactly one of the two views is visible: the empty layout when there are no URLs, and the
     * grid otherwise.
     */
    public final void updateEmptyState() {
        if (this.urls.isEmpty()) {
            View noWorkLayout = ((SettingFragmentBinding) this.getBinding()).noWorkLayout;
            noWorkLayout.setVisibility(View.VISIBLE);
            View recyclerContent = ((SettingFragmentBinding) this.getBinding()).recyclerContent;
            recyclerContent.setVisibility(View.GONE);
        } else {
            View noWorkLayout = ((SettingFragmentBinding) this.getBinding()).noWorkLayout;
            noWorkLayout.setVisibility(View.GONE);
            View recyclerContent = ((SettingFragmentBinding) this.getBinding()).recyclerContent;
            recyclerContent.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public SettingFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The container argument is not used, so the view is inflated without a parent.
        SettingFragmentBinding binding = SettingFragmentBinding.inflate(inflater);
        return binding;
    }

    /**
     * Keeps the item binding so onBindViewHolder can reach the root and the image view without
     * looking them up.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final MyWallpaperItemBinding binding;

        public ItemViewHolder(MyWallpaperItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final MyWallpaperItemBinding getBinding() {
            return this.binding;
        }
    }

}
