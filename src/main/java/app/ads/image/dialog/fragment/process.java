package app.ads.image.dialog.fragment;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import app.ads.image.dialog.fragment.model.EffectListItem;

// A step that waits on an ad: its status (0 idle, 1 busy), the results decoded so far by item key, the observer told
// when an item's result comes, and the page it opens once the ad is done (launch).
public final class process {
    public interface DismissListener {
        void onAdDismiss();

        void onAdEvent();
    }

    public int status;
    public final Map<String, String> cache = new HashMap<>();
    public Features.Observer observer;
    public Intent next;

    public static void setStatus(process p, int status) {
        p.status = status;
    }

    public static Map<String, String> getCache(process p) {
        return p.cache;
    }

    public static void notifyChanged(process p, EffectListItem item) {
        if (p.observer != null) {
            p.observer.notifyChanged();
        }
    }

    public static void launch(process p, Context context) {
        Intent next = p.next;
        p.next = null;
        if (next != null) {
            context.startActivity(next);
        }
    }
}
