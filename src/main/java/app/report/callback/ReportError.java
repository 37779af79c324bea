/*
 * Holds a report failure as an int code and two strings, which toString joins into one line.
 */
package app.report.callback;

import app.adapter.list.bind.StringDecoder;

public class ReportError {
    public String CHARSET_NAME;
    public int INSTANCE;
    public String KEY_TAG;

    /**
     * The order differs from the fields: WIDTH goes to INSTANCE, HEIGHT to CHARSET_NAME, ALPHA to
     * KEY_TAG.
     */
    public ReportError(int WIDTH, String HEIGHT, String ALPHA) {
        this.CHARSET_NAME = HEIGHT;
        this.INSTANCE = WIDTH;
        this.KEY_TAG = ALPHA;
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + this.INSTANCE + StringDecoder.jpegQuality("") + this.CHARSET_NAME + StringDecoder.jpegQuality("") + this.KEY_TAG;
    }
}
