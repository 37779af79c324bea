package app.adapter.list.bind.listener.media;

// The text panel that the helpers of AdEventListener act on.
public class TextListener {
}
