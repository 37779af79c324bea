package com.music;

import app.archive.extract.PageCacheManager;

// Base of the music screens: the layout is named by getLayoutId (or getLayoutResId); a
// presenter gets the screen as its view.
public abstract class BaseActivity extends weltera.BaseActivity {
    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void initPresenter(PageCacheManager presenter) {
        presenter.attach((PhotoEditView) this);
    }
}
