/*
 * Receives either a result or a failure; failure handling may throw.
 */
package futures;

public interface CompletionCallback {
    void onResult(Object result);

    void onFailure(Throwable error) throws Exception;
}
