/*
 * Menu item tied to its owning menu, with a fixed action view and a settable expanded flag.
 */
package menu;

import android.view.View;

public class MenuEntry {
    public final MenuModel owner;
    public boolean actionViewExpanded;
    private final View actionView;

    public MenuEntry(MenuModel owner, View actionView) {
        this.owner = owner;
        this.actionView = actionView;
    }

    public View getActionView() {
        return actionView;
    }
}
