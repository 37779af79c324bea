package app.adapter.list.bind.callback;

// The callback entry of an edit panel item (edit/panel/item/model/Callback2, type 1).
public class BaseCallback {
}
