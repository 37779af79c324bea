/*
 * Runs when the feed adapter asks for more items. With five or fewer items it tells the fragment
 * there is nothing more, which sets the adapter to END. Otherwise it asks the fragment's callback
 * to load more templates.
 */
package app.ad.slot.adlist.feed;

import app.ad.slot.adlist.callback.BaseCallback;
import app.ui.slot.util.ext.adlist.ui.LoadMoreView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollLoadAction extends Lambda implements Function0 {
    public final Layer val$adapter;
    public final BitmapTransitionView val$fragment;

    public final void runAction() {

        // For example, a first page of 5 items ends paging at once, while 6 items trigger
        // loadMoreTemplates; the call passes FALSE with the message left at its default.
        if (val$adapter.getItemCount() <= 5) {
            LoadMoreView.DefaultImpls.onLoadMore$default(val$fragment, Boolean.FALSE, null, 2, null);
        } else {
            BaseCallback callback = BitmapTransitionView.getTemplateCallback(val$fragment);
            if (callback != null) {
                callback.loadMoreTemplates();
            }
        }

    }

    @Override
    public Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
    }

    public ScrollLoadAction(Layer adapter, BitmapTransitionView fragment) {
        super(0);
        this.val$adapter = adapter;
        this.val$fragment = fragment;
    }
}
