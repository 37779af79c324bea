package app.adapter.list.bind.ShareDialogFragment;

import com.filter.camera.lite.utils.VipGoodsGroup;

import java.util.List;

public final class GoodsGroupsMapper extends AdsCoreKt.ads.BaseRouter.LambdaBase<List<? extends VipGoodsGroup>> implements AdsCoreKt.ads.AdConfig.ExtractListener<Object, List<? extends VipGoodsGroup>> {
    public static final GoodsGroupsMapper INSTANCE = new GoodsGroupsMapper();

    public GoodsGroupsMapper() {
        super(1);
    }

    @Override
    public final List<VipGoodsGroup> invoke(Object it) {
        Delay.INSTANCE.setGoodsGroups(Delay.toGoodsGroups(Delay.INSTANCE, it));
        return Delay.INSTANCE.getGoodsGroups();
    }
}
