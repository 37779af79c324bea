package app.adapter.list.bind.editor.listener;

import app.adapter.list.bind.data.render.model.bean.RendererBean;
import app.ui.panel.drag.BasePanel;

// What the editor's material panels tell the editor: the material bound, the panel's drag, a material dropped.
public interface TextListener {
    void close();

    void bind(RendererBean renderer, BasePanel panel);

    void setMode(int mode);

    void reset();

    void onOffsetChanged(int position, float offset, int offsetPixels);

    void onDrop(RendererBean bean);

    void onState(int state);
}
