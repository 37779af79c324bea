/*
 * Function object that maps an AdItem to the ClickInfo returned by getAd. ListUtils passes the
 * shared INSTANCE to Resolver.transform when it reports an ad impression.
 */
package app.ads;

import core.ads.mediation.manager.model.AdItem;
import core.ads.mediation.manager.model.ClickInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImpressionAdInfoGetter extends Lambda<ClickInfo> implements Function1<AdItem, ClickInfo> {
    public static final ImpressionAdInfoGetter INSTANCE = new ImpressionAdInfoGetter();

    public ImpressionAdInfoGetter() {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
    }

    @Override
    public final ClickInfo invoke(AdItem it) {
        return it.getAd();
    }
}
