/*
 * Requests a page of items from the server and parses the reply. fetch joins the base URL and
 * endpoint, then gives AppServerCall.observe a body builder (Callback2$1) and a parser
 * (Callback2$2). Each parse stores the response's tag in KEY_TAG, and later non-zero-id requests
 * send that tag back. Items of type 1 become ElementData, items of type 3 become RendererBean, and
 * all other types are dropped.
 */
package app.adapter.list.bind.data.remote;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.api.ServerConfig;
import app.adapter.list.bind.model.ElementPage;
import app.adapter.list.bind.network.BitmapTransitionView;
import app.adapter.list.bind.network.AppServerCall;
import app.adapter.list.bind.view.model.BaseCallback.renderer.RendererBean;
import app.content.list.bind.list.ElementData;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class Callback2 {
    public static final Callback2 INSTANCE = new Callback2();
    /**
     * This is shared mutable state: parse writes it and Callback2$1.writeTo reads it, so a request
     * uses the tag from whichever response was parsed last.
     */
    public static long KEY_TAG;
    public static final String ENDPOINT = StringDecoder.doInject("");

    public static final long access$getKEY_TAG$cp() {
        return KEY_TAG;
    }

    // Default-argument bridge: bit 0 of the mask resets target, bit 1 resets texts
    public static BitmapTransitionView fetch$default(Callback2 tool, long target, String texts, int page, Object request) {
        // For example, a mask of 3 clears both arguments, so fetch(0, null) runs.
        if ((page & 1) != 0) {
            target = 0;
        }
        if ((page & 2) != 0) {
            texts = (String) null;
        }
        return tool.fetch(target,texts);
    }

    public static final BitmapTransitionView access$parse(Callback2 tool, Object data) {
        return tool.parse(data);
    }

    public final BitmapTransitionView<ElementPage.Item> fetch(long s, String e) {
        return AppServerCall.observe(Intrinsics.stringPlus(ServerConfig.getBaseUrl(), ENDPOINT), new Callback2$1(s, e), Callback2$2.INSTANCE);
    }

    public final BitmapTransitionView<ElementPage.Item> parse(Object data) {

        BitmapTransitionView<ElementPage.Item> bitmapAdBean = new BitmapTransitionView<>();
        ArrayList<ElementPage.Item> list = new ArrayList<>();
        // A reply that is not a JSONObject, including null, gives an empty item list with id 0 and
        // selected set to false.
        if (data instanceof JSONObject) {
            JSONObject json = (JSONObject) data;
            bitmapAdBean.setId(json.optLong(StringDecoder.doInject(""), 0));
            bitmapAdBean.setSelected((1 == json.optInt(StringDecoder.doInject(""), 0)));
            // This overwrites the tag on every JSONObject reply, and a missing field resets it to
            // 0.
            KEY_TAG = json.optLong(StringDecoder.doInject(""), 0);
            long time = json.optLong(StringDecoder.doInject(""), 0L);
            JSONArray pages = json.optJSONArray(StringDecoder.doInject(""));
            // Without the array, this returns before setItems runs, so items keep whatever value a
            // new BitmapTransitionView starts with.
            if (pages == null) {
                return bitmapAdBean;
            }
            Iterable range = RangesKt.until(0, pages.length());
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                // Entries that are not objects, such as numbers or nulls, are skipped by this null
                // check.
                JSONObject element = pages.optJSONObject(index);
                if (element == null) {
                    continue;
                }
                JSONObject item = element;
                int type = item.optInt(StringDecoder.doInject(""));
                // Only types 1 and 3 are kept; for example, type 2 falls through both branches and
                // is dropped silently.
                if (type != 1) {
                    if (type == 3) {
                        RendererBean recordData = INSTANCE.parseRecord(item);
                        if (recordData == null) {
                            continue;
                        }
                        // Records carry the response time as a decimal string, while ElementData
                        // gets the same value as a long.
                        recordData.setNote(String.valueOf(time));
                        list.add(new ElementPage.Item(type, recordData));
                    }
                } else {
                    ElementData spData = new ElementData(item);
                    // Elements carrying this tag are skipped
                    if (spData.getKeyTag() == 1100000L) {
                        continue;
                    }
                    spData.setTimestamp(time);
                    list.add(new ElementPage.Item(type, spData));
                }
            }
        }
        bitmapAdBean.setItems(list);
        return bitmapAdBean;
    }

    public final RendererBean parseRecord(JSONObject layer) {
        // A null return from here tells parse to skip the element rather than add an empty record.
        JSONObject type = layer.optJSONObject(StringDecoder.doInject(""));
        if (type == null) {
            return null;
        }
        JSONObject config = type;
        return new RendererBean(layer, config.optInt(StringDecoder.doInject("")), config.optString(StringDecoder.doInject("")));
    }
}
