package app.archive.extract;

import app.extract.ListUtils;

// A screen that is told when a downloaded pack could not be unpacked.
public interface ExtractFailureListener {
    void onExtractFailed(ListUtils task);
}
