/*
 * View contract driven through a MediaCallback, with refresh and clear calls, a float scale
 * setting, and show and hide visibility calls.
 */
package app.adapter.list.bind.holder.callback;

import app.base.view.BaseView;
import app.core.common.event.listener.MediaCallback;

public interface MediaItem2 extends BaseView {
    void setCallback(MediaCallback mediacallback);

    void refresh();

    void setScale(float f);

    void clear();

    void show();

    void hide();
}
