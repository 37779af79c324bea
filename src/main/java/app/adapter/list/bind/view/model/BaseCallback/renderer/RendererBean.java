/*
 * Holds the data for one list item as a serializable bean whose fields are filled by one of
 * several constructors. Every convenience constructor delegates through the mask-taking
 * constructor to the main one. The main constructor computes availability from the limit. The JSON
 * constructor also reads state, size, category, level, link and payload after that delegation.
 * Equality is based on the id, and most fields are exposed through plain getters and setters.
 */
package app.adapter.list.bind.view.model.BaseCallback.renderer;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.list.bind.StringDecoder;
import app.core.list.renderer.service.list.BaseCallback;

public class RendererBean implements Serializable {
    public String note;
    public int count;
    /**
     * Nullable: the placeholder and path/layer constructors leave it null, while the JSON
     * constructor always boxes an int (0 when the key is absent).
     */
    public Integer order;
    /**
     * Starts at 1 for every constructor; only the JSON constructor overwrites it.
     */
    public int state;
    public String id;
    public final int position;
    public String source;
    public final int type;
    public String name;
    public String title;
    public final String description;
    public final String subtitle;
    public final String content;
    public boolean selected;
    public String path;
    public final WatermarkLayer layer;
    public int limit;
    /**
     * Fixed at construction from limit; setLimit does not recompute it, so a later limit change
     * needs an explicit setAvailable.
     */
    public boolean available;
    public String extra;
    /**
     * Only the (String, boolean) constructor sets this; every other path leaves it false.
     */
    public boolean placeholder;
    /**
     * Only the JSON constructor fills width and height; beans built any other way keep 0 until a
     * setter runs.
     */
    public int width;
    public String category;
    public int height;
    public int level;
    public String link;
    public String payload;

    public RendererBean(String id, int position, String source, int type, String name, String title, String description,
            String subtitle, String content, boolean selected, String path,
            WatermarkLayer layer, int limit, int count, String extra,
            Integer order) {
        // This local is assigned but not read again in this constructor.
        Callback2 mode = Callback2.URL_FORMAT;
        // count, order and state get defaults here, but count and order are overwritten from the
        // arguments below, so only state keeps its default of 1.
        this.count = 1;
        this.order = 0;
        this.state = 1;
        this.id = id;
        this.position = position;
        this.source = source;
        this.type = type;
        this.name = name;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.content = content;
        this.selected = selected;
        this.path = path;
        this.layer = layer;
        this.order = order;
        this.limit = limit;
        // A positive limit asks BaseCallback.adView(id) whether the item is available. Zero or a
        // negative limit marks it available outright; for example, limit 0 gives available = true.
        if (limit > 0) {
            this.available = BaseCallback.adView(id);
        } else {
            this.available = true;
        }
        this.count = count;
        this.extra = extra;
    }

    // Defaults constructor: bit 0x8000 of the mask drops the order argument.
    public RendererBean(String id, int position, String source, int type, String name, String title, String description,
            String subtitle, String content, boolean selected, String path,
            WatermarkLayer layer, int limit, int count, String extra,
            Integer order, int mask, DefaultConstructorMarker marker) {
        this(id, position, source, type, name, title, description, subtitle, content, selected, path, layer, limit,
                count, extra, (mask & 0x8000) != 0 ? null : order);
    }

    public RendererBean(String str, boolean z) {
        // Builds a placeholder with only the id set: limit 0, so available is true, count is 1,
        // the layer is WatermarkLayer.category, and mask 32768 (0x8000) makes order null. The
        // placeholder flag is set after delegation because the chained constructors have no
        // parameter for it.
        this(str, 0, "", 0, "", "", "", "", "", false, "", WatermarkLayer.category, 0, 1, null, null, 32768, null);
        this.placeholder = z;
    }

    public RendererBean(String str, String str2, WatermarkLayer watermarkLayer) {
        // Same defaults as the placeholder constructor, but the path and layer come from the
        // caller.
        this(str, 0, "", 0, "", "", "", "", "", false, str2, watermarkLayer, 0, 1, null, null, 32768, null);
    }

