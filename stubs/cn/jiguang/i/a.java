package cn.jiguang.i;

// Stand-in for JCore's switch store (the push SDK's core is not served here): the server
// that turns identifier switches off is not reachable, so each switch keeps its default, on.
public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public boolean e(int key) {
        return true;
    }
}
