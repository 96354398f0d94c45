/*
 * Callback pair a view implements to hear it was expanded or collapsed.
 */
package view;

public interface ExpandableView {
    void onExpanded();

    void onCollapsed();
}
