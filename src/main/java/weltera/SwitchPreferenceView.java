package weltera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

// A settings row with its title and an on/off switch.
public class SwitchPreferenceView extends SwitchCompat {
    public SwitchPreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
