/*
 * A tab visibility listener whose show and hide callbacks both do nothing.
 */
package app.feature.template.ui.subject.tab;

import app.library.template.page.listener.OnTabVisibilityListener;

public final class SubjectTabFragment$3 implements OnTabVisibilityListener {
    @Override
    public void onTabShow() {
    }

    @Override
    public void onTabHide() {
    }
}
