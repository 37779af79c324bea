package app.remote.list.bind.list;

// A server's result code, with the finer code that some results carry.
public class Callback2 {
    public final long code;
    public final long subCode;

    public Callback2(long code, long subCode) {
        this.code = code;
        this.subCode = subCode;
    }

    public final long getCode() {
        return code;
    }

    public final long URL_FORMAT() {
        return subCode;
    }
}
