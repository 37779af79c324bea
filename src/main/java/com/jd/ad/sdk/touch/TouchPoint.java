/*
 * Holds one touch sample: integer x and y plus a millisecond timestamp, as the tracker records and
 * copies it.
 */
package com.jd.ad.sdk.touch;

import androidx.annotation.NonNull;

import app.adapter.list.bind.StringDecoder;

public class TouchPoint implements Cloneable {
    public int x;
    public int y;
    public long timestamp;

    public TouchPoint(int x, int y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    @NonNull
    @Override
    public TouchPoint clone() throws CloneNotSupportedException {
        // Copies the three fields into a new point rather than calling super.clone, so the
        // declared exception never arises here.
        return new TouchPoint(x, y, timestamp);
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + x + StringDecoder.jpegQuality("") + y + StringDecoder.jpegQuality("") + timestamp + "}";
    }
}
