package collage.module.puzzle.feature.editor.analytics;

// The collage editor's event reports, handed in by the app that hosts it.
public interface PuzzleTracker {
    void trackClick(String text, String a, String b, String c, String d, String id);

    void trackSave(String template, String source, String a, String b, String count, String layoutId);

    void trackBack(String page, String id);

    void trackShow(String slot, String source, String count, String a, int b, String userState, String layoutId);
}
