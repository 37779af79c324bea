package com.abc.camera.text.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

// The text being written, in the chosen colour; or, with the background on, on a rounded patch of
// that colour, in black or white, whichever reads on it.
public class BackgroundedEditText extends AppCompatEditText {
    private int currentColor = Color.WHITE;
    private boolean backgroundVisible;

    public BackgroundedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        apply();
    }

    public void setColor(int color) {
        currentColor = color;
        apply();
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
        apply();
    }

    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }

    public String getTextValue() {
        return String.valueOf(getText());
    }

    private void apply() {
        if (!backgroundVisible) {
            setBackground(null);
            setTextColor(currentColor);
            return;
        }
        GradientDrawable patch = new GradientDrawable();
        patch.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        patch.setColor(currentColor);
        setBackground(patch);
        double light = 0.299 * Color.red(currentColor) + 0.587 * Color.green(currentColor) + 0.114 * Color.blue(currentColor);
        setTextColor(light > 150 ? Color.BLACK : Color.WHITE);
    }
}
