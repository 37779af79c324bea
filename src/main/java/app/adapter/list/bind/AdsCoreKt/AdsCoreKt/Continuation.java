/*
 * Runs a camera screen as a fragment. It wires a camera preview view, a settings element group, a
 * capture button with filter selection and a guide overlay, all looked up by id in the fragment's
 * view, and answers their CameraCallbacks. onViewCreated reads the source, an id, its kind and a
 * gallery flag from the arguments, then setupCaptureButton pushes stored settings into the preview
 * and installs listeners; setupOrientationListener builds a sensor listener that onResume enables
 * and onPause disables. A capture click clears pendingPhotos and schedules a delayed shot, and
 * each returned photo either triggers the next shot of a 3- or 5-photo sequence or sends the list
 * to the host activity. Most user actions also log an analytics event tagged with source.
 */
package app.adapter.list.bind.AdsCoreKt.AdsCoreKt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import weltera.SettingsActivity;
import weltera.abi;
import weltera.ElementViewGroup;
import weltera.CaptureButton;
import weltera.GuideOverlayView;

import com.filter.camera.lite.R;
import com.bramerel.edit.free.view.CameraXView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.common.list.RendererBean.gallery.GalleryStateManager;
import app.common.list.RendererBean.gallery.GalleryStyle;
import app.common.list.RendererBean.gallery.ImageEngine;
import app.common.list.RendererBean.model.TakenPhoto;
import app.common.list.RendererBean.size.AspectRatio;
import app.common.list.picker.config.PickerConfig;
import app.adapter.list.util.Toaster;
import app.adapter.list.bind.listener.RotationListener;
import app.adapter.list.bind.utils.DisplayUtils;
import app.adapter.list.bind.utils.AdsCoreKt;
import app.adapter.list.bind.StringDecoder;
import app.core.common.feature.analytics.BaseCallback;
import app.adapter.list.bind.orientation.DeviceOrientationListener;
import app.adapter.list.bind.systembar.ExtractListener;
import app.adapter.list.bind.systembar.SystemBarUtil;
import app.adapter.list.bind.AdsCoreKt.adapter.CameraCallbacks;
import app.adapter.list.bind.AdsCoreKt.callback.CaptureListener;
import app.adapter.list.bind.AdsCoreKt.capture.FilterListener;
import app.adapter.list.bind.AdsCoreKt.capture.ValueChangeListener;
import app.filter.list.list.list.data.FilterEntry;
import app.filter.list.list.list.data.FilterRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Continuation extends app.base.ui.fragment.core.MainPageFragment implements CameraCallbacks {

    /**
     * Read from the arguments in onViewCreated and passed as the second argument of every
     * analytics call; null when the fragment has no arguments.
     */
    public String source;
    /**
     * Mode most recently passed to applyMode, stored even when the mode is unknown; it is handed
     * to the host activity together with the photos.
     */
    public int captureMode;
    /**
     * Set from setting 20006 in initElementViews and again by onTabSelected; startDelayedCapture
     * turns 1 into a 3000 ms delay and 2 into a 5000 ms delay.
     */
    public int timerMode;
    /**
     * Argument flag, forwarded to the preview in initElementViews; when true, onGalleryClick shows
     * a toast instead of opening the picker.
     */
    public boolean fromGallery;
    /**
     * Created by setupOrientationListener, enabled in onResume and disabled in onPause, so
     * rotation updates arrive only while the fragment is resumed.
     */
    public OrientationEventListener orientationListener;
    /**
     * Created and enabled in setupCaptureButton and disabled in onDestroyView; it forwards device
     * orientation to adUnitId.
     */
    public DeviceOrientationListener rotationListener;
    /**
     * Last snapped target angle (0, 90, 180 or 270) accepted by updateRotation; an equal target is
     * ignored.
     */
    public float currentOrientation;
    /**
     * Running angle of the rotation animation, kept modulo 360 by updateRotation; it can be
     * negative because turns may subtract.
     */
    public float pairLiveDataAngle;

    /**
     * Id taken from the arguments; -1 means none was given, and setupCaptureButton then applies
     * the default category instead.
     */
    public int keyBuilder = -1;
    /**
     * Decides how keyBuilder is applied in setupCaptureButton: 2 treats it as a category id, 1 as
     * a filter id, and any other value applies nothing.
     */
    public int key606 = -1;

    /**
     * Static bridge so anonymous listeners can reach the instance method; the static getters and
     * setters below follow the same pattern.
     */
    public static final void setCaptureUiVisible(Continuation fragment, boolean visible) {
        fragment.setCaptureUiVisible(visible);
    }

    /**
     * Photos of the current capture sequence. A capture click clears it, onPhotoAdded appends to
     * it, and the same list object is passed to the host activity.
     */
    public final ArrayList<TakenPhoto> pendingPhotos = new ArrayList<>();

    public static final ArrayList getPendingPhotos(Continuation fragment) {
        return fragment.pendingPhotos;
    }

    /**
     * Registered on the preview in initElementViews; every camera status event is logged with the
     * current source.
     */
    public CameraXView.CameraViewStatusListener getEntries = new CameraXView.CameraViewStatusListener() {
        @Override
        public void onCameraEvent() {
            String s = getSourcePath(Continuation.this);
            BaseCallback.logShare(StringDecoder.jpegQuality(""), s, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
        }
    };

    public static final void scheduleCapture(Continuation fragment) {
        fragment.startDelayedCapture();
    }

    /**
     * Forwards each orientation value from the device orientation listener straight to the preview
     * via applyOrientation.
     */
    public final RotationListener adUnitId = orientation -> applyOrientation(this, orientation);

    public static final void setRotationTarget(Continuation fragment, float targetOrientation) {
        fragment.updateRotation(targetOrientation);
    }

    /**
     * Passed to captureDelay for every shot. It hides the capture UI while a shot is taken, shows
     * it again on the camera event, and collects each finished photo.
     */
    public CaptureListener fullScreen = new CaptureListener() {

        @Override
        public void setHidden() {
            setCaptureUiVisible(Continuation.this, false);
        }

        @Override
        public void onCameraEvent() {
            setCaptureUiVisible(Continuation.this, true);
        }

        @Override
        public void onPhotoAdded(TakenPhoto photo) {
            Continuation.getPendingPhotos(Continuation.this).add(photo);

            // Guide state is setting 20011: 0 means single shot, 1 a three-photo sequence and any
            // other non-zero value a sequence whose button shows five rings. For example, with
            // state 1 and two photos stored the size is below 3, so another shot is scheduled; the
            // third photo falls through to the hand-off below.
            int guideState = Continuation.getGuideState(Continuation.this);
            if (guideState != 0) {
                View view = Continuation.this.getView();
                CaptureButton CaptureButton = view == null ? null : view.findViewById(R.id.camera_capture_button);
                if (CaptureButton != null) {
                    // The selected ring count tracks how many photos of the sequence already
                    // exist.
                    CaptureButton.setSelectedRingCount(Continuation.getPendingPhotos(Continuation.this).size());
                }
                if (guideState == 1 && Continuation.getPendingPhotos(Continuation.this).size() < 3
                        || guideState == 2 && Continuation.getPendingPhotos(Continuation.this).size() < 5) {
                    View view1 = Continuation.this.getView();
                    ElementViewGroup ElementViewGroup = view1 == null ? null : view1.findViewById(R.id.camera_element_view_group);
                    if (ElementViewGroup != null) {
                        // The next shot waits 500 ms; the runnable resumes the preview and then
                        // schedules the capture, so the new shot starts from a live preview.
                        ElementViewGroup.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                View view = getView();
                                CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
                                if (CameraXView != null) {
                                    CameraXView.resumePreview();
                                }
                                scheduleCapture(Continuation.this);
                            }
                        }, 500L);
                    }
                    // Returning here keeps the list from reaching the host until the sequence is
                    // complete.
                    return;
                }
            }

            // Only a host activity of type abi receives the photos; with any other host they stay
            // in pendingPhotos.
            if (!(Continuation.this.getActivity() instanceof abi)) {
                return;
            }
            FragmentActivity activity = Continuation.this.getActivity();
            if (activity == null) {
                throw new NullPointerException(StringDecoder.jpegQuality(""));
            }
            ((abi) activity).showListFragment(Continuation.getPendingPhotos(Continuation.this), Continuation.getCaptureMode(Continuation.this));
        }
    };

    public static final int getCaptureMode(Continuation fragment) {
        return fragment.captureMode;
    }

    /**
     * Applies a device orientation to the preview; it does nothing when the view or the preview is
     * missing.
     */
    public static final void applyOrientation(Continuation fragment, int orientation) {
        View view = fragment.getView();
        CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
        if (CameraXView != null) {
            CameraXView.setOrientation(orientation);
        }
    }

    public int lastCategoryId = -1;

    /**
     * Same value as getCaptureCount, which reads setting 20011 and returns 0 without a view.
     */
    public static final int getGuideState(Continuation fragment) {
        return fragment.getCaptureCount();
    }

    public static final String getSourcePath(Continuation fragment) {
        return fragment.source;
    }

    /**
     * Records the category of the last selected filter; setupCaptureButton reads it to decide
     * whether to init the button and which default category to restore.
     */
    public static final void setActiveTab(Continuation fragment, int categoryId) {
        fragment.lastCategoryId = categoryId;
    }

    /**
     * Queries the preview, guide overlay, element group and capture button in turn; a missing view
     * or any answer other than TRUE returns false at once. Only when all four answer TRUE is the
     * event logged and true returned.
     */
    public final boolean onBackPressed() {
        View view = getView();
        CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
        if (!Intrinsics.areEqual(CameraXView == null ? null : Boolean.valueOf(CameraXView.isFocusTouchable()), Boolean.TRUE)) {
            return false;
        }
        View view2 = getView();
        GuideOverlayView GuideOverlayView = view2 == null ? null : view2.findViewById(R.id.guide_preview);
        if (!Intrinsics.areEqual(GuideOverlayView == null ? null : Boolean.valueOf(GuideOverlayView.hideIfVisible()), Boolean.TRUE)) {
            return false;
        }
        View view3 = getView();
        ElementViewGroup ElementViewGroup = view3 == null ? null : view3.findViewById(R.id.camera_element_view_group);
        if (!Intrinsics.areEqual(ElementViewGroup == null ? null : Boolean.valueOf(ElementViewGroup.isExpanded()), Boolean.TRUE)) {
            return false;
        }
        View view4 = getView();
        CaptureButton CaptureButton = view4 == null ? null : view4.findViewById(R.id.camera_capture_button);
        if (!Intrinsics.areEqual(CaptureButton != null ? Boolean.valueOf(CaptureButton.isRingSelected()) : null, Boolean.TRUE)) {
            return false;
        }
        String s = source;
        BaseCallback.logShare(StringDecoder.jpegQuality(""), s, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * setupCaptureButton makes a new device orientation listener on every view creation, so the
     * old one is disabled together with its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OrientationEventListener orientationEventListener = rotationListener;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = getView();
        GuideOverlayView GuideOverlayView = view == null ? null : view.findViewById(R.id.guide_preview);
        if (GuideOverlayView != null) {
            GuideOverlayView.playAnimationIfPaused();
        }
        // Stops sensor updates while paused; onResume enables them again.
        OrientationEventListener orientationEventListener = orientationListener;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        View view = getView();
        GuideOverlayView GuideOverlayView = view == null ? null : view.findViewById(R.id.guide_preview);
        if (GuideOverlayView != null) {
            GuideOverlayView.stopAnimationIfPlaying();
        }
        // The sensor listener was created in onViewCreated, which runs before onResume, so it is
        // normally present here.
        OrientationEventListener orientationEventListener = orientationListener;
        if (orientationEventListener != null) {
            orientationEventListener.enable();
        }
    }

    /**
     * Restores the element group and capture button, which the capture listener may have hidden
     * while a shot was in progress.
     */
    @Override
    public void onStart() {
        super.onStart();
        setCaptureUiVisible(true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Each argument falls back to null, -1, -1 or false when there are no arguments. When
        // there is a bundle but a key is missing, Bundle.getInt returns 0, which passes the
        // keyBuilder > -1 check.
        Bundle arguments = getArguments();
        source = arguments == null ? null : arguments.getString(StringDecoder.jpegQuality(""));

        Bundle arguments2 = getArguments();
        keyBuilder = arguments2 == null ? -1 : arguments2.getInt(StringDecoder.jpegQuality(""));

        Bundle arguments3 = getArguments();
        key606 = arguments3 != null ? arguments3.getInt(StringDecoder.jpegQuality("")) : -1;

        Bundle arguments4 = getArguments();
        fromGallery = arguments4 != null ? arguments4.getBoolean(StringDecoder.jpegQuality(""), false) : false;

        // Logs an event tagged with the source as soon as the view exists.
        BaseCallback.logError(StringDecoder.jpegQuality(""), source, null, null, null, null, null, null, null, null, null, null, 4092, null);

        // Both setups need the view and context, which exist at this point; setupCaptureButton
        // also runs initElementViews, which starts the camera.
        setupCaptureButton();
        setupOrientationListener();
    }

    /**
     * Shows or hides the preview grid and logs the new state as a two-way tag.
     */
    @Override
    public void onGridToggled(boolean visible) {
        View view = getView();
        CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
        if (CameraXView != null) {
            CameraXView.setGridViewVisible(visible);
        }
        String s = boolToTag(visible);
        String s1 = source;
        BaseCallback.logShare(StringDecoder.jpegQuality(""), s1, StringDecoder.jpegQuality(""), s, null, null, null, null, null, null, null, null, null, null, null, null, null, 131056, null);
    }

    /**
     * Reads the stored settings from the element group and configures the preview with them before
     * initCamera starts it. If the group is missing, the camera is not initialised at all.
     */
    public final void initElementViews() {
        View view = getView();
        ElementViewGroup ElementViewGroup = view == null ? null : view.findViewById(R.id.camera_element_view_group);
        if (ElementViewGroup == null) {
            return;
        }
        // Settings 20003, 20005 and 20008 count as on only when they equal exactly 1; any other
        // value counts as off.
        boolean isFront = ElementViewGroup.getSetting(20003) == 1;
        boolean isFlashOn = ElementViewGroup.getSetting(20005) == 1;
        boolean isGridOn = ElementViewGroup.getSetting(20008) == 1;

        int mode = ElementViewGroup.getSetting(20007);
        // isManual is false here, so restoring the stored mode updates the preview and button but
        // logs nothing.
        applyMode(mode, false);

        timerMode = ElementViewGroup.getSetting(20006);

        View view2 = getView();
        CameraXView CameraXView = view2 == null ? null : view2.findViewById(R.id.cameraXView);
        if (CameraXView != null) {
            // The preview is configured and bound to this fragment's lifecycle before initCamera,
            // so the camera starts with these values.
            CameraXView.setFromGallery(fromGallery);
            CameraXView.setCameraFront(isFront);
            CameraXView.setGridViewVisible(isGridOn);
            CameraXView.bindLifecycle(this);
            CameraXView.setFlashMode(isFlashOn);
            CameraXView.setCameraViewStatusListener(getEntries);
            CameraXView.initCamera();
        }
    }

    @Override
    public void onCaptureReset() {
        View view = getView();
        CaptureButton CaptureButton = view == null ? null : view.findViewById(R.id.camera_capture_button);
        if (CaptureButton != null) {
            CaptureButton.resetRing();
        }
        String s = source;
        BaseCallback.logShare(StringDecoder.jpegQuality(""), s, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
    }

    /**
     * Uses the platform sensor listener, whose angle runs from 0 to 359, or -1 when the angle is
     * unknown. For example, 100 snaps to 90 and 45 leaves the target unchanged.
     */
    public final void setupOrientationListener() {
        orientationListener = new OrientationEventListener(getContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Snap the sensor angle to a right angle; angles between the ranges are ignored.
                if (orientation == -1) {
                    setRotationTarget(Continuation.this, 0f);
                } else if (orientation >= 0 && orientation <= 30) {
                    setRotationTarget(Continuation.this, 0f);
                } else if (orientation >= 60 && orientation <= 120) {
                    setRotationTarget(Continuation.this, 90f);
                } else if (orientation >= 150 && orientation <= 210) {
                    setRotationTarget(Continuation.this, 180f);
                } else if (orientation >= 240 && orientation <= 300) {
                    setRotationTarget(Continuation.this, 270f);
                } else if (orientation >= 330 && orientation <= 359) {
                    setRotationTarget(Continuation.this, 0f);
                }
            }
        };
    }

    /**
     * Turns a new snapped target into a signed step of at most 180 degrees and animates from the
     * stored angle to the stepped angle. Example: current 0, target 90 gives delta 90 with
     * direction -1, so the angle becomes -90. Current 0, target 270 gives delta 270, folded to 90,
     * and falls in the excluded case, so direction is 1 and the angle becomes +90.
     */
    public final void updateRotation(float targetOrientation) {
        if (currentOrientation == targetOrientation) return;

        float delta = Math.abs(targetOrientation - currentOrientation);
        // Folding keeps a wrap-around turn short: 270 becomes 90, while an opposite turn such as 0
        // to 180 keeps 180.
        if (delta > 90f) {
            delta = 360 - delta;
        }

        int direction;
        // A target above the current angle turns the UI negative, except across the 0/270 seam
        // where the rule is reversed. For example, 270 to 0 also counts as negative.
        if (targetOrientation == 0f && currentOrientation == 270f
                || !(currentOrientation == 0f && targetOrientation == 270f) && targetOrientation > currentOrientation) {
            direction = -1;
        } else {
            direction = 1;
        }

        float newAngle = pairLiveDataAngle;
        if (direction == 1) {
            newAngle += delta;
        } else if (direction == -1) {
            newAngle -= delta;
        }

        // Start the rotation animations
        View view = getView();
        ElementViewGroup ElementViewGroup = view == null ? null : view.findViewById(R.id.camera_element_view_group);
        if (ElementViewGroup != null) {
            // The element group and the preview hint both animate between the same old and new
            // angles, so they stay in step.
            ElementViewGroup.rotateElements(pairLiveDataAngle, newAngle);
        }

        View view2 = getView();
        CameraXView CameraXView = view2 == null ? null : view2.findViewById(R.id.cameraXView);
        if (CameraXView != null) {
            CameraXView.animateHint(pairLiveDataAngle, newAngle);
        }

        // Java % keeps the sign of the dividend, so the stored angle stays strictly between -360
        // and 360.
        currentOrientation = targetOrientation;
        pairLiveDataAngle = newAngle % 360.0F;
    }

    /**
     * Logs the close and finishes the host activity if one is attached.
     */
    @Override
    public void onCloseRequested() {
        String s = source;
        BaseCallback.logShare(StringDecoder.jpegQuality(""), s, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);

        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Returns setting 20011, which selects single or multi-shot capture; 0 without a view, so
     * callers fall back to single-shot behaviour.
     */
    public final int getCaptureCount() {
        View view = getView();
        ElementViewGroup ElementViewGroup = view == null ? null : view.findViewById(R.id.camera_element_view_group);
        return ElementViewGroup == null ? 0 : ElementViewGroup.getSetting(20011);
    }

    /**
     * When ExtractListener.isSupported allows it, the status bar becomes black with its mode flag
     * set when plus is true, and transparent with the flag cleared otherwise. The guide overlay is
     * then asked to show its guide later.
     */
    @Override
    public void onFilterChanged(boolean plus, int index) {
        String s = boolToTag(plus);
        String s1 = source;
        BaseCallback.logShare(StringDecoder.jpegQuality(""), s1, StringDecoder.jpegQuality(""), s, null, null, null, null, null, null, null, null, null, null, null, null, null, 131056, null);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (ExtractListener.isSupported(activity)) {
                int color = plus ? Color.BLACK : Color.TRANSPARENT;
                SystemBarUtil.setStatusBarColor(activity, color);
                SystemBarUtil.setStatusBarMode(activity, plus);
            }
        }
        View view = getView();
        GuideOverlayView GuideOverlayView = view == null ? null : view.findViewById(R.id.guide_preview);
        if (GuideOverlayView != null) {
            GuideOverlayView.scheduleShowGuide();
        }
    }

    @Override
    public void onPictureEvent(boolean isVideo) {
        // Calls clearFocusRing, which toggles the preview's flash mode, before logging the event.
        clearFocusRing();

        String s = boolToTag(isVideo);
        String s1 = source;
        BaseCallback.logShare(StringDecoder.jpegQuality(""), s1, StringDecoder.jpegQuality(""), s, null, null, null, null, null, null, null, null, null, null, null, null, null, 131056, null);
    }

    /**
     * Logging only: 1, 2 and any other value each get their own tag, and no fragment state
     * changes.
     */
    @Override
    public void onModeChanged(int capture606) {
        String s = capture606 != 1
                ? capture606 != 2 ? StringDecoder.jpegQuality("") : StringDecoder.jpegQuality("")
                : StringDecoder.jpegQuality("");
        String s1 = source;
        BaseCallback.logShare(StringDecoder.jpegQuality(""), s1, StringDecoder.jpegQuality(""), s, null, null, null, null, null, null, null, null, null, null, null, null, null, 131056, null);
    }

    public final String boolToTag(boolean plus) {
        return StringDecoder.jpegQuality(plus ? "" : "");
    }

    /**
     * Chooses the shot delay and fires a capture into a new file in the cache directory. Timer 1
     * gives 3000 ms and timer 2 gives 5000 ms; any other timer gives 0 ms in single-shot mode but
     * keeps 3000 ms in multi-shot mode, so sequence shots are spaced even without a timer.
     */
    public final void startDelayedCapture() {
        int modeId = getCaptureCount();
        int timer = timerMode;
        long delay = 3000L;
        if (timer != 1) {
            if (timer != 2) {
                if (modeId == 0) {
                    delay = 0L;
                }
            } else {
                delay = 5000L;
            }
        }

        View view = getView();
        CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
        if (CameraXView != null) {
            // The last argument tells the preview whether a multi-shot sequence is running;
            // fullScreen receives the result.
            CameraXView.captureDelay(delay, Uri.fromFile(createPhotoFile(AdsCoreKt.initCache())), fullScreen, getCaptureCount() != 0);
        }
    }

    /**
     * Mode 0 uses the display's own aspect ratio with preview state 0; modes 1, 2 and 3 use 9:16,
     * 3:4 and 1:1 with preview state 1. Mode 3 sets progress background 1 and the others set 2,
     * while an unknown mode only picks a tag and leaves the preview untouched. Analytics are sent
     * only for manual changes.
     */
    public final void applyMode(int selectedMode, boolean isManual) {
        captureMode = selectedMode;

        // The full ratio comes from the current display size in pixels, so it differs between
        // devices.
        Size displaySize = new Size(DisplayUtils.getDisplaySize().x, DisplayUtils.getDisplaySize().y);
        AspectRatio fullRatio = AspectRatio.of(displaySize.getWidth(), displaySize.getHeight());

        String str;
        AspectRatio ratio;
        if (selectedMode == 0) {
            View view = getView();
            CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
            if (CameraXView != null) {
                CameraXView.setPreviewState(isManual, 0, fullRatio);
            }
            View view2 = getView();
            CaptureButton CaptureButton = view2 == null ? null : view2.findViewById(R.id.camera_capture_button);
            if (CaptureButton != null) {
                CaptureButton.setProgressBackground(2);
            }
            str = StringDecoder.jpegQuality("");
            ratio = fullRatio;
        } else if (selectedMode == 1) {
            ratio = AspectRatio.of(9, 16);
            View view = getView();
            CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
            if (CameraXView != null) {
                CameraXView.setPreviewState(isManual, 1, ratio);
            }
            View view2 = getView();
            CaptureButton CaptureButton = view2 == null ? null : view2.findViewById(R.id.camera_capture_button);
            if (CaptureButton != null) {
                CaptureButton.setProgressBackground(2);
            }
            str = StringDecoder.jpegQuality("");
        } else if (selectedMode == 2) {
            ratio = AspectRatio.of(3, 4);
            View view = getView();
            CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
            if (CameraXView != null) {
                CameraXView.setPreviewState(isManual, 1, ratio);
            }
            View view2 = getView();
            CaptureButton CaptureButton = view2 == null ? null : view2.findViewById(R.id.camera_capture_button);
            if (CaptureButton != null) {
                CaptureButton.setProgressBackground(2);
            }
            str = StringDecoder.jpegQuality("");
        } else if (selectedMode == 3) {
            ratio = AspectRatio.of(1, 1);
            View view = getView();
            CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
            if (CameraXView != null) {
                CameraXView.setPreviewState(isManual, 1, ratio);
            }
            View view2 = getView();
            CaptureButton CaptureButton = view2 == null ? null : view2.findViewById(R.id.camera_capture_button);
            if (CaptureButton != null) {
                CaptureButton.setProgressBackground(1);
            }
            str = StringDecoder.jpegQuality("");
        } else {
            str = StringDecoder.jpegQuality("");
            ratio = fullRatio;
        }

        Intrinsics.areEqual(ratio, fullRatio);
        if (isManual) {
            String s1 = source;
            BaseCallback.logShare(StringDecoder.jpegQuality(""), s1, StringDecoder.jpegQuality(""), str, null, null, null, null, null, null, null, null, null, null, null, null, null, 131056, null);
        }
    }

    /**
     * Supplies this fragment's layout to the base class after its own content setup.
     */
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentLayout(com.nornevio.llmbzly.R.layout.tv);
    }

    public final void clearFocusRing() {
        View view = getView();
        CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
        if (CameraXView != null) {
            CameraXView.toggleFlashMode();
        }
    }

    /**
     * Names the file with a timestamp in a fixed pattern plus a fixed suffix inside the given
     * directory. Locale.US keeps the digits ASCII whatever the device language is.
     */
    public final File createPhotoFile(File directory) {
        String timeStamp = new SimpleDateFormat(StringDecoder.jpegQuality(""), Locale.US).format(Long.valueOf(System.currentTimeMillis()));

        String imageFileName = Intrinsics.stringPlus(timeStamp, StringDecoder.jpegQuality(""));

        return new File(directory, imageFileName);
    }

    /**
     * Stops focusing on the preview, then logs whether flash is supported; the tag is null when
     * there is no preview to ask.
     */
    @Override
    public void onFlashChanged() {
        View view = getView();
        CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
        if (CameraXView != null) {
            CameraXView.stopFocus();
        }
        View view2 = getView();
        CameraXView CameraXView2 = view2 == null ? null : view2.findViewById(R.id.cameraXView);
        Boolean isSupportedFlash = CameraXView2 == null ? null : CameraXView2.isSupportedFlash();
        String mayHaveFlash =
                Intrinsics.areEqual(isSupportedFlash, Boolean.TRUE) ? StringDecoder.jpegQuality("")
                        : Intrinsics.areEqual(isSupportedFlash, Boolean.FALSE) ? StringDecoder.jpegQuality("") : null;

        String s1 = source;
        BaseCallback.logShare(StringDecoder.jpegQuality(""), s1, StringDecoder.jpegQuality(""), mayHaveFlash, null, null, null, null, null, null, null, null, null, null, null, null, null, 131056, null);
    }

    /**
     * A ring selection is a manual mode change, so applyMode logs it.
     */
    @Override
    public void onRingSelected(int capture606) {
        applyMode(capture606, true);
    }

    /**
     * In multi-shot mode (setting 20011 not 0) the capture button stays on screen and only its
     * ring and progress change; in single-shot mode the whole button is shown or hidden.
     */
    public final void setCaptureUiVisible(boolean visible) {
        int modeId = getCaptureCount();
        if (visible) {
            View view = getView();
            ElementViewGroup ElementViewGroup = view == null ? null : view.findViewById(R.id.camera_element_view_group);
            if (ElementViewGroup != null) {
                ElementViewGroup.setVisibility(View.VISIBLE);
            }

            if (modeId != 0) {
                View view2 = getView();
                CaptureButton CaptureButton = view2 == null ? null : view2.findViewById(R.id.camera_capture_button);
                if (CaptureButton != null) {
                    CaptureButton.resetProgress();
                }
            } else {
                View view3 = getView();
                CaptureButton CaptureButton = view3 == null ? null : view3.findViewById(R.id.camera_capture_button);
                if (CaptureButton != null) {
                    CaptureButton.setVisibility(View.VISIBLE);
                }
            }

            View view4 = getView();
            CaptureButton CaptureButton = view4 == null ? null : view4.findViewById(R.id.camera_capture_button);
            if (CaptureButton != null) {
                CaptureButton.showRing();
            }

        } else {
            View view = getView();
            ElementViewGroup ElementViewGroup = view == null ? null : view.findViewById(R.id.camera_element_view_group);
            if (ElementViewGroup != null) {
                ElementViewGroup.setVisibility(View.INVISIBLE);
            }

            if (modeId != 0) {
                View view1 = getView();
                CaptureButton CaptureButton = view1 == null ? null : view1.findViewById(R.id.camera_capture_button);
                if (CaptureButton != null) {
                    CaptureButton.hideRing();
                }
                View view2 = getView();
                CaptureButton CaptureButton2 = view2 == null ? null : view2.findViewById(R.id.camera_capture_button);
                if (CaptureButton2 != null) {
                    // Mode 1 gets 3 rings and any other non-zero mode gets 5, matching the photo
                    // counts at which onPhotoAdded stops the sequence.
                    int ringCount = modeId == 1 ? 3 : 5;
                    CaptureButton2.setRingCount(ringCount);
                }
            } else {
                View view3 = getView();
                CaptureButton CaptureButton = view3 == null ? null : view3.findViewById(R.id.camera_capture_button);
                if (CaptureButton != null) {
                    CaptureButton.setVisibility(View.INVISIBLE);
                }
            }

            View view4 = getView();
            LinearLayout llFilterTitle = view4 == null ? null : view4.findViewById(R.id.ll_filter_title);
            if (llFilterTitle != null) {
                // The animation is cleared first so a running title animation cannot override the
                // hidden state.
                llFilterTitle.clearAnimation();
                llFilterTitle.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Opens the single-select gallery picker with preload, a camera entry and page size 4, but
     * only when the context is an Activity. When the screen itself came from the gallery, it shows
     * a toast and returns without logging.
     */
    @Override
    public void onGalleryClick() {
        if (fromGallery) {
            Toaster.dataLoaded(getContext(), com.nornevio.llmbzly.R.string.dc);
            return;
        }
        new Bundle().putBoolean(StringDecoder.jpegQuality(""), true);

        Context context = getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            SettingsActivity.Companion companion = SettingsActivity.Companion;
            PickerConfig.Builder builder = new PickerConfig.Builder();
            builder.setMultiSelect(false);
            builder.setPreload(true);
            builder.setShowCamera(true);
            builder.setPageSize(4);
            builder.setImageEngine(new ImageEngine());
            builder.setStyle(new GalleryStyle());
            builder.setStateManager(new GalleryStateManager());
            companion.start(activity, builder.build());
        }

        String s1 = source;
        BaseCallback.logShare(StringDecoder.jpegQuality(""), s1, StringDecoder.jpegQuality(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131064, null);
    }

    /**
     * Runs initElementViews first so the camera is configured, then registers this fragment for
     * element clicks and configures the capture button. It also creates the device orientation
     * listener and links the guide overlay to the element group.
     */
    @SuppressLint("MissingPermission")
    public final void setupCaptureButton() {
        initElementViews();
        View view = getView();
        ElementViewGroup ElementViewGroup = view == null ? null : view.findViewById(R.id.camera_element_view_group);
        if (ElementViewGroup != null) {
            ElementViewGroup.setElementClickListener(this);
        }

        View view2 = getView();
        CaptureButton KEY_TAG = view2 == null ? null : view2.findViewById(R.id.camera_capture_button);
        if (KEY_TAG != null) {
            KEY_TAG.setProgressBackground(2);
            // lastCategoryId stays -1 until a filter is selected, so the button's init runs only
            // while no selection has been recorded in this fragment instance.
            if (lastCategoryId == -1) {
                KEY_TAG.init();
            }
            KEY_TAG.setMListener(new FilterListener() {

                // Last filter entry reported by onItemSelected; null until the first selection,
                // which onCaptureClick reports with a fixed tag.
                public FilterEntry INSTANCE;

                @Override
                public void setHidden() {
                    View view = getView();
                    LinearLayout llFilterTitle = view == null ? null : view.findViewById(R.id.ll_filter_title);
                    if (llFilterTitle != null) {
                        llFilterTitle.clearAnimation();
                        llFilterTitle.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCaptureClick() {
                    String s;
                    // The tag distinguishes no selection, the repository's current entry and any
                    // other entry; for other entries it uses ratioName and falls back to a fixed
                    // tag when that is null.
                    if (INSTANCE == null) {
                        s = StringDecoder.jpegQuality("");
                    } else if (Intrinsics.areEqual(INSTANCE, FilterRepository.INSTANCE.getPairLiveData())) {
                        s = StringDecoder.jpegQuality("");
                    } else {
                        FilterEntry entry = INSTANCE;
                        String type = entry != null ? entry.ratioName : null;
                        s = type != null ? type : StringDecoder.jpegQuality("");
                    }
                    String s1 = getSourcePath(Continuation.this);
                    BaseCallback.logShare(StringDecoder.jpegQuality(""), s1, StringDecoder.jpegQuality(""), null, null, null, s, null, null, null, null, null, null, null, null, null, null, 131000, null);

                    // Clearing before scheduling makes every capture click start a new sequence
                    // with an empty list.
                    getPendingPhotos(Continuation.this).clear();
                    scheduleCapture(Continuation.this);
                }

                @Override
                public void onItemSelected(FilterEntry entry, int index, boolean isSilent, boolean showTitle) {
                    INSTANCE = entry;

                    setActiveTab(Continuation.this, entry.categoryId);
                    // Choosing the repository's current entry, or a silent call with showTitle
                    // false, hides the title instead of showing it.
                    boolean isCurrentTab = Intrinsics.areEqual(entry, FilterRepository.INSTANCE.getPairLiveData());
                    if (isCurrentTab || !showTitle) {
                        View view = getView();
                        LinearLayout llFilterTitle = view == null ? null : view.findViewById(R.id.ll_filter_title);
                        if (llFilterTitle != null) {
                            llFilterTitle.clearAnimation();
                            llFilterTitle.setVisibility(View.GONE);
                        }
                        return;
                    }

                    // Types 1 and 4 that are not fully downloaded (progress below 100) show a
                    // fixed string and an empty category. Type 3 shows an empty title and another
                    // fixed string; every other entry shows its own name and category.
                    if ((entry.type == 1 || entry.type == 4) && entry.downloadProgress < 100) {
                        View view2 = getView();
                        TextView tvFilterTitle = view2 == null ? null : view2.findViewById(R.id.tv_filter_title);
                        if (tvFilterTitle != null) {
                            tvFilterTitle.setText(KEY_TAG.getContext().getString(com.nornevio.llmbzly.R.string.am2));
                        }
                        View view3 = getView();
                        TextView tvFilterCate = view3 == null ? null : view3.findViewById(R.id.tv_filter_cate);
                        if (tvFilterCate != null) {
                            tvFilterCate.setText("");
                        }
                    } else if (entry.type == 3) {
                        View view4 = getView();
                        TextView tvFilterTitle = view4 == null ? null : view4.findViewById(R.id.tv_filter_title);
                        if (tvFilterTitle != null) {
                            tvFilterTitle.setText("");
                        }
                        View view5 = getView();
                        TextView tvFilterCate = view5 == null ? null : view5.findViewById(R.id.tv_filter_cate);
                        if (tvFilterCate != null) {
                            tvFilterCate.setText(KEY_TAG.getContext().getString(com.nornevio.llmbzly.R.string.am4));
                        }
                    } else {
                        View view6 = getView();
                        TextView tvFilterTitle = view6 == null ? null : view6.findViewById(R.id.tv_filter_title);
                        if (tvFilterTitle != null) {
                            tvFilterTitle.setText(entry.ratioName);
                        }
                        View view7 = getView();
                        TextView tvFilterCate = view7 == null ? null : view7.findViewById(R.id.tv_filter_cate);
                        if (tvFilterCate != null) {
                            tvFilterCate.setText(entry.categoryName);
                        }
                    }

                    View view8 = getView();
                    LinearLayout llFilterTitle = view8 == null ? null : view8.findViewById(R.id.ll_filter_title);
                    if (llFilterTitle != null) {
                        llFilterTitle.setVisibility(View.VISIBLE);
                        // isSilent keeps the title visible but skips the entry animation.
                        if (!isSilent) {
                            llFilterTitle.setAnimation(AnimationUtils.loadAnimation(llFilterTitle.getContext(), com.nornevio.llmbzly.R.anim.by));
                        }
                    }
                }

                @Override
                public void onFilterSelected(FilterEntry newFilter) {
                    View view = getView();
                    CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
                    if (CameraXView != null) {
                        CameraXView.setFilter(newFilter);
                    }
                }

                @Override
                public void onSettingsOpened() {
                }

            });

            // Slider changes are applied to the preview filter strength at once; the hide and
            // commit callbacks do nothing.
            KEY_TAG.setValueChangeListener(new ValueChangeListener() {

                @Override
                public void onValueChanged(int value) {
                    View view = getView();
                    CameraXView CameraXView = view == null ? null : view.findViewById(R.id.cameraXView);
                    if (CameraXView != null) {
                        CameraXView.setFilterPercent(value);
                    }
                }

                @Override
                public void setHidden() {
                }

                @Override
                public void onValueCommitted(int value) {
                }

            });

            // An id given in the arguments takes precedence; otherwise the last recorded category
            // is restored as the default.
            if (keyBuilder > -1) {
                if (key606 == 2) {
                    KEY_TAG.setCategoryId(keyBuilder);
                } else if (key606 == 1) {
                    KEY_TAG.setFilterId(keyBuilder);
                }
            } else {
                CaptureButton.setCategoryDefault(KEY_TAG, lastCategoryId, false, 2, null);
            }
        }

        // A new listener is created on each call and enabled at once; onDestroyView disables it.
        rotationListener = new DeviceOrientationListener(getActivity(), adUnitId);
        rotationListener.enable();

        View view3 = getView();
        GuideOverlayView GuideOverlayView = view3 == null ? null : view3.findViewById(R.id.guide_preview);
        if (GuideOverlayView != null) {
            // The element group is hidden while the guide overlay is visible and shown again when
            // it goes away.
            GuideOverlayView.setOnVisibilityChange(new Function1<Boolean, Unit>() {

                @Override
                public Unit invoke(Boolean visible) {
                    View view = getView();
                    ElementViewGroup ElementViewGroup = view == null ? null : view.findViewById(R.id.camera_element_view_group);
                    if (ElementViewGroup != null) {
                        ElementViewGroup.setHidden(!visible);
                    }
                    return Unit.INSTANCE;
                }

            });
        }
    }

    /**
     * Stores the timer choice for the next startDelayedCapture and logs one of three tags for the
     * values 1, 2 and any other.
     */
    @Override
    public void onTabSelected(int capture606) {
        timerMode = capture606;
        String s = capture606 != 1
                ? capture606 != 2 ? StringDecoder.jpegQuality("") : StringDecoder.jpegQuality("")
                : StringDecoder.jpegQuality("");
        String s1 = source;
        BaseCallback.logShare(StringDecoder.jpegQuality(""), s1, StringDecoder.jpegQuality(""), s, null, null, null, null, null, null, null, null, null, null, null, null, null, 131056, null);
    }

}
