package app.ad.slot.adlist.home.ImageLoader.ImageLoader.adapter;

// The home header's double tag row: tags with their covers, two a line.
public class DoubleTagAdapter extends TagAdapter {
    public DoubleTagAdapter() {
        super(true);
    }
}
