package weltera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

// A picture that the user can mark: it shows the downloaded file when there is one, else the
// address, at the size given; a mark shows it darkened.
public class SelectView extends AppCompatImageView {
    public boolean selectedState;

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSelectedState() {
        return selectedState;
    }

    public void setSelectedState(boolean selected) {
        selectedState = selected;
        setColorFilter(selected ? 0x66000000 : 0);
    }

    public void reset() {
        setSelectedState(false);
        setImageDrawable(null);
    }

    public void setImage(String url, String path, int width, int height) {
        Glide.with(this).load(path != null && new java.io.File(path).isFile() ? path : url).override(width, height).into(this);
    }
}
