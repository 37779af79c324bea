/*
 * Sets the pager's page range from a shared session and moves to the next page when there is one.
 * initPages hands off to initFromArguments, which reads a start index from the arguments and the
 * page count from the session's PageSource, then passes both to setRange. tryNavigate calls
 * navigateNext only when the ViewPager2 in this view holds more than one item.
 */
package app.adapter.list.bind.media.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.filter.camera.lite.R;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.media.PageItem;
import app.adapter.list.bind.media.PageSource;
import app.adapter.list.bind.media.MediaPagerSession;

public final class MediaPagerFragment extends MediaPagerBase {

  @Override
  public MediaPagerBase self() {
    return this;
  }

  @Override
  public void initPages() {
    initFromArguments();
  }

  // 接收传来的参数
  public final void initFromArguments() {
    // The start index falls back to 0 when there are no arguments or the key is absent.
    int start = 0;
    var arg = getArguments();
    if (arg != null)
      start = arg.getInt(StringDecoder.decode(""), 0);
    PageSource buildPath = MediaPagerSession.buildPath.getInstance().getPageSource();
    // Without a PageSource, setRange is skipped.
    if (buildPath != null) {
      int max = buildPath.getCount();
      setRange(start, max);
    }
  }

  @Override
  public void onItemSelected(int position) {
    if (isIgnored(position)) {
      return;
    }
    if (tryNavigate(position)) {
      return;
    }
    var next = getItemProvider();
    var item = next == null ? null : next.getItem(getCurrentPosition());
    if (item == null) {
      return;
    }
    if (item instanceof PageItem) {
      handleContinuation(position);
      return;
    }
  }

  public final boolean isIgnored(int position) {
    return true;
  }

  @Override
  public void onPositionChanged(int position, int offset) {

  }

  public final void handleContinuation(int position) {

  }

  public final boolean tryNavigate(int position) {
    View view = getView();
    ViewPager2 viewPager2 = view == null ? null : view.findViewById(R.id.story_viewpager2);
    if (viewPager2 != null) {
      RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
      // A missing view, pager or adapter counts as zero items; with one item or none, false tells
      // the caller that no navigation happened.
      int size = adapter == null ? 0 : adapter.getItemCount();
      if (size > 1) {
        navigateNext();
        return true;
      }
    }
    return false;
  }
}
