package app.ui.adapter.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// A list that loads more at its end: its footer (LoadMoreFooterHolder) asks it again through this callback
// after a failed load.
public interface LoadMoreList<T> {
    Function0<Unit> getCallback();
}
