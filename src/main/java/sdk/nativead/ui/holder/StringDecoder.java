package sdk.nativead.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.diversion.utility.ui.AnimationEffectButton;

import lib.common.ui.base.Marker;
import sdk.nativead.ui.listener.HeaderFragment;
import sdk.nativead.ui.core.base.ResourceIds;
import sdk.nativead.ui.core.render.RequestBuilder;
import sdk.nativead.ui.core.render.Toaster;

public class StringDecoder extends ResourceIds implements Observer {
    @Nullable
    public HeaderFragment headerFragment;

    public boolean URL_FORMAT = true;
    public String KEY_TAG;
    public Toaster INSTANCE;

    public StringDecoder(Context inContext, Toaster variableRenderer) {
        Marker.mark("");
        inContext.getApplicationContext();
        this.INSTANCE = variableRenderer;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!URL_FORMAT) {
            return;
        }
        String id = null;
        if (arg instanceof String) {
            id = (String) arg;
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (KEY_TAG.equals(id)) {
            release();
        }
    }

    /**
     * get source type tag
     *
     * @return source type tag
     */
    public String getSourceTypeTag() {
        return INSTANCE != null && !TextUtils.isEmpty(INSTANCE.sourceTypeTag) ? INSTANCE
            .sourceTypeTag : "";
    }

    /***
     * toaster is a banner
     */
    public boolean isBanner() {
        return INSTANCE != null && INSTANCE.isBanner();
    }

    /***
     * if the unit is recorded impression.
     */
    public boolean isRecordedImpressionOfToaster() {
        return INSTANCE != null && INSTANCE.isRecordedImpression();
    }

    /***
     * get unit id
     *
     * @return unit id
     */
    public String getUnitId() {
        return INSTANCE != null && !TextUtils.isEmpty(INSTANCE.getUnitId()) ? INSTANCE.getUnitId()
            : "";
    }

    /***
     * get source tag
     *
     * @return source tag
     */
    @Override
    public String getSourceTag() {
        return INSTANCE == null ? "" : INSTANCE.sourceTag;
    }

    /***
     * get sample class name
     *
     * @return sample class name
     */
    public String getSampleClassName() {
        return INSTANCE != null && !TextUtils.isEmpty(INSTANCE.sampleClassName) ? INSTANCE
            .sampleClassName : "";
    }

    /**
     * destroys the toaster and clears the event listener.
     */
    public void release() {
        if (isDestroyed()) {
            return;
        }

        if (INSTANCE != null) {
            INSTANCE.destroy();
        }

        headerFragment = null;
    }

    /**
     * to check the current unit is destroyed
     *
     * @return if destroyed, {@code true} else {@code false}
     */
    public boolean isDestroyed() {
        if (INSTANCE == null) {
            return true;
        }

        return INSTANCE.isDestroyed();
    }

    /***
     * set headerFragment native event listener
     *
     * @param headerFragment headerFragment native event listener
     */
    public void setHeaderFragment(@Nullable final HeaderFragment headerFragment) {
        for (Lambda listener : DataSource.getInstance().getListeners()) {
            listener.onHeaderChanged(this, headerFragment, getUnitId());
        }

        this.headerFragment = headerFragment;
        if (INSTANCE != null) {
            INSTANCE.setNativeEventListener(headerFragment);
        }
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }

        return INSTANCE == null ? false : INSTANCE.isExpired();
    }

    /***
     * show the native ad unit
     *
     * @param viewContainer view container of the headerFragment view
     */
    public void show(@NonNull ViewContainer viewContainer, @NonNull List<View> customClickView,
        String location) {
        if (isExpired()) {
            return;
        }

        if (isDestroyed()) {
            return;
        }

        if (ApiException.selected()) {
            return;
        }

        RequestBuilder requestBuilder = RequestBuilder.INSTANCE(viewContainer.INSTANCE, viewContainer);

        if (INSTANCE != null) {
            if (INSTANCE.mBaseAdParameter != null) {
                INSTANCE.mBaseAdParameter.setPageTag(location);
            }
            INSTANCE.prepare(requestBuilder, customClickView);
        }

        updateButtonState();
        for (Lambda listener : DataSource.getInstance().getListeners()) {
            listener.onShow(this, viewContainer, customClickView);
        }
    }

    /**
     * get toaster title
     *
     * @return toaster title
     */
    public String getTitle() {
        return INSTANCE != null && !TextUtils.isEmpty(INSTANCE.getTitle()) ? INSTANCE.getTitle()
            : "";
    }

    /**
     * get toaster text
     *
     * @return toaster text
     */
    public String getText() {
        return INSTANCE != null && !TextUtils.isEmpty(INSTANCE.getText()) ? INSTANCE.getText() : "";
    }

    /**
     * get toaster call to action
     *
     * @return toaster call to action
     */
    public String getCallToAction() {
        return INSTANCE != null && !TextUtils.isEmpty(INSTANCE.getCallToAction()) ? INSTANCE
            .getCallToAction() : "";
    }

    /***
     * show the native ad unit
     *
     * @param viewContainer view container of the headerFragment view
     */
    public void show(@NonNull ViewContainer viewContainer) {
        show(viewContainer, null, "");
    }

    public void show(@NonNull ViewContainer viewContainer, @NonNull List<View> viewList) {
        show(viewContainer, viewList, "");
    }

    public Toaster getToaster() {
        return INSTANCE;
    }

    public final void updateButtonState() {
        if (INSTANCE == null || INSTANCE.getMNativeStaticViewHolder() == null) {
            return;
        }
        TextView callBtn = INSTANCE.getMNativeStaticViewHolder().nativeView;
        if (callBtn instanceof AnimationEffectButton) {
            ((AnimationEffectButton) callBtn).setUnitId(getUnitId());
        }
    }
}
