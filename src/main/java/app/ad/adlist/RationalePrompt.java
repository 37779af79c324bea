package app.ad.adlist;

// Tells the user that something the step needs is missing: when the step is first tried, and again after.
public interface RationalePrompt {
    void show();

    void showAgain();
}
