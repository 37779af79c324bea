/*
 * Takes a clicked item position from the template adapter and, after several early-exit checks,
 * passes the matching template to the view's OnTemplateHandleListener. It reads the listener, the
 * template list and the current selection through TemplateBarView's static accessors. Items that
 * are not loaded yet are marked as loading from the template cache before the listener is told.
 */
package weltera;

import java.util.List;

import app.core.base.common.data.model.entity.renderer.TemplateBarItem;
import app.core.base.common.ui.template.bar.listener.OnTemplateHandleListener;
import app.adapter.list.bind.ShareDialogFragment.ClickGuard;
import app.resource.base.template.cache.store.TemplateCache;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectionHandler extends Lambda implements Function1 {
    public final TemplateBarView templateBarView;
    @Override
    public Object invoke(Object obj) {
        // The adapter passes the position boxed as a Number; returning Unit satisfies the
        // Function1 contract.
        handleSelectedIndex(((Number) obj).intValue());
        return Unit.INSTANCE;
    }


    public ItemSelectionHandler(TemplateBarView templateBarView) {
        super(1);
        this.templateBarView = templateBarView;
    }

    public final void handleSelectedIndex(int index) {
        // 触发选中回调
        if (TemplateBarView.getOnTemplateHandleListener(this.templateBarView) == null) {
            return;
        }
        if (!ClickGuard.isClick()) {
            return;
        }
        List templates = TemplateBarView.getTemplates(this.templateBarView);
        TemplateBarItem bean;
        if (templates == null) {
            bean = null;
        } else {
            // getOrNull returns null for an index outside the list, e.g. position 5 in a
            // three-item list, so a stale position ends the call quietly.
            bean = (TemplateBarItem) CollectionsKt.getOrNull(templates, index);
        }
        if (bean == null) {
            return;
        }
        // Tapping the template that is already selected does nothing; areEqual also treats two
        // nulls as equal.
        if (Intrinsics.areEqual(bean.getTemplateId(), TemplateBarView.getSelectedTemplate(this.templateBarView))) {
            return;
        }
        if (!bean.isLoaded()) {
            // The loading flag comes from the cache lookup by template id, and is set only for
            // items that are not yet loaded.
            bean.setLoading(TemplateCache.lookup(bean.getTemplateId()));
        }
        OnTemplateHandleListener listener = TemplateBarView.getOnTemplateHandleListener(this.templateBarView);
        // Re-reads the listener checked at the top of the method and asserts that it is non-null
        // before the call.
        Intrinsics.checkNotNull(listener);
        listener.onTemplateSelected(bean);

    }
}
