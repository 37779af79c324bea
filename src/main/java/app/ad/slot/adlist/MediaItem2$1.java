/*
 * Empty export callback that MediaItem2.registerCallbacks passes to Callback2.addListener.
 */
package app.ad.slot.adlist;

import core.frame.adlist.slot.Callback2;

public final class MediaItem2$1 implements Callback2.ExportCallback {
}
