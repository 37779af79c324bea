/*
 * Stateless factory, shared as INSTANCE, that the fragment's lazy delegate calls on the first
 * getTabAdapter() to build the one SubjectTabAdapter behind the tab strip.
 */
package app.feature.template.ui.subject.tab;

import app.feature.template.ui.subject.adapter.SubjectTabAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubjectTabFragment$8 extends Lambda<SubjectTabAdapter>
        implements Function0<SubjectTabAdapter> {
    public static final SubjectTabFragment$8 INSTANCE = new SubjectTabFragment$8();

    @Override
    public final SubjectTabAdapter invoke() {
        return new SubjectTabAdapter();
    }

    public SubjectTabFragment$8() {
        super(0);
    }
}
