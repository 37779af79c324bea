package app.adapter.list.bind.core;

import java.util.List;

// One entry of a scheduled task: its times of day ("HH:mm"), the kinds (codes) it is for, and the
// window ("HH:mm" start and end) in which it may run.
public final class TaskItem {
    public final List<String> tags;
    public final List<Integer> codes;
    public final String start;
    public final String end;

    public TaskItem(List<String> tags, List<Integer> codes, String start, String end) {
        this.tags = tags;
        this.codes = codes;
        this.start = start;
        this.end = end;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<Integer> getCodes() {
        return codes;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
