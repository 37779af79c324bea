/*
 * Draws a fixed row of rounded cells for a verification code on top of an EditText whose own
 * background is made transparent, with each typed character centered in its cell and an outline on
 * the cell where the next character goes. The view registers itself as its own TextWatcher. Each
 * text callback refreshes the cached textLength and posts a redraw, afterTextChanged cuts any text
 * past figures characters, and an optional listener hears about every change and about a full
 * code. onMeasure derives cellWidth from the width, and onDraw lays out the cells from it. A tap
 * focuses the field, moves the cursor to the end and raises the soft keyboard.
 */
package weltera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.nornevio.llmbzly.R;
import app.adapter.list.bind.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class VerCodeEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Callbacks for the host: onInputCompleted comes from afterTextChanged when the length equals
     * figures, and onCodeTextChanged is forwarded from every onTextChanged with its own start,
     * before and after counts.
     */
    public interface OnVerificationCodeChangedListener {

        public void onInputCompleted(@Nullable CharSequence charSequence);

        public void onCodeTextChanged(@Nullable CharSequence charSequence, int i, int i2, int i3);
    }

    /**
     * Number of cells to draw and the maximum text length kept; it defaults to 4 in
     * initAttributes.
     */
    public int figures;
    public int selectedBackgroundWidth;
    public int selectedBackgroundColor;
    @Nullable
    public OnVerificationCodeChangedListener onVerificationCodeChangedListener;
    /**
     * Cached text length, refreshed by every text callback and by onDraw; the cell whose index
     * equals it gets the outline, so a full code (length == figures) outlines no cell.
     */
    public int textLength;
    public float radius;
    /**
     * Horizontal gap in pixels between neighbouring cells.
     */
    public int verCodeMargin;
    /**
     * Set only in onMeasure, so setters that change figures or the margin alter cell sizes from
     * the next measure pass on.
     */
    public int cellWidth;
    @Nullable
    public Paint backgroundPaint;
    @Nullable
    public Paint selectedPaint;

    public VerCodeEditText(
        @NonNull Context context,
        @Nullable AttributeSet attributeSet
    ) {
        this(context, attributeSet, 0);
    }

    public void afterTextChanged(@Nullable Editable editable) {
        Intrinsics.checkNotNullParameter(editable, StringDecoder.jpegQuality(""));
        Editable editable1 = this.getText();
        Intrinsics.checkNotNull(editable1);
        this.textLength = editable1.length();
        this.postInvalidate();
        editable1 = this.getText();
        Intrinsics.checkNotNull(editable1);
        if (editable1.length() == this.figures) {
            if (this.onVerificationCodeChangedListener != null) {
                OnVerificationCodeChangedListener OnVerificationCodeChangedListener = this.onVerificationCodeChangedListener;
                Intrinsics.checkNotNull(OnVerificationCodeChangedListener);
                OnVerificationCodeChangedListener.onInputCompleted(this.getText());
            }
        } else {
            editable1 = this.getText();
            Intrinsics.checkNotNull(editable1);
            // Trim input beyond the configured number of cells
            if (editable1.length() > this.figures) {
                // Detaching the watcher keeps delete from calling back into this watcher, so this
                // trim runs once without re-entering afterTextChanged.
                this.removeTextChangedListener((TextWatcher) this);
                editable1 = this.getText();
                Intrinsics.checkNotNull(editable1);
                editable1.delete(this.figures, this.getText().length());
                this.addTextChangedListener((TextWatcher) this);
            }
        }
    }

    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, StringDecoder.jpegQuality(""));
        Editable editable = this.getText();
        Intrinsics.checkNotNull(editable);
        this.textLength = editable.length();
        this.postInvalidate();
    }

    public void onDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.jpegQuality(""));
        Editable editable = this.getText();
        Intrinsics.checkNotNull(editable);
        this.textLength = editable.length();
        // Cell i spans cellWidth*i + margin*i to that plus cellWidth; with cellWidth 235 and
        // margin 20, cell 2 covers 510 to 745.
        int cellWidth = this.cellWidth - this.getPaddingLeft() - this.getPaddingRight();
        int i2 = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        int cell = 0;

        for(int i3 = this.figures; cell < i3; ++cell) {
            canvas.save();
            int left = cellWidth * cell + this.verCodeMargin * cell;
            int right = left + cellWidth;
            float cornerRadius = this.radius;
            Paint p = this.backgroundPaint;
            Intrinsics.checkNotNull(p);
            canvas.drawRoundRect(left, 0.0F, right, i2, cornerRadius, cornerRadius, p);
            // Insetting by half the stroke keeps the whole outline inside the cell, because a
            // STROKE paint draws centered on the rectangle edge.
            int halfStroke = this.selectedBackgroundWidth / 2;
            // Outline the cell where the next character goes
            if (cell == this.textLength) {
                float selectedRadius = this.radius;
                Paint selected = this.selectedPaint;
                Intrinsics.checkNotNull(selected);
                canvas.drawRoundRect((float)(left + halfStroke), (float)halfStroke, (float)(right - halfStroke), (float)(i2 - halfStroke), selectedRadius, selectedRadius, selected);
            }

            canvas.restore();
        }

        String str = String.valueOf(this.getText());
        int lastIndex = str.length() - 1;

        if (lastIndex >= 0) {
            for(int i = 0; i <= lastIndex; ++i) {
                canvas.save();
                // Centers the glyph horizontally in cell i; with cellWidth 235 and margin 20, i =
                // 1 gives 235 + 20 + 117 = 372, matching CENTER alignment.
                float x = (float)(i * cellWidth) + (float)(this.verCodeMargin * i) + (float)(cellWidth / 2);
                TextPaint textPaint = this.getPaint();
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(this.getCurrentTextColor());
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // The baseline verticalSpace/2 - top centers the text box vertically; with height
                // 235, top -40 and bottom 10, the baseline is 132.5 and the glyph spans 92.5 to
                // 142.5, centered on 117.5.
                float verticalSpace = (float)i2 - fontMetrics.bottom + fontMetrics.top;
                canvas.drawText(String.valueOf(str.charAt(i)), x, verticalSpace / 2 - fontMetrics.top, textPaint);
                canvas.restore();
            }
        }

    }

    public void onMeasure(int measureSpecWidth, int measureSpecHeight) {
        int mode = MeasureSpec.getMode(measureSpecWidth);
        int width = MeasureSpec.getSize(measureSpecWidth);
        // Without an exact width, fill the screen width
        if (mode != 1073741824) {
            width = this.getScreenWidth(this.getContext());
        }

        // Splits the width minus the gaps evenly; 1000 px, margin 20 and 4 figures give (1000 -
        // 60) / 4 = 235, and integer division drops any remainder.
        this.cellWidth = (width - this.verCodeMargin * (this.figures - 1)) / this.figures;
        mode = MeasureSpec.getMode(measureSpecHeight);
        int height = MeasureSpec.getSize(measureSpecHeight);
        // 1073741824 is MeasureSpec.EXACTLY; if the height is not exact, the cells become square.
        if (mode != 1073741824) {
            height = this.cellWidth;
        }

        this.setMeasuredDimension(width, height);
    }

    public void onTextChanged(@Nullable CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        Intrinsics.checkNotNullParameter(charSequence, StringDecoder.jpegQuality(""));
        Editable editable = this.getText();
        Intrinsics.checkNotNull(editable);
        this.textLength = editable.length();
        this.postInvalidate();
        if (this.onVerificationCodeChangedListener != null) {
            OnVerificationCodeChangedListener verificationCodeChangedListener = this.onVerificationCodeChangedListener;
            Intrinsics.checkNotNull(verificationCodeChangedListener);
            verificationCodeChangedListener.onCodeTextChanged(this.getText(), start, lengthBefore, lengthAfter);
        }

    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, StringDecoder.jpegQuality(""));
        // Action 0 is ACTION_DOWN. Returning false leaves the down unconsumed, so by Android's
        // dispatch rules the rest of that gesture is not delivered here and the base class never
        // moves the cursor away from the end.
        if (event.getAction() == 0) {
            this.requestFocus();
            Editable editable = this.getText();
            Intrinsics.checkNotNull(editable);
            this.setSelection(editable.length());
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.jpegQuality(""));
            this.showKeyboard(context);
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public final void setFigures(int i) {
        this.figures = i;
        this.postInvalidate();
    }

    public final void setOnVerificationCodeChangedListener(@Nullable OnVerificationCodeChangedListener onVerificationCodeChangedListener) {
        this.onVerificationCodeChangedListener = onVerificationCodeChangedListener;
    }

    /**
     * Takes a color resource id, not a color value, resolves it and updates the outline paint,
     * which the constructor has already created through initPaints.
     */
    public final void setSelectedBackgroundColor(@ColorRes int selectedBackgroundColor) {
        this.selectedBackgroundColor = this.getColorCompat(selectedBackgroundColor);
        this.selectedPaint.setColor(this.selectedBackgroundColor);
        this.postInvalidate();
    }

    public final void setVerCodeMargin(int i) {
        this.verCodeMargin = i;
        this.postInvalidate();
    }

    public final int getColorCompat(@ColorRes int colorRes) {
        return ContextCompat.getColor(this.getContext(), colorRes);
    }

    public final int dpToPx(int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; at density 2.0, 6 dp becomes 12 px, and the int
        // cast truncates any fraction.
        return (int)TypedValue.applyDimension(1, (float)dp, this.getResources().getDisplayMetrics());
    }

    public final int getScreenWidth(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The looked-up system service is cast to WindowManager; the default display's widthPixels
        // is the full screen width, which onMeasure uses when the width is not exact.
        Object object = context.getSystemService(StringDecoder.jpegQuality(""));
        if (object == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        } else {
            ((WindowManager) object).getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
    }

    /**
     * Reads selectedBackgroundColor and selectedBackgroundWidth, so it has to run after
     * initAttributes; the outline paint strokes only, and the background paint uses the default
     * fill style.
     */
    public final void initPaints() {
        this.selectedPaint = new Paint();
        Paint paint = this.selectedPaint;
        Intrinsics.checkNotNull(paint);
        paint.setColor(this.selectedBackgroundColor);
        paint = this.selectedPaint;
        Intrinsics.checkNotNull(paint);
        paint.setStyle(Paint.Style.STROKE);
        paint = this.selectedPaint;
        Intrinsics.checkNotNull(paint);
        paint.setStrokeWidth((float)this.selectedBackgroundWidth);
        this.backgroundPaint = new Paint();
        paint = this.backgroundPaint;
        Intrinsics.checkNotNull(paint);
        paint.setColor(Color.parseColor(StringDecoder.jpegQuality("")));
    }

    public final void initAttributes(AttributeSet attributeSet) {
        // Default attribute values are 4 figures, a margin of 0, a radius of 6 dp, a stroke of 1
        // dp and the color_ff9f9f9 resource; the TypedArray is recycled once it has been read.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.VerCodeEditText);
        this.figures = typedArray.getInteger(R.styleable.VerCodeEditText_figures, 4);
        this.verCodeMargin = (int)typedArray.getDimension(R.styleable.VerCodeEditText_verCodeMargin, 0.0F);
        this.radius = typedArray.getDimension(R.styleable.VerCodeEditText_radius, (float)this.dpToPx(6));
        this.selectedBackgroundWidth = (int)typedArray.getDimension(R.styleable.VerCodeEditText_selectedBackgroundWidth, (float)this.dpToPx(1));
        this.selectedBackgroundColor = typedArray.getColor(R.styleable.VerCodeEditText_selectedBackgroundColor, this.getColorCompat(R.color.color_ff9f9f9));
        typedArray.recycle();
        // Direction 0 is LAYOUT_DIRECTION_LTR, which keeps text index i in cell i counted from the
        // left, as onDraw expects.
        this.setLayoutDirection(0);
    }

    public VerCodeEditText(
        @NonNull Context context,
        @Nullable AttributeSet attributeSet,
        int defStyleAttr
    ) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.jpegQuality(""));
        this.initAttributes(attributeSet);
        // A transparent background keeps the EditText's default background from drawing under the
        // cells.
        this.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        this.initPaints();
        this.setFocusableInTouchMode(true);
        // Registering the view as its own watcher drives beforeTextChanged, onTextChanged and
        // afterTextChanged above.
        super.addTextChangedListener((TextWatcher) this);
    }

    public final void showKeyboard(Context context) {
        Object service = context.getSystemService(StringDecoder.jpegQuality(""));
        if (service == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        } else {
            ((InputMethodManager) service).showSoftInput(this, 2);
        }
    }

    /**
     * Hides the soft keyboard for this view's window token with no flags; it throws
     * NullPointerException if the looked-up service is null.
     */
    public final void hideKeyboard() {
        Object service = this.getContext().getSystemService(StringDecoder.jpegQuality(""));
        if (service == null) {
            throw new NullPointerException(StringDecoder.jpegQuality(""));
        } else {
            ((InputMethodManager) service).hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
    }
}
