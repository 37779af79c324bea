package app.ad.renderer;

// What the payment page shows: the title, subtitle and note of the goods, the order to pay, and its optional parts.
public final class RendererData {
    public final String title;
    public final String subtitle;
    public final String note;
    public final String order;
    public final String[] extras;

    public RendererData(String title, String subtitle, String note, String order, String extra1, String extra2,
            String extra3, String extra4, String extra5, String extra6) {
        this.title = title;
        this.subtitle = subtitle;
        this.note = note;
        this.order = order;
        this.extras = new String[] {extra1, extra2, extra3, extra4, extra5, extra6};
    }

    // Kotlin default-argument form: the mask's set bits leave those arguments out.
    public RendererData(String title, String subtitle, String note, String order, String extra1, String extra2,
            String extra3, String extra4, String extra5, String extra6, int mask, Object marker) {
        this(title, subtitle, note, order, extra1, extra2, extra3, extra4, extra5, extra6);
    }
}
