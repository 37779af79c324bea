/*
 * Builds the template bar's adapter on demand for the lazy holder in TemplateBarView, and routes
 * each item click to an ItemSelectionHandler bound to the same view.
 */
package weltera;

import android.content.Context;

import app.core.base.common.ui.template.bar.adapter.TemplateAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<TemplateAdapter> implements Function0<TemplateAdapter> {
    public final Context context;
    public final TemplateBarView templateBarView;

    public AdapterFactory(Context context, TemplateBarView templateBarView) {
        super(0);
        this.context = context;
        this.templateBarView = templateBarView;
    }

    @Override
    public final TemplateAdapter invoke() {
        // The lazy wrapper in TemplateBarView runs this on first access, so the view uses one
        // adapter and one click handler.
        return new TemplateAdapter(this.context, new ItemSelectionHandler(templateBarView));
    }
}
