package app.gallery.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.callback2.BindingFragment;
import app.grid.GridSpacingDecoration;
import app.ui.binding.HomeWallpaperItemBinding;
import app.ui.binding.NcCameraFragmentHomeBinding;
import cn.ralmevia.paper.net.ApiService;
import common.display.util.dimension.DimensionUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import weltera.acg;

/**
 * The home tab: the wallpaper server's wallpapers in a grid of two columns; a tap opens the
 * wallpaper's preview, where it is set.
 */
public final class ImageGridFragment extends BindingFragment<NcCameraFragmentHomeBinding> {
    public static final int PAGE_SIZE = 30;
    public final List<String> urls = new ArrayList<>();

    @Override
    public NcCameraFragmentHomeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return NcCameraFragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(NcCameraFragmentHomeBinding binding, Bundle savedInstanceState) {
        RecyclerView list = binding.recyclerContent;
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 2));
        list.addItemDecoration(new GridSpacingDecoration(2, DimensionUtils.jpegQuality(16f), DimensionUtils.jpegQuality(14f)));
        list.setAdapter(new RecyclerView.Adapter<ItemHolder>() {
            @Override
            public int getItemCount() {
                return urls.size();
            }

            @Override
            public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemHolder(HomeWallpaperItemBinding.inflate(LayoutInflater.from(parent.getContext())));
            }

            @Override
            public void onBindViewHolder(ItemHolder holder, int position) {
                String url = urls.get(position);
                holder.itemView.setOnClickListener(v -> acg.Companion.start(v.getContext(), position, 1, url));
                Glide.with(holder.itemView).load(url).into(holder.binding.image);
            }
        });
        load();
    }

    public void load() {
        try {
            ApiService.Companion.getInstance().getWallpapers(1, PAGE_SIZE, -1, false).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The answer may come on the client's own thread: the list is changed on the main one.
                    String body = response.body();
                    if (response.isSuccessful() && body != null) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (getView() != null) {
                                showWallpapers(body);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } catch (JSONException ignored) {
        }
    }

    public void showWallpapers(String body) {
        try {
            JSONArray data = new JSONObject(body).getJSONArray("data");
            urls.clear();
            for (int i = 0; i < data.length(); i++) {
                urls.add(data.getJSONObject(i).getString("resUrl"));
            }
        } catch (JSONException ignored) {
        }
        getBinding().recyclerContent.getAdapter().notifyDataSetChanged();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final HomeWallpaperItemBinding binding;

        public ItemHolder(HomeWallpaperItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
