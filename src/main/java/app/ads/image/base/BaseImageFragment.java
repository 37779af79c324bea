package app.ads.image.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.host.TrickHost;

// The base of the image pages: reads the page's arguments, builds the page from the layout that onPageCreated sets,
// binds its presenter, asks the page first when the user goes back, and times the page's waits by message.
public abstract class BaseImageFragment extends Fragment {
    public static final long MESSAGE_DELAY = 30_000L;

    public String sceneId = "";
    public String fromPage = "";
    public String trickInfo = "";
    public String extraInfo = "";
    public String sourcePath = "";
    public String mediaUri = "";
    public boolean directMode;
    public int pageResult;
    public Activity hostActivity;
    private int layoutId;
    private BasePresenter<?> boundPresenter;
    private final Handler messages = new Handler(Looper.getMainLooper(), message -> {
        onTimeout();
        return true;
    });

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            sceneId = arguments.getString(StringDecoder.decode(""), "");
            fromPage = arguments.getString(StringDecoder.decode(""), "");
            trickInfo = arguments.getString(StringDecoder.decode(""), "");
            extraInfo = arguments.getString(StringDecoder.decode(""), "");
            sourcePath = arguments.getString(StringDecoder.decode(""), "");
            mediaUri = arguments.getString(StringDecoder.decode(""), "");
            directMode = arguments.getBoolean(StringDecoder.decode(""));
        }
        readArguments();
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!onBackIntercept(false)) {
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        onPageCreated(bundle);
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    public void onDestroyView() {
        onPageDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public final <V> void bindPresenter(BasePresenter<V> presenter) {
        boundPresenter = presenter;
        presenter.attachView((V) this);
    }

    public final void setLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    public final boolean isAttached() {
        return isAdded() && getActivity() != null;
    }

    public final TrickHost getTrickHost() {
        return getActivity() instanceof TrickHost ? (TrickHost) getActivity() : null;
    }

    // A message posted now calls onTimeout unless it is cancelled first.
    public final void postMessage(int what) {
        messages.sendEmptyMessageDelayed(what, MESSAGE_DELAY);
    }

    public final void cancelMessage(int what) {
        messages.removeMessages(what);
    }

    public void readArguments() {
    }

    public void onPageCreated(Bundle bundle) {
    }

    public void onPageResume() {
    }

    public void onPageDestroy() {
    }

    public void initViews() {
    }

    public void setupSaveLayout() {
    }

    public void loadData() {
    }

    public void onAdSkipped() {
    }

    public void onTimeout() {
    }

    // True when the page has handled the back press itself.
    public boolean onBackIntercept(boolean fromKey) {
        return false;
    }

    public void releaseResources() {
        messages.removeCallbacksAndMessages(null);
        if (boundPresenter != null) {
            boundPresenter.detachView();
        }
        boundPresenter = null;
        hostActivity = null;
    }
}
