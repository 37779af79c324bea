/*
 * Declares a component that receives a typed item list, registers a listener, and can be cleared.
 */
package app.adapter.list.bind.model.RendererBean;

import java.util.List;

public interface Callback2<T> {
     void setItems(List<T> items) ;

     void register(app.core.list.ApiException.Callback.Callback2 rendererListener);

     void clear();
}
