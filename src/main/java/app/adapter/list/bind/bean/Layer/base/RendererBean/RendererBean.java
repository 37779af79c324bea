package app.adapter.list.bind.bean.Layer.base.RendererBean;

public interface RendererBean {
}
