/*
 * Throws IllegalArgumentException with the message when the condition is false.
 */
package parcels;

public final class Checks {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
