/*
 * Drives an album drop-down: a title TextView toggles a Features fragment that is attached hidden
 * to the container view and is shown or hidden with slide animations. The album list, the selected
 * index, a mode value and an open-panel flag are shared by the click handler, the fragment's
 * selection lambdas and the title updates. setRecords fills the list that openPanel passes to the
 * fragment as arguments. Each open or close also swaps the arrow drawable on the title and reports
 * the change through BaseCallback.
 */
package app.picker.ImageLoader.PickerTheme.album;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import com.nornevio.llmbzly.R;
import app.media.ImageLoader.PickerTheme.album.Features;
import app.picker.ImageLoader.PickerTheme.model.Album;
import app.picker.ImageLoader.PickerTheme.Result.ApiException;
import app.ui.ImageLoader.BaseCallback.StringUtils.AlbumTitles;
import app.core.common.toast.Toaster;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.core.base.settings.locale.LocaleHelper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class Continuation {

    /**
     * Id of the container view the fragment is added to.
     */
    public final int INSTANCE;
    public final Context CHARSET_NAME;
    public final FragmentManager KEY_TAG;

    /**
     * Album list, indexed by LAST_UPDATE_KEY; setRecords replaces its contents in place.
     */
    public final ArrayList<Album> KEY_PREFIX;
    public final Features CACHE_DIR_NAME;
    public BaseCallback URL_FORMAT;
    /**
     * Current mode; a click acts as an open/close toggle only while this equals AlbumMode.
     */
    public ApiException LAST_CLEAN_TIME_KEY;

    /**
     * Selected position in KEY_PREFIX, not an album id; it may be out of range, so every read goes
     * through getOrNull.
     */
    public int LAST_UPDATE_KEY;
    public TextView TEMPLATE_KEY;
    public TextView CACHE_KEY_PREFIX;

    /**
     * True while the panel is meant to be open; openPanel sets it even when the list is empty and
     * nothing is shown.
     */
    public boolean CHECK_KEY_FORMAT;
    /**
     * Set once setRecords has run, so a click with an empty list no longer shows the loading
     * toast.
     */
    public boolean PREF_RECORDS_KEY;

    /**
     * Before any records arrive, an empty list gives a toast and no action. Otherwise the click
     * first needs ClickGuard.isClick(500L) to pass. In AlbumMode it toggles the panel using the
     * open flag; from any other mode it switches to AlbumMode, closes the panel and commits the
     * current index.
     */
    public static final void onAlbumClick(Continuation continuation, View view) {
        if (!continuation.PREF_RECORDS_KEY) {
            if (continuation.KEY_PREFIX.isEmpty()) {
                Toaster.show(
                        view.getContext(), view.getContext().getString(R.string.album_loading));
                return;
            }
        }
        if (!ClickGuard.isClick(500L)) {
            return;
        }
        if (Intrinsics.areEqual(continuation.getLastCleanTime(), ApiException.AlbumMode.INSTANCE)) {
            if (continuation.CHECK_KEY_FORMAT) {
                continuation.showArrowDown();
                return;
            } else {
                continuation.showPanel();
                return;
            }
        }
        continuation.setLastCleanTime(ApiException.AlbumMode.INSTANCE);
        continuation.hidePanel();
        BaseCallback callback = continuation.getCallback();
        if (callback != null) {
            callback.onCommit(continuation.LAST_UPDATE_KEY);
        }
    }

    // Static entry point for updating the selected album index.
    public static final void applyLastUpdate(Continuation continuation, int lastFileId) {
        continuation.setLastUpdate(lastFileId);
    }

    /**
     * Starts in AlbumMode with the panel closed; the fragment is added and then hidden in two
     * separate transactions.
     */
    public Continuation(int viewId, Context context, FragmentManager fragmentManager) {
        this.INSTANCE = viewId;
        this.CHARSET_NAME = context;
        this.KEY_TAG = fragmentManager;
        this.LAST_CLEAN_TIME_KEY = ApiException.AlbumMode.INSTANCE;
        this.KEY_PREFIX = new ArrayList<>();
        this.CACHE_DIR_NAME = new Features();

        final class ItemSelected
                extends Lambda
                implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                // Function2 hands in boxed arguments, so they are cast back to the Boolean flag
                // and the Number index.
                onSelected((Boolean) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }

            public final void onSelected(boolean isFirst, int dataId) {
                // Runs before onSelect, so the callback sees the new index and title, and the
                // panel has already closed with onHide fired.
                Continuation.this.setLastUpdate(dataId);
                if (isFirst) {
                    BaseCallback callback = Continuation.this.getCallback();
                    if (callback != null) {
                        callback.onSelect(dataId);
                    }
                }
            }

            ItemSelected() {
                super(2);
            }
        }

        this.CACHE_DIR_NAME.setOnSelect(new ItemSelected());

        final class ItemFilter
                extends Lambda
                implements Function1 {
            @Override
            public Object invoke(Object object) {
                return checkKey(((Number) object).longValue());
            }

            /**
             * Accepts unless a callback exists and answers false; with no callback, null differs
             * from FALSE, so every file id passes.
             */
            public final boolean checkKey(long fileId) {
                BaseCallback callback = Continuation.this.getCallback();
                return !Intrinsics.areEqual(
                        callback == null ? null : Boolean.valueOf(callback.checkKey(fileId)), Boolean.FALSE);
            }

            ItemFilter() {
                super(1);
            }
        }

        this.CACHE_DIR_NAME.setKeyBuilder(new ItemFilter());

        fragmentManager
                .beginTransaction()
                .add(viewId, this.CACHE_DIR_NAME)
                .commitAllowingStateLoss();
        fragmentManager.beginTransaction().hide(this.CACHE_DIR_NAME).commitAllowingStateLoss();
    }

    public final BaseCallback getCallback() {
        return this.URL_FORMAT;
    }

    public final void setCallback(BaseCallback callback) {
        this.URL_FORMAT = callback;
    }

    public final ApiException getLastCleanTime() {
        return this.LAST_CLEAN_TIME_KEY;
    }

    public final void setLastCleanTime(ApiException apiException) {
        this.LAST_CLEAN_TIME_KEY = apiException;
    }

    public final boolean isCheckKey() {
        return this.CHECK_KEY_FORMAT;
    }

    /**
     * A null view clears TEMPLATE_KEY but leaves the previous CACHE_KEY_PREFIX and its click
     * listener in place.
     */
    public final void setTemplateView(TextView textView) {
        this.TEMPLATE_KEY = textView;

        if (textView != null) {
            TextView recentAlbumView = textView;
            this.CACHE_KEY_PREFIX = recentAlbumView;
            recentAlbumView.setOnClickListener(
                    v -> onAlbumClick(this, v));
        }
    }

    /**
     * Builds the title for the current index: in the locale branch, decoded through AlbumTitles
     * with the raw title as fallback; otherwise the raw title. A missing record falls back to
     * album_recent. Example: index 3 with two records gives album_recent.
     */
    public final void setRecords(List<? extends Album> records) {
        this.PREF_RECORDS_KEY = true;
        this.KEY_PREFIX.clear();
        this.KEY_PREFIX.addAll(records);
        Album currentRecord = CollectionsKt.getOrNull(this.KEY_PREFIX, this.LAST_UPDATE_KEY);
        String title;
        if (this.isLocaleAllowed()) {
            if (currentRecord != null) {
                title = AlbumTitles.INSTANCE.decode(currentRecord.getTitle());
                if (title == null) {
                    title = currentRecord.getTitle();
                }
            } else {
                title = this.CHARSET_NAME.getString(R.string.album_recent);
            }
        } else {
            title = currentRecord == null ? null : currentRecord.getTitle();
            if (title == null) {
                title = this.CHARSET_NAME.getString(R.string.album_recent);
            }
        }
        // The title goes to TEMPLATE_KEY here, while setLastUpdate writes CACHE_KEY_PREFIX.
        TextView view = this.TEMPLATE_KEY;
        if (view != null) {
            view.setText(title);
        }
        this.CACHE_DIR_NAME.updateItems(this.KEY_PREFIX);
    }

    /**
     * Closes the panel and fires onHide even when the index is out of range; in that case the
     * index is still stored but the title text is left unchanged.
     */
    public final void setLastUpdate(int lastFileId) {
        this.LAST_UPDATE_KEY = lastFileId;
        this.showArrowDown();
        Album currentRecord = CollectionsKt.getOrNull(this.KEY_PREFIX, lastFileId);
        if (currentRecord == null) {
            return;
        }
        String title;
        if (this.isLocaleAllowed()) {
            title = AlbumTitles.INSTANCE.decode(currentRecord.getTitle());
            if (title == null) {
                title = currentRecord.getTitle();
            }
        } else {
            title = currentRecord.getTitle();
        }
        TextView view = this.CACHE_KEY_PREFIX;
        if (view != null) {
            view.setText(title);
        }
    }

    public final void setArrowDrawable(TextView textView, int resId) {
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first.
        Drawable recentAlbumView = this.CHARSET_NAME.getDrawable(resId);
        if (recentAlbumView != null) {
            recentAlbumView.setBounds(
                    0, 0, recentAlbumView.getMinimumWidth(), recentAlbumView.getMinimumHeight());
        }
        if (textView != null) {
            // Places the arrow on the right and removes any other compound drawables.
            textView.setCompoundDrawables(null, null, recentAlbumView, null);
        }
    }

    public final void showArrowDown() {
        this.hidePanel();
        this.setArrowDrawable(
                this.CACHE_KEY_PREFIX,
                R.drawable.ic_album_arrow_down);
        BaseCallback callback = this.getCallback();
        if (callback != null) {
            callback.onHide();
        }
    }

    /**
     * The panel is opened before onStart; the arrow-up drawable is set after the callback returns.
     */
    public final void showPanel() {
        this.openPanel();
        BaseCallback callback = this.getCallback();
        if (callback != null) {
            callback.onStart();
        }
        this.setArrowDrawable(
                this.CACHE_KEY_PREFIX,
                R.drawable.ic_album_arrow_up);
    }

    /**
     * The flag is set before the empty check, so a later click in AlbumMode closes a panel that
     * was never shown.
     */
    public final void openPanel() {
        this.CHECK_KEY_FORMAT = true;
        if (this.KEY_PREFIX.size() == 0) {
            return;
        }

        Album currentRecord;
        // Arguments carry the album list and the selected album's id, or -1L when the index is out
        // of range, under keys from StringDecoder.
        this.CACHE_DIR_NAME.setArguments(
                BundleKt.bundleOf(
                        new Pair<>(
                                StringDecoder.get(""),
                                this.KEY_PREFIX),
                        new Pair<>(
                                StringDecoder.get(""),
                                (currentRecord = CollectionsKt.getOrNull(this.KEY_PREFIX, this.LAST_UPDATE_KEY)) == null
                                        ? -1L
                                        : currentRecord.getId())));
        // show() only reveals the fragment that the constructor added hidden; no new instance is
        // attached.
        this.KEY_TAG
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_top_in, R.anim.slide_top_out)
                .show(this.CACHE_DIR_NAME)
                .commitAllowingStateLoss();
    }

    public final void hidePanel() {
        this.CHECK_KEY_FORMAT = false;
        this.KEY_TAG
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_top_in, R.anim.slide_top_out)
                .hide(this.CACHE_DIR_NAME)
                .commitAllowingStateLoss();
    }

    // Decides from the current locale's language whether album titles go through AlbumTitles.
    public final boolean isLocaleAllowed() {
        // The language comparison is case-sensitive, because ignoreCase is false.
        return StringsKt.equals(
                LocaleHelper.getLocale().getLanguage(), StringDecoder.get(""), false);
    }

    /**
     * Receives panel events from this class; every call is skipped while no callback is set.
     */
    public interface BaseCallback {

        /**
         * Called after the panel is opened through showPanel.
         */
        void onStart();

        /**
         * Receives the selected index when a click switches the mode to AlbumMode.
         */
        void onCommit(int current);

        /**
         * Called only when the fragment reports a selection with its first flag set.
         */
        void onSelect(int current);

        /**
         * Fired by every showArrowDown, including those that come from an index change.
         */
        void onHide();

        /**
         * Returning false rejects that file id in the fragment's filter.
         */
        boolean checkKey(long fid);
    }
}
