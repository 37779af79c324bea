package app.adapter.list.bind.fragment;

// One result of a generation: where the made picture is.
public final class GenerationResult {
    public final String result;

    public GenerationResult(String result) {
        this.result = result;
    }

    public final String getResult() {
        return result;
    }
}
