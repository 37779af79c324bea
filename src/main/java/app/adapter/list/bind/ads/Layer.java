package app.adapter.list.bind.ads;

import java.util.List;

// One scheduled notice: the triggers (types) and notice kinds (ids) it is for, its own contents,
// its time windows ("HH:mm" start and end), the week days it runs on, and the two texts that a
// time-window notice shows.
public final class Layer {
    public final int type;
    public final List<Integer> types;
    public final List<Integer> ids;
    public final List<AdContent> list;
    public final List<List<String>> pairs;
    public final List<Integer> days;
    public final String times;
    public final String delay;

    public Layer(int type, List<Integer> types, List<Integer> ids, List<AdContent> list, List<List<String>> pairs,
                 List<Integer> days, String times, String delay) {
        this.type = type;
        this.types = types;
        this.ids = ids;
        this.list = list;
        this.pairs = pairs;
        this.days = days;
        this.times = times;
        this.delay = delay;
    }

    public int getType() {
        return type;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public List<AdContent> getList() {
        return list;
    }

    public List<List<String>> getPairs() {
        return pairs;
    }

    public List<Integer> getDays() {
        return days;
    }

    public String getTimes() {
        return times;
    }

    public String getDelay() {
        return delay;
    }
}
