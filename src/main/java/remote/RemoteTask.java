/*
 * Runs one remote call with an untyped client and result object.
 */
package remote;

public interface RemoteTask {
    void callRemote(Object client, Object result);
}
