package weltera;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.filter.camera.lite.R;

import java.io.Serializable;

import app.bar.base.MenuActionListener;
import app.common.base.activity.Toaster;
import app.adapter.list.bind.AppContextProvider;
import app.common.base.lib.StringDecoder;
import app.common.base.lib.analytics.BaseCallback;
import app.common.base.lib.feature.MediaItem2;
import app.common.base.lib.feature.dialog.ExitDialog;
import app.common.base.lib.feature.dialog.HeaderFragment;
import app.common.base.lib.fragment.BaseDialog;
import app.common.base.lib.navigation.HomeNavigator;
import app.common.base.toast.ToastUtils;
import app.ui.base.ViewClickUtils;

import config.base.base.Callback2;

import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u8592u984cu86f2u5ccbu9011u7e72u7b30_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u7e13u8382u51fe.u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u97b0u6846u7225_2;
import u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2;

import sdk.utils.base.RendererBean;
import sdk.utils.base.net.NetworkUtils;

import u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1.u7babu5010u56ceu697du5843.u55c4u85e8;
import u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1.u7babu5010u56ceu697du5843.u790bu749cu62e6u779au5492u58a9_2;
import u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1.u7babu5010u56ceu697du5843.u90b0u8ebfu8674u8ba6u9d08u6456u800eu6695u5602u58ae;

public final class VideoSaveActivity extends Toaster {
    public static final String TAG = StringDecoder.jpegQuality("");
    public static final boolean DEBUG = Callback2.INSTANCE;
    public VideoCoverLayout playerLayout;
    public HeaderFragment loadingDialog;
    public ExitDialog exitDialog;

    @Override
    public int getLayoutId() {
        return com.nornevio.llmbzly.R.layout.by;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(ContextCompat.getColor(this, com.nornevio.llmbzly.R.color.cd));

        Intent intent = getIntent();
        Serializable item;
        if (intent == null) {
            item = null;
        } else {
            item = intent.getSerializableExtra(StringDecoder.jpegQuality(""));
        }
        if (!(item instanceof MediaItem2)) {
            finishWithError();
            return;
        }
        
        if (DEBUG) {
            Log.d(TAG, u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.嬏亂滛槆树唊上脰憕鶝(StringDecoder.jpegQuality(""), item));
        }
        
        // The two trailing arguments are the default-argument mask and marker.
        BaseCallback.logError(StringDecoder.jpegQuality(""), null, null, null, null,
                null, null, null, null, null, null, null, 4094, null);
        MediaItem2 mediaItem = (MediaItem2) item;
        setupPlayer(mediaItem);
        setupClickListeners(mediaItem);
    }

    @Override
    public void initViews() {
        MenuActionListener barHelper = MenuActionListener.of(this);
        barHelper.setTitle(AppContextProvider.getString(AppContextProvider.AppContextHolder.context,
                AppContextProvider.AppContextHolder.id));
        barHelper.setSubtitle(AppContextProvider.getString(AppContextProvider.AppContextHolder.context,
                AppContextProvider.AppContextHolder.id));
        barHelper.setColor(com.nornevio.llmbzly.R.color.ai);
        barHelper.show();
    }

    public final void setupPlayer(MediaItem2 mediaItem) {
        playerLayout = (VideoCoverLayout) findViewById(R.id.layout_content);
        VideoCoverLayout layout = (VideoCoverLayout) findViewById(R.id.layout_content);
        if (layout != null) {
            layout.setRatio((float) mediaItem.getRatio());
            VideoPlayerView playView = layout.getPlayVideoView();
            if (playView != null) {
                VideoPlayerView.setSource(
                        playView,
                        mediaItem.getUrl(),
                        mediaItem.getCoverUrl(),
                        0.0f,
                        4,
                        null
                );
            }
            layout.setOutlineProvider(new CoverOutlineProvider());
            layout.setClipToOutline(true);
        }
    }

    // Clips the player to rounded corners.
    private static final class CoverOutlineProvider extends ViewOutlineProvider {
        private final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                Resources.getSystem().getDisplayMetrics());

