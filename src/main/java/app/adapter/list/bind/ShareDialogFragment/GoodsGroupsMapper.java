/*
 * A one-argument Kotlin function that builds a VipGoodsGroup list from an input object through
 * Delay and leaves that list cached on the Delay singleton.
 */
package app.adapter.list.bind.ShareDialogFragment;

import app.core.DownloadResult.Keys.ShareDialogFragment.Delay;

import com.filter.camera.lite.utils.VipGoodsGroup;

import java.util.List;

public final class GoodsGroupsMapper extends kotlin.jvm.internal.Lambda<List<VipGoodsGroup>> implements kotlin.jvm.functions.Function1<Object, List<VipGoodsGroup>> {
    public static final GoodsGroupsMapper INSTANCE = new GoodsGroupsMapper();

    public GoodsGroupsMapper() {
        super(1);
    }

    @Override
    public final List<VipGoodsGroup> invoke(Object it) {
        // The cache is written first and then read back, so later getCachedGroups callers see this
        // same result.
        Delay.INSTANCE.setCachedGroups(Delay.groupsOf(Delay.INSTANCE, it));
        return Delay.INSTANCE.getCachedGroups();
    }
}
