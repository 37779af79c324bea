package app.data.list.model;

// One candidate text of a record: its key, its value, and whether it must be used.
public final class Candidate {
    public final String key;
    public final String value;
    public final boolean flag;

    public Candidate(String key, String value, boolean flag) {
        this.key = key;
        this.value = value;
        this.flag = flag;
    }

    public final String component1() {
        return key;
    }

    public final String component2() {
        return value;
    }

    public final String getValue() {
        return value;
    }

    public final boolean getFlag() {
        return flag;
    }
}
