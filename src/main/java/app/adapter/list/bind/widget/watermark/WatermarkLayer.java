package app.adapter.list.bind.widget.watermark;

// The watermark layer entry of an edit panel item (edit/panel/item/model/Callback2, type 2).
public class WatermarkLayer {
}
