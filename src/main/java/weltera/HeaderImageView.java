package weltera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

// The user's round head picture on the settings page.
public class HeaderImageView extends AppCompatImageView {
    public HeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
