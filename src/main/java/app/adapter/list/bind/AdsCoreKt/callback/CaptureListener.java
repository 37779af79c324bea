package app.adapter.list.bind.AdsCoreKt.callback;

import app.common.list.RendererBean.model.TakenPhoto;

// A capture's steps, told by the camera view: it starts (the controls hide), a photo is saved,
// and it ends (the controls show again).
public interface CaptureListener {
    void setHidden();

    void onCameraEvent();

    void onPhotoAdded(TakenPhoto photo);
}
