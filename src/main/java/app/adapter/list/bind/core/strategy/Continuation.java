/*
 * Handles type 3 by turning each item whose codes include 3, 4 or 5 into a schedule window
 * spanning the item's start and end. Processing runs through the inherited flow only while the
 * strategy is enabled.
 */
package app.adapter.list.bind.core.strategy;

import android.os.Handler;

import java.util.List;

import app.adapter.list.bind.core.TaskSettings;
import app.adapter.list.bind.core.ScheduledTask;
import app.adapter.list.bind.core.ScheduleWindow;
import app.adapter.list.bind.core.TaskItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class Continuation extends MenuActionListener {

    public final int URL_FORMAT = 3;
    @Override
    public int getType() {
        return URL_FORMAT;
    }

    @Override
    public boolean handle(int index, Handler handler, TaskSettings callback, TaskItem gram, List<String> codes) {
        if (getType() == 1) return false;
        List<Integer> numbers = gram.getCodes();
        // Intrinsics.areEqual against TRUE treats a null code list as not matching, so each of the
        // three checks passes only when the list exists and holds that code.
        if (!Intrinsics.areEqual(numbers == null ? null : numbers.contains(3), Boolean.TRUE)) {
            numbers = gram.getCodes();
            if (!Intrinsics.areEqual(numbers == null ? null : numbers.contains(4), Boolean.TRUE)) {
                numbers = gram.getCodes();
                if (!Intrinsics.areEqual(numbers == null ? null : numbers.contains(5), Boolean.TRUE)) {
                    return false;
                }
            }
        }
        // A null schedule means no window is added and the item counts as not handled.
        ScheduleWindow schedule = createSchedule(callback, gram);
        if (schedule == null) return false;
        // The window is registered with the item's own start and end; returning true reports the
        // item as handled.
        addWindow(schedule, gram.getStart(), gram.getEnd());
        return true;
    }

    @Override
    public Unit process(Handler handler, ScheduledTask bean, int current) {
        // When the strategy is disabled, process returns null and the parent flow never runs.
        if (!isEnabled()) return null;
        return super.process(handler, bean, current);
    }



}
