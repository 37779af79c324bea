package weltera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

// A check box whose listener hears only the user's taps (with the new state), not setChecked.
public class CheckToggleView extends CheckBox {
    public interface OnClickCheckedListener {
        void onClickChecked(boolean checked);
    }

    public OnClickCheckedListener onClickChecked;

    public CheckToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (onClickChecked != null) {
                onClickChecked.onClickChecked(isChecked());
            }
        });
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        onClickChecked = listener;
    }
}
