package app.adapter.list.bind.viewholder.decoder.model;

// The blurred picture that a blur model (viewholder/decoder/model/StringUtils) holds.
public class BitmapTransitionView {
}
