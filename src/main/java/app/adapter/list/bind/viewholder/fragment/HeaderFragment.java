package app.adapter.list.bind.viewholder.fragment;

import app.adapter.list.bind.ui.model.renderer.RendererBean;

// The editor's side of the template panel: told when the panel shows, asked whether the work is
// playing and which template is current, and handed the template that was picked.
public interface HeaderFragment {
    void onShow();

    boolean isPlaying();

    RendererBean getTemplate();

    void handleTemplate(RendererBean template);
}
