package app.data.base.base.base.adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The app's banners by the place they show in, as the banner server last gave them; none until then.
public final class BannerRepository {
    public static final BannerRepository INSTANCE = new BannerRepository();

    public final Map<Integer, List<Layer>> banners = new HashMap<>();

    public synchronized List<Layer> getList(int place) {
        List<Layer> list = banners.get(place);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
