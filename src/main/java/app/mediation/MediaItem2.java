package app.mediation;

import kotlin.jvm.internal.DefaultConstructorMarker;

// The base of the mediation models (a sealed class written out). What the four numbers that its
// models pass mean is in no file, and nothing reads them.
public abstract class MediaItem2 {
    public MediaItem2(int first, int second, int third, int fourth, DefaultConstructorMarker marker) {
    }
}
