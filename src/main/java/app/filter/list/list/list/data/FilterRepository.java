package app.filter.list.list.list.data;

import android.content.res.Resources;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

// The camera's filters, read from the app's resources: names, their category and saturation.
// The first one is the original picture.
public final class FilterRepository {
    public static final FilterRepository INSTANCE = new FilterRepository();

    public List<FilterEntry> filters;

    public final List<FilterEntry> getFilters() {
        if (filters == null) {
            Resources res = AppContextHolder.getContext().getResources();
            String[] names = res.getStringArray(R.array.camera_filter_names);
            String[] categories = res.getStringArray(R.array.camera_filter_categories);
            int[] categoryIds = res.getIntArray(R.array.camera_filter_category_ids);
            String[] saturations = res.getStringArray(R.array.camera_filter_saturations);
            List<FilterEntry> list = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                list.add(new FilterEntry(i, names[i], categoryIds[i], categories[categoryIds[i]], 0, 100, Float.parseFloat(saturations[i])));
            }
            filters = list;
        }
        return filters;
    }

    public final FilterEntry getPairLiveData() {
        return getFilters().get(0);
    }
}
