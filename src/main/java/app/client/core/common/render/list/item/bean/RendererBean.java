package app.client.core.common.render.list.item.bean;

import java.util.ArrayList;

// A bean of entries, which weltera.ItemCountPredicate counts (its Kotlin size()).
public class RendererBean extends ArrayList<Object> {
}
