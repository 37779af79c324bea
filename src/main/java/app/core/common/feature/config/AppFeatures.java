package app.core.common.feature.config;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

// The features that the app's config switches on, and the dialogs that a screen shows now.
public final class AppFeatures {
    public static final AppFeatures INSTANCE = new AppFeatures();

    private final Set<Permission> flags = EnumSet.noneOf(Permission.class);

    private AppFeatures() {
    }

    public final boolean hasFlag(Permission flag) {
        return flags.contains(flag);
    }

    public final void setFlag(Permission flag, boolean on) {
        if (on) {
            flags.add(flag);
        } else {
            flags.remove(flag);
        }
    }

    public final Collection<DialogFragment> getDialogs(Activity activity) {
        List<DialogFragment> dialogs = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    dialogs.add((DialogFragment) fragment);
                }
            }
        }
        return dialogs;
    }
}
