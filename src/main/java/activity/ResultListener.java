/*
 * Callback that receives an activity result as an untyped object.
 */
package activity;

public interface ResultListener {
    void onActivityResult(Object result);
}
