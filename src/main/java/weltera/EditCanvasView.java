package weltera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

// The filter editor's canvas: the photo with the chosen filter's colour matrix over it.
public class EditCanvasView extends AppCompatImageView {
    public Bitmap bitmap;
    public float[] matrix;

    public EditCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
        setColorFilter(matrix == null ? null : new ColorMatrixColorFilter(matrix));
    }

    // The photo as shown: a copy drawn through the filter.
    public Bitmap render() {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (matrix != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