        @Override
        public void getOutline(View view, Outline outline) {
            if (outline != null && view != null) {
                outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), this.radius);
            }
        }
    }

    public final void finishWithError() {
        dismissLoading();
        dismissExitDialog();
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupClickListeners(MediaItem2 mediaItem) {
        ViewClickUtils.Companion.setClickListenerDefault((ImageView) findViewById(R.id.iv_back), 0L, 
            new BackClickListener(), 1, null);
        
        ViewClickUtils.Companion.setClickListenerDefault((ImageView) findViewById(R.id.iv_home), 0L, 
            new HomeClickListener(), 1, null);
        
        ViewClickUtils.Companion.setClickListener((TextView) findViewById(R.id.tv_save), 1000L, 
            new SaveClickListener(mediaItem));
    }

    private final class BackClickListener extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2
            implements u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2 {
        BackClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onBackClick((View) view);
            return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
        }

        public final void onBackClick(View it) {
            if (VideoSaveActivity.isSaveDoneStatic(VideoSaveActivity.this)) {
                BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
            } else {
                BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
            }
            VideoSaveActivity.handleBackStatic(VideoSaveActivity.this);
        }
    }

    private final class HomeClickListener extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2
            implements u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2 {
        HomeClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            onHomeClick((View) view);
            return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
        }

        public final void onHomeClick(View it) {
            BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
            VideoSaveActivity.navigateHomeStatic(VideoSaveActivity.this);
        }
    }

    private final class SaveClickListener extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2
            implements u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2 {
        private final MediaItem2 mediaItem;

        SaveClickListener(MediaItem2 mediaItem) {
            super(1);
            this.mediaItem = mediaItem;
        }

        @Override
        public Object invoke(Object view) {
            onSaveClick((View) view);
            return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
        }

        public final void onSaveClick(View it) {
            if (VideoSaveActivity.isSaveDoneStatic(VideoSaveActivity.this)) {
                BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                VideoSaveActivity.navigateHomeStatic(VideoSaveActivity.this);
            } else {
                BaseCallback.logShare(StringDecoder.jpegQuality(""), null, null, null, null, null, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, 131006, null);
                VideoSaveActivity.saveVideoStatic(VideoSaveActivity.this, mediaItem);
            }
        }
    }

    public final boolean checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(RendererBean.getContext())) {
            showToast(com.nornevio.llmbzly.R.string.a8l);
            return false;
        }
        return true;
    }

    @StringRes
    public final void showToast(int message) {
        ToastUtils.show(RendererBean.getContext(), message, 0);
    }

    public final void saveVideo(MediaItem2 mediaItem) {
        if (!checkNetwork()) return;
        
        u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1.u7babu5010u56ceu697du5843.u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480_2.虸幗磿愽畅饌喦麳(LifecycleOwnerKt.getLifecycleScope(this),
                null, null, new SaveVideoCoroutine(mediaItem, null), 3, null);
    }

    // Shows the loading dialog and runs the save work on a background dispatcher.
    private final class SaveVideoCoroutine
            extends u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u7e13u8382u51fe.u5d72u7bc8u5d9eu86c6u9600u52ceu6277u9d19u8b9bu9be2.u7babu5010u56ceu697du5843.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2
            implements u97b0u6846u7225_2<u90b0u8ebfu8674u8ba6u9d08u6456u800eu6695u5602u58ae, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super u8592u984cu86f2u5ccbu9011u7e72u7b30_2>, Object> {
        public int label;
        private final MediaItem2 mediaItem;

        SaveVideoCoroutine(MediaItem2 mediaItem, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super SaveVideoCoroutine> continuation) {
            super(2, (u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2) continuation);
            this.mediaItem = mediaItem;
        }

        @Override
        public final u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<u8592u984cu86f2u5ccbu9011u7e72u7b30_2> create(Object value, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<?> continuation) {
            return (u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<u8592u984cu86f2u5ccbu9011u7e72u7b30_2>) (u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2) new SaveVideoCoroutine(mediaItem, (u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2) continuation);
        }

        @Override
        public final Object invoke(u90b0u8ebfu8674u8ba6u9d08u6456u800eu6695u5602u58ae scope, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super u8592u984cu86f2u5ccbu9011u7e72u7b30_2> continuation) {
            return ((SaveVideoCoroutine) (Object) create(scope, continuation)).invokeSuspend(u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u7e13u8382u51fe.u8442u7ed5u8213u9946u847eu5ff4u7ee8u9bafu789bu7818u6aa9.u68ecu5df3u9d7cu8771u5d76u6ff6.棬巳鵼蝱嵶濶();
            int i = this.label;
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringDecoder.jpegQuality(""));
                }
                u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480_2.赗弡實顁敛胗漡貘(obj);
            } else {
                u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480_2.赗弡實顁敛胗漡貘(obj);
                VideoSaveActivity.showLoadingStatic(VideoSaveActivity.this);
                u55c4u85e8 dispatchers = u55c4u85e8.箫倐囎楽塃;
                u790bu749cu62e6u779au5492u58a9_2 dispatcher = u55c4u85e8.赗弡實顁敛胗漡貘();
                SaveVideoCollector collector = new SaveVideoCollector(mediaItem, VideoSaveActivity.this, null);
                this.label = 1;
                if (u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1.u7babu5010u56ceu697du5843.u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480_2.匓坻饣繧爯(dispatcher, collector, this) == suspended) {
                    return suspended;
                }
            }
            return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
        }
    }

    private final class SaveSuccessCoroutine
            extends u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u7e13u8382u51fe.u5d72u7bc8u5d9eu86c6u9600u52ceu6277u9d19u8b9bu9be2.u7babu5010u56ceu697du5843.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2
            implements u97b0u6846u7225_2<u90b0u8ebfu8674u8ba6u9d08u6456u800eu6695u5602u58ae, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super u8592u984cu86f2u5ccbu9011u7e72u7b30_2>, Object> {
        public int label;

        SaveSuccessCoroutine(u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super SaveSuccessCoroutine> continuation) {
            super(2, (u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2) continuation);
        }

        @Override
        public final u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<u8592u984cu86f2u5ccbu9011u7e72u7b30_2> create(Object value, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<?> continuation) {
            return (u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<u8592u984cu86f2u5ccbu9011u7e72u7b30_2>) (u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2) new SaveSuccessCoroutine((u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2) continuation);
        }

        @Override
        public final Object invoke(u90b0u8ebfu8674u8ba6u9d08u6456u800eu6695u5602u58ae scope, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super u8592u984cu86f2u5ccbu9011u7e72u7b30_2> continuation) {
            return ((SaveSuccessCoroutine) (Object) create(scope, continuation)).invokeSuspend(u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u7e13u8382u51fe.u8442u7ed5u8213u9946u847eu5ff4u7ee8u9bafu789bu7818u6aa9.u68ecu5df3u9d7cu8771u5d76u6ff6.棬巳鵼蝱嵶濶();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.jpegQuality(""));
            }
            u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480_2.赗弡實顁敛胗漡貘(obj);
            VideoSaveActivity.dismissLoadingStatic(VideoSaveActivity.this);
            VideoSaveActivity.showToastStatic(VideoSaveActivity.this, com.nornevio.llmbzly.R.string.am1);
            VideoSaveActivity.setSaveStateStatic(VideoSaveActivity.this, true);
            TextView saveView = (TextView) findViewById(R.id.tv_save);
            if (saveView != null) {
                saveView.setText(getApplicationContext().getString(com.nornevio.llmbzly.R.string.a2a));
            }
            BaseCallback.logError(StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
            return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
        }
    }

    public final Object saveSuccess(u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super u8592u984cu86f2u5ccbu9011u7e72u7b30_2> $completion) {
        u55c4u85e8 dispatchers = u55c4u85e8.箫倐囎楽塃;
        Object result = u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1.u7babu5010u56ceu697du5843.u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480_2.匓坻饣繧爯(u55c4u85e8.棬巳鵼蝱嵶濶(), 
            new SaveSuccessCoroutine(null), $completion);
        return result == u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u7e13u8382u51fe.u8442u7ed5u8213u9946u847eu5ff4u7ee8u9bafu789bu7818u6aa9.u68ecu5df3u9d7cu8771u5d76u6ff6.棬巳鵼蝱嵶濶() ? result : u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
    }

    private final class SaveFailureCoroutine
            extends u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u7e13u8382u51fe.u5d72u7bc8u5d9eu86c6u9600u52ceu6277u9d19u8b9bu9be2.u7babu5010u56ceu697du5843.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2
            implements u97b0u6846u7225_2<u90b0u8ebfu8674u8ba6u9d08u6456u800eu6695u5602u58ae, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super u8592u984cu86f2u5ccbu9011u7e72u7b30_2>, Object> {
        public int label;

        SaveFailureCoroutine(u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super SaveFailureCoroutine> continuation) {
            super(2, (u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2) continuation);
        }

        @Override
        public final u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<u8592u984cu86f2u5ccbu9011u7e72u7b30_2> create(Object value, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<?> continuation) {
            return (u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<u8592u984cu86f2u5ccbu9011u7e72u7b30_2>) (u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2) new SaveFailureCoroutine((u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2) continuation);
        }

        @Override
        public final Object invoke(u90b0u8ebfu8674u8ba6u9d08u6456u800eu6695u5602u58ae scope, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super u8592u984cu86f2u5ccbu9011u7e72u7b30_2> continuation) {
            return ((SaveFailureCoroutine) (Object) create(scope, continuation)).invokeSuspend(u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u7e13u8382u51fe.u8442u7ed5u8213u9946u847eu5ff4u7ee8u9bafu789bu7818u6aa9.u68ecu5df3u9d7cu8771u5d76u6ff6.棬巳鵼蝱嵶濶();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.jpegQuality(""));
            }
            u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480_2.赗弡實顁敛胗漡貘(obj);
            VideoSaveActivity.dismissLoadingStatic(VideoSaveActivity.this);
            VideoSaveActivity.showToastStatic(VideoSaveActivity.this, com.nornevio.llmbzly.R.string.alz);
            VideoSaveActivity.setSaveStateStatic(VideoSaveActivity.this, false);
            TextView saveView = (TextView) findViewById(R.id.tv_save);
            if (saveView != null) {
                saveView.setText(getApplicationContext().getString(com.nornevio.llmbzly.R.string.ai0));
            }
            return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
        }
    }

    public final Object saveFailure(u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super u8592u984cu86f2u5ccbu9011u7e72u7b30_2> $completion) {
        u55c4u85e8 dispatchers = u55c4u85e8.箫倐囎楽塃;
        Object result = u9318u758bu533du7c9du538du64d7u815bu574fu7d10u75b6u66f4u71c1.u7babu5010u56ceu697du5843.u5880u59e7u6d74u7882u8727u8062u980fu7831u9ddcu5a8au8f52u8480_2.匓坻饣繧爯(u55c4u85e8.棬巳鵼蝱嵶濶(), 
            new SaveFailureCoroutine(null), $completion);
        return result == u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u7e13u8382u51fe.u8442u7ed5u8213u9946u847eu5ff4u7ee8u9bafu789bu7818u6aa9.u68ecu5df3u9d7cu8771u5d76u6ff6.棬巳鵼蝱嵶濶() ? result : u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
    }

    public final void setSaveViewsVisible(boolean visible) {
        ImageView homeView = (ImageView) findViewById(R.id.iv_home);
        if (homeView != null) {
            homeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        
        TextView saveDoneView = (TextView) findViewById(R.id.tv_save_done);
        if (saveDoneView != null) {
            saveDoneView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        
        View topGuide = findViewById(R.id.view_guide_line_top);
        if (topGuide != null) {
            topGuide.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        
        View bottomGuide = findViewById(R.id.view_guide_line_bottom);
        if (bottomGuide != null) {
            bottomGuide.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void showExitDialog() {
        dismissExitDialog();
        
        if (exitDialog == null) {
            exitDialog = new ExitDialog(
                this,
                getString(com.nornevio.llmbzly.R.string.sx),
                getString(com.nornevio.llmbzly.R.string.sw),
                getString(com.nornevio.llmbzly.R.string.su),
                getString(com.nornevio.llmbzly.R.string.sv),
                ExitCancelListener.INSTANCE,
                new ExitDialogCallback(),
                ExitConfirmListener.INSTANCE
            );
        }
        
        if (exitDialog != null) {
            exitDialog.show();
        }
    }

    // Closes the exit dialog.
    private static final class ExitCancelListener extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2
            implements u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2 {
        public static final ExitCancelListener INSTANCE = new ExitCancelListener();

        ExitCancelListener() {
            super(1);
        }

        @Override
        public Object invoke(Object dialog) {
            ((Dialog) dialog).dismiss();
            return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
        }
    }

    // Closes the exit dialog.
    private static final class ExitConfirmListener extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2
            implements u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2 {
        public static final ExitConfirmListener INSTANCE = new ExitConfirmListener();

        ExitConfirmListener() {
            super(1);
        }

        @Override
        public Object invoke(Object dialog) {
            ((Dialog) dialog).dismiss();
            return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
        }
    }

    private final class ExitDialogCallback extends u5b0fu4e82u6edbu69c6u6811u550au4e0au8130u6195u9d9d_2
            implements u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u68ecu5df3u9d7cu8771u5d76u6ff6.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2 {
        ExitDialogCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            finishAfterDismiss((Dialog) p1);
            return u8592u984cu86f2u5ccbu9011u7e72u7b30_2.箫倐囎楽塃;
        }

        public final void finishAfterDismiss(Dialog dialog) {
            dialog.dismiss();
            if (!isTaskRoot()) {
                overridePendingTransition(com.nornevio.llmbzly.R.anim.o, com.nornevio.llmbzly.R.anim.p);
            }
            VideoSaveActivity.this.finish();
        }
    }

    public final void navigateHome() {
        if (!isTaskRoot()) {
            overridePendingTransition(com.nornevio.llmbzly.R.anim.o, com.nornevio.llmbzly.R.anim.p);
        }
        HomeNavigator.Companion.startHome(this, false);
        finish();
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    public static final boolean isSaveDoneStatic(VideoSaveActivity activity) {
        return activity.isSaveDone();
    }

    public static final void handleBackStatic(VideoSaveActivity activity) {
        activity.handleBack();
    }

    public static final void navigateHomeStatic(VideoSaveActivity activity) {
        activity.navigateHome();
    }

    public static final void saveVideoStatic(VideoSaveActivity activity, MediaItem2 mediaItem) {
        activity.saveVideo(mediaItem);
    }

    public static final void setSaveStateStatic(VideoSaveActivity activity, boolean saved) {
        activity.setSaveViewsVisible(saved);
    }

    public static final void showLoadingStatic(VideoSaveActivity activity) {
        activity.showLoading();
    }

    public static final void dismissLoadingStatic(VideoSaveActivity activity) {
        activity.dismissLoading();
    }

    public static final void showToastStatic(VideoSaveActivity activity, int message) {
        activity.showToast(message);
    }

    public static final Object saveSuccessStatic(VideoSaveActivity activity, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super u8592u984cu86f2u5ccbu9011u7e72u7b30_2> $completion) {
        return activity.saveSuccess($completion);
    }

    public static final Object saveFailureStatic(VideoSaveActivity activity, u8678u5e57u78ffu613du7545u994cu55a6u9eb3_2<? super u8592u984cu86f2u5ccbu9011u7e72u7b30_2> $completion) {
        return activity.saveFailure($completion);
    }

    public final void dismissExitDialog() {
        if (exitDialog != null) exitDialog.dismiss();
        exitDialog = null;
    }

    public final boolean isSaveDone() {
        TextView doneView = (TextView) findViewById(R.id.tv_save_done);
        Boolean visible = doneView == null ? null : Boolean.valueOf(doneView.getVisibility() == View.VISIBLE);
        return u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.赗弡實顁敛胗漡貘(Boolean.TRUE, visible);
    }

    public final void handleBack() {
        if (isSaveDone()) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }
    }

    public final void showLoading() {
        dismissLoading();
        if (loadingDialog == null) {
            HeaderFragment dialog = HeaderFragment.Companion.newInstance();
            dialog.show(getSupportFragmentManager(), StringDecoder.jpegQuality(""));
            loadingDialog = dialog;
        }
    }

    public final void dismissLoading() {
        Boolean isShowing = loadingDialog == null 
            ? null
            : loadingDialog.getDialog() == null 
                ? null 
                : Boolean.valueOf(loadingDialog.getDialog().isShowing());

        if (u8ad7u60ddu82b2u9170u6183u60b5u78a4u5af2.u9016u4fccu9d63.u8678u5e57u78ffu613du7545u994cu55a6u9eb3.u7a08u9f03u9604u5adfu5657u7d0fu872au8940_2.赗弡實顁敛胗漡貘(Boolean.TRUE, isShowing)) {
            BaseDialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        }
        loadingDialog = null;
    }

    @Override
    public void onBackPressed() {
        if (isSaveDone()) {
            BaseCallback.logShare(
                StringDecoder.jpegQuality(""), null, null, null, null, null,
                StringDecoder.jpegQuality(""), null, null, null, null, null,
                null, null, null, null, null, 131006, null
            );
        } else {
            BaseCallback.logShare(
                StringDecoder.jpegQuality(""), null, null, null, null, null,
                StringDecoder.jpegQuality(""), null, null, null, null, null,
                null, null, null, null, null, 131006, null
            );
        }
        handleBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerLayout != null) {
            VideoPlayerView player = playerLayout.getPlayVideoView();
            if (player != null) {
                player.pauseAndSave();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerLayout != null) {
            VideoPlayerView player = playerLayout.getPlayVideoView();
            if (player != null) {
                player.play();
            }
        }
    }
}
