/*
 * Builds a horizontal picker made of a row of text tabs, one per group key, above a RecyclerView
 * that holds every group's items in one flat list. Tapping a tab highlights it and, after a short
 * delay, smooth-scrolls the list to that group's first item. Scrolling the list by hand moves the
 * highlight and the tab row to the group of the first visible item, unless autoScrollEnabled is
 * false. populateTabs fills currentItems and groupMap, which the scroll, lookup and highlight
 * methods all read. selectGroup either downloads an item or reads its cached metadata before
 * passing it to onFrameClick.
 */
package weltera;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;
import com.bramerel.edit.free.widget.CustomLayoutManager;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.main.core.util.helper.DialogUtils;
import app.adapter.list.bind.StringDecoder;
import app.base.core.module.dialog.ConfirmDialog;
import weltera.BitmapChangeListener;
import app.base.core.module.frame.data.resource.Continuation;
import weltera.Handle;
import app.adapter.list.bind.cache.download.resource.MenuActionListener;
import app.core.common.toast.Toaster;
import app.ui.adapter.base.ScreenUtil;
import app.task.core.DownloadTask;
import app.utils.display.Dimensions;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The view is its own click listener, and populateTabs attaches it to every tab it creates.
 */
public final class FrameSelectorView extends LinearLayout implements View.OnClickListener {
    /**
     * Id of the item most recently passed to selectGroup. A finished download auto-selects its
     * item only if the item's id still equals this value, so a newer selection wins over an older,
     * slower download.
     */
    public int currentGroupId;
    public Function0<Unit> closeMenu;
    public Function1<? super BitmapChangeListener, Unit> onFrameClick;
    public HorizontalScrollView scrollView;
    public LinearLayout groupContainer;
    public Handle adapter;
    public RecyclerView recyclerView;
    /**
     * All groups' items joined in tab order. Adapter positions index into this list, so indexOfTab
     * and the scroll listener use the same positions.
     */
    public List<BitmapChangeListener> currentItems;
    /**
     * findGroupPositionOf walks this map's entries in iteration order. Its result matches a tab
     * index only while that order matches the order of the keys used to build the tabs.
     */
    public Map<String, ? extends List<BitmapChangeListener>> groupMap;
    /**
     * Created lazily by loadFrames and cancelled, then cleared, by reset.
     */
    public CoroutineScope loadJob;

    /**
     * Index of the highlighted child in groupContainer. highlightTab and onScrolled write it, and
     * onScrolled compares against it to skip redundant updates.
     */
    public int selectedIndex;

    /**
     * Set to false while a tab tap or a default selection drives a smooth scroll, so onScrolled
     * does not move the highlight mid-scroll. The scroll listener sets it back to true on drag or
     * idle.
     */
    public boolean autoScrollEnabled = true;

    public Integer pendingScrollPosition;

    @Override
    public void onClick(View v) {
        // Tracking is turned off before the scroll is scheduled, so the settling scroll that
        // follows cannot re-highlight an intermediate group.
        autoScrollEnabled = false;
        // Tabs created by populateTabs carry their String key as the tag.
        final String tag = (String) v.getTag();
        highlightTab(tag);
        scheduleScrollToTab(tag);
    }

    public FrameSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final Function0<Unit> getCloseMenu() {
        return this.closeMenu;
    }

    public final Function1<BitmapChangeListener, Unit> getOnFrameClick() {
        return (Function1<BitmapChangeListener, Unit>) this.onFrameClick;
    }

    public final void setCloseMenu(Function0<Unit> callback) {
        this.closeMenu = callback;
    }

    public final void setOnFrameClick(Function1<? super BitmapChangeListener, Unit> childListener) {
        this.onFrameClick = childListener;
    }

