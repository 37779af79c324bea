/*
 * Copies a compound button's checked state into SettingsHolder's camera-open lock on every toggle,
 * so checking the button locks it and unchecking unlocks it.
 */
package weltera;

import android.widget.CompoundButton;

import app.core.DownloadResult.util.prefs.SettingsHolder;

public class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PreviewActivity outer;

    public SwitchListener(PreviewActivity preActivity) {
        this.outer = preActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsHolder.cameraOpenLock().setLocked(isChecked);
    }
}
