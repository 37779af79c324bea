/*
 * View contract configured with a MediaResources entry, an index and a position, with prepare,
 * reset and close calls.
 */
package app.adapter.list.bind.holder.callback;

import app.adapter.list.bind.media.MediaResources;
import app.base.view.BaseView;

public interface ResourceIds extends BaseView {
    void setResourceIds(MediaResources.Entry entry);

    void reset();

    void setIndex(int i);

    void setPosition(int i);

    void prepare();

    void close();
}
