package com.music;

import java.util.List;

// What the music list's presenter tells the music photo screen.
public interface PhotoEditView {
    void showItems(List<? extends MusicItem> items);

    void showError();

    void showEmpty();

    void hideError();

    void onItemPreview(MusicItem item);

    void onItemSelected(MusicItem item);

    void onItemInserted(MusicItem item, int position);

    void onDataChanged(MusicItem item);

    void showToast(String message);

    void showTipDialog();
}
