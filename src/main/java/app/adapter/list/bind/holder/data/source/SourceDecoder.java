package app.adapter.list.bind.holder.data.source;

// The picture source that a holder view (holder/callback/ApiException) is given.
public class SourceDecoder {
}
