/*
 * Immutable record of the fragment that started a launch and its request code.
 */
package fragments;

public final class LaunchRecord {
    public final String fragmentId;
    public final int requestCode;

    public LaunchRecord(String fragmentId, int requestCode) {
        this.fragmentId = fragmentId;
        this.requestCode = requestCode;
    }
}
