/*
 * Declares what a photo screen offers beyond BasePhotoView: taking item details, bitmaps and page
 * data, switching loading, error and empty states, and reporting scroll end and visibility.
 */
package app.ads.image.dialog.fragment;

import android.graphics.Bitmap;

import java.util.List;

import app.ads.image.bind.model.BasePhotoView;
import app.ads.image.dialog.fragment.entity.PageItem;

public interface PhotoView2 extends BasePhotoView {


    public void setInfo(String name, boolean isGif, String createdate, String path , boolean isEdit, boolean isLocal, int iGift, String showFrom, String giftId , boolean isAuthor);

    /**
     * The isAuthor flag comes with the string list, as in setInfo.
     */
    void setList(boolean isAuthor, List<String> result);

    void onResume();

    void setBitmap(Bitmap photo);

    void hideMenu();

    void setPage(PageItem page);

    void showLoading();

    void showError();

    void showEmpty();

    void hideLoading();

    void refresh();

    void setEnabled(boolean enabled);

    void updateTime();

    void setPreview(Bitmap bitmap);

    void setImage(boolean isCut, Bitmap photo);

    void onScrollEnd();

    boolean isShowing();

}