    /**
     * Colours every tab child, giving the matching tag one colour and all others another, and
     * records the match in selectedIndex. If no tag matches, selectedIndex keeps its old value and
     * every tab gets the unselected colour.
     */
    public final void highlightTab(String tag) {
        int color;
        LinearLayout linearLayout = groupContainer;
        if (linearLayout == null) {
            return;
        }
        int count = linearLayout.getChildCount();
        int size = count;
        if (size <= 0) {
            return;
        }
        int i = 0;
        do {
            int idx = i;
            i++;
            // Each child must carry a tag and be a TextView. populateTabs clears the container and
            // then adds only such views.
            String text = linearLayout.getChildAt(idx).getTag().toString();
            View textview = linearLayout.getChildAt(idx);
            TextView tv = (TextView) textview;
            boolean matches = Intrinsics.areEqual(text, tag);
            if (matches) {
                selectedIndex = idx;
                color = ContextCompat.getColor(getContext(), R.color.h8);
            } else {
                color = ContextCompat.getColor(getContext(), R.color.hi);
            }
            int color2 = color;
            tv.setTextColor(color2);
            // Stops after the last child. For three children, indices 0, 1 and 2 are visited.
            boolean hasNextInt = (idx + 1) < size;
            if (!hasNextInt) {
                return;
            }
        } while (true);
    }

