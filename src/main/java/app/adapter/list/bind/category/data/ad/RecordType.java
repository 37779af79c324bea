package app.adapter.list.bind.category.data.ad;

// Which of the kept records a generation asks for.
public enum RecordType {
    records, key, all
}
