package app.adapter.list.bind.track;

// Stand-in for the analytics service of the result pages (an outside service, not reachable
// here): the reports are dropped. The call's form is Kotlin's default-argument one: the mask names
// the arguments left at their defaults.
public final class ReplaceSlideTaskInfoKt {
    private ReplaceSlideTaskInfoKt() {
    }

    public static void LIST_PATH(String event, String a1, String a2, String a3, String a4, String a5, String a6,
            String a7, String a8, String a9, String a10, String a11, String a12, String a13, String a14, String a15,
            String a16, int mask, Object marker) {
    }
}
