/*
 * Runs a fixed chain of overridable hooks through the fragment lifecycle. onCreate reads arguments
 * and initializes data, onCreateView inflates the layout named by getLayoutId, and onViewCreated
 * restores state, sets up views, loads data and wires listeners, in that order. Every hook does
 * nothing by default, so a subclass overrides only the steps it needs.
 */
package app.adapter.list.bind.media.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

  public View rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // readArguments runs only when arguments were supplied, while initData runs either way.
    var arg = getArguments();
    if (arg != null)
      readArguments(arg);
    initData();
  }

  // 读取参数
  public void readArguments(Bundle arguments) {

  }

  // 初始化数据
  public void initData() {

  }

  @Nullable
  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    var layoutId = getLayoutId();
    // -1 means no layout, so rootView is returned as it is; a null view keeps the framework from
    // calling onViewCreated.
    if (layoutId != -1)
      rootView = inflater.inflate(layoutId, container, false);
    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (shouldRegisterForResult()) {
      registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleResult);
    }
    // savedInstanceState is null on first creation, so restoreState must accept null.
    restoreState(savedInstanceState);
    initViews();
    loadData();
    setListeners();
  }

  // 载入数据
  public void loadData() {

  }

  // 处理结果
  public void handleResult(ActivityResult o) {

  }

  public boolean shouldRegisterForResult() {
    return false;
  }

  public void restoreState(final Bundle savedInstanceState) {

  }

  public void initViews() {

  }

  public void setListeners() {

  }

  public int getLayoutId() {
    return -1;
  }

}