    /**
     * JSON constructor. Strings read with optString become "" when absent, and ints read with
     * optInt become 0, so a sparse object still yields a bean.
     */
    public RendererBean(JSONObject jsonObject, int i, String str) {
        this(jsonObject.optString(StringDecoder.decode("")),
                i, str, 0, "",
                jsonObject.optString(StringDecoder.decode("")),
                "",
                jsonObject.optString(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                false, "", WatermarkLayer.category,
                jsonObject.optInt(StringDecoder.decode("")) == 1
                        && jsonObject.optInt(StringDecoder.decode("")) <= 0 ? 1
                        : jsonObject.optInt(StringDecoder.decode("")),
                jsonObject.optInt(StringDecoder.decode("")),
                jsonObject.optString(StringDecoder.decode("")),
                Integer.valueOf(jsonObject.optInt(StringDecoder.decode(""))));
        // Runs after delegation, replacing the default state of 1; a missing key yields 0.
        this.state = jsonObject.optInt(StringDecoder.decode(""));
        // Logs the raw JSON and the parsed state only when the no-argument BaseCallback.adView()
        // returns true.
        if (BaseCallback.adView()) {
            Log.i(BaseCallback.listener(), Intrinsics.stringPlus("", jsonObject));
            Log.i(BaseCallback.listener(), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(this.state)));
        }
        jsonObject.optString(StringDecoder.decode(""));
        // Zero or a negative width falls back to 120, so a missing or -5 value gives 120.
        if ((this.width = jsonObject.optInt(StringDecoder.decode(""))) <= 0) {
            this.width = 120;
        }
        this.category = jsonObject.optString(StringDecoder.decode(""));
        // Height falls back to 160 in the same way.
        if ((this.height = jsonObject.optInt(StringDecoder.decode(""))) <= 0) {
            this.height = 160;
        }
        this.level = jsonObject.optInt(StringDecoder.decode(""));
        if (jsonObject.optInt(StringDecoder.decode("")) == 1) {
            int optInt = jsonObject.optInt(StringDecoder.decode(""));
            Callback2 mode;
            if (optInt == 0) {
                mode = Callback2.URL_FORMAT;
            } else if (optInt == 1) {
                mode = Callback2.CACHE_KEY_PREFIX;
            } else if (optInt == 2) {
                mode = Callback2.CACHE_KEY_PREFIX;
            } else if (optInt == 3) {
                mode = Callback2.LAST_CLEAN_TIME_KEY;
            } else if (optInt != 4) {
                mode = Callback2.URL_FORMAT;
            } else {
                mode = Callback2.LAST_UPDATE_KEY;
            }
        }
        // Uses the two-argument optString with a null fallback, so link and payload are null when
        // their keys are missing, unlike the other strings, which become "".
        this.link = jsonObject.optString(StringDecoder.decode(""), null);
        this.payload = jsonObject.optString(StringDecoder.decode(""), null);
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans match when they are the same instance or their ids match. Intrinsics.areEqual
        // treats two null ids as equal. Anything else falls back to Object.equals, which is
        // identity.
        if (obj instanceof RendererBean) {
            if (this == obj) {
                return true;
            }
            if (Intrinsics.areEqual(this.id, ((RendererBean) obj).id)) {
                return true;
            }
        }
        return super.equals(obj);
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getType() {
        return this.type;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(int i) {
        this.height = i;
    }

    public final void setWidth(int i) {
        this.width = i;
    }

    @Override
    public String toString() {
        // Concatenates id, position, payload, content and count, each preceded by a decoded label.
        return StringDecoder.decode("")
                + this.id
                + StringDecoder.decode("")
                + this.position
                + StringDecoder.decode("")
                + this.payload
                + StringDecoder.decode("")
                + this.content
                + StringDecoder.decode("")
                + this.count;
    }

    public final void setCategory(String str) {
        this.category = str;
    }

    public final void setPath(String str) {
        this.path = str;
    }

    public final String getId() {
        return this.id;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final int getLevel() {
        return this.level;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setLevel(int i) {
        this.level = i;
    }

    public final void setNote(String str) {
        this.note = str;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isPlaceholder() {
        return this.placeholder;
    }

    /**
     * Changing the id changes which beans this one equals.
     */
    public final void setId(String str) {
        this.id = str;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setLimit(int i) {
        this.limit = i;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final void setOrder(Integer num) {
        this.order = num;
    }

    /**
     * The only way to change availability after construction.
     */
    public final void setAvailable(boolean z) {
        this.available = z;
    }

    public final void setSource(String str) {
        this.source = str;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getLink() {
        return this.link;
    }

    public final WatermarkLayer getLayer() {
        return this.layer;
    }

    public final void dismissOnTouch(boolean z) {
    }
}
