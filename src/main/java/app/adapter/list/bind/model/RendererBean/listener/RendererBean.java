/*
 * Declares three no-argument void callbacks to bind, refresh and release a view.
 */
package app.adapter.list.bind.model.RendererBean.listener;

public interface RendererBean {
    public void bindView();

    public void refreshView();

    public void releaseView();
}
