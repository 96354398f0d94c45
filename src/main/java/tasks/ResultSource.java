package tasks;

/** Completed by setResult; result is read once complete is true. */
public final class ResultSource {
    public volatile boolean complete;
    public volatile Object result;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }
}
