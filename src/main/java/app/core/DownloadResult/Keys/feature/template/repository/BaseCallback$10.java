/*
 * Turns a response into a Page result through BaseCallback. When the response is a JSONObject, it
 * first stores it there under the captured grade.
 */
package app.core.DownloadResult.Keys.feature.template.repository;

import org.json.JSONObject;

import app.adapter.list.bind.network.BitmapTransitionView;
import app.data.template.model.page.Page;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BaseCallback$10 extends Lambda<BitmapTransitionView<Page>> implements Function1<Object, BitmapTransitionView<Page>> {
    public final String $grade;

    @Override
    public final BitmapTransitionView<Page> invoke(Object result) {
        if (result instanceof JSONObject) {
            // The save is skipped for non-JSON results, including null, but the result is still
            // passed on.
            BaseCallback.access$saveTemplate(BaseCallback.INSTANCE, (JSONObject) result, this.$grade);
        }
        // Parsing runs in every case, whether or not the save happened.
        return BaseCallback.access$parseResult(BaseCallback.INSTANCE, result);
    }

    public BaseCallback$10(String str) {
        super(1);
        this.$grade = str;
    }
}
