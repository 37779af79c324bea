package app.adapter.list.bind.item;

import java.io.Serializable;

// A video template of a template category (item/Toaster).
public final class Continuation implements Serializable {
}
