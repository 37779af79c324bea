/*
 * Factory for the fragment's coroutine scope, handed to a lazy delegate so that MainScope() runs
 * on the first getScope() call and that one scope is reused afterwards.
 */
package app.feature.template.ui.subject.tab;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SubjectTabFragment$6 extends Lambda<CoroutineScope>
        implements Function0<CoroutineScope> {
    public static final SubjectTabFragment$6 INSTANCE = new SubjectTabFragment$6();

    @Override
    public final CoroutineScope invoke() {
        return CoroutineScopeKt.MainScope();
    }

    public SubjectTabFragment$6() {
        super(0);
    }
}