    /**
     * Returns null for a null array, so callers skip the setter and keep the item's existing ids.
     * Otherwise it copies each element with optInt, which yields 0 for an entry that is not a
     * number: [3,"x",5] becomes [3,0,5].
     */
    public final int[] parseIntArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        int size = length - 0;
        int[] ints = new int[size];
        Iterator iterator = RangesKt.until(0, jsonArray.length()).iterator();
        while (iterator.hasNext()) {
            IntIterator intIterator = (IntIterator) iterator;
            int it = intIterator.nextInt();
            ints[it] = jsonArray.optInt(it);
        }
        return ints;
    }

    public final void initViews() {
        // Inflation has to come first, because every findViewById below looks inside the inflated
        // layout.
        LinearLayout.inflate(getContext(), R.layout.sl, this);

        groupContainer = findViewById(R.id.tq);
        scrollView = findViewById(R.id.as9);

        RecyclerView rv = findViewById(R.id.amk);
        RecyclerView.LayoutManager layoutManager = new CustomLayoutManager(rv.getContext());
        ((CustomLayoutManager) layoutManager).setAutoMeasureEnabled(true);
        Unit unit = Unit.INSTANCE;
        rv.setLayoutManager(layoutManager);

        // Adds the decoration only when none is present, so running init again cannot stack
        // decorations.
        if (rv.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration itemDecoration = (RecyclerView.ItemDecoration) (new FrameItemDecoration());
            rv.addItemDecoration(itemDecoration);
        }
        Handle adapter = new Handle();
        // The click listener receives both the adapter and this view.
        adapter.setListener(new FrameItemClickListener(adapter, this));
        Unit unit1 = Unit.INSTANCE;
        this.adapter = adapter;
        rv.setAdapter(this.adapter);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // States 1 and 0 are RecyclerView's dragging and idle states. A user drag, or the
                // end of any scroll, turns tracking back on. State 2, settling, leaves it
                // unchanged, so the animation from smoothScrollBy stays untracked.
                if (newState == 1 || newState == 0) {
                    autoScrollEnabled = true;
                }
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    Integer id = null;

                    FrameSelectorView lifecycleView = FrameSelectorView.this;
                    List it = lifecycleView.currentItems;
                    if (it != null) {
                        // getOrNull returns null when the position is -1 (nothing visible) or past
                        // the end. In that case id stays null and findGroupPositionOf falls back
                        // to 0.
                        BitmapChangeListener item = (BitmapChangeListener) CollectionsKt.getOrNull(it, first);
                        if (item != null) {
                            id = item.getId();
                        }
                    }
                    int groupPosition = lifecycleView.findGroupPositionOf(id);

                    // Moves the tab row only when the group actually changed and tracking is on.
                    if (selectedIndex != groupPosition && autoScrollEnabled) {
                        setGroupScrollToPosition(groupPosition);
                        selectedIndex = groupPosition;
                    }
                }
            }
        });

        RecyclerView it = rv;
        this.recyclerView = it;
    }

    public final void scheduleScrollToTab(final String tag) {
        // Runs on the view's message queue 100 ms after the tap.
        postDelayed(() -> {
            smoothScrollToTab((String) tag);
        }, 100);
    }

    private final void smoothScrollToTab(String tag) {
        // Scrolls by the distance between the target item's computed pixel position and the list's
        // current offset. A negative result scrolls left.
        int offset = computeScrollOffset(indexOfTab((String) tag));
        RecyclerView view = recyclerView;
        if (view != null) {
            view.smoothScrollBy(offset, 0);
        }
    }

    /**
     * Returns the position of the first item whose tag equals the given tag. Because currentItems
     * joins the groups in tab order, this is the first item of that tab's group. It returns 0 if
     * the list is null or nothing matches.
     */
    public final int indexOfTab(String tag) {
        Iterable items = currentItems;
        if (items == null) {
            return 0;
        }
        int index = 0;

        for (Object item : items) {
            int position = index++;
            // The position can only go negative after more than Integer.MAX_VALUE items. In that
            // case the Kotlin helper throws.
            boolean overflow = position < 0;
            if (overflow) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BitmapChangeListener it2 = (BitmapChangeListener) item;
            String str = (String) tag;
            boolean matches = Intrinsics.areEqual(str, it2.getTag());
            if (matches) {
                return position;
            }
        }
        return 0;
    }

    private final void setGroupScrollToPosition(int index) {
        // Indices outside the current tab range are ignored, so a group position of 0 with no tabs
        // does nothing.
        if (index < 0 || groupContainer == null
                || (groupContainer == null ? 0 : groupContainer.getChildCount()) <= index) {
            return;
        }
        final LinearLayout linearLayout = groupContainer;
        final int idx = index;
        View child = null;
        if (linearLayout != null) {
            child = linearLayout.getChildAt(idx);
        }
        final Object tag = child != null ? child.getTag() : null;
        // String.valueOf turns a missing tag into "null", which then matches no tab.
        highlightTab(String.valueOf(tag));

        int offset = 0;

        // The offset is the sum of the widths of all tabs before the target. With widths 80 and
        // 100 px, index 2 gives 180. Index 0 gives 0. Tabs not yet laid out count as 0 px.
        if (index > 0) {
            final int targetIndex = index;
            int j = 0;

            do {
                final View it = groupContainer == null ? null : groupContainer.getChildAt(j);
                final int widthPixels = it == null ? 0 : it.getWidth();
                offset += widthPixels;

                boolean hasNext = (j + 1) < targetIndex;
                if (!hasNext) break;
                j++;
            } while (true);
        }

        if (scrollView != null) {
            // scrollTo jumps straight to the offset, with no animation.
            scrollView.scrollTo(offset, 0);
        }
    }

    public final void loadFrames(StateLayout stateLayout, int source) {
        CoroutineScope subscriptionInfo;
        // Reuses the existing scope, so every load started before reset belongs to one scope that
        // reset can cancel in a single call.
        CoroutineScope it = loadJob;
        if (it == null) {
            CoroutineScope mainScope = CoroutineScopeKt.MainScope();
            loadJob = mainScope;
            subscriptionInfo = mainScope;
        } else {
            subscriptionInfo = it;
        }
        CoroutineScope subscriptionInfo2 = subscriptionInfo;
        // Starts FrameGroupsLoader at once on the main-dispatcher scope, passing it the state
        // layout, this view and the source value.
        BuildersKt.launch(subscriptionInfo2,
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FrameGroupsLoader(stateLayout, this, source, null));
    }

    public final void reset() {
        Handle handle = adapter;
        if (handle != null) {
            handle.setSelectedGroup(1500000);
        }

        List list = currentItems;
        if (list != null) {
            // Empties the shared list in place. The adapter was given this same list by
            // populateTabs.
            list.clear();
        }

        CoroutineScope subscriptionInfo = loadJob;
        if (subscriptionInfo != null) {
            // Cancelling the scope cancels every coroutine launched through loadFrames.
            CoroutineScopeKt.cancel(subscriptionInfo, (java.util.concurrent.CancellationException) null);
        }

        // A cancelled scope would start new coroutines already cancelled, so the field is cleared
        // and the next loadFrames creates a fresh MainScope.
        loadJob = null;
    }

    /**
     * Treats every item as exactly 64 dp wide. For position 5 at density 2, the target is 5 × 128
     * = 640 px. With a current scroll offset of 200 px, the result is 440.
     */
    public final int computeScrollOffset(int position) {
        float dp = ScreenUtil.dp(getContext(), 64.0f);
        int dp2 = (int) (position * dp);
        int horizontalScrollOffset = recyclerView == null ? 0 : recyclerView.computeHorizontalScrollOffset();
        return dp2 - horizontalScrollOffset;
    }

    public final void selectGroup(final BitmapChangeListener frame) {
        final BitmapChangeListener frame2 = frame;
        // Recorded before any download starts, so onSuccess can tell whether this item is still
        // the current choice when it finishes.
        currentGroupId = frame2.getId();
        highlightTab(frame2.getTag());

        if (!frame2.isDownloaded()) {
            // The continuation is built around the item, and each callback fetches it again
            // through getFrame.
            MenuActionListener.INSTANCE.download(getContext(), frame2.item, new Continuation(frame2) {
                public void onSuccess(File jsonFile, File zipFile) {
                    BitmapChangeListener frame = getFrame();
                    if (frame != null) {
                        BitmapChangeListener localFrame = frame;
                        final FrameSelectorView outerThisRef = FrameSelectorView.this;
                        // Clears the in-progress state before the result is checked; onError and
                        // onCancel do the same.
                        frame.setProgress(-1);

                        if (jsonFile.exists()) {
                            try {
                                String content = FilesKt.readText(jsonFile, Charset.defaultCharset());
                                JSONObject json = new JSONObject(content);
                                // Both values are read from fields named by StringDecoder, and
                                // optInt yields 0 for an absent field.
                                int id = json.optInt(StringDecoder.decode(""));
                                int dqNo = json.optInt(StringDecoder.decode(""));
                                boolean dqShow = dqNo > 1;

                                // A second value above 1, for example 2, shows the dialog whatever
                                // the id is. Both files are then deleted and the item is never
                                // marked downloaded.
                                if (dqShow || !MenuActionListener.INSTANCE.isOne(id)) {
                                    outerThisRef.showDialog(FrameSelectorView.this.getContext());
                                    jsonFile.delete();
                                    if (zipFile.exists()) zipFile.delete();
                                    return;
                                }
                                // The item's id is replaced by the one in the metadata. The
                                // currentGroupId check below therefore compares against this new
                                // id.
                                frame2.setId(id);

                                JSONArray recentIds = json.optJSONArray(StringDecoder.decode(""));
                                int[] recentIds2 = outerThisRef.parseIntArray(recentIds);
                                if (recentIds2 != null) {
                                    localFrame.setRecentIds(recentIds2);
                                }

                                JSONArray recommendIds = json.optJSONArray(StringDecoder.decode(""));
                                int[] recommendIds2 = outerThisRef.parseIntArray(recommendIds);
                                if (recommendIds2 != null) {
                                    localFrame.setRecommendIds(recommendIds2);
                                }

                                JSONArray hotIds = json.optJSONArray(StringDecoder.decode(""));
                                int[] hotIds2 = outerThisRef.parseIntArray(hotIds);
                                if (hotIds2 != null) {
                                    localFrame.setHotIds(hotIds2);
                                }
                            } catch (Exception e) {
                                // ignored
                            }
                        }

                        // A missing archive, or an item that reports itself invalid, deletes any
                        // archive and shows the failure toast.
                        if (!zipFile.exists() || !localFrame.isValid()) {
                            if (zipFile.exists()) {
                                zipFile.delete();
                            }
                            Toaster.show(outerThisRef.getContext(), R.string.alz);
                        } else {
                            boolean extracted = zipFile.exists();
                            localFrame.setDownloaded(extracted);

                            // Auto-selection happens only if no other item was chosen while the
                            // download ran.
                            if (localFrame.getId() == outerThisRef.currentGroupId) {
                                if (outerThisRef.adapter != null) {
                                    outerThisRef.adapter.setSelectedGroup(localFrame.getId());
                                }

                                Function1<BitmapChangeListener, Unit> listener = outerThisRef.getOnFrameClick();
                                if (listener != null) {
                                    listener.invoke(localFrame);
                                }

                                outerThisRef.pendingScrollPosition = localFrame.getId();
                            }
                        }
                    }
                }

                public void onProgress(int progress) {
                    BitmapChangeListener frame = getFrame();
                    if (frame != null) {
                        frame.setProgress(progress);
                    }

                    if (adapter != null) {
                        // Every progress tick rebinds the whole adapter.
                        adapter.notifyDataSetChanged();
                    }
                }

                public void onError(DownloadTask task) {
                    super.onError(task);
                    BitmapChangeListener frame = getFrame();
                    if (frame != null) {
                        frame.setProgress(-1);
                    }

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    // Uses the same message string as the invalid-archive case in onSuccess.
                    Toaster.show(FrameSelectorView.this.getContext(),
                            FrameSelectorView.this.getContext().getString(R.string.alz));
                }

                public void onCancel() {
                    BitmapChangeListener frame = getFrame();
                    if (frame != null) {
                        frame.setProgress(-1);
                    }

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    Toaster.show(FrameSelectorView.this.getContext(),
                            FrameSelectorView.this.getContext().getString(R.string.alz));
                }

                public void onComplete(DownloadTask task) {
                    lastCleanTime(System.currentTimeMillis());
                    setName(StringDecoder.decode(""));
                    BitmapChangeListener frame = getFrame();
                    if (frame != null) {
                        // Sets progress to 0 here, while the success, error and cancel paths set
                        // it to -1.
                        frame.setProgress(0);
                    }

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            int frameId = frame2.getId();

            if (adapter != null) {
                // The already-downloaded path highlights the item in the adapter before reading
                // any metadata.
                adapter.setSelectedGroup(frame2.getId());
            }

            String key = frame2.getKey();
            File dir = new File(MenuActionListener.INSTANCE.cachePath(key == null ? "" : key));
            // The metadata file sits in the cache directory derived from the item's key.
            File file = new File(dir, StringDecoder.decode(""));

            // A missing file or bad JSON keeps the item's existing values, and onFrameClick still
            // fires. Unlike onSuccess, this path shows no dialog and performs no id checks.
            if (file.exists()) {
                try {
                    String json = FilesKt.readText(file, Charset.defaultCharset());
                    JSONObject obj = new JSONObject(json);
                    int id = obj.optInt(StringDecoder.decode(""));
                    frame2.setId(id);

                    JSONArray recentIds = obj.optJSONArray(StringDecoder.decode(""));
                    int[] recentIds2 = parseIntArray(recentIds);
                    if (recentIds2 != null) {
                        frame2.setRecentIds(recentIds2);
                    }

                    JSONArray recommendIds = obj.optJSONArray(StringDecoder.decode(""));
                    int[] recommendIds2 = parseIntArray(recommendIds);
                    if (recommendIds2 != null) {
                        frame2.setRecommendIds(recommendIds2);
                    }

                    JSONArray hotIds = obj.optJSONArray(StringDecoder.decode(""));
                    int[] hotIds2 = parseIntArray(hotIds);
                    if (hotIds2 != null) {
                        frame2.setHotIds(hotIds2);
                    }
                } catch (Exception e) {
                    // ignored
                }
            }

            Function1<? super BitmapChangeListener, Unit> onFrameClick = this.onFrameClick;
            if (onFrameClick != null) {
                onFrameClick.invoke(frame2);
            }
        }
    }

    /**
     * @param groupMap  resource
     * @param currentId current resource
     */
    public final void populateTabs(Map<String, ? extends List<BitmapChangeListener>> groupMap, int currentId) {
        Map<String, ? extends List<BitmapChangeListener>> map;
        // A new list on every call, so the adapter gets a fresh list and nothing is left over from
        // earlier data.
        currentItems = new ArrayList<>();
        if (groupContainer != null) {
            groupContainer.removeAllViews();
        }

        this.groupMap = map = groupMap;
        // Tabs follow the order of MenuActionListener's keys, not the map's own order.
        Iterable keys = MenuActionListener.INSTANCE.keys();
        BitmapChangeListener defaultId = null;

        String defaultKey = StringDecoder.decode("");

        for (Object element : keys) {
            final String key = (String) element;
            List<BitmapChangeListener> it = map.get(key);
            if (it == null) return;

            if (currentItems != null) {
                currentItems.addAll(it);
            }

            TextView tv = new TextView(getContext());
            tv.setText(key);
            tv.setClickable(true);
            tv.setOnClickListener(FrameSelectorView.this);
            tv.setTag(key);
            tv.setTextSize(2, 12.0f);
            tv.setPadding(Dimensions.dp(12), 0, Dimensions.dp(12), 0);

            if (groupContainer != null) {
                groupContainer.addView(tv);
            }

            // An item becomes the default when currentId matches getIndex, not getId, of a group's
            // first item. A later matching group overrides an earlier one.
            if (currentId > 0 && !it.isEmpty()) {
                int firstIndex = 0;
                if (currentId == it.get(firstIndex).getIndex()) {
                    defaultKey = key;
                    defaultId = it.get(firstIndex);
                }
            }
        }

        // Adapter items are set before any default selection, so the scroll and selection below
        // see the filled list.
        if (adapter != null) {
            List<BitmapChangeListener> items = currentItems;
            if (items == null) {
                items = CollectionsKt.emptyList();
            }
            adapter.setItems(items);
        }

        // defaultKey starts as a decoded sentinel and changes only when a default item was found.
        boolean defaultMatched = Intrinsics.areEqual(defaultKey,
            StringDecoder.decode(""));
        if (!defaultMatched && defaultId != null) {
            // Mirrors a tab tap: tracking is turned off, then the tab is highlighted, the list
            // scrolls to it, and the group is selected.
            autoScrollEnabled = false;
            highlightTab(defaultKey);
            scheduleScrollToTab(defaultKey);
            selectGroup(defaultId);
        } else {
            highlightTab(StringDecoder.decode(""));
            if (recyclerView != null) {
                // With no default, the list jumps to its first item.
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Returns the index of the first map entry whose list contains an item with the given id. For
     * entries A{1,2} and B{7} with id 7, the result is 1. A null map, a null id or no match all
     * return 0.
     */
    public final int findGroupPositionOf(Integer id) {
        Map<String, ? extends List<BitmapChangeListener>> map = groupMap;
        if (map == null) {
            return 0;
        }

        int index = 0;
        for (Object entry : map.entrySet()) {
            Map.Entry<String, ? extends List<BitmapChangeListener>> typedEntry =
                    (Map.Entry<String, ? extends List<BitmapChangeListener>>) entry;
            List<BitmapChangeListener> list = typedEntry.getValue();

            boolean hasMatch = false;
            if (!list.isEmpty() && id != null) {
                for (BitmapChangeListener listener : list) {
                    int groupId = listener.getId();
                    // id was checked for null above, so unboxing it here cannot throw.
                    if (groupId == id) {
                        hasMatch = true;
                        break;
                    }
                }
            }

            if (!hasMatch) {
                index++;
                continue;
            }

            return index;
        }

        return 0;
    }

    public final void showDialog(final Context context) {
        final ConfirmDialog consent = new ConfirmDialog(context);
        consent.setListener(new FrameDialogListener(context, this));
        // The dialog can be dismissed by any means, and each one runs closeMenu, if set.
        consent.setOnDismissListener((DialogInterface.OnDismissListener) (new DialogInterface.OnDismissListener() {
            public final void onDismiss(DialogInterface it) {
                Function0<Unit> closeMenu = FrameSelectorView.this.getCloseMenu();
                if (closeMenu != null) {
                    closeMenu.invoke();
                }
            }
        }));
        DialogUtils.show(consent);
        // The message is set after DialogUtils.show has been called.
        consent.setMessage(R.string.wt);
    }
}
