/*
 * A view interface, not a Throwable, that is handed a SourceDecoder and can be closed.
 */
package app.adapter.list.bind.holder.callback;

import app.adapter.list.bind.holder.data.source.SourceDecoder;
import app.base.view.BaseView;

public interface ApiException extends BaseView {
    void setDecoder(SourceDecoder sourcedecoder);

    void close();
}
