/*
 * Keeps Releasable callbacks that are stopped, released and dropped when the fragment's view is
 * destroyed.
 */
package app.adapter.list.bind.media.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import app.adapter.list.bind.media.adapter.Releasable;

public abstract class ReleasingFragment extends BaseFragment {

  public final LinkedList<Releasable<Object>> callbacks = new LinkedList<>();

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // setupViews runs before the base class's restoreState, initViews, loadData and setListeners.
    setupViews();
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Each callback is stopped before it is released, and the list is emptied before
    // super.onDestroyView.
    for (var callback : callbacks) {
      callback.stop();
      callback.release();
    }
    callbacks.clear();
    super.onDestroyView();
  }

  public abstract void setupViews();
}
