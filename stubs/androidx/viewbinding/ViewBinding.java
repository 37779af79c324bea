// Stand-in for androidx.viewbinding.ViewBinding (the Android build tools' view-binding runtime,
// not served by Maven Central): the one method that the generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
