/*
 * Horizontal template strip that loads templates for a selected id, shows loading, error or
 * content through a StateLayout, and scrolls the chosen template into view. updateSelection
 * records the id and the template, then launches a TemplateLoader on the view's main scope. The
 * loader runs LoadTemplatesTask on the IO dispatcher, keeps only type 4 items, stores them in
 * templates and in the adapter, and calls scrollToSelected. The scope is cancelled when the view
 * detaches and recreated on attach, so no load is launched while it is null. Helper classes reach
 * the view's fields through the static accessors at the end.
 */
package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevio.llmbzly.R;

import java.util.ArrayList;
import java.util.List;

import weltera.AdapterFactory;
import weltera.ScrollStateListener;
import weltera.LoadTemplatesTask;
import weltera.StateLayout;

import app.adapter.list.bind.StringDecoder;
import app.core.base.common.data.model.entity.renderer.TemplateBarItem;
import app.core.base.common.net.ApiException;
import app.core.base.common.net.ApiResponse;
import app.core.base.common.ui.template.bar.adapter.TemplateAdapter;
import app.core.base.common.ui.template.bar.listener.OnTemplateHandleListener;
import app.ads.image.common.util.ScreenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class TemplateBarView extends FrameLayout implements StateLayout.OnReloadListener {
    public final String logTag = StringDecoder.decode("");

    public boolean isDebug;
    public OnTemplateHandleListener onTemplateHandleListener;

    /**
     * Holds a main-thread scope, not a single job; it is null from detach until the next attach.
     */
    public CoroutineScope loadJob;
    public RecyclerView recyclerView;
    /**
     * Besides errors, this layout also shows the loading and content states.
     */
    public StateLayout errorView;

    /**
     * Template id to highlight. It is compared with each item's getTemplateId when scrolling and
     * when a click repeats the current choice.
     */
    public String selectedTemplate; // 当前选中的模板
    /**
     * Last requested id. updateSelection ignores a request for the same value, and onReload
     * changes it so the same id can load again.
     */
    public long selectedId;
    /**
     * Holds only the type 4 items from the last successful load; null until a load completes.
     */
    public List<? extends TemplateBarItem> templates; // 模板列表

    /**
     * getContext already works in this field initializer because the FrameLayout constructor has
     * run before it.
     */
    public final Lazy<TemplateAdapter> adapterLazy = LazyKt.lazy(new AdapterFactory(getContext(), this));

    public TemplateBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created here so that updateSelection can launch a load even before the first attach.
        loadJob = CoroutineScopeKt.MainScope();

        initViews();
    }

    private TemplateAdapter getMAdapter() {
        return adapterLazy.getValue();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadJob != null){
            // Cancelling the scope also cancels any running TemplateLoader, so no results reach a
            // detached view. Setting the field to null lets onAttachedToWindow create a new scope.
            CoroutineScopeKt.cancel(loadJob, (java.util.concurrent.CancellationException) null);
        }
        loadJob = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Replaces only a scope that was dropped on detach; the first attach keeps the scope made
        // in the constructor.
        if (loadJob == null) {
            loadJob = CoroutineScopeKt.MainScope();
        }
    }

    public final void initViews() {
        inflate(getContext(), R.layout.a14, this);
        recyclerView = findViewById(R.id.an1);
        errorView = findViewById(R.id.o4);

        // Either view may be missing from the layout, so each one is configured only if it was
        // found.
        if (recyclerView != null) {
            // Not reversed, so scroll offsets grow with the item index, which
            // calculateScrollOffset relies on.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(getMAdapter());
            recyclerView.addOnScrollListener(new ScrollStateListener());
        }
        if (errorView != null){
            // Reload taps on the state layout come back to onReload.
            errorView.setReloadOnclickListener(this);
        }
    }

    // 核心方法：更新选中状态并加载模板
    public final void updateSelection(long selectedId, String selectSceneRedId) {
        if (isDebug) {
            Log.d(logTag, StringDecoder.decode("") + selectedId + StringDecoder.decode("") + selectSceneRedId);
        }

        // A repeated id does not reload. Because the field starts at 0, a first call with id 0 is
        // also ignored.
        if (this.selectedId == selectedId) {
            return;
        }

        // Both fields are set before the load starts, so LoadTemplatesTask reads the new id
        // through getSelectedId.
        selectedTemplate = selectSceneRedId;
        this.selectedId = selectedId;

        if (loadJob != null){
            // Coroutine state machine. Label 0 shows loading and starts the fetch, and label 1
            // resumes with its result. Both paths then fall through to the result handling below.
            final class TemplateLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                public TemplateLoader(Continuation<? super TemplateLoader> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    return (Continuation) new TemplateLoader((Continuation) continuation);
                }

                @Override
                public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                    return ((TemplateLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    try {
                        switch (this.label) {
                            case 0:
                                ResultKt.throwOnFailure(obj);
                                StateLayout loadingLayout = TemplateBarView.getErrorView(TemplateBarView.this);
                                if (loadingLayout != null) {
                                    loadingLayout.setLayoutState(StateLayout.LayoutState.LOADING);
                                }
                                // The label is set before withContext so that a resume after
                                // suspension enters case 1.
                                this.label = 1;
                                obj = BuildersKt.withContext(Dispatchers.getIO(),
                                        new LoadTemplatesTask(TemplateBarView.this, null), this);
                                // If the fetch finished without suspending, obj already holds the
                                // response and handling continues at once.
                                if (obj == suspended) {
                                    return suspended;
                                }
                                break;
                            case 1:
                                ResultKt.throwOnFailure(obj);
                                break;
                            default:
                                throw new IllegalStateException(StringDecoder.decode(""));
                        }

                        ApiResponse<TemplateBarItem> content = (ApiResponse<TemplateBarItem>) obj;
                        // A failed response shows the error state and leaves the stored templates
                        // and the adapter unchanged.
                        if (!content.isSuccess()) {
                            StateLayout failedLayout = TemplateBarView.getErrorView(TemplateBarView.this);
                            if (failedLayout != null) {
                                failedLayout.setLayoutState(StateLayout.LayoutState.ERROR);
                            }
                            return Unit.INSTANCE;
                        }
                        if (TemplateBarView.isDebug(TemplateBarView.this)) {
                            Log.d(TemplateBarView.getLogTag(TemplateBarView.this), Intrinsics.stringPlus(StringDecoder.decode(""), content.getItems()));
                        }
                        StateLayout contentLayout = TemplateBarView.getErrorView(TemplateBarView.this);
                        if (contentLayout != null) {
                            contentLayout.setLayoutState(StateLayout.LayoutState.CONTENT);
                        }
                        Iterable<TemplateBarItem> items = content.getItems();
                        ArrayList<TemplateBarItem> list = new ArrayList<>();
                        // Keeps only type 4 items in their original order; for example, types 1,
                        // 4, 4, 2 keep the two type 4 items.
                        for (TemplateBarItem item : items) {
                            if (item.getType() == 4) {
                                list.add(item);
                            }
                        }
                        TemplateBarView templateBarView = TemplateBarView.this;
                        // Taken from the call's argument, not from the field, so a load started
                        // with a null template never scrolls.
                        String selectTemplate = selectSceneRedId;
                        if (TemplateBarView.isDebug(templateBarView)) {
                            Log.d(TemplateBarView.getLogTag(templateBarView), Intrinsics.stringPlus(StringDecoder.decode(""), list));
                        }
                        // The same list goes to the field, which the click handler and
                        // scrollToSelected read, and to the adapter for display.
                        TemplateBarView.setTemplates(templateBarView, list);

                        if (TemplateBarView.isDebug(templateBarView)) {
                            Log.d(TemplateBarView.getLogTag(templateBarView), Intrinsics.stringPlus(StringDecoder.decode(""), TemplateBarView.getTemplates(templateBarView)));
                        }

                        TemplateBarView.getTemplateAdapterOf(templateBarView).setTemplates(list);

                        if (selectTemplate != null) {
                            TemplateBarView.scrollToSelectedTemplate(templateBarView);
                        }
                    } catch (Exception e) {
                        // 仅处理接口异常，其余异常继续抛出
                        if (!(e instanceof ApiException)) {
                            // Any exception other than ApiException propagates to the launched
                            // job; only an ApiException switches the layout to the error state.
                            throw e;
                        }
                        StateLayout failedLayout = TemplateBarView.getErrorView(TemplateBarView.this);
                        if (failedLayout != null) {
                            failedLayout.setLayoutState(StateLayout.LayoutState.ERROR);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // Runs on the main dispatcher so all view updates happen on the UI thread; only the
            // fetch moves to IO.
            BuildersKt.launch(loadJob, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TemplateLoader(null));
        }
    }

    public final void scrollToSelected() {
        if (selectedTemplate == null) return;

        // 查找选中模板的索引
        int targetIndex = -1;
        // With no templates loaded yet, nothing is selected or scrolled.
        if (templates != null) {
            for (int i = 0; i < templates.size(); i++) {
                // The first item whose id matches wins.
                if (Intrinsics.areEqual(selectedTemplate, templates.get(i).getTemplateId())) {
                    targetIndex = i;
                    break;
                }
            }
            if (isDebug) {
                Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), targetIndex));
            }
            // A template missing from the list (index -1) leaves both the adapter selection and
            // the scroll position unchanged.
            if (targetIndex < 0){
                return;
            }
            // 设置选中状态
            getMAdapter().setSelectedIndex(targetIndex);
            // 计算滚动位置
            int scrollOffset = calculateScrollOffset(targetIndex);
            // The distance is measured now, and the scroll runs 200 ms later on the view's message
            // queue.
            postDelayed(() -> smoothScrollRecycler(this, scrollOffset), 200);
        }
    }

    /**
     * Treats every item as 72 dp wide. For example, at density 2.0 index 3 gives a target of 432
     * px; with the list already scrolled 100 px, the result is 332 px to the right. A negative
     * result scrolls left.
     */
    public final int calculateScrollOffset(int targetIndex) {
        // 每个item占用的宽度
        float itemWidth = (float) ScreenUtils.dp2px(getContext(), 72.0F);

        // 计算目标位置
        int targetPosition = (int) (targetIndex * itemWidth);

        // 当前RecyclerView的滚动偏移
        int currentOffset = (recyclerView == null) ? 0 : recyclerView.computeHorizontalScrollOffset();

        if (isDebug) {
            Log.d(logTag, StringDecoder.decode("") + itemWidth + StringDecoder.decode("") + targetPosition + StringDecoder.decode("") + currentOffset);
        }

        return targetPosition - currentOffset;
    }

    public final void setOnTemplateHandleListener(OnTemplateHandleListener onTemplateHandleListener) {
        this.onTemplateHandleListener = onTemplateHandleListener;
    }
    /**
     * Changes the highlighted template and scrolls to it within the current list without
     * reloading; a template absent from the list changes nothing visible.
     */
    public final void setSelectTemplate(String name) {
        this.selectedTemplate = name;
        this.scrollToSelected();
    }

    @Override
    public void onReload() {
        // The complement of a long always differs from it, e.g. ~5 is -6 and ~0 is -1, so the
        // same-id check in updateSelection always lets the reload through.
        long id = selectedId;
        // 先改掉记录的id，避免被重复判断拦截，保证重新加载
        selectedId = ~id;
        // A null template clears selectedTemplate in updateSelection, so the reloaded list is not
        // scrolled to any item.
        updateSelection(id, null);
    }

    /**
     * The static accessors from here on give the loader and ItemSelectionHandler access to the
     * view's fields.
     */
    public static final String getLogTag(TemplateBarView templateBarView) {
        return templateBarView.logTag;
    }

    public static final boolean isDebug(TemplateBarView templateBarView) {
        return templateBarView.isDebug;
    }

    public static final OnTemplateHandleListener getOnTemplateHandleListener(TemplateBarView templateBarView) {
        return templateBarView.onTemplateHandleListener;
    }

    public static final List getTemplates(TemplateBarView templateBarView) {
        return templateBarView.templates;
    }

    public static final String getSelectedTemplate(TemplateBarView templateBarView) {
        return templateBarView.selectedTemplate;
    }

    public static final void scrollToSelectedTemplate(TemplateBarView templateBarView) {
        templateBarView.scrollToSelected();
    }

    public static final TemplateAdapter getTemplateAdapterOf(TemplateBarView templateBarView) {
        return templateBarView.getMAdapter();
    }

    public static final long getSelectedId(TemplateBarView templateBarView) {
        return templateBarView.selectedId;
    }


    /**
     * The distance is in pixels along x, and a positive value moves toward later items. Nothing
     * happens when the RecyclerView was not found in the layout.
     */
    public static final void smoothScrollRecycler(TemplateBarView templateBarView, int distance) {
        RecyclerView recyclerView = templateBarView.recyclerView;
        if (recyclerView != null) {
            recyclerView.smoothScrollBy(distance, 0);
        }
    }

    public static final StateLayout getErrorView(TemplateBarView templateBarView) {
        return templateBarView.errorView;
    }

    public static final void setTemplates(TemplateBarView templateBarView, List list) {
        // Stores the list reference that the loader passed in, and the adapter receives the same
        // list.
        templateBarView.templates = list;
    }

}
