package weltera;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.cache.download.resource.MenuActionListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

// The frame picker's loading: the frame groups of the resource-pack config (asked of the app's
// server when not cached), read off the main thread, then shown as the picker's tabs and list;
// the state view shows loading, then the list, no frames, or the error with its reload.
public final class FrameGroupsLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final StateLayout stateLayout;
    public final FrameSelectorView view;
    public final int source;

    public FrameGroupsLoader(StateLayout stateLayout, FrameSelectorView view, int source, Continuation<? super FrameGroupsLoader> completion) {
        super(2, (Continuation) completion);
        this.stateLayout = stateLayout;
        this.view = view;
        this.source = source;
    }

    public static Map<String, List<BitmapChangeListener>> loadGroups() {
        Map<String, List<BitmapChangeListener>> groups = new LinkedHashMap<>();
        for (String key : MenuActionListener.INSTANCE.keys()) {
            List<app.adapter.list.bind.cache.model.image.StringDecoder> items = MenuActionListener.NOTIFY.get(key);
            groups.put(key, CollectionsKt.map(items == null ? CollectionsKt.emptyList() : items, BitmapChangeListener::new));
        }
        return groups;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
                label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<? super Object>, Object>) (scope, c) -> {
                    try {
                        return loadGroups();
                    } catch (Exception e) {
                        return null;
                    }
                }, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        Map<String, List<BitmapChangeListener>> groups = (Map<String, List<BitmapChangeListener>>) result;
        if (groups == null) {
            stateLayout.setLayoutState(StateLayout.LayoutState.ERROR);
        } else if (groups.isEmpty()) {
            stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY);
        } else {
            stateLayout.setLayoutState(StateLayout.LayoutState.CONTENT);
            view.populateTabs(groups, source);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FrameGroupsLoader(stateLayout, view, source, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((FrameGroupsLoader) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
