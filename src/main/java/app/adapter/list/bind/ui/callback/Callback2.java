package app.adapter.list.bind.ui.callback;

import java.text.DecimalFormat;

import app.adapter.list.bind.StringDecoder;

/**
 * Formats counts for display.
 */
public final class Callback2 {

    /** Number format, created on first use. */
    public static DecimalFormat format;

    public static final Formatter INSTANCE;

    public static final class Formatter {

        /**
         * Formats a count; from one million up the count is divided by a million and gets a suffix.
         *
         * @param j the count
         * @return the formatted count
         */
        public final String format(long j) {
            if (getFormat() == null) {
                setFormat(new DecimalFormat(StringDecoder.jpegQuality("")));
            }
            return j < ((long) 1000000) ? getFormat().format(j) : getFormat().format(j / ((long) 1000000)) + StringDecoder.jpegQuality("");
        }

        public Formatter() {
        }
    }

    /**
     * Gets format.
     *
     * @return the format
     */
    public static DecimalFormat getFormat() {
        return Callback2.format;
    }

    /**
     * Sets format.
     *
     * @param decimalFormat the format
     */
    public static void setFormat(DecimalFormat decimalFormat) {
        Callback2.format = decimalFormat;
    }

    /**
     * Formats a count through the shared formatter.
     *
     * @param j the count
     * @return the formatted count
     */
    public static String format(long j) {
        return Callback2.INSTANCE.format(j);
    }

    static {
        StringDecoder.jpegQuality("");
        INSTANCE = new Formatter();
    }
}
