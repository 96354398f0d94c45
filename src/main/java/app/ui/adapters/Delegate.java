/*
 * Empty marker interface; it declares nothing for implementers to provide.
 */
package app.ui.adapters;

public interface Delegate {
}
