package app.adapter.list.bind.viewholder.decoder.model;

// The size of a blur model (StringUtils), DEFAULT when none is given.
public enum BlurSize {
    DEFAULT
}
