/*
 * Picks which effect-list view to build for a scene.
 */
package app.ads.image.dialog.fragment.fragment;

import android.content.Context;

import app.adapter.list.bind.StringDecoder;
import app.ads.image.dialog.fragment.tap.TapPositionList;
import kotlin.jvm.internal.Intrinsics;

public final class EffectListFactory {

    public static final EffectListView create(Context context, String sceneName) {
        // A MaterialTabsView is returned only when sceneName equals the decoded string; every
        // other name, null included, gets a TapPositionList.
        return Intrinsics.areEqual(sceneName, StringDecoder.decode("")) ?
                new MaterialTabsView(context, sceneName) : new TapPositionList(context, sceneName);
    }
}
