/*
 * Defines the calls a presenter makes on a view that shows MaterialListItem lists: items,
 * categories, a detail map from string keys to item lists, loading, refresh, progress, empty and
 * error state, selection, dismissal and a Unit callback. Callback2.INSTANCE reads a
 * default-argument mask before delegating to setCallback, so a caller that omits the callback ends
 * up passing null.
 */
package app.ads.image.dialog.fragment;

import java.util.List;
import java.util.Map;

import app.ads.image.base.mvp.ImagePageView;
import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.fragment.model.MaterialListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BindView extends ImagePageView {

	void setItems(List<MaterialListItem> list);

	void showError(String message);

	void setCategories(List<EffectResult> list);

	void showDetail(Map<String, ? extends List<MaterialListItem>> map, List<String> list, String title, boolean enabled, boolean expanded, String selected, boolean refreshing);

	void showLoading();

	void setTitle(String title);

	void setRefreshing(Boolean bool);

	void setProgress(int i);

	void setEmptyVisible(boolean visible);

	void setLoading(Boolean bool);

	void dismiss();

	void onEmpty();

	void reload();

	void onRefresh();

	void setMessage(String message);

	void updateSelection(boolean selected, List<String> list);

	void clearSelection();

	void hideLoading();

	final class Callback2 {
		// Calls setCallback, passing null when bit 0 of the mask asks for the default value.
		public static void INSTANCE(BindView bindView, Function0 callback, int i, Object obj) {
			// Any non-null trailing argument is rejected with an UnsupportedOperationException
			// before the mask is read.
			if (obj != null) {
				throw new UnsupportedOperationException(StringDecoder.INSTANCE(""));
			}
			if ((i & 1) != 0) {
				callback = null;
			}
			bindView.setCallback(callback);
		}
	}

	void setCallback(Function0<Unit> callback);
}
