/*
 * Holds a static method that takes a GuidePage and does nothing.
 */
package app.adapter.list.bind.guide.core.pager.core;

public final class StringDecoder {

    public static void jpegQuality(GuidePage lambda) {

    }

}
