/*
 * Hook that shows something for a Context inside a given FrameLayout.
 */
package app.media.ui.pickertheme.config;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public interface Toaster {
    void show(@NonNull Context context, @NonNull FrameLayout layout);
}
