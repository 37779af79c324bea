package app.adapter.list.bind.ads;

import java.util.List;

// The notices' settings: the contents taken in turn, the days (counted from the first start) they
// run on, the kind (1: every day) and the delay in minutes between two notices.
public final class Keys {
    public final List<AdContent> list;
    public final List<Integer> days;
    public final int type;
    public final int delay;

    public Keys(List<AdContent> list, List<Integer> days, int type, int delay) {
        this.list = list;
        this.days = days;
        this.type = type;
        this.delay = delay;
    }

    public List<AdContent> getList() {
        return list;
    }

    public List<Integer> getDays() {
        return days;
    }

    public int getType() {
        return type;
    }

    public int getDelay() {
        return delay;
    }
}
